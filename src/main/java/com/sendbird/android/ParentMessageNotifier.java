/*
 * Main-thread step after ParentMessageLoader: it reports the reply as an addition with the
 * LOCAL_MESSAGE_PENDING_CREATED source, the same source used for top-level pending messages.
 */
package com.sendbird.android;

import com.sendbird.android.callbacks.ChangeSource;

import java.util.Collections;

class ParentMessageNotifier implements Runnable {
    final ParentMessageLoader loader;

    ParentMessageNotifier(ParentMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.collection.notifyMessagesAdded(
                ChangeSource.LOCAL_MESSAGE_PENDING_CREATED,
                Collections.singletonList(loader.message)
        );
    }
}
