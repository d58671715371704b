// Stand-in for the host app's ResponseErrorListener.
package com.yy.mobile.http;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
