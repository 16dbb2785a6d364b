// Stand-in for the map maker's location error (a location service is not rebuilt): holds the error code of a fix, 0 = none.
package com.amap.api.location.core;

public class AMapException extends Exception {

    private final int errorCode;

    public AMapException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
