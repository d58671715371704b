// Stand-in for the host app's RequestError: the cause of a failed request.
package com.yy.mobile.http;

public class RequestError extends Exception {

    public RequestError(Throwable cause) {
        super(cause);
    }
}
