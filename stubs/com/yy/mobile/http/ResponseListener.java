// Stand-in for the host app's ResponseListener.
package com.yy.mobile.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
