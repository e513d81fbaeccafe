/*
 * Runs on the main thread after InitializeTask's cache phase and reports that phase to
 * onCacheResult. A null reference means the cache load succeeded, so the collection is refreshed
 * and handed its current message list; otherwise the stored throwable is wrapped and reported.
 */
package com.sendbird.android;

import java.util.concurrent.atomic.AtomicReference;

class CacheResultNotifier implements Runnable {
    final InitializeTask task;
    final AtomicReference reference;

    CacheResultNotifier(InitializeTask task, AtomicReference reference) {
        this.task = task;
        this.reference = reference;
    }

    @Override
    public void run() {
        if (reference.get() == null) {
            // initialized. notify cache
            task.collection.refresh(true);
        }

        if (task.callback != null) {
            // The stored exception is wrapped in a new SendbirdException, so the callback gets
            // that type whatever was thrown.
            if (reference.get() != null) {
                // failure of cache
                task.callback.onCacheResult(
                        null,
                        new SendbirdException((Throwable) reference.get())
                );
            } else {
                // The list given back is the one InitializeTask has just filled from the cache.
                task.callback.onCacheResult(
                        task.collection.messageList.getMessages(),
                        null
                );
            }
        }
    }
}
