/* Stand-in for Fast Android Networking's request failure (see AndroidNetworking). */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }

    /**
     * Here this gives the cause's text. The library gives a fixed detail such as connectionError.
     */
    public String getErrorDetail() {
        return String.valueOf(getCause());
    }
}
