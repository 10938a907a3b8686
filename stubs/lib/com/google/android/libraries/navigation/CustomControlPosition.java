// Stand-in for the Navigation SDK's CustomControlPosition (com.google.android.libraries.navigation).
package com.google.android.libraries.navigation;

public enum CustomControlPosition {
    BOTTOM_END_BELOW
}
