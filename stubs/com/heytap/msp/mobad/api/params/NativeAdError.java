// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {

    public static final int CODE_NO_PLACEMENT = 1001;
    public static final int CODE_NOT_LOADED = 1002;

    private final int code;
    private final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NativeAdError{code=" + code + ", msg=" + msg + "}";
    }
}
