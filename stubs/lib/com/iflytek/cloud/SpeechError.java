// Stand-in for iFlytek MSC's SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public static final int UNKNOWN = 20999;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public SpeechError(Throwable cause) {
        super(cause.getMessage(), cause);
        this.errorCode = UNKNOWN;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (code " + errorCode + ")" : getMessage();
    }
}
