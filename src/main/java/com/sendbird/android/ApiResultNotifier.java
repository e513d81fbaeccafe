/*
 * Runs on the main thread after InitializeTask's network phase and reports that phase to the
 * caller's InitCallback. The worker fills both AtomicReferences before posting this: the first
 * holds an error and the second a MessageCollection.FetchResult. A stored error takes the failure
 * path; otherwise the messages go to onApiResult and any events become an update notification.
 */
package com.sendbird.android;

import com.sendbird.android.callbacks.ChangeSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class ApiResultNotifier implements Runnable {
    final InitializeTask task;
    final AtomicReference reference;
    final AtomicReference result;

    ApiResultNotifier(InitializeTask task,
                      AtomicReference reference,
                      AtomicReference result) {
        this.task = task;
        this.reference = reference;
        this.result = result;
    }

    @Override
    public void run() {
        // The collection is refreshed only when no error was recorded, and this happens before the
        // callback fires.
        if (reference.get() == null) {
            task.collection.refreshCollection();
        }

        if (reference.get() != null) {
            if (task.callback != null) {
                task.callback.onApiResult(
                        null,
                        (SendbirdException) reference.get()
                );
            }
        } else {
            // A null callback skips onApiResult, but the event notification below still runs.
            if (task.callback != null) {
                task.callback.onApiResult(
                        ((MessageCollection.FetchResult) result.get()).messages,
                        null
                );
            }

            // Events go to the handler after onApiResult as EVENT_MESSAGE_SENT updates; an empty
            // event list sends nothing.
            final List<BaseMessage> events = ((MessageCollection.FetchResult) result.get()).getEvents();
            if (!events.isEmpty()) {
                task.collection.notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
            }
        }
    }
}
