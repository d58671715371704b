// Stand-in for the host app's DartsTransfer: a core told once that its Darts created it.
package com.yy.android.sniper.api.darts;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DartsTransfer {

    public final AtomicBoolean state = new AtomicBoolean(false);

    public abstract void onDartsCreated();
}
