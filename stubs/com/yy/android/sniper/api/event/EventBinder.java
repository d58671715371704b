// Stand-in for the host app's EventBinder type.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {

    void bindEvent(T target);

    void unBindEvent();
}
