/*
 * Performs the two-phase initialization of a MessageCollection on its message executor. It first
 * fills the in-memory list from the local cache and posts a CacheResultNotifier. It then loads
 * messages on both sides of the starting point through the data source and posts an
 * ApiResultNotifier. Each phase catches its own errors into AtomicReferences that the notifiers
 * read on the main thread, so a cache failure does not stop the network phase. The lifecycle moves
 * to INITIALIZED_CACHE between the phases and to INITIALIZED at the end, and the task recomputes
 * hasPrevious, hasNext and the synced timestamp range used by later paging and gap filling.
 */
package com.sendbird.android;

import com.sendbird.android.callbacks.InitCallback;
import com.sendbird.android.callbacks.InitPolicy;
import com.sendbird.android.Logger;
import com.sendbird.android.sync.LoadResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class InitializeTask implements Runnable {
    final MessageCollection collection;
    final InitCallback callback;
    final InitPolicy policy;

    InitializeTask(MessageCollection collection, InitCallback callback, InitPolicy policy) {
        this.collection = collection;
        this.callback = callback;
        this.policy = policy;
    }

    @Override
    public void run() {
        // Guards against a second run: once the lifecycle reports the cache stage, both callback
        // methods receive the already-initialized error and nothing is loaded.
        if (collection.getLifecycle().initializeCache$sendbird_release()) {
            SendbirdUtils.postResult(callback, new ResultHandler<InitCallback>() {
                @Override
                public void onResult(InitCallback handler) {
                    handler.onCacheResult(null, new SendbirdException(
                            "MessageCollection is already initialized.",
                            800100
                    ));

                    handler.onApiResult(null, new SendbirdException(
                            "MessageCollection is already initialized.",
                            800100
                    ));
                }
            });

            return;
        }

        long startTs = collection.startingPoint;

        // The paging flags are reset before loading. A collection anchored at the latest end
        // (Long.MAX_VALUE) starts with hasNext false; any other anchor starts with it true.
        collection.hasNext = startTs != Long.MAX_VALUE;
        collection.hasPrevious = true;
        // The list is emptied so that it holds only what this run loads.
        collection.messageList.clear();

        // results from the data source
        final AtomicReference<Exception> cacheError = new AtomicReference<>();

        try {
            // The disposed check sits inside the try, so disposal is reported like any other cache
            // error and the finally block still advances the lifecycle and notifies.
            if (collection.isDisposed()) {
                throw new SendbirdException("Collection has been disposed.", 800600);
            }

            final List<BaseMessage> loadedList = collection.dataSource.loadFromCache(startTs);
            Logger.debug("initialize::cachedList size: %s", loadedList.size());

            // Cached messages go into messageList now; CacheResultNotifier later passes this same
            // list to onCacheResult.
            collection.messageList.addAll(loadedList);
        } catch (Exception e) {
            Logger.warn(e);
            cacheError.set(e);
        } finally {
            // notify cache
            collection.setLifecycle(CacheInitState.INITIALIZED_CACHE);
            // Posted from finally, so the cache callback runs whether or not the cache load
            // failed.
            SendbirdUtils.runOnMainThread(new CacheResultNotifier(this, cacheError));
        }

        // from api
        final AtomicReference<SendbirdException> apiError = new AtomicReference<>();
        final AtomicReference<MessageCollection.FetchResult> apiResult = new AtomicReference<>();

        try {
            // The network phase runs even after a cache failure; disposal is checked again before
            // it starts.
            if (collection.isDisposed()) {
                throw new SendbirdException("Collection has been disposed.", 800600);
            }

            LoadResult apiList = collection.dataSource.loadPreviousAndNext(startTs);
            Logger.debug("initialize::apiList size: %s, policy: %s", apiList.getMessages().size(), policy);

            switch (policy) {
                // With CACHE_AND_REPLACE_BY_API the cached messages are dropped, so only network
                // messages remain. Any other policy merges the network messages into the cached
                // ones.
                case CACHE_AND_REPLACE_BY_API: {
                    collection.messageList.clear();
                    break;
                }
            }

            // The callback receives the list that merge returns, minus any message that a change
            // marks as a pending or failed message that has now succeeded.
            List<BaseMessage> messages = collection.messageList.merge(apiList.getMessages());
            List<BaseMessage> filtered = collection.excludeSucceeded(
                    messages,
                    apiList.getChanges()
            );

            apiResult.set(new MessageCollection.FetchResult(
                    filtered,
                    apiList.getEvents()
            ));

            // count is the list size after the merge; it is read again if the cache top-up below
            // runs.
            int count = collection.messageList.size();
            Logger.debug(
                    "params size: [%s,%s], count before/after: [%s/%s]",
                    collection.params.getPreviousResultSize(),
                    collection.params.getNextResultSize(),
                    collection.messageList.countPrevious(startTs, true),
                    collection.messageList.countNext(startTs, true)
            );

            // A direction stays open only when a full page, as given by params, lies on that side
            // of startTs. Example: previousResultSize 40 with 25 messages counted before startTs
            // gives hasPrevious false. An empty list closes both directions.
            collection.hasPrevious = count > 0 && collection.messageList.countPrevious(startTs, true) >= collection.params.getPreviousResultSize();
            collection.hasNext = count > 0 && collection.messageList.countNext(startTs, true) >= collection.params.getNextResultSize();

            Logger.debug(
                    "++ hasPrevious=%s, hasNext=%s",
                    collection.hasPrevious,
                    collection.hasNext
            );

            // When no full newer page exists, messages that the cache holds after the latest
            // loaded message are merged in as well.
            if (!collection.hasNext) {
                // latestTs falls back to 0 when the list is empty.
                long latestTs  = 0;
                if (collection.messageList.getLatest() != null) latestTs = collection.messageList.getLatest().getCreatedAt();
                List<BaseMessage> latestMessages = collection.dataSource.loadNextFromCacheByEnd(latestTs);
                latestMessages = collection.messageList.merge(latestMessages);

                if (!latestMessages.isEmpty()) {
                    // These are appended to the FetchResult's list as they are, with no re-sort of
                    // the callback's list.
                    apiResult.get().messages.addAll(latestMessages);
                }

                Logger.debug("-- list size = %s", latestMessages.size());

                count = collection.messageList.size();
            }

            // An empty list leaves the synced range as the constructor set it. The return still
            // passes through finally, so the API callback fires with the empty result.
            if (count == 0) return;

            // On success the synced range covers the whole loaded span, from the oldest to the
            // latest createdAt.
            collection.oldestSyncedTs.set(collection.messageList.getOldest().getCreatedAt());
            collection.latestSyncedTs.set(collection.messageList.getLatest().getCreatedAt());
        } catch (Exception e) {
            Logger.debug("Failed from api: %s", e.getMessage());
            // On a network failure with cached messages, the synced range is still set from the
            // cached list. It spans the whole list when the channel's huge-gap checker reports a
            // huge gap; otherwise it collapses to one end, chosen by the starting point.
            if (collection.messageList.size() > 0) {
                final List<BaseMessage> messages = collection.messageList.getMessages();
                if (collection.channel.getHugeGapChecker() != null &&
                        collection.channel.getHugeGapChecker().isHugeGap(messages)
                ) {
                    Logger.trace("expanding syncedTs");
                    collection.oldestSyncedTs.set(collection.messageList.getOldest().getCreatedAt());
                    collection.latestSyncedTs.set(collection.messageList.getLatest().getCreatedAt());
                } else {
                    // When anchored at the latest end, both ends become the latest cached message.
                    // Example: a latest message at 5000 gives the range [5000, 5000].
                    if (collection.startingPoint == Long.MAX_VALUE) {
                        Logger.trace("setting syncedTs to latest message[%s, %s]. (sp=Long.MAX_VALUE)");
                        collection.latestSyncedTs.set(collection.messageList.getLatest().getCreatedAt());
                        collection.oldestSyncedTs.set(collection.messageList.getLatest().getCreatedAt());
                    }

                    // When anchored at 0, both ends become the oldest cached message. Any other
                    // starting point leaves the range unchanged on this path.
                    if (collection.startingPoint == 0) {
                        Logger.trace("setting syncedTs to oldest message[%s, %s]. (sp=0)");
                        collection.latestSyncedTs.set(collection.messageList.getOldest().getCreatedAt());
                        collection.oldestSyncedTs.set(collection.messageList.getOldest().getCreatedAt());
                    }
                }
            }

            // Every failure, including the disposed check, is wrapped in a new SendbirdException
            // for onApiResult.
            apiError.set(new SendbirdException(e));
        } finally {
            // Runs on success and on failure: the lifecycle reaches INITIALIZED, change logs are
            // requested, and the network result is posted to the main thread.
            collection.setLifecycle(CacheInitState.INITIALIZED);
            // requestChangeLogs returns without doing anything unless the collection is live.
            collection.requestChangeLogs();
            SendbirdUtils.runOnMainThread(new ApiResultNotifier(this, apiError, apiResult));
        }
    }
}
