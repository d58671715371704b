// Stand-in for the host app's BusEvent annotation.
package com.yy.android.sniper.annotation.inject;

public @interface BusEvent {
    boolean sync() default false;
}
