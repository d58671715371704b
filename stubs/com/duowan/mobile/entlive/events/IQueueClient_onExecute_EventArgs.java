// Stand-in for the host app's event: hands a queued effect message back to the host to run.
package com.duowan.mobile.entlive.events;

import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

public class IQueueClient_onExecute_EventArgs {

    private final QueueMessage message;

    public IQueueClient_onExecute_EventArgs(QueueMessage message) {
        this.message = message;
    }

    public QueueMessage getMessage() {
        return message;
    }
}
