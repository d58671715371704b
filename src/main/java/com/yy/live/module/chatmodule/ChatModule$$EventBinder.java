/*
 * Subscribes a ChatModule's onJoinChannelSuccess to join-success events on the default RxBus, and
 * drops that subscription on unbind. Each bindEvent adds another subscription to the one shared
 * CompositeDisposable, so binding twice without an unbind in between delivers each event to the
 * module twice.
 */
package com.yy.live.module.chatmodule;

import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Binds ChatModule's @BusEvent methods to RxBus; clear() on unbind keeps the binder reusable.
 */
public class ChatModule$$EventBinder implements EventBinder<ChatModule> {

    private final CompositeDisposable mSniperDisposable = new CompositeDisposable();

    @Override
    public void bindEvent(final ChatModule target) {
        mSniperDisposable.add(RxBus.getDefault()
                .register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class)
                .subscribe(target::onJoinChannelSuccess));
    }

    @Override
    public void unBindEvent() {
        mSniperDisposable.clear();
    }
}
