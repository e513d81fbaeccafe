/*
 * Keeps a sorted, windowed list of a group channel's messages around a starting timestamp. It
 * pages in both directions, fills gaps after reconnecting, and forwards every change to a
 * MessageCollectionHandler. The public calls initialize, loadNext, loadPrevious and
 * removeFailedMessages push work onto messageExecutor. Gap filling uses three more executors, and
 * results return to the main thread through runOnMainThread or postResult. The shared state is
 * messageList, the hasPrevious and hasNext flags, the oldestSyncedTs and latestSyncedTs range, and
 * the lifecycle inherited from BaseCollection. Listeners registered at construction turn live
 * channel, lifecycle and local-send events into added, updated or deleted notifications.
 * initialize must run before paging, and dispose shuts down the executors and clears the handler.
 */
package com.sendbird.android;

import android.os.Bundle;
import android.util.Pair;

import com.sendbird.android.callbacks.ChangeContext;
import com.sendbird.android.callbacks.ChangeEventSource;
import com.sendbird.android.callbacks.ChangeLogRequest;
import com.sendbird.android.callbacks.ChangeSource;
import com.sendbird.android.callbacks.IdListCallback;
import com.sendbird.android.callbacks.InitCallback;
import com.sendbird.android.callbacks.InitPolicy;
import com.sendbird.android.callbacks.MessageCollectionHandler;
import com.sendbird.android.callbacks.SyncCallback;
import com.sendbird.android.Logger;
import com.sendbird.android.sync.LoadResult;
import com.sendbird.android.util.ChangeEventConverter;
import com.sendbird.android.util.TimestampHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class MessageCollection extends BaseCollection {
    /**
     * This is the clone made in Builder.build, where page sizes of 0 or less were replaced, so
     * both result sizes are at least 1.
     */
    final MessageListParams params;
    final GroupChannel channel;
    /**
     * This is the anchor timestamp from the builder. The default Long.MAX_VALUE means the latest
     * end, and 0 is also handled specially by the synced range and by InitializeTask's failure
     * path.
     */
    final long startingPoint;

    /**
     * Serves all cache and network loads for this channel and params, and is disposed in dispose.
     */
    final MessageRepository dataSource;
    /**
     * Sorted DESC when params is reversed and ASC otherwise; all merges, lookups and counts on
     * loaded messages go through this list.
     */
    final MessageList messageList;

    /*
        hasNext and hasPrevious
        1. at the creation time, hasPrevious is always true
        2. when a collection is creating with the starting point (!= Long.MAX_VALUE),
           hasNext is always true
        3. when messages list hasn't filled with enough messages, prevSize and nextSize in params,
           hasPrevious and hasNext will be false
    */
    volatile boolean hasPrevious;
    /**
     * Both flags are volatile because executor threads write them while the public can-load
     * methods and the listeners read them on other threads.
     */
    volatile boolean hasNext;

    // synced states
    final TimestampHolder oldestSyncedTs = new TimestampHolder(Long.MAX_VALUE);
    /**
     * The synced range starts inverted, with oldest at Long.MAX_VALUE and latest at 0. It changes
     * through set in the constructor and InitializeTask, and through extendDownTo and extendUpTo
     * everywhere else.
     */
    final TimestampHolder latestSyncedTs = new TimestampHolder(0L);
    /**
     * This is the cursor from the last change-log sync; ChangeLogRequest.reset sets it back to
     * null.
     */
    String changeLogToken;
    /**
     * Cleared on disconnect and set when a fill completes. The live-add path and the sent-message
     * path move latestSyncedTs only while it is true.
     */
    private final AtomicBoolean gapFilled = new AtomicBoolean();

    // executor
    private final TaskExecutor messageExecutor = TaskExecutor.Factory.create();
    /**
     * messageExecutor runs initialize, paging, failed-message removal, poll updates and parent
     * loads. The three gap executors run next, previous and huge-gap work apart from it.
     */
    private final TaskExecutor nextGapExecutor = TaskExecutor.Factory.create();
    private final TaskExecutor previousGapExecutor = TaskExecutor.Factory.create();
    private final TaskExecutor hugeGapExecutor = TaskExecutor.Factory.create();

    // handler
    private MessageCollectionHandler handler;

    /**
     * Each id carries this instance's identity hash, so every collection registers its listeners
     * under its own keys and unregisterHandlers removes only those.
     */
    private final String channelHandlerId =
            "MESSAGE_COLLECTION_CHANNEL_HANDLER_ID_" + System.identityHashCode(this);
    private final String lifecycleHandlerId =
            "COLLECTION_MESSAGE_LIFECYCLE_HANDLER_ID_" + System.identityHashCode(this);
    private final String localMessageHandlerId =
            "COLLECTION_LOCAL_MESSAGE_HANDLER_ID_" + System.identityHashCode(this);

    /***
     * Constructor for MessageCollection
     * @param channel channel
     * @param params params
     * @param extra extra parameters
     */
    private MessageCollection(GroupChannel channel,
                              MessageListParams params,
                              Bundle extra) {
        this.channel = channel;
        this.params = params;
        // The repository gets the cloned params, so it sees the same page sizes as this
        // collection.
        this.dataSource = new MessageRepository(channel, params);

        // A missing key falls back to Long.MAX_VALUE, the latest end.
        startingPoint = extra.getLong("KEY_MESSAGE_STARTING_POINT", Long.MAX_VALUE);
        // messages
        messageList = new MessageList(params.isReverse() ? SortOrder.DESC : SortOrder.ASC);

        hasPrevious = true;
        // A collection opened at the latest end has no newer page to start with; any other anchor
        // assumes there may be one.
        hasNext = startingPoint != Long.MAX_VALUE;

        long startTs = startingPoint;
        // For the oldest end, 0 is mapped to Long.MAX_VALUE. For the latest end (below),
        // Long.MAX_VALUE is mapped to 0. Opening at either extreme therefore gives the inverted
        // range [MAX, 0], and a point such as 1000 gives [1000, 1000].
        if (startTs == 0) startTs = Long.MAX_VALUE;
        if (startTs == Long.MAX_VALUE) {
            oldestSyncedTs.set(startTs);
        } else {
            oldestSyncedTs.set(startTs);
        }

        startTs = startingPoint;
        if (startTs == Long.MAX_VALUE) startTs = 0L;
        if (startTs == 0L) {
            latestSyncedTs.set(startTs);
        } else {
            latestSyncedTs.set(startTs);
        }

        // Listeners are registered before the lifecycle becomes CREATED, so events can arrive
        // before initialize. The notify methods check isLive and the lifecycle before forwarding
        // anything.
        registerHandlers();
        setLifecycle(CacheInitState.CREATED);

        // enqueue to manager
        MessageSyncManager.INSTANCE.runFirst(channel);
    }

    /**
     * Initialize the collection.
     *
     * @param policy         Initialization policy
     * @param callback       Callback to be passed by result
     */
    public synchronized void initialize(InitPolicy policy, InitCallback callback) {
        Logger.debug(">> MessageCollection::init(), startingPoint=%s", startingPoint);

        // The method is synchronized, so for concurrent initialize calls the checks and the
        // setLifecycle below happen as one step. A disposed collection sends the disposed error to
        // both callback methods.
        if (isDisposed()) {
            SendbirdUtils.postResult(callback, new ResultHandler<InitCallback>() {
                @Override
                public void onResult(InitCallback handler) {
                    handler.onCacheResult(null, new SendbirdException(
                            "Collection has been disposed.",
                            800600
                    ));

                    handler.onApiResult(null, new SendbirdException(
                            "Collection has been disposed.",
                            800600
                    ));
                }
            });
            return;
        }

        // Once initialization has started, both callback methods get the already-initialized error
        // instead of a second task.
        if (getLifecycle().initializeStarted$sendbird_release()) {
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

        // prepare for initialize collection
        setLifecycle(CacheInitState.INITIALIZE_STARTED);

        // The lifecycle is set before submission, so a call made while the task is still queued is
        // already rejected.
        messageExecutor.submit(new InitializeTask(this, callback, policy));
    }

    /**
     * Loads next messages.
     *
     * @param callback       Callback to be passed by result
     */
    public void loadNext(final BaseChannel.MessageLoadCallback callback) {
        Logger.debug(">> MessageCollection::loadNext(). hasNext: %s, isLive: %s", hasNext, isLive());

        // A rejected call still answers the callback. The lifecycle at delivery time picks the
        // error, and a collection past initialization that has no next page gets an empty list.
        if (!canLoadNext() || !isLive()) {
            SendbirdUtils.postResult(callback, new ResultHandler<BaseChannel.MessageLoadCallback>() {
                @Override
                public void onResult(BaseChannel.MessageLoadCallback handler) {
                    switch (getLifecycle()) {
                        case DISPOSED:
                            handler.onResult(null, new SendbirdException(
                                    "Collection has been disposed.",
                                    800600
                            ));
                            break;

                        case CREATED:
                        case INITIALIZE_STARTED:
                        case INITIALIZED_CACHE:
                            handler.onResult(null, new SendbirdException(
                                    "Collection has not been initialized.",
                                    800100
                            ));
                            break;

                        default:
                            handler.onResult(new ArrayList<BaseMessage>(), null);
                            break;
                    }
                }
            });
            return;
        }

        // The load runs on messageExecutor, so it queues behind initialize and any other load.
        messageExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final AtomicReference<SendbirdException> reference = new AtomicReference<>();
                final AtomicReference<FetchResult> result = new AtomicReference<>();

                try {
                    // Availability and hasNext are checked again on the executor because state may
                    // have changed while the task was queued. A lost hasNext gives an empty result
                    // rather than an error.
                    ensureAvailable();

                    if (!canLoadNext()) {
                        result.set(FetchResult.empty());
                        return;
                    }

                    BaseMessage latestMessage = messageList.getLatest();

                    // With no loaded messages the page starts at startingPoint; otherwise it
                    // starts at the latest loaded message. hasNoGap records whether that message
                    // lies inside the synced range: a latest message at 900 with latestSyncedTs
                    // 1000 gives true.
                    long ts = startingPoint;
                    boolean hasNoGap = true;
                    if (latestMessage != null) {
                        hasNoGap = latestMessage.getCreatedAt() <= latestSyncedTs.get();
                        ts = latestMessage.getCreatedAt();
                    }

                    Logger.debug(
                            ">> MessageCollection::loadNext(). latestMessage: %s, hasNoGap: %s, ts: %s",
                            latestMessage == null ? "null" : latestMessage.getMessageId(),
                            hasNoGap,
                            ts
                    );

                    LoadResult loadResult = dataSource.loadNext(ts);

                    boolean fromCache = loadResult.isFromCache();
                    // Only messages that countMatching accepts count toward hasNext. Example: 12
                    // counted against a next page size of 40 sets hasNext false.
                    int count = params.countMatching(loadResult.getMessages(), ts);

                    Logger.debug(
                            ">> MessageCollection::loadNext(). params size: %s, count : %s",
                            params.getNextResultSize(),
                            count
                    );

                    hasNext = count >= params.getNextResultSize();

                    Logger.debug(
                            ">> MessageCollection::loadNext(). fromCache: %s, messages: %s, messageCount: %s, hasNext: %s",
                            fromCache,
                            loadResult.getMessages().size(),
                            count,
                            hasNext
                    );

                    // The callback receives what merge returns, minus local sends that a change
                    // marks as succeeded.
                    List<BaseMessage> list = messageList.merge(loadResult.getMessages());
                    List<BaseMessage> filtered = excludeSucceeded(list, loadResult.getChanges());

                    result.set(new FetchResult(filtered, loadResult.getEvents()));

                    // An empty list has no latest message for the steps below, so the task stops
                    // here with the result already set.
                    if (messageList.size() == 0) {
                        return;
                    }

                    // When this page closes the next direction, newer cached messages after the
                    // latest one are merged and appended to the result, as in InitializeTask.
                    if (!hasNext) {
                        long latestTs = messageList.getLatest().getCreatedAt();
                        list = dataSource.loadNextFromCacheByEnd(latestTs);

                        list = messageList.merge(list);
                        if (!list.isEmpty()) {
                            result.get().messages.addAll(list);
                        }

                        Logger.debug("-- list size = %s", list.size());
                    }

                    Logger.debug("fromCache=%s, hasNoGap=%s", fromCache, hasNoGap);
                    // Only a network page that started inside the synced range extends it. A
                    // cached page, or one that started past a gap, leaves latestSyncedTs
                    // unchanged.
                    if (!fromCache && hasNoGap) {
                        latestSyncedTs.extendUpTo(messageList.getLatest().getCreatedAt());
                    }
                } catch (Exception e) {
                    reference.set(new SendbirdException(e));
                } finally {
                    // Delivery happens from finally, so the callback always runs on the main
                    // thread, carrying the stored error if there is one.
                    SendbirdUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The collection is refreshed only on success, before the callback is
                            // invoked.
                            if (reference.get() == null) refreshCollection();

                            if (callback != null) {
                                if (reference.get() != null) {
                                    callback.onResult(null, reference.get());
                                } else {
                                    callback.onResult(result.get().getMessages(), null);

                                    // Events are sent only when a callback was given; with a null
                                    // callback they are not forwarded.
                                    final List<BaseMessage> events = result.get().getEvents();
                                    if (!events.isEmpty()) {
                                        notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads previous messages.
     *
     * @param callback       Callback to be passed by result
     */
    public void loadPrevious(final BaseChannel.MessageLoadCallback callback) {
        Logger.debug(">> MessageCollection::loadPrevious(). hasPrevious: %s, isLive: %s", hasPrevious, isLive());

        // The rejection rules match loadNext, driven by hasPrevious.
        if (!canLoadPrevious() || !isLive()) {
            SendbirdUtils.postResult(callback, new ResultHandler<BaseChannel.MessageLoadCallback>() {
                @Override
                public void onResult(BaseChannel.MessageLoadCallback handler) {
                    switch (getLifecycle()) {
                        case DISPOSED:
                            handler.onResult(null, new SendbirdException(
                                    "Collection has been disposed.",
                                    800600
                            ));
                            break;

                        case CREATED:
                        case INITIALIZE_STARTED:
                        case INITIALIZED_CACHE:
                            handler.onResult(null, new SendbirdException(
                                    "Collection has not been initialized.",
                                    800100
                            ));
                            break;

                        default:
                            handler.onResult(new ArrayList<BaseMessage>(), null);
                            break;
                    }
                }
            });
            return;
        }

        messageExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final AtomicReference<SendbirdException> reference = new AtomicReference<>();
                final AtomicReference<FetchResult> result = new AtomicReference<>();

                try {
                    ensureAvailable();

                    // Rechecked on the executor; a lost hasPrevious yields an empty result.
                    if (!canLoadPrevious()) {
                        result.set(FetchResult.empty());
                        return;
                    }

                    BaseMessage oldestMessage = messageList.getOldest();

                    // Backward paging starts at the oldest loaded message, or at startingPoint
                    // when none is loaded. hasNoGap is true when that message is not older than
                    // oldestSyncedTs.
                    long ts = startingPoint;
                    boolean hasNoGap = true;
                    if (oldestMessage != null) {
                        hasNoGap = oldestMessage.getCreatedAt() >= oldestSyncedTs.get();
                        ts = oldestMessage.getCreatedAt();
                    }

                    Logger.debug(
                            ">> MessageCollection::loadPrevious(). oldestMessage: %s, hasNoGap: %s, ts: %s",
                            oldestMessage == null ? "null" : oldestMessage.getMessageId(),
                            hasNoGap,
                            ts
                    );

                    LoadResult loadResult = dataSource.loadPrevious(ts);

                    boolean fromCache = loadResult.isFromCache();
                    int count = params.countMatching(loadResult.getMessages(), ts);

                    Logger.debug(
                            ">> MessageCollection::loadPrevious(). params size: %s, count : %s",
                            params.getPreviousResultSize(),
                            count
                    );

                    // hasPrevious is recomputed from this page alone; a short page closes the
                    // previous direction.
                    hasPrevious = count >= params.getPreviousResultSize();

                    Logger.debug(
                            ">> MessageCollection::loadPrevious(). fromCache: %s, messages: %s, messageCount: %s, hasPrevious: %s",
                            fromCache,
                            loadResult.getMessages().size(),
                            count,
                            hasPrevious
                    );

                    List<BaseMessage> list = messageList.merge(loadResult.getMessages());
                    List<BaseMessage> filtered = excludeSucceeded(list, loadResult.getChanges());

                    result.set(new FetchResult(filtered, loadResult.getEvents()));

                    // This path has no cache top-up step; an empty list only skips the
                    // synced-range update.
                    if (messageList.size() == 0) {
                        return;
                    }
                    Logger.debug("fromCache=%s, hasNoGap=%s", fromCache, hasNoGap);
                    // The synced range grows downward only for network pages that started inside
                    // it.
                    if (!fromCache && hasNoGap) {
                        oldestSyncedTs.extendDownTo(messageList.getOldest().getCreatedAt());
                    }
                } catch (Exception e) {
                    reference.set(new SendbirdException(e));
                } finally {
                    SendbirdUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (reference.get() == null) refreshCollection();

                            if (callback != null) {
                                if (reference.get() != null) {
                                    callback.onResult(null, reference.get());
                                } else {
                                    callback.onResult(result.get().messages, null);

                                    final List<BaseMessage> events = result.get().events;
                                    if (!events.isEmpty()) {
                                        notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Removes failed messages.
     *
     * @param messages failed messages
     * @param callback       Callback to be passed by result
     */
    public void removeFailedMessages(final List<BaseMessage> messages,
                                     final IdListCallback callback) {
        // The lifecycle is read once, and the same value drives both the check and the error
        // chosen below.
        final CacheInitState state = getLifecycle();
        Logger.debug(">> MessageCollection::removeFailedMessages(). size: %s. lifecycle: %s", messages.size(), state);

        if (!state.initializeStarted$sendbird_release()) {
            SendbirdUtils.postResult(callback, new ResultHandler<IdListCallback>() {
                @Override
                public void onResult(IdListCallback handler) {
                    switch (state) {
                        case DISPOSED:
                            handler.onIdsResult(null, new SendbirdException(
                                    "Collection has been disposed.",
                                    800600
                            ));
                            break;

                        case CREATED:
                            handler.onIdsResult(null, new SendbirdException(
                                    "Collection has not been initialized.",
                                    800100
                            ));
                            break;
                    }
                }
            });
            return;
        }

        // Deletion runs on messageExecutor, after any queued initialize or load.
        messageExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the executor because dispose may have run since the call.
                    ensureInitialized();

                    final List<Long> deleted;
                    // The shared MessageDataSource deletes the failed messages for this channel,
                    // and the ids it returns go to the callback.
                    deleted = MessageDataSource
                            .getInstance()
                            .deleteFailedMessages(channel, messages);

                    Logger.debug(
                            ">> MessageCollection::removeFailedMessages(). deleted: %s",
                            deleted.size()
                    );

                    SendbirdUtils.postResult(callback, new ResultHandler<IdListCallback>() {
                        @Override
                        public void onResult(IdListCallback handler) {
                            handler.onIdsResult(deleted, null);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, including a failure of ensureInitialized, is wrapped and posted
                    // to the callback.
                    SendbirdUtils.postResult(callback, new ResultHandler<IdListCallback>() {
                        @Override
                        public void onResult(IdListCallback handler) {
                            handler.onIdsResult(null, new SendbirdException(e));
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the data source for changes since a start time, continuing from changeLogToken when one
     * is set. Each batch of received events is classified into adds, updates and deletes against
     * the current window and then sent to the handler.
     */
    void requestChangeLogs() {
        Logger.trace(">> MessageCollection::requestChangeLogs()");

        if (!isLive()) return;

        dataSource.requestChangeLogs(
                new ChangeLogRequest() {
                    @Override
                    public String getChangeLogToken() {
                        return changeLogToken;
                    }

                    @Override
                    public long getStartTimestamp() {
                        // The start time falls back in order: the channel's last synced time if
                        // positive, then the oldest loaded message's createdAt, then the time of
                        // the first connection.
                        long channelLastSyncedTs = channel.getLastSyncedTs();
                        Logger.debug("channelLastSyncedTs=%s", channelLastSyncedTs);
                        if (channelLastSyncedTs > 0) return channelLastSyncedTs;

                        BaseMessage oldestMessage = messageList.getOldest();
                        if (oldestMessage != null) {
                            Logger.debug(
                                    "oldestMessage=%s, ts=%s",
                                    oldestMessage.getMessageId(),
                                    oldestMessage.getCreatedAt()
                            );
                            return oldestMessage.getCreatedAt();
                        } else {
                            long fcat = SendbirdContext.getFirstConnectedAt();
                            Logger.debug("firstConnectedAt=%s", fcat);
                            return fcat;
                        }
                    }

                    @Override
                    public void reset() {
                        changeLogToken = null;
                    }
                },
                new SyncCallback() {
                    @Override
                    public void onEventsReceived(List<? extends BaseMessage> events, List<Long> deleted, String token) {
                        // The token is stored before the results are applied, so the next request
                        // reads the new cursor through getChangeLogToken.
                        changeLogToken = token;
                        UpsertResults results = buildUpsertResults(ChangeSource.MESSAGE_CHANGELOG, events);
                        // Only the deleted ids that getByIds resolves in messageList become
                        // deleted messages; they are merged into the results without duplicates.
                        results.addDeleted(messageList.getByIds(deleted));
                        notifyCacheUpsertResults(results);
                    }

                    @Override
                    public void onError(SendbirdException exception) {
                    }
                });
    }

    public void setHandler(MessageCollectionHandler handler) {
        // A handler cannot be set after dispose, and dispose itself clears the handler.
        if (isDisposed()) {
            Logger.warning(
                    "MessageCollectionHandler is not set because collection has been disposed"
            );
            return;
        }

        this.handler = handler;
    }

    @Override
    public void dispose() {
        // dispose runs under runningLock, the lock BaseCollection provides.
        synchronized (runningLock) {
            Logger.info(">> MessageCollection::dispose()");
            super.dispose();

            // delete from manager
            MessageSyncManager.INSTANCE.disposeChannel(channel);
            // After the channel is removed from the sync manager, it is enqueued there again.
            MessageSyncManager.INSTANCE.enqueueAll(Collections.singletonList(channel));

            // executor
            messageExecutor.shutdownNow();
            // All four executors are shut down. The gap fillers and the huge-gap check test
            // isRunning first, so later calls to them do nothing.
            nextGapExecutor.shutdownNow();
            previousGapExecutor.shutdownNow();
            hugeGapExecutor.shutdownNow();

            // data source
            dataSource.dispose();
            // Both flags are cleared, so paging reports nothing more to load.
            hasNext = hasPrevious = false;
            handler = null;
        }
    }

    @Override
    protected void onChannelRemoved(ChangeSource source, GroupChannel channel) {
        // A removed channel is reported the same way as a deleted one.
        onChannelDeleted(source, channel.getUrl());
    }

    @Override
    protected void onChannelDeleted(ChangeSource source, String channelUrl) {
        Logger.info(">> MessageCollection::onChannelDeleted() source=%s");

        if (isCurrentChannel(channelUrl)) {
            notifyChannelEvent(source, channelUrl);
        }
    }

    @Override
    protected void onChannelUpdated(ChangeSource source, GroupChannel channel) {
        Logger.info(">> MessageCollection::onChannelUpdated() source=%s", source);

        if (isCurrentChannel(channel.getUrl())) {
            notifyChannelUpdated(source, channel);
        }
    }

    @Override
    protected void onChannelsUpdated(ChangeSource source, List<GroupChannel> channels) {
        Logger.info(">> MessageCollection::onChannelsUpdated() source=%s", source);

        if (channels.isEmpty()) return;

        // Only the first channel in the batch with this collection's URL is reported.
        for (final GroupChannel channel : channels) {
            if (isCurrentChannel(channel.getUrl())) {
                notifyChannelUpdated(source, channel);
                break;
            }
        }
    }

    @Override
    protected void onMessageAdded(ChangeSource source, final GroupChannel channel, BaseMessage message) {
        Logger.info(">> MessageCollection::onMessageAdded() source=%s", source);

        if (isCurrentChannel(channel.getUrl())) {
            // While hasNext is true the window does not reach the newest end, so live messages are
            // not added.
            if (hasNext) return;

            UpsertResults results = buildUpsertResults(source, Collections.singletonList(message));
            // latestSyncedTs follows a live message only after a gap fill has completed since the
            // last disconnect.
            if (!results.getAdded().isEmpty() && gapFilled.get()) {
                latestSyncedTs.extendUpTo(results.getAdded().get(0).getCreatedAt());
            }

            notifyCacheUpsertResults(results);
        }
    }

    /**
     * Compares the loaded span with the synced range and either stops, reports a huge gap, or
     * merges the missing messages and starts the forward and backward fills. It runs on
     * hugeGapExecutor.
     */
    void checkHugeGapAndFillGap() {
        Logger.trace("checkHugeGapAndFillGap()");

        // The check is skipped once the executor has stopped or the collection is not live.
        if (!hugeGapExecutor.isRunning() || !isLive()) return;

        hugeGapExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the collection is unavailable, the task ends without notifying anyone.
                    ensureAvailable();
                } catch (SendbirdException e) {
                    return;
                }

                // With nothing loaded there is no span to compare, so a blocking load around the
                // starting point runs instead and the gap is marked filled.
                if (messageList.size() <= 0) {
                    fillGapsBlocking(startingPoint);
                    gapFilled.set(true);
                    return;
                }

                long oldestSyncedTs = MessageCollection.this.oldestSyncedTs.get();
                long latestSyncedTs = MessageCollection.this.latestSyncedTs.get();
                long oldestMessageTs = messageList.getOldest().getCreatedAt();
                // When hasNext is false, latestMessageTs stays Long.MAX_VALUE. The early return
                // below then cannot be taken, and the gap request runs up to the open end.
                long latestMessageTs = Long.MAX_VALUE;
                if (hasNext) {
                    latestMessageTs = messageList.getLatest().getCreatedAt();
                }

                // Exit early when the synced range already covers the loaded span. Example: synced
                // [100, 900] with loaded [200, 800] needs no gap request.
                if (hasNext && oldestSyncedTs <= oldestMessageTs && latestSyncedTs >= latestMessageTs) {
                    Logger.trace("checkHugeGapAndFillGap(). messages synced. concat event messages");

                    gapFilled.set(true);
                    return;
                }

                try {
                    // GapParams is built from the loaded span, the synced range, and the counts
                    // messageList reports beyond each synced end.
                    GapParams gapParams = new GapParams(
                            channel.getUrl(),
                            channel.getChannelType(),
                            oldestMessageTs,
                            oldestSyncedTs,
                            messageList.countPrevious(oldestSyncedTs, true),
                            latestSyncedTs,
                            latestMessageTs,
                            messageList.countNext(latestSyncedTs, true)
                    );
                    Pair<Boolean, MessageGapResult> pair = dataSource.checkHugeGap(gapParams);

                    Logger.debug(
                            "checkHugeGapAndFillGap(). hugeGap: %s, hasMore: [%s, %s], size: [%s, %s]",
                            pair.first,
                            pair.second.hasMorePrevious(),
                            pair.second.hasMoreNext(),
                            pair.second.getOlderMessages().size(),
                            pair.second.getNewerMessages().size()
                    );

                    // A huge gap is only reported to the handler; nothing is merged or filled in
                    // that case.
                    if (pair.first) {
                        notifyHugeGap();
                    } else {
                        MessageGapResult gapResult = pair.second;
                        List<BaseMessage> list;

                        // Older messages extend the synced range down to their oldest timestamp. A
                        // full page, at least the requested size, reopens hasPrevious.
                        if (!gapResult.getOlderMessages().isEmpty()) {
                            long ts = getOldestTimestamp(gapResult.getOlderMessages());
                            MessageCollection.this.oldestSyncedTs.extendDownTo(ts);

                            Logger.debug("requested: %s, received: %s", gapParams.getRequestSize(), gapResult.getOlderMessages().size());

                            if (gapResult.getOlderMessages().size() >= gapParams.getRequestSize()) {
                                Logger.trace("changing hasPrevious");
                                hasPrevious = true;
                            }
                        }

                        // Newer messages extend the synced range up to their latest timestamp.
                        if (!gapResult.getNewerMessages().isEmpty()) {
                            long ts = getLatestTimestamp(gapResult.getNewerMessages());
                            MessageCollection.this.latestSyncedTs.extendUpTo(ts);
                        }

                        // Newer and older messages are merged together. The merged result, minus
                        // succeeded local sends, is announced as MESSAGE_FILL on the main thread.
                        list = new ArrayList<>();
                        list.addAll(gapResult.getNewerMessages());
                        list.addAll(gapResult.getOlderMessages());

                        list = messageList.merge(list);

                        final List<BaseMessage> filtered = excludeSucceeded(list, gapResult.getChanges());
                        if (!filtered.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesAdded(ChangeSource.MESSAGE_FILL, filtered);
                                }
                            });
                        }

                        final List<BaseMessage> events = gapResult.getEvents();
                        if (!events.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                                }
                            });
                        }


                        // The follow-up fills start from the synced ends just updated and run
                        // toward the loaded span's ends, using the hasMore flags from the gap
                        // result.
                        fillNextGap(
                                gapResult.hasMoreNext(),
                                MessageCollection.this.latestSyncedTs.get(),
                                latestMessageTs
                        );
                        fillPreviousGap(
                                gapResult.hasMorePrevious(),
                                MessageCollection.this.oldestSyncedTs.get(),
                                oldestMessageTs
                        );
                    }
                } catch (SendbirdException e) {
                    // If the gap check throws, both sides are filled directly with hasMore forced
                    // to true.
                    Logger.trace("hugegap exception: " + e);
                    Logger.trace("Manually filling gap.");
                    fillNextGap(true, MessageCollection.this.latestSyncedTs.get(), latestMessageTs);
                    fillPreviousGap(true, MessageCollection.this.oldestSyncedTs.get(), oldestMessageTs);
                }
            }
        });
    }

    @Override
    protected void onMessageDeleted(ChangeSource source, GroupChannel channel, long messageId) {
        Logger.info(">> MessageCollection::onMessageDeleted() source=%s, msgId=%s", source, messageId);

        if (isCurrentChannel(channel.getUrl())) {
            // A notification is sent only when the message was in the list and has been removed
            // from it.
            BaseMessage message = messageList.removeById(messageId);

            if (message != null) {
                notifyMessagesDeleted(source, Collections.singletonList(message));
            }
        }
    }

    @Override
    protected void onMessageUpdated(ChangeSource source, GroupChannel channel, List<BaseMessage> messages) {
        Logger.info(">> MessageCollection::onMessageUpdated() source=%s", source);

        if (isCurrentChannel(channel.getUrl())) {
            // Updates are classified like change-log events, so an update can also add a message
            // to the window or remove one from it.
            notifyCacheUpsertResults(buildUpsertResults(source, messages));
        }
    }

    @Override
    protected void onDisconnected() {
        // Cleared so the synced range stops following live messages until a fill completes after
        // reconnecting.
        gapFilled.set(false);
    }

    @Override
    protected void onConnected() {
        // On reconnect, the channel is refreshed and the change-log and gap checks restart (see
        // checkChannelChanges).
        checkChannelChanges();
    }

    /**
     * Registers three listeners under this instance's ids: channel events for polls, reactions and
     * thread info; local send-state changes; and message updates from the lifecycle handler.
     */
    @Override
    void registerHandlers() {
        super.registerHandlers();

        ChannelEventManager.getInstance().addChannelHandler(
                channelHandlerId,
                new SendbirdUtils.ChannelEventListener() {
                    // This listener does nothing with received messages.
                    @Override
                    public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                    }

                    @Override
                    public void onPollUpdated(final PollUpdateEvent event) {
                        if (!isCurrentChannel(channel.getUrl())) {
                            return;
                        }

                        if (!isLive()) {
                            return;
                        }

                        // The poll work runs on messageExecutor, and the changed messages are
                        // posted back to the main thread as an EVENT_POLL_UPDATED update.
                        messageExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                List<BaseMessage> messages = getMessagesByPollId(event.getPoll().getId());
                                Poll poll = PollProcessor.Instance.getPollById(event.getPoll().getId());

                                final List<BaseMessage> updated = new ArrayList<>();

                                // use the stored poll when there is one, otherwise apply the event to each message
                                if (poll != null) {
                                    // With a stored poll, every message that carries it gets the
                                    // poll and is reported. On the event path, only messages for
                                    // which applyPollUpdate returns true are reported.
                                    for (BaseMessage message : messages) {
                                        ((UserMessage) message).updatePoll(poll);
                                    }
                                    updated.addAll(messages);
                                } else {
                                    for (BaseMessage message : messages) {
                                        if (((UserMessage) message).applyPollUpdate(event)) {
                                            updated.add(message);
                                        }
                                    }
                                }

                                SendbirdUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageCollection.this.onMessageUpdated(ChangeSource.EVENT_POLL_UPDATED, channel, updated);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onPollVoted(final PollVoteEvent event) {
                        if (!isCurrentChannel(channel.getUrl())) {
                            return;
                        }

                        if (!isLive()) {
                            return;
                        }

                        // Vote events are ignored unless the params ask for poll details.
                        if (!params.getPayloadFilter().getIncludePollDetails()) {
                            return;
                        }

                        messageExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                List<BaseMessage> messages = getMessagesByPollId(event.getPollId());
                                Poll poll = PollProcessor.Instance.getPollById(event.getPollId());

                                final List<BaseMessage> updated = new ArrayList<>();

                                // use the stored poll when it has details, otherwise apply the vote to each message
                                if (poll != null && poll.getDetails() != null) {
                                    // The stored poll is used only when it has details; otherwise
                                    // each message applies the vote itself and is kept only when
                                    // that reports a change.
                                    for (BaseMessage message : messages) {
                                        ((UserMessage) message).updatePoll(poll);
                                    }
                                    updated.addAll(messages);
                                } else {
                                    for (BaseMessage message : messages) {
                                        if (((UserMessage) message).applyPollVote(event)) {
                                            updated.add(message);
                                        }
                                    }
                                }

                                SendbirdUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageCollection.this.onMessageUpdated(ChangeSource.EVENT_POLL_VOTED, channel, updated);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onReactionUpdated(final BaseChannel channel, ReactionEvent event) {
                        if (!isCurrentChannel(channel.getUrl())) return;

                        if (!isLive()) return;

                        // Reaction events are applied on the calling thread and forwarded only
                        // when the message is loaded and applyReactionEvent reports a change.
                        BaseMessage message = messageList.getById(event.getMessageId());
                        if (message != null && message.applyReactionEvent(event)) {
                            MessageCollection.this.onMessageUpdated(ChangeSource.EVENT_REACTION_UPDATED, (GroupChannel) channel, Collections.singletonList(message));
                        }
                    }

                    @Override
                    public void onThreadInfoUpdated(final BaseChannel channel, ThreadInfoUpdateEvent event) {
                        if (!isCurrentChannel(channel.getUrl())) return;

                        if (!isLive()) return;

                        // Thread-info events follow the same rule, using applyThreadInfoEvent.
                        BaseMessage message = messageList.getById(event.getMessageId());
                        if (message != null && message.applyThreadInfoEvent(event)) {
                            MessageCollection.this.onMessageUpdated(ChangeSource.EVENT_THREAD_INFO_UPDATED, (GroupChannel) channel, Collections.singletonList(message));
                        }
                    }
                });

        MessageDataSource.getInstance().addChangeListener(
                localMessageHandlerId,
                new MessageDataSource.MessageChangeListener() {
                    @Override
                    public void onMessageChanged(final MessageChange change) {
                        Logger.debug("upsert result: %s", change.toString());

                        final BaseMessage upserted = change.getUpserted();
                        final BaseMessage previous = change.getPrevious();

                        // Filters in order: a message from another channel, a NOTHING change, or a
                        // message outside params is dropped before any notification.
                        if (!isCurrentChannel(upserted.getChannelUrl())) {
                            Logger.debug("doesn't belong to current channel. current: %s, upserted channel: %s", channel.getUrl(), upserted.getChannelUrl());
                            return;
                        }

                        if (change.getType() == MessageChange.Type.NOTHING) {
                            Logger.trace("result type NOTHING");
                            return;
                        }

                        if (!params.belongsTo(upserted)) {
                            Logger.trace("message doesn't belong to param");
                            return;
                        }

                        final List<BaseMessage> changed = Collections.singletonList(upserted);

                        switch (change.getType()) {
                            case PENDING_CREATED: {
                                // A reply first has its parent loaded on messageExecutor, and
                                // ParentMessageLoader then reports it as added. A top-level
                                // pending message is reported at once.
                                if (upserted.getParentMessageId() > 0) {
                                    fetchParentMessage(upserted);
                                    break;
                                } else {
                                    notifyMessagesAdded(ChangeSource.LOCAL_MESSAGE_PENDING_CREATED, changed);
                                    break;
                                }
                            }

                            case PENDING_TO_FAILED: {
                                // A failure is reported only when a previous version of the
                                // message exists.
                                if (previous != null) {
                                    notifyMessagesUpdated(ChangeSource.LOCAL_MESSAGE_FAILED, changed);
                                }
                                break;
                            }

                            case FAILED_TO_PENDING: {
                                notifyMessagesUpdated(ChangeSource.LOCAL_MESSAGE_RESEND_STARTED, changed);
                                break;
                            }


                            case PENDING_TO_SUCCEEDED:
                            case FAILED_TO_SUCCEEDED: {
                                // With no newer page, the sent message is merged straight into the
                                // list. An empty merge result means nothing changed, and no
                                // notification is sent.
                                if (!hasNext) {
                                    List<BaseMessage> list = messageList.merge(changed);
                                    if (list.size() < 1) break;

                                    // latestSyncedTs moves to the sent message only after a gap
                                    // fill has completed.
                                    if (gapFilled.get()) {
                                        latestSyncedTs.extendUpTo(list.get(0).getCreatedAt());
                                    }

                                    notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, list);
                                    break;
                                }

                                // When newer pages exist, the sent message may lie beyond the
                                // window, so loadNext runs first. Without a previous version this
                                // step is skipped.
                                if (previous == null) break;

                                loadNext(new BaseChannel.MessageLoadCallback() {
                                    @Override
                                    public void onResult(List<BaseMessage> list, SendbirdException e) {
                                        // The outcome is decided only by whether the list now
                                        // contains the message, whatever loadNext reported. If it
                                        // is absent, the old pending copy is reported as deleted.
                                        if (messageList.contains(upserted)) {
                                            latestSyncedTs.extendUpTo(upserted.getCreatedAt());
                                            notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, changed);
                                        } else {
                                            notifyMessagesDeleted(
                                                    ChangeSource.EVENT_MESSAGE_SENT,
                                                    Collections.singletonList(previous)
                                            );
                                        }
                                    }
                                });
                                break;
                            }

                            default:
                                break;
                        }

                        // This second switch runs after the notifications; each change type calls
                        // the updater for the pending or failed state it enters or leaves.
                        switch (change.getType()) {
                            case PENDING_CREATED:
                            case PENDING_TO_SUCCEEDED: {
                                updatePendingState();
                                break;
                            }

                            case PENDING_TO_FAILED:
                            case FAILED_TO_PENDING: {
                                updatePendingState();
                                updateFailedState();
                                break;
                            }

                            case FAILED_TO_SUCCEEDED: {
                                updateFailedState();
                                break;
                            }

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onMessageCanceled(BaseMessage message) {
                        if (!isCurrentChannel(message.getChannelUrl())) {
                            return;
                        }

                        // Cancels are checked against the channel only, not against params.
                        final List<BaseMessage> list = Collections.singletonList(message);
                        notifyMessagesUpdated(ChangeSource.LOCAL_MESSAGE_CANCELED, list);

                        updatePendingState();
                    }
                }
        );

        ChannelEventManager.getInstance().addLifecycleHandler(
                lifecycleHandlerId,
                new MessageLifecycleHandler() {
                    @Override
                    public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
                        // Only group-channel updates are forwarded, as EVENT_MESSAGE_UPDATED.
                        if (channel instanceof GroupChannel) {
                            MessageCollection.this.onMessageUpdated(ChangeSource.EVENT_MESSAGE_UPDATED, (GroupChannel) channel, Collections.singletonList(message));
                        }
                    }

                    @Override
                    public void onMessageDeleted(BaseChannel channel, BaseMessage message) {
                    }
                });

    }

    @Override
    void unregisterHandlers() {
        // Removes the three listeners added in registerHandlers, using the same per-instance ids.
        super.unregisterHandlers();

        ChannelEventManager.getInstance().removeChannelHandler(channelHandlerId);
        ChannelEventManager.getInstance().removeLifecycleHandler(lifecycleHandlerId);
        MessageDataSource.getInstance().removeChangeListener(localMessageHandlerId);
    }

    private void updatePendingState() {}

    private void updateFailedState() {}

    private boolean isCurrentChannel(String channelUrl) {
        // channelUrl must be non-null; a null channel field returns false.
        return channel != null && channelUrl.equals(channel.getUrl());
    }

    private boolean isLocalSource(ChangeSource changeSource) {
        // These four sources come from local send state. They do not trigger a refresh, and they
        // are the only sources forwarded before the collection is live.
        return changeSource == ChangeSource.LOCAL_MESSAGE_PENDING_CREATED ||
                changeSource == ChangeSource.LOCAL_MESSAGE_FAILED ||
                changeSource == ChangeSource.LOCAL_MESSAGE_CANCELED ||
                changeSource == ChangeSource.LOCAL_MESSAGE_RESEND_STARTED;
    }

    private void notifyChannelEvent(ChangeSource source, String channelUrl) {
        Logger.debug("source: %s", source);

        // The channel is deleted from the sync manager even when the collection is not live or has
        // no handler.
        MessageSyncManager.INSTANCE.deleteChannel(channel.getUrl());

        if (!isLive()) return;

        if (handler != null) {
            handler.onChannelEvent(
                    new ChangeEventSource(source),
                    channelUrl
            );
        }
    }

    private void notifyChannelUpdated(ChangeSource source, GroupChannel channel) {
        Logger.debug("source: %s", source);
        if (!isLive()) return;

        if (handler != null) {
            handler.onChannelUpdated(new ChangeEventSource(source), channel);
        }
    }

    final void refresh(boolean force) {}

    final void refreshCollection() {
        refresh(false);
    }

    private void refreshIfNeeded(ChangeSource source) {
        // Changes from a local source do not refresh the collection.
        if (isLocalSource(source)) return;

        refreshCollection();
    }

    private void notifyHugeGap() {
        if (!isLive()) {
            return;
        }

        // Posted to the main thread because it is called from hugeGapExecutor.
        SendbirdUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onHugeGapDetected();
                }
            }
        });
    }

    /**
     * Empty lists are ignored. Before the collection is live, only local-source changes pass, and
     * only once initialization has started.
     */
    final void notifyMessagesAdded(ChangeSource source, final List<BaseMessage> messages) {
        Logger.debug("source: %s, messages: %s", source, messages.size());
        if (messages.isEmpty()) return;

        if (!isLive()) {
            if (!getLifecycle().initializeStarted$sendbird_release()) {
                return;
            }

            if (!isLocalSource(source)) {
                return;
            }

            Logger.debug("init started. local source: %s", source);
        }

        // The params payload filter is applied to the messages in place before the handler sees
        // them.
        applyParamsToMessages(messages);
        refreshIfNeeded(source);

        if (handler != null) {
            Logger.debug("++ notifyMessageAdded() size=%s", messages.size());
            // The change context uses the first message's sortTimestamp.
            handler.onMessagesAdded(new ChangeContext(source, messages.get(0).sortTimestamp), channel, messages);
        }
    }

    /**
     * Deletions follow the same gating as additions but skip the payload filter.
     */
    private void notifyMessagesDeleted(ChangeSource source, final List<BaseMessage> messages) {
        Logger.debug("source: %s, messages: %s", source, messages.size());
        if (messages.isEmpty()) return;

        if (!isLive()) {
            if (!getLifecycle().initializeStarted$sendbird_release()) {
                return;
            }

            if (!isLocalSource(source)) {
                return;
            }

            Logger.debug("init started. local source: %s", source);
        }

        refreshIfNeeded(source);

        if (handler != null) {
            handler.onMessagesDeleted(new ChangeContext(source, messages.get(0).sortTimestamp), channel, messages);
        }
    }

    /**
     * Updates follow the same gating as additions and apply the payload filter.
     */
    final void notifyMessagesUpdated(ChangeSource source, final List<BaseMessage> messages) {
        Logger.debug("source: %s, messages: %s", source, messages.size());
        if (messages.isEmpty()) return;

        if (!isLive()) {
            if (!getLifecycle().initializeStarted$sendbird_release()) {
                return;
            }

            if (!isLocalSource(source)) {
                return;
            }

            Logger.debug("init started. local source: %s", source);
        }

        applyParamsToMessages(messages);
        refreshIfNeeded(source);

        if (handler != null) {
            handler.onMessagesUpdated(new ChangeContext(source, messages.get(0).sortTimestamp), channel, messages);
        }
    }

    private void notifyCacheUpsertResults(final UpsertResults results) {
        Logger.info(">> MessageCollection::notifyCacheUpsertResults(). live: %s", isLive());

        // Returns early without a handler. The handler is read again on the main thread because
        // dispose may clear it in between.
        if (handler == null) return;

        if (!isLive()) {
            if (!getLifecycle().initializeStarted$sendbird_release()) {
                return;
            }

            if (!isLocalSource(results.source)) {
                return;
            }

            Logger.debug("init started. local source: %s", results.source);
        }

        SendbirdUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MessageCollectionHandler handler = MessageCollection.this.handler;
                if (handler == null) {
                    return;
                }

                Logger.debug(
                        ">> MessageCollection::notifyCacheUpsertResults(). context: %s, added: %s, updated: %s, deleted: %s",
                        results.getSource(),
                        results.getAdded().size(),
                        results.getUpdated().size(),
                        results.getDeleted().size()
                );

                // Handler calls go in a fixed order: added, then updated, then deleted, each
                // skipped when its list is empty.
                List<BaseMessage> list = results.getAdded();
                if (list.size() > 0) {
                    applyParamsToMessages(list);
                    handler.onMessagesAdded(
                            new ChangeContext(results.source, list.get(0).sortTimestamp),
                            channel,
                            list
                    );
                }

                list = results.getUpdated();
                if (list.size() > 0) {
                    applyParamsToMessages(list);
                    handler.onMessagesUpdated(
                            new ChangeContext(results.source, list.get(0).sortTimestamp),
                            channel,
                            list
                    );
                }

                list = results.getDeleted();
                if (list.size() > 0) {
                    handler.onMessagesDeleted(
                            new ChangeContext(results.source, list.get(0).sortTimestamp),
                            channel,
                            list
                    );
                }

                // A refresh follows only when something changed and the source is not local.
                if (results.hasChanges()) {
                    refreshIfNeeded(results.getSource());
                }
            }
        });
    }

    /**
     * Sorts each message into li0 for adds, li1 for updates and li2 for deletes using
     * classifyMessage. All three are applied to messageList, and the grouped lists are returned
     * with the source. An empty input returns empty results without touching the list.
     */
    private UpsertResults buildUpsertResults(ChangeSource source, List<? extends BaseMessage> messages) {
        Logger.debug("source: %s, messages: %s", source, messages.size());
        List<BaseMessage> li0 = new ArrayList<>();
        List<BaseMessage> li1 = new ArrayList<>();
        List<BaseMessage> li2 = new ArrayList<>();

        if (messages.size() > 0) {
            // Thread info is tracked only when replies are included and params.filter is enabled.
            // A changed parent then updates its loaded children, and those children count as
            // updates.
            boolean includeThreadInfo =
                    params.replyType != ReplyType.NONE &&
                            params.filter.isEnabled();

            for (BaseMessage message : messages) {
                switch (classifyMessage(message)) {
                    case ADD:
                        li0.add(message);
                        break;
                    case UPDATE:
                        li1.add(message);
                        break;
                    case DELETE:
                        li2.add(message);
                        break;
                }

                if (includeThreadInfo) {
                    List<BaseMessage> children = updateChildMessagesParent(message);
                    if (children != null) {
                        li1.addAll(children);
                    }
                }
            }

            // The lists are applied after the loop, so every message is classified against the
            // list as it was before this batch.
            messageList.merge(li0);
            messageList.updateAll(li1);
            messageList.deleteAll(li2);
            return new UpsertResults(source, li0, li1, li2);
        } else {
            return new UpsertResults(source);
        }
    }

    private void applyParamsToMessages(List<BaseMessage> messages) {
        for (BaseMessage message : messages) {
            message.applyPayloadFilter(params.getPayloadFilter());
        }
    }

    private void fetchParentMessage(BaseMessage message) {
        Logger.debug(
                "messageId: %s, parentMessageId: %s",
                message.getMessageId(),
                message.getParentMessageId()
        );

        // The parent load runs on messageExecutor, keeping the lookup off the calling thread.
        messageExecutor.submit(new ParentMessageLoader(this, message));
    }

    private List<BaseMessage> updateChildMessagesParent(final BaseMessage parentMessage) {
        Logger.debug(
                "MessageCollection::updateParentMessageInChildMessages(). parentMessage: %s",
                parentMessage.getMessageId()
        );

        // Returns null for a message that is not a parent. Otherwise it returns only the children
        // whose updateParentMessage reports a change.
        if (!parentMessage.isParentMessage()) {
            return null;
        }

        List<BaseMessage> filtered = messageList.filter(new Function1<BaseMessage, Boolean>() {
            @Override
            public Boolean invoke(BaseMessage message) {
                return message.parentMessageId == parentMessage.getMessageId();
            }
        });

        List<BaseMessage> updated = new ArrayList<>();

        for (BaseMessage message : filtered) {
            if (message.updateParentMessage(parentMessage)) {
                updated.add(message);
            }
        }

        return updated;
    }

    /**
     * On an empty list, a message that matches params is added. Otherwise a matching message
     * inside the window is an update if present and an add if not. A present message that no
     * longer qualifies is a delete, and anything else is NONE.
     */
    private ChangeAction classifyMessage(BaseMessage message) {
        boolean belongsTo = params.belongsTo(message);
        if (messageList.isEmpty()) {
            if (belongsTo) return ChangeAction.ADD;
            return ChangeAction.NONE;
        }

        boolean contains = messageList.contains(message);
        Logger.debug("++ contains = %s, belongsTo = %s", contains, belongsTo);

        if (belongsTo && shouldAddMessage(message)) {
            if (contains) return ChangeAction.UPDATE;
            return ChangeAction.ADD;
        } else if (contains) {
            return ChangeAction.DELETE;
        }
        return ChangeAction.NONE;
    }

    /**
     * The window is the loaded span, or the synced range when the list is empty. A message beyond
     * an end is accepted only when that direction is exhausted. Example: with span [100, 500], a
     * message at 600 is added only if hasNext is false.
     */
    private boolean shouldAddMessage(BaseMessage message) {
        long messageTs = message.getCreatedAt();

        BaseMessage oldestMessage = messageList.getOldest();
        BaseMessage latestMessage = messageList.getLatest();

        long oldestTs = oldestMessage != null ? oldestMessage.getCreatedAt() : oldestSyncedTs.get();
        long latestTs = latestMessage != null ? latestMessage.getCreatedAt() : latestSyncedTs.get();

        boolean shouldAdd =
                (oldestTs <= messageTs && messageTs <= latestTs) ||
                        (messageTs <= oldestTs && !hasPrevious) ||
                        (messageTs >= latestTs && !hasNext);

        Logger.debug(
                "shouldAddMessageToView(). messageId: %s, createdAt: %s, syncedTs: [%s/%s], shouldAdd: %s",
                message.getMessageId(),
                messageTs,
                oldestTs,
                latestTs,
                shouldAdd
        );

        return shouldAdd;
    }

    private void checkChannelChanges() {
        Logger.debug(">> MessageCollection::checkChanges(), memberState: %s", channel.getMyMemberState());

        // Only a joined member refreshes the channel; any other membership reports a channel event
        // on the main thread straight away.
        if (channel.getMyMemberState() == Membership.State.JOINED) {
            GroupChannel.refreshChannel(
                    channel.getUrl(),
                    new GroupChannel.GroupChannelResultCallback() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendbirdException e) {
                            if (e != null) {
                                Logger.debug(">> MessageCollection::checkChanges(). e: %s", e.getCode());

                                // Either of these two error codes is reported as a channel event;
                                // any other error is ignored.
                                switch (e.getCode()) {
                                    case 400108:
                                    case 400201:
                                        notifyChannelEvent(ChangeSource.CHANNEL_CHANGELOG, channel.getUrl());
                                        return;
                                }

                                return;

                            }

                            // After a successful refresh, a membership of NONE is treated as a
                            // channel event; anything else is reported as a channel update.
                            if (channel.getMyMemberState() == Membership.State.NONE) {
                                notifyChannelEvent(ChangeSource.CHANNEL_CHANGELOG, channel.getUrl());
                            } else {
                                notifyChannelUpdated(ChangeSource.CHANNEL_CHANGELOG, channel);
                            }
                        }
                    }
            );

            // These run right after the refresh is started, without waiting for its result.
            MessageSyncManager.INSTANCE.runFirst(channel);
            requestChangeLogs();
            checkHugeGapAndFillGap();
        } else {
            SendbirdUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyChannelEvent(ChangeSource.CHANNEL_CHANGELOG, channel.getUrl());
                }
            });
        }
    }

    /**
     * Throws only for DISPOSED or CREATED; every other state passes.
     */
    private void ensureInitialized() throws SendbirdException {
        final CacheInitState state = getLifecycle();
        if (!state.initializeStarted$sendbird_release()) {
            switch (state) {
                case DISPOSED: {
                    throw new SendbirdException(
                            "Collection has been disposed.",
                            800600
                    );
                }

                case CREATED: {
                    throw new SendbirdException(
                            "Collection has not been initialized.",
                            800100
                    );
                }
            }
        }
    }

    /**
     * Returns a copy and leaves the input untouched. Each PENDING_TO_SUCCEEDED or
     * FAILED_TO_SUCCEEDED change removes one equal message from the copy.
     */
    final List<BaseMessage> excludeSucceeded(List<BaseMessage> messages, List<MessageChange> changes) {
        List<BaseMessage> list = new ArrayList<>(messages);
        for (MessageChange change : changes) {
            switch (change.getType()) {
                case PENDING_TO_SUCCEEDED:
                case FAILED_TO_SUCCEEDED: {
                    list.remove(change.getUpserted());
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Fills forward from startTs toward endTs on nextGapExecutor. Each round fetches a page when
     * hasMore is set, merges it and announces it, and the loop repeats while the page does not
     * reach endTs. The final round also loads one plain next page and may close hasNext.
     */
    private void fillNextGap(final boolean hasMore,
                             final long startTs,
                             final long endTs) {
        Logger.debug(
                ">> MessageCollection::fillNextGap(). hasMore: %s, startTs=%s, endTs=%s",
                hasMore,
                startTs,
                endTs
        );

        // Does nothing once the executor has been shut down by dispose.
        if (!nextGapExecutor.isRunning()) return;

        nextGapExecutor.submit(new Runnable() {
            @Override
            public void run() {
                LoadResult loadResult;
                long ts = startTs;

                try {
                    boolean loadMore;
                    do {
                        loadMore = false;

                        List<BaseMessage> loadedList = new ArrayList<>();
                        List<MessageChange> changes = new ArrayList<>();

                        if (hasMore) {
                            loadResult = dataSource.fillNextGap(ts);

                            Logger.debug(
                                    ">> MessageCollection::fillNextGap(). fillNextGap fromCache: %s, size: %s",
                                    loadResult.isFromCache(),
                                    loadResult.getMessages().size()
                            );

                            loadedList = new ArrayList<>(loadResult.getMessages());
                            changes = loadResult.getChanges();
                        }

                        // Example: with endTs 5000, a page spanning 1000..3000 continues from
                        // 3000, while a page spanning 4000..6000 contains endTs and ends the loop.
                        // An empty page also ends it.
                        loadMore = shouldLoadMore(loadedList, endTs);
                        if (!loadMore) {
                            ts = getLatestTimestamp(loadedList);
                            // A 0 means nothing was fetched, so the plain page starts from endTs.
                            if (ts == 0) ts = endTs;
                            loadResult = dataSource.loadNextWithoutCache(
                                    ts,
                                    params.getNextResultSize()
                            );

                            Logger.debug(
                                    ">> MessageCollection::fillNextGap(). loadNextWithoutCache fromCache: %s, size: %s",
                                    loadResult.isFromCache(),
                                    loadResult.getMessages().size()
                            );

                            List<BaseMessage> messages = loadResult.getMessages();

                            changes.addAll(loadResult.getChanges());

                            if (!messages.isEmpty()) {
                                loadedList.addAll(messages);
                                // Re-sorted with the list's comparator because two result lists
                                // were concatenated.
                                Collections.sort(
                                        loadedList,
                                        messageList.getComparator()
                                );
                            }

                            int count = params.countMatching(messages, ts);
                            // hasNext can only be turned off here, never turned back on.
                            hasNext = hasNext && (count >= params.getNextResultSize());
                        }

                        // merging
                        ts = getLatestTimestamp(loadedList);
                        // The next round continues from the newest fetched time, and the synced
                        // range grows up to it.
                        latestSyncedTs.extendUpTo(ts);

                        loadedList = messageList.merge(loadedList);

                        final List<BaseMessage> filtered = excludeSucceeded(loadedList, changes);
                        if (!filtered.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesAdded(ChangeSource.MESSAGE_FILL, filtered);
                                }
                            });
                        }

                        final List<BaseMessage> events = ChangeEventConverter.toEvents(changes);
                        if (!events.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                                }
                            });
                        }
                    } while (loadMore);

                    // Set only when the loop ends normally. An exception is logged and leaves
                    // gapFilled unchanged.
                    gapFilled.set(true);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Runs on the calling thread. It retries loadPreviousAndNext while no result list has been
     * obtained, for at most three attempts in total. A successful call ends the loop even when it
     * returns no messages.
     */
    private void fillGapsBlocking(final long ts) {
        Logger.debug("fillPreviousAndNextBlocking(). baseTs: %s", ts);

        LoadResult loadResult;
        List<BaseMessage> list = null;

        int retryCount = 0;

        do {
            try {
                loadResult = dataSource.loadPreviousAndNext(ts);

                Logger.debug("fillPreviousAndNextBlocking(). messagesSize: %s", loadResult.getMessages().size());

                list = loadResult.getMessages();

                if (!list.isEmpty()) {
                    long oldest = getOldestTimestamp(list);
                    long latest = getLatestTimestamp(list);

                    Logger.debug("fillPreviousAndNextBlocking(). oldestTS: %s, latestTs: %s", oldest, latest);

                    // The synced range widens to cover the whole loaded result before the merge.
                    oldestSyncedTs.extendDownTo(oldest);
                    latestSyncedTs.extendUpTo(latest);

                    List<BaseMessage> messages = messageList.merge(list);

                    int count = messageList.size();

                    // hasPrevious and hasNext are recomputed around ts with the same full-page
                    // rule that InitializeTask uses.
                    hasPrevious = count > 0 && messageList.countPrevious(ts, true) >= params.getPreviousResultSize();
                    hasNext = count > 0 && messageList.countNext(ts, true) >= params.getNextResultSize();

                    Logger.debug("++ hasPrevious=%s, hasNext=%s", hasPrevious, hasNext);

                    final List<BaseMessage> filtered = excludeSucceeded(messages, loadResult.getChanges());
                    if (!filtered.isEmpty()) {
                        SendbirdUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyMessagesAdded(ChangeSource.MESSAGE_FILL, filtered);
                            }
                        });
                    }

                    final List<BaseMessage> events = loadResult.getEvents();
                    if (!events.isEmpty()) {
                        SendbirdUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                retryCount++;
            }

            Logger.debug("++ results size=%s, retry count=%s", list == null ? -1 : list.size(), retryCount);
        } while (list == null && retryCount < 3);
    }

    /**
     * Mirrors fillNextGap toward older messages on previousGapExecutor. It differs in two ways:
     * the final plain page sets hasPrevious directly from its count, and gapFilled is never
     * touched.
     */
    private void fillPreviousGap(final boolean hasMore,
                                 final long startTs,
                                 final long endTs) {
        Logger.debug(
                ">> MessageCollection::fillPreviousGap(). hasMore: %s, startTs=%s, endTs=%s",
                hasMore,
                startTs,
                endTs
        );

        if (!previousGapExecutor.isRunning()) return;

        previousGapExecutor.submit(new Runnable() {
            @Override
            public void run() {
                LoadResult loadResult;
                long ts = startTs;

                try {
                    boolean loadMore;
                    do {
                        loadMore = false;

                        List<BaseMessage> loadedList = new ArrayList<>();
                        List<MessageChange> changes = new ArrayList<>();

                        if (hasMore) {
                            loadResult = dataSource.fillPreviousGap(ts);

                            Logger.debug(
                                    ">> MessageCollection::fillPreviousGap(). fillPreviousGap fromCache: %s, size: %s",
                                    loadResult.isFromCache(),
                                    loadResult.getMessages().size()
                            );

                            loadedList = loadResult.getMessages();
                            changes = loadResult.getChanges();
                        }

                        // The same stop rule as the forward fill: the loop goes on while a
                        // non-empty page does not span endTs.
                        loadMore = shouldLoadMore(loadedList, endTs);
                        if (!loadMore) {
                            ts = getOldestTimestamp(loadedList);
                            // Long.MAX_VALUE means nothing was fetched, so the plain page starts
                            // from endTs.
                            if (ts == Long.MAX_VALUE) ts = endTs;

                            loadResult = dataSource.loadPreviousWithoutCache(
                                    ts,
                                    params.getPreviousResultSize()
                            );

                            Logger.debug(
                                    ">> MessageCollection::fillPreviousGap(). loadPreviousWithoutCache fromCache: %s, size: %s",
                                    loadResult.isFromCache(),
                                    loadResult.getMessages().size()
                            );

                            final List<BaseMessage> messages = loadResult.getMessages();

                            changes.addAll(loadResult.getChanges());

                            if (!messages.isEmpty()) {
                                loadedList.addAll(messages);
                                Collections.sort(loadedList, messageList.getComparator());
                            }

                            int count = params.countMatching(messages, ts);

                            hasPrevious = count >= params.getPreviousResultSize();

                            Logger.debug(
                                    "hasPrevious: %s, prevSize: %s, param size: %s",
                                    hasPrevious,
                                    count,
                                    params.getPreviousResultSize()
                            );
                        }

                        // The synced range moves down only when something was loaded; the next
                        // round continues from the oldest fetched time.
                        if (!loadedList.isEmpty()) {
                            ts = getOldestTimestamp(loadedList);
                            oldestSyncedTs.extendDownTo(ts);
                        }

                        // merge and notify
                        loadedList = messageList.merge(loadedList);

                        final List<BaseMessage> filtered = excludeSucceeded(loadedList, changes);
                        if (!filtered.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesAdded(ChangeSource.MESSAGE_FILL, filtered);
                                }
                            });
                        }

                        final List<BaseMessage> events = ChangeEventConverter.toEvents(changes);
                        if (!events.isEmpty()) {
                            SendbirdUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesUpdated(ChangeSource.EVENT_MESSAGE_SENT, events);
                                }
                            });
                        }
                    } while (loadMore);

                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Returns false until the lifecycle reports the cache stage, and hasNext after that.
     */
    public boolean canLoadNext() {
        CacheInitState lifecycle = getLifecycle();
        if (!lifecycle.initializeCache$sendbird_release()) {
            Logger.warning("Collection is not initialized.");
            return false;
        }

        return hasNext;

    }

    /**
     * Returns false until the lifecycle reports the cache stage, and hasPrevious after that.
     */
    public boolean canLoadPrevious() {
        CacheInitState lifecycle = getLifecycle();
        if (!lifecycle.initializeCache$sendbird_release()) {
            Logger.warning("Collection is not initialized.");
            return false;
        }

        return hasPrevious;
    }

    /**
     * Orders messages by createdAt, negated when params is reversed. Example: 100 against 200
     * gives -1, or 1 when reversed.
     */
    public Comparator<BaseMessage> createComparator() {
        return new Comparator<BaseMessage>() {
            @Override
            public int compare(BaseMessage o1, BaseMessage o2) {
                long ts1 = o1.getCreatedAt();
                long ts2 = o2.getCreatedAt();
                // A three-way comparison avoids casting a long difference to int, which could
                // overflow.
                int r = ts1 < ts2 ? -1 : ts1 == ts2 ? 0 : 1;
                return params.isReverse() ? (-r) : r;
            }
        };
    }

    /**
     * Returns an empty list before initialization starts; after that it returns the sorted,
     * unmodifiable list built by getCachedMessages.
     */
    public List<BaseMessage> getMessages() {
        CacheInitState lifecycle = getLifecycle();
        if (!lifecycle.initializeStarted$sendbird_release()) {
            Logger.warning("Collection is not initialized.");
            return Collections.emptyList();
        }

        return getCachedMessages();
    }

    /**
     * Same lifecycle gate as getMessages, but the list comes from getCachedMessagesReversed.
     */
    public List<BaseMessage> getMessagesReversed() {
        CacheInitState lifecycle = getLifecycle();
        if (!lifecycle.initializeStarted$sendbird_release()) {
            Logger.warning("Collection is not initialized.");
            return Collections.emptyList();
        }

        return getCachedMessagesReversed();
    }


    public long getStartingPoint() {
        return startingPoint;
    }

    /***
     * Builder for {@link MessageCollection}
     */
    public static class Builder {
        /**
         * Handler for the collection
         */
        private MessageCollectionHandler handler;

        /**
         * Holds the optional starting point under the key that the constructor reads.
         */
        private final Bundle extras = new Bundle();

        private final GroupChannel channel;
        private final MessageListParams params;

        /**
         * Constructor of builder for {@link MessageCollection}
         *
         * @param channel target channel
         * @param params parameters for the collection
         */
        public Builder(GroupChannel channel, MessageListParams params) {
            this.channel = channel;
            this.params = params;
        }

        /**
         * Sets starting timestamp.
         *
         * @param startingPoint timestamp which Collection will start at.
         *                      Long.MAX_VALUE starts from the latest messages of the channel.
         * @return {@link Builder}
         */
        public Builder startingPoint(final long startingPoint) {
            extras.putLong("KEY_MESSAGE_STARTING_POINT", startingPoint);
            return this;
        }

        public MessageCollection build() {
            Logger.debug("build(). channel: %s", channel.getUrl());
            // The collection uses the clone, and page sizes of 0 or less are replaced with 40 on
            // it. Example: a previousResultSize of -1 becomes 40.
            MessageListParams params = this.params.clone();
            final Bundle extra = this.extras;

            final int previousResultSize = params.getPreviousResultSize();
            final int nextResultSize = params.getNextResultSize();

            if (previousResultSize <= 0) {
                Logger.warning("-- warning (previous size is set the default value)");
                params.setPreviousResultSize(40);
            }

            if (nextResultSize <= 0) {
                Logger.warning("-- warning (next size is set the default value)");
                params.setNextResultSize(40);
            }

            MessageCollection collection = new MessageCollection(
                    channel,
                    params,
                    extra
            );

            // The builder's handler goes through setHandler after construction.
            collection.setHandler(handler);
            return collection;
        }

    }

    /**
     * Reads this channel's pending messages from MessageDataSource, copies them into a new list,
     * sorts them with createComparator, and returns them unmodifiable.
     */
    private List<BaseMessage> getCachedMessages() {
        List<BaseMessage> list = MessageDataSource
                .getInstance()
                .getPendingMessages(channel);

        list = new ArrayList<>(list);
        Collections.sort(list, createComparator());
        return Collections.unmodifiableList(list);
    }

    /**
     * Same steps as getCachedMessages, but for the channel's failed messages.
     */
    private List<BaseMessage> getCachedMessagesReversed() {
        List<BaseMessage> list = MessageDataSource
                .getInstance()
                .getFailedMessages(channel);

        list = new ArrayList<>(list);
        Collections.sort(list, createComparator());
        return Collections.unmodifiableList(list);
    }

    /**
     * Only the first and last elements are read, which works for a list sorted in either
     * direction. Returns 0 for an empty list. Example: [300, 200, 100] gives 300.
     */
    private static long getLatestTimestamp(List<BaseMessage> messages) {
        Logger.debug("getLatestTs(). size: %s", messages.size());
        if (messages.isEmpty()) return 0L;

        BaseMessage firstMessage = messages.get(0);
        BaseMessage lastMessage = messages.get(messages.size() - 1);

        Logger.debug(
                "getLatestTs(). firstMessage: [%s/%s], lastMessage: [%s/%s]",
                firstMessage.getMessageId(),
                firstMessage.getCreatedAt(),
                lastMessage.getMessageId(),
                lastMessage.getCreatedAt()
        );

        return Math.max(firstMessage.getCreatedAt(), lastMessage.getCreatedAt());
    }

    /**
     * The counterpart of getLatestTimestamp; returns Long.MAX_VALUE for an empty list, which
     * callers test to detect that nothing was fetched.
     */
    private static long getOldestTimestamp(List<BaseMessage> messages) {
        Logger.debug("getOldestTs(). size: %s", messages.size());

        if (messages.isEmpty()) return Long.MAX_VALUE;

        BaseMessage firstMessage = messages.get(0);
        BaseMessage lastMessage = messages.get(messages.size() - 1);

        Logger.debug(
                "getOldestTs(). firstMessage: [%s/%s], lastMessage: [%s/%s]",
                firstMessage.getMessageId(),
                firstMessage.getCreatedAt(),
                lastMessage.getMessageId(),
                lastMessage.getCreatedAt()
        );

        return Math.min(firstMessage.getCreatedAt(), lastMessage.getCreatedAt());
    }

    /**
     * Matches only UserMessages whose poll id equals pollId; other message types never match.
     */
    private List<BaseMessage> getMessagesByPollId(final long pollId) {
        return messageList.filter(new Function1<BaseMessage, Boolean>() {
            @Override
            public Boolean invoke(BaseMessage message) {
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    return userMessage.getPoll() != null && userMessage.getPoll().getId() == pollId;
                }
                return false;
            }
        });
    }

    /**
     * Returns true when a non-empty list's span does not contain ts; an empty list never asks for
     * more. Example: span [100, 300] with ts 500 gives true.
     */
    private static boolean shouldLoadMore(List<BaseMessage> list, long ts) {
        Logger.debug("MessageCollection::shouldLoadMore(). list size=%s, endTs=%s", list.size(), ts);

        if (list.isEmpty()) {
            return false;
        }

        return !(ts >= getOldestTimestamp(list) && ts <= getLatestTimestamp(list));
    }

    static class FetchResult {
        /**
         * Left package-visible because loadNext and InitializeTask append cached messages to this
         * list directly.
         */
        final List<BaseMessage> messages;
        private final List<BaseMessage> events;

        public FetchResult(List<BaseMessage> messages, List<BaseMessage> events) {
            this.messages = messages;
            this.events = events;
        }

        public static FetchResult empty() {
            return new FetchResult(new ArrayList<BaseMessage>(), new ArrayList<BaseMessage>());
        }

        public List<BaseMessage> getMessages() {
            return messages;
        }

        public List<BaseMessage> getEvents() {
            return events;
        }
    }

    private static class UpsertResults {
        private final ChangeSource source;
        private final List<BaseMessage> addedMessages;
        private final List<BaseMessage> updatedMessages;
        /**
         * Not final because addDeleted replaces the list.
         */
        private List<BaseMessage> deletedMessages;

        /**
         * Merges through a HashSet, so equal messages appear once; the resulting order is not
         * preserved.
         */
        private void addDeleted(List<BaseMessage> messages) {
            if (messages.isEmpty()) {
                return;
            }

            Set<BaseMessage> set = new HashSet<>(this.deletedMessages);
            set.addAll(messages);
            this.deletedMessages = new ArrayList<>(set);
        }

        private List<BaseMessage> getAdded() {
            return addedMessages;
        }

        private List<BaseMessage> getDeleted() {
            return deletedMessages;
        }

        private List<BaseMessage> getUpdated() {
            return updatedMessages;
        }

        /**
         * Returns true if any of the three lists is non-empty; this gates the refresh in
         * notifyCacheUpsertResults.
         */
        private boolean hasChanges() {
            return !addedMessages.isEmpty()
                    || !updatedMessages.isEmpty()
                    || !deletedMessages.isEmpty();
        }

        public ChangeSource getSource() {
            return source;
        }

        @Override
        public String toString() {
            return "MessageCacheUpsertResults{" +
                    "collectionEventSource=" + source +
                    ", addedMessages=" + addedMessages +
                    ", updatedMessages=" + updatedMessages +
                    ", deletedMessages=" + deletedMessages +
                    '}';
        }

        private UpsertResults(ChangeSource source) {
            this.source = source;
            this.addedMessages = new ArrayList<>();
            this.updatedMessages = new ArrayList<>();
            this.deletedMessages = new ArrayList<>();
        }

        private UpsertResults(
                ChangeSource source,
                List<BaseMessage> addedMessages,
                List<BaseMessage> updatedMessages,
                List<BaseMessage> deletedMessages
        ) {
            this.source = source;
            this.addedMessages = addedMessages;
            this.updatedMessages = updatedMessages;
            this.deletedMessages = deletedMessages;
        }
    }
}
