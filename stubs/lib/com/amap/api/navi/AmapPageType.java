// Stand-in for AMap's AmapPageType (com.amap.api.navi): which page of the SDK's navigation UI opens first.
package com.amap.api.navi;

public enum AmapPageType { ROUTE }
