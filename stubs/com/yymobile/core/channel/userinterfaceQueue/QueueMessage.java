// Stand-in for the host app's QueueMessage: a queued effect with its delay in ms.
package com.yymobile.core.channel.userinterfaceQueue;

public class QueueMessage {
    public long delay;
}
