/*
 * Loads the parent of a reply on the collection's message executor. It looks in messageList first
 * and, only when online, falls back to MessageDataSource, attaching any parent found with
 * updateParentMessage. A ParentMessageNotifier is then posted whether or not a parent was found.
 */
package com.sendbird.android;

import com.sendbird.android.Logger;

class ParentMessageLoader implements Runnable {
    final MessageCollection collection;
    final BaseMessage message;

    ParentMessageLoader(MessageCollection collection, BaseMessage message) {
        this.collection = collection;
        this.message = message;
    }

    @Override
    public void run() {
        BaseMessage parent = collection.messageList.getById(message.getParentMessageId());
        Logger.debug("parent from mem: %s", parent == null ? null : parent.getSummary());

        if (parent == null && SendbirdUtils.isOnline()) {
            parent = MessageDataSource.getInstance().getMessage(message.getParentMessageId());
            Logger.debug("parent from db: %s", parent != null ? parent.getSummary() : null);
        }

        if (parent != null) {
            message.updateParentMessage(parent);
        }

        // Posted even when no parent was found, so the reply is still reported.
        SendbirdUtils.runOnMainThread(new ParentMessageNotifier(this));
    }
}
