// Stand-in for the host app's Darts entry: hands out whatever its InnerClass creates.
package com.yy.android.sniper.api.darts;

public class Darts {

    public interface InnerClass {
        Object getImplInstance();
    }

    private final InnerClass innerClass;

    public Darts(boolean lazy, InnerClass innerClass) {
        this.innerClass = innerClass;
    }

    public Object getDartsInstance() {
        return innerClass.getImplInstance();
    }
}
