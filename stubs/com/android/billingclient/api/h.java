package com.android.billingclient.api;

/** Play Billing stand-in, result: a() the response code (0 OK, 1 user cancelled, 8 item not owned), b() the debug message. */
public class h {
    private final int responseCode;
    private final String debugMessage;

    public h(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int a() {
        return responseCode;
    }

    public String b() {
        return debugMessage;
    }
}
