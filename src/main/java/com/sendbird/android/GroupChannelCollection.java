/*
 * Keeps an in-memory set of group channels that match CollectionParams and keeps it current as
 * pages load, change logs arrive and channel events fire. Pages are fetched on a single-thread
 * executor through ChangeLogManager.loadNext, and the first page that ends the paging loop starts
 * the change-log request when no token is held yet. Change logs and channel events feed
 * processChanges, which classifies each channel against the last loaded channel, edits the shared
 * set under its monitor and builds a ChangeSet. dispatchChangeSet then reports it on the UI
 * thread. The set is unordered and is sorted with channelComparator only when read.
 */
package com.sendbird.android;

import android.util.Pair;

import com.sendbird.android.callbacks.BatchCallback;
import com.sendbird.android.callbacks.ChangeEventSource;
import com.sendbird.android.callbacks.ChangeLogRequest;
import com.sendbird.android.callbacks.ChangeLogResultHandler;
import com.sendbird.android.callbacks.ChangeSource;
import com.sendbird.android.callbacks.ChannelEventCallback;
import com.sendbird.android.Logger;
import com.sendbird.android.utils.TimestampHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collection of group channels. Members can retrieve ordered list of group channels via {@link #getChannels()} method.<br/>
 * <br/>
 * {@link CollectionParams} would specify which channels to be included in this collection.<br/>
 * <br/>
 * This maintains all group channels belongs to current connected user in memory cache and updates automatically
 * every time there are updates on each group channel.<br/>
 * <br/>
 */
public final class GroupChannelCollection extends BaseCollection {
    /**
     * A single thread runs the loadMore tasks one at a time, so two page loads never update
     * hasMore or the set together; dispose cancels and shuts it down.
     */
    private final CancelableExecutorService executor = CancelableExecutorService.Companion.newSingleThreadExecutor();
    /**
     * Starts true so the first loadMore fetches a page; each loadNext result overwrites it, and
     * dispose forces it to false.
     */
    private final AtomicBoolean hasMore = new AtomicBoolean(true);
    /**
     * An empty string means loadMore has not yet started change logs, because loadMore calls
     * requestChangeLogs only while the token equals "". Each change-log result stores its
     * nextToken here.
     */
    final AtomicReference<String> changeLogToken = new AtomicReference<>("");
    /**
     * Read lazily as the default timestamp of each change-log request; updateChangeLogBaseTs sets
     * it from every loaded page, and it starts at 0.
     */
    private final TimestampHolder baseTimestamp = new TimestampHolder(0L);
    /**
     * Writers synchronize on this set itself; getChannels sorts a copy because a HashSet keeps no
     * order.
     */
    private final HashSet<GroupChannel> channels = new HashSet<>();
    /**
     * Set by loadMore when the server reports more pages but returned an empty one; checkChanges
     * consumes it with getAndSet(false), so at most one follow-up load runs per flag.
     */
    private final AtomicBoolean needMore = new AtomicBoolean();
    /**
     * Orders channels by the params order, so after sorting, the last element is the boundary used
     * by getOldestChannel.
     */
    private final Comparator<GroupChannel> channelComparator = new Comparator<GroupChannel>() {
        @Override
        public int compare(GroupChannel o1, GroupChannel o2) {
            return GroupChannel.compare(o1, o2, params.getOrder(), params.getOrder().getChannelSortOrder());
        }
    };
    private final CollectionParams params;
    private ChannelEventCallback channelHandler;
    private final ChangeLogManager changeLogManager;

    /**
     * Decides what one incoming channel does to the set. With a non-empty set and a base channel,
     * a channel that matches params and is within range is UPDATE if already held, otherwise ADD;
     * one that fails either test is DELETE if held, otherwise NONE. With an empty set or no base,
     * only the params match counts. Example: hasMore is true, the new channel sorts after the base
     * and is not held, so the result is NONE and a later page brings it in.
     */
    private ChangeAction calculateUpdateAction(GroupChannel c, GroupChannel baseChannel) {
        Logger.debug("++ calculateUpdateAction(). channel: %s, baseChannel: %s"
                , c.getUrl(), baseChannel == null ? null : baseChannel.getUrl());

        boolean belongs = params.belongsTo(c);
        if (!channels.isEmpty() && baseChannel != null) {
            boolean contains = channels.contains(c);
            Logger.debug("++ contains = %s, belongsTo = %s", contains, belongs);

            if (belongs && isWithinRange(c, baseChannel)) {
                // If dataset has this channel in its list then it may have updated version of channel from server
                if (contains)
                    return ChangeAction.UPDATE;

                return ChangeAction.ADD;
            } else {
                // Remove channel from dataset if it's included in dataset but no longer fits into it
                if (contains)
                    return ChangeAction.DELETE;
            }
        } else {
            if (belongs) return ChangeAction.ADD;
        }

        return ChangeAction.NONE;
    }

    /**
     * Runs from onLoad. Only one pending follow-up page is loaded, with its result reported as
     * additions from CHANNEL_CHANGELOG. loadMore is asynchronous, so requestChangeLogs below
     * starts without waiting for that page.
     */
    private void checkChanges() {
        Logger.debug("++ GroupChannelCollection::checkChanges(). needMore: %s", needMore.get());
        if (needMore.getAndSet(false)) {
            loadMore(new BatchCallback() {
                @Override
                public void onResult(List<GroupChannel> channels, SendbirdException exception) {
                    // A failed load reaches here with a null list and is not forwarded.
                    if (channels != null) {
                        if (channelHandler != null) {
                            channelHandler.onChannelsAdded(new ChangeEventSource(ChangeSource.CHANNEL_CHANGELOG), channels);
                        }
                    }
                }
            });
        }
        requestChangeLogs();
    }

    /**
     * Handles deleted URLs from a change log. All URLs go to MessageSyncManager, including ones
     * the set does not hold. It returns only the held channels that were removed, or an empty
     * list. Each held channel is looked up with List.contains, so the cost grows with set size
     * times URL count.
     */
    private List<GroupChannel> deleteChannels(List<String> deletedChannelUrls) {
        Logger.debug("deleting channels: %s", deletedChannelUrls.size());

        if (deletedChannelUrls.isEmpty()) return Collections.emptyList();

        MessageSyncManager.INSTANCE.deleteChannels(deletedChannelUrls);

        // remove deleted channels
        synchronized (channels) {
            List<GroupChannel> deletedChannels = new ArrayList<>();
            for (GroupChannel c : channels) {
                if (deletedChannelUrls.contains(c.getUrl())) {
                    deletedChannels.add(c);
                }
            }

            if (!deletedChannels.isEmpty()) {
                channels.removeAll(deletedChannels);
                return deletedChannels;
            }
        }

        return Collections.emptyList();
    }

    /**
     * Returns true only if the set changed; onChannelDeleted relies on this to stay silent for
     * channels it never held.
     */
    private boolean removeChannels(List<GroupChannel> deletedChannels) {
        Logger.debug("deleting channels: %s", deletedChannels.size());

        if (deletedChannels.isEmpty()) return false;

        // remove deleted channels
        for (GroupChannel c : deletedChannels) {
            MessageSyncManager.INSTANCE.deleteChannel(c.getUrl());
        }

        synchronized (channels) {
            return channels.removeAll(deletedChannels);
        }
    }

    /**
     * A HashSet cannot be sorted, so a copy is passed. A null result makes calculateUpdateAction
     * fall back to matching params only.
     */
    private GroupChannel getOldestChannel() {
        Logger.trace("getOldestChannel()");

        if (channels.isEmpty()) return null;

        return getOldestChannel(new ArrayList<>(channels));
    }

    private GroupChannel getOldestChannel(List<GroupChannel> channels) {
        Logger.debug("getOldestChannel(). channels: %s", channels.size());

        if (channels.isEmpty()) return null;

        // Sorts the argument in place, which is why the no-arg overload passes a copy of the set.
        Collections.sort(channels, channelComparator);

        GroupChannel channel = channels.get(channels.size() - 1);
        Logger.debug("oldest channel: %s", channel.getUrl());

        return channel;
    }

    /**
     * Changes are dropped if the collection is not live or has no handler when this is called. The
     * handler is read again on the UI thread because dispose may set it to null between posting
     * and running. Callbacks fire in the order added, updated, deleted, and deleted channels are
     * reported as URLs.
     */
    private void dispatchChangeSet(final ChangeSet changeSet) {
        if (!isLive() || channelHandler == null) {
            return;
        }

        SendbirdUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelEventCallback handler = channelHandler;
                if (handler == null) {
                    return;
                }
                if (changeSet.getAddedChannels().size() > 0) {
                    Logger.info("notify added: [%s] %s", changeSet.source.getChangeSource(), changeSet.getAddedChannels().size());
                    handler.onChannelsAdded(changeSet.getSource(), changeSet.getAddedChannels());
                }

                if (changeSet.getUpdatedChannels().size() > 0) {
                    Logger.info("notify updated: [%s] %s", changeSet.source.getChangeSource(), changeSet.getUpdatedChannels().size());
                    handler.onChannelsUpdated(changeSet.getSource(), changeSet.getUpdatedChannels());
                }

                if (changeSet.getDeletedChannels().size() > 0) {
                    Logger.info("notify deleted: [%s] %s", changeSet.source.getChangeSource(), changeSet.getDeletedChannelUrls().size());
                    notifyDeleted(changeSet.getSource(), changeSet.getDeletedChannelUrls());
                }

                if (changeSet.hasChanges()) {
                    onCollectionChanged();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread when reached from onChannelDeleted, and on the UI thread when
     * reached from dispatchChangeSet.
     */
    private void notifyDeleted(ChangeEventSource source, List<String> deletedChannelUrls) {
        if (!isLive()) {
            return;
        }

        ChannelEventCallback handler = channelHandler;
        if (handler != null) {
            handler.onChannelsDeleted(source, deletedChannelUrls);
        }
    }

    /**
     * Groups one batch's channels by action under a single event source. The four-argument
     * constructor keeps the caller's lists as they are, and deletedChannels is not final because
     * addDeletedChannels replaces it.
     */
    private static class ChangeSet {
        private final ChangeEventSource source;
        private final List<GroupChannel> addedChannels;
        private final List<GroupChannel> updatedChannels;
        private List<GroupChannel> deletedChannels;

        /**
         * Merges through a HashSet so a channel deleted both by processChanges and by URL is
         * reported once; the merged order is not kept. Empty input leaves the list untouched.
         */
        private void addDeletedChannels(List<GroupChannel> deleted) {
            if (deleted.isEmpty()) return;
            Set<GroupChannel> set = new HashSet<>(deletedChannels);
            set.addAll(deleted);

            deletedChannels = new ArrayList<>(set);
        }

        private List<GroupChannel> getAddedChannels() {
            return addedChannels;
        }

        private ChangeEventSource getSource() {
            return source;
        }

        private List<String> getDeletedChannelUrls() {
            List<String> deletedChannelUrls = new ArrayList<>();
            for (GroupChannel c : deletedChannels) {
                deletedChannelUrls.add(c.getUrl());
            }

            return deletedChannelUrls;
        }

        private List<GroupChannel> getDeletedChannels() {
            return deletedChannels;
        }

        private List<GroupChannel> getUpdatedChannels() {
            return updatedChannels;
        }

        /**
         * dispatchChangeSet uses this to decide whether to call onCollectionChanged.
         */
        private boolean hasChanges() {
            return !addedChannels.isEmpty() || !updatedChannels.isEmpty() || !deletedChannels.isEmpty();
        }

        /**
         * Used when processChanges receives no channels, so callers always get non-null empty
         * lists.
         */
        private ChangeSet(ChangeSource source) {
            this.source = new ChangeEventSource(source);
            this.addedChannels = new ArrayList<>();
            this.updatedChannels = new ArrayList<>();
            this.deletedChannels = new ArrayList<>();
        }

        private ChangeSet(ChangeSource source, List<GroupChannel> added
                , List<GroupChannel> updated, List<GroupChannel> deleted) {
            this.source = new ChangeEventSource(source);
            addedChannels = added;
            updatedChannels = updated;
            deletedChannels = deleted;
        }
    }

    /**
     * With a non-empty page, the first element as returned by loadNext is used without re-sorting.
     * Under LATEST_LAST_MESSAGE its last message's createdAt is used if it has a last message;
     * otherwise the channel's createdAt is used. An empty page falls back to the stored
     * preference.
     */
    private void updateChangeLogBaseTs(List<GroupChannel> channels) {
        if (!channels.isEmpty()) {
            GroupChannel latest = channels.get(0);

            if (params.getOrder() == CollectionParams.ChannelSortOrder.LATEST_LAST_MESSAGE) {
                BaseMessage message = latest.getLastMessage();
                if (message != null) {
                    Logger.debug("===== last message=%s, createdAt=%s", message.getMessageId(), message.getCreatedAt());
                    baseTimestamp.set(message.getCreatedAt());
                    return;
                }
            }

            baseTimestamp.set(latest.getCreatedAt());
            return;
        }

        long ts = LocalPreferences.getLong("KEY_CHANGELOG_BASE_TS");
        Logger.debug("changelogBaseTs=%s", ts);
        // A stored value of 0 leaves the current timestamp unchanged.
        if (ts != 0) {
            baseTimestamp.set(ts);
        }
    }

    /**
     * A channel fits when there is no base, when no more pages remain (the whole result set is
     * loaded), or when it compares at or before the base. Example: with hasMore true, a compare
     * result of 1 means the channel sorts after the last loaded one and is out of range.
     */
    private boolean isWithinRange(GroupChannel channel, GroupChannel baseChannel) {
        Logger.debug("baseChannel=%s,\nhasMore=%s,\ncompareTo=%s,\norder=%s"
                , baseChannel, hasMore()
                , GroupChannel.compare(channel, baseChannel, params.getOrder(), params.getOrder().getChannelSortOrder())
                , params.getOrder());
        return (baseChannel == null) || !hasMore() ||
                (GroupChannel.compare(channel, baseChannel, params.getOrder(), params.getOrder().getChannelSortOrder()) <= 0);
    }

    /**
     * HashSet.add keeps an existing equal element, so held copies are removed first to let the
     * newer instances replace them. If no equal element was held, removeAll returns false and
     * nothing is inserted, so updates never add channels.
     */
    private void updateChannels(List<GroupChannel> updatedChannels) {
        Logger.debug("updating channels: %s", updatedChannels.size());

        if (updatedChannels.isEmpty()) return;

        // update all of changed channels
        synchronized (channels) {
            if (channels.removeAll(updatedChannels)) {
                channels.addAll(updatedChannels);
            }
        }
    }

    /**
     * Computes the boundary once from the current set before the loop, so channels added in this
     * batch do not move it. The set is changed on the caller's thread, in the order add, update,
     * remove, before the ChangeSet is built from the same lists.
     */
    private ChangeSet processChanges(ChangeSource source, List<GroupChannel> channels) {
        Logger.debug("source: %s, channels: %s", source, channels.size());

        List<GroupChannel> added = new ArrayList<>();
        List<GroupChannel> updated = new ArrayList<>();
        List<GroupChannel> deleted = new ArrayList<>();

        if (channels.size() > 0) {
            GroupChannel oldest = getOldestChannel();
            for (GroupChannel channel : channels) {
                ChangeAction action = calculateUpdateAction(channel, oldest);
                switch (action) {
                    case ADD: {
                        added.add(channel);
                        break;
                    }
                    case UPDATE: {
                        updated.add(channel);
                        break;
                    }
                    case DELETE: {
                        deleted.add(channel);
                        break;
                    }
                    case NONE: {
                    }
                }
            }

            addChannels(added);
            updateChannels(updated);
            removeChannels(deleted);

            return new ChangeSet(source, added, updated, deleted);
        }

        return new ChangeSet(source);
    }

    /**
     * Removes equal elements before adding, so fresher instances replace stale ones. loadMore
     * passes whole pages here, so already-held channels are refreshed too. Queueing to
     * MessageSyncManager happens outside the lock.
     */
    private void addChannels(List<GroupChannel> channels) {
        Logger.debug("adding channels: %s", channels.size());
        if (channels.isEmpty()) return;
        synchronized (this.channels) {
            this.channels.removeAll(channels);
            this.channels.addAll(channels);
        }

        MessageSyncManager.INSTANCE.enqueueAll(channels);
    }

    /**
     * Returns ordered list of group channels that belongs to current connected user. Ordering of
     * group channels would be determined by predefine parameter when collection instance is created.
     *
     * @return List of group channels
     */
    public List<GroupChannel> getChannels() {
        // Returns an empty list when not live. Otherwise it copies under the lock and sorts
        // outside it, so every call returns a new list the caller may change.
        if (!isLive()) {
            return Collections.emptyList();
        }

        ArrayList<GroupChannel> channels;
        synchronized (this.channels) {
            channels = new ArrayList<>(this.channels);
        }
        Collections.sort(channels, channelComparator);

        return channels;
    }

    /**
     * Returns whether there are more previous channels that can be retrieved.
     *
     * @return true if more previous channels can be retrieved by {@link #loadMore}
     */
    public boolean hasMore() {
        // Reports false once the collection is not live, whatever the flag holds.
        if (!isLive()) {
            return false;
        }

        return hasMore.get();
    }

    /**
     * Load more previous group channels belong to current connected user.
     *
     * @param listener Response callback
     */
    public void loadMore(final BatchCallback listener) {
        Logger.trace(">> GroupChannelCollection::loadMore()");
        // The listener always runs on the UI thread. isLive is checked again when the listener
        // runs, so a collection disposed in between gets error 800600 instead of an empty list.
        if (!hasMore() || !isLive()) {
            SendbirdUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (!isLive()) {
                            listener.onResult(null, new SendbirdException("Collection has been disposed.", 800600));
                        } else {
                            listener.onResult(new ArrayList<GroupChannel>(), null);
                        }
                    }
                }
            });
            return;
        }

        // Background page load. Any exception, including one from ensureActive, becomes the result
        // error, and the finally block posts exactly one callback per task.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SendbirdException error = null;
                List<GroupChannel> filteredChannels = new ArrayList<>();

                try {
                    ensureActive();

                    // Returning here still runs the finally block, so the listener receives an
                    // empty list.
                    if (!hasMore.get()) {
                        filteredChannels = Collections.emptyList();
                        return;
                    }

                    Logger.debug(">> GroupChannelCollection::loadMore() hasMore=%s", hasMore.get());
                    while (true) {
                        // Passes the current set size to loadNext; the result's first value
                        // replaces hasMore.
                        Pair<Boolean, List<GroupChannel>> res = changeLogManager.loadNext(channels.size());

                        hasMore.set(res.first);
                        List<GroupChannel> channels = res.second;

                        // Filter out duplicated channels
                        for (GroupChannel channel : channels) {
                            if (!GroupChannelCollection.this.channels.contains(channel)) {
                                filteredChannels.add(channel);
                            }
                        }
                        updateChangeLogBaseTs(channels);

                        if (!channels.isEmpty()) {
                            addChannels(channels);
                        }

                        Logger.debug("++ load next result hasMore=%s, result size=%s, filteredSize=%s, limit=%s"
                                , GroupChannelCollection.this.hasMore, channels.size(), filteredChannels.size(), params.getLimit());

                        // Example: the server reports more but returns 0 channels, so needMore is
                        // true and the next onLoad loads again.
                        needMore.set(GroupChannelCollection.this.hasMore.get() && channels.isEmpty());
                        // Loops again only while more pages exist, this round's pages added
                        // nothing new and the network is online. On exit with no token yet, change
                        // logs start using the base timestamp this page just set.
                        if (!GroupChannelCollection.this.hasMore.get() || !filteredChannels.isEmpty() || !SendbirdUtils.getInstance().networkMonitor.isOnline()) {
                            if ("".equals(changeLogToken.get())) {
                                requestChangeLogs();
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    error = new SendbirdException(e);
                } finally {
                    final List<GroupChannel> result = filteredChannels;
                    final SendbirdException fError = error;
                    SendbirdUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                if (fError != null) {
                                    listener.onResult(null, fError);
                                } else {
                                    listener.onResult(result, null);
                                }
                            }

                            // onCollectionChanged runs only after a successful load, after the
                            // listener.
                            if (fError == null) {
                                onCollectionChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Empty body, so the calls made after changes have no effect here.
     */
    private void onCollectionChanged() {
    }

    /**
     * The held channels are sorted and queued to MessageSyncManager before the request. The
     * request object reads the token and base timestamp through its getters, so each read gets the
     * latest values. Each result stores nextToken, classifies the updated channels, merges URL
     * deletions and dispatches them together.
     */
    void requestChangeLogs() {
        Logger.trace("++ GroupChannelCollection::requestChangeLogs()");

        final List<GroupChannel> initial = new ArrayList<>(channels);
        if (!initial.isEmpty()) {
            Collections.sort(initial, channelComparator);
            MessageSyncManager.INSTANCE.enqueueAll(initial);
        }

        changeLogManager.requestChangeLogs(new ChangeLogRequest() {
            @Override
            public String getToken() {
                return changeLogToken.get();
            }

            @Override
            public long getDefaultTimestamp() {
                long ts = baseTimestamp.get();
                Logger.debug(">> GroupChannelCollection::getDefaultTimestamp() ts=%s", ts);
                return ts;
            }

            @Override
            public void clearToken() {
                changeLogToken.set(null);
            }
        }, new ChangeLogResultHandler() {
            @Override
            public void onResult(List<GroupChannel> updatedChannels, List<String> deletedChannelUrls, String nextToken, boolean hasMore) {
                Logger.debug("++ updatedChannels size=%s, deletedChannelUrls size=%s, token=%s"
                        , updatedChannels.size(), deletedChannelUrls.size(), nextToken);

                // Stored before processing so a later request continues from this result.
                changeLogToken.set(nextToken);
                ChangeSet changes = processChanges(ChangeSource.CHANNEL_CHANGELOG, updatedChannels);
                // Merging URL deletions into the same ChangeSet lets one dispatch report updates
                // and deletions together.
                changes.addDeletedChannels(deleteChannels(deletedChannelUrls));

                dispatchChangeSet(changes);

            }

            @Override
            public void onError(SendbirdException e) {
            }

        }); // request changelogs
    }

    /**
     * Sets handler that will handle events broadcasted from channels included in this collection<br/>
     * <br/>
     * Any set handlers will be unregistered when {@link #dispose()} is called
     *
     * @param handler Handler for the collection
     */
    public void setChannelHandler(ChannelEventCallback handler) {
        // Ignored after dispose; a null handler is accepted and clears the current one.
        if (isDisposed()) {
            Logger.warning("GroupChannelCollectionHandler is not set because collection has been disposed");
            return;
        }

        this.channelHandler = handler;
    }

    @Override
    public void dispose() {
        // Runs under the inherited lock. Setting hasMore to false makes later loadMore calls
        // return early. Clearing the handler makes runnables already queued by dispatchChangeSet
        // exit without calling it.
        synchronized (lock) {
            Logger.info(">> GroupChannelCollection::dispose()");
            super.dispose();

            this.executor.cancelAll(true);
            this.executor.shutdown();
            changeLogManager.dispose();

            hasMore.set(false);
            channelHandler = null;
        }
    }

    @Override
    protected void onChannelsUpdated(ChangeSource source, List<GroupChannel> updatedChannels) {
        Logger.info(">> GroupChannelCollection::onChannelsUpdated() source : %s", source);
        // The event path classifies and changes the set on the calling thread; only the callbacks
        // move to the UI thread.
        dispatchChangeSet(processChanges(source, updatedChannels));
    }

    @Override
    protected void onChannelUpdated(ChangeSource source, GroupChannel updatedChannel) {
        Logger.info(">> GroupChannelCollection::onChannelUpdated() source : %s", source);
        dispatchChangeSet(processChanges(source, Collections.singletonList(updatedChannel)));
    }

    @Override
    protected void onChannelDeleted(ChangeSource source, GroupChannel deletedChannel) {
        Logger.info(">> GroupChannelCollection::onChannelDeleted() source : %s", source);

        // Notifies directly on the caller's thread, and only when the set actually held the
        // channel.
        if (removeChannels(Collections.singletonList(deletedChannel))) {
            notifyDeleted(new ChangeEventSource(source), Collections.singletonList(deletedChannel.getUrl()));
            onCollectionChanged();
        }
    }

    @Override
    protected void onChannelDeletedByUrl(ChangeSource source, String deletedChannelUrl) {
        GroupChannel deleteChannel = null;
        // Linear scan by URL under the lock; the lock is released before onChannelDeleted, which
        // takes it again in removeChannels.
        synchronized (channels) {
            for (GroupChannel channel : channels) {
                if (channel.getUrl().equals(deletedChannelUrl)) {
                    deleteChannel = channel;
                    break;
                }
            }
        }

        if (null != deleteChannel) {
            onChannelDeleted(source, deleteChannel);
        }
    }

    @Override
    protected void onLoad() {
        // Each load re-checks for a pending page and issues a change-log request.
        checkChanges();
    }

    /**
     * Builder for group channel collection.
     */
    public static class Builder {
        private final CollectionParams params;
        private ChannelEventCallback channelHandler;

        /**
         * Constructs builder.
         *
         * @param params Collection parameters
         */
        public Builder(CollectionParams params) {
            this.params = params;
        }

        /**
         * Creates {@link GroupChannelCollection} instance.
         *
         * @return Group channel collection instance
         */
        public GroupChannelCollection build() {
            GroupChannelCollection collection = new GroupChannelCollection(params.copy());
            collection.setChannelHandler(channelHandler);

            return collection;
        }
    }

    private GroupChannelCollection(CollectionParams params) {
        this.params = params;
        // The change-log manager is built from the same params instance the collection keeps.
        changeLogManager = new ChangeLogManager(params);

        register();
        setCacheState(CacheInitState.INITIALIZED);
    }
}
