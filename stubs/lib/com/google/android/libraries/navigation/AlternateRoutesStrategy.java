// Stand-in for the Navigation SDK's AlternateRoutesStrategy (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

public enum AlternateRoutesStrategy {
    SHOW_ALL, SHOW_NONE
}
