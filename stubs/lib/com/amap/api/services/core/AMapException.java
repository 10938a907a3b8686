// Stand-in for AMap's search-services exception and result codes (com.amap.api.services.core.AMapException).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_USER_PARAMS = 1901;

    public AMapException(String message) {
        super(message);
    }
}
