/*
 * Loads a group channel's messages around a timestamp, either from the local cache through
 * MessageDataSource or from the server through channel.getMessages, and writes server results back
 * into the cache. Directional loads clone the stored MessageListParams, set one side's size to the
 * limit and the other side to zero, and then go through loadMessages or loadMessagesWithoutCache.
 * loadMessages serves the cache only when the channel's MessageChunk contains the timestamp and
 * covers the result. loadMessagesWithoutCache fetches from the server and upserts into the cache
 * when the channel is cacheable. Returned messages get the params' message filter, and change logs
 * go through a ChangeLogSyncer owned here until dispose.
 */
package com.sendbird.android;

import android.util.Pair;

import com.sendbird.android.callbacks.ChangeLogRequest;
import com.sendbird.android.callbacks.SyncCallback;
import com.sendbird.android.Logger;
import com.sendbird.android.result.LoadResult;
import com.sendbird.android.shadow.json.internal.tree.JsonElement;
import com.sendbird.android.shadow.json.internal.tree.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

class MessageRepository {
    private final GroupChannel channel;
    private final MessageListParams params;

    /**
     * One syncer per repository, created with the channel and shut down only by dispose.
     */
    private final ChangeLogSyncer changeLogSyncer;

    MessageRepository(GroupChannel channel, MessageListParams params) {
        this.channel = channel;
        this.params = params;

        this.changeLogSyncer = new ChangeLogSyncer(channel);
    }

    /**
     * Clones the template so limit and inclusive stay local, then sets previous size 0 and next
     * size to limit. It takes the cache-first path only when caching is on and skipCache is false.
     * loadNext passes skipCache false with inclusive true; loadNextWithoutCache passes true with
     * false.
     */
    private LoadResult loadNextInternal(long startTs, boolean skipCache, boolean inclusive, int limit) throws Exception {
        Logger.debug(">> MessageRepository::loadNext()");

        MessageListParams params = this.params.clone();
        params.setPreviousResultSize(0);
        params.setInclusive(inclusive);
        params.setNextResultSize(limit);

        if (CacheSettings.isCacheEnabled() && !skipCache) {
            return MessageRepository.loadMessages(this.channel, startTs, params);
        } else {
            return MessageRepository.loadMessagesWithoutCache(this.channel, startTs, params);
        }
    }

    /**
     * Mirror of loadNextInternal: next size 0, previous size set to limit, same cache-or-server
     * choice.
     */
    private LoadResult loadPreviousInternal(long startTs, boolean skipCache, boolean inclusive, int limit) throws Exception {
        Logger.debug(">> MessageRepository::loadPrevious()");

        MessageListParams params = this.params.clone();
        params.setNextResultSize(0);
        params.setInclusive(inclusive);
        params.setPreviousResultSize(limit);

        if (CacheSettings.isCacheEnabled() && !skipCache) {
            return MessageRepository.loadMessages(this.channel, startTs, params);
        } else {
            return MessageRepository.loadMessagesWithoutCache(this.channel, startTs, params);
        }
    }

    /**
     * Sets the params' message filter on each message in place; the list itself is not changed.
     */
    private static void applyMessageOptions(MessageListParams collectionParams, List<BaseMessage> baseMessages) {
        for (BaseMessage baseMessage : baseMessages) baseMessage.setMessageFilter(collectionParams.getMessageFilter());
    }

    private static LoadResult loadMessages(GroupChannel channel, long startTs, MessageListParams params) throws Exception {
        Logger.debug(">> MessageRepository::loadMessages()");

        if (CacheSettings.isCacheEnabled()) {
            final MessageChunk messageChunk = channel.getMessageChunk();
            // A null chunk, or one not containing startTs, goes straight to the server.
            if (messageChunk != null && messageChunk.contains(startTs)) {
                final List<BaseMessage> messageFromCache = loadMessagesFromCache(startTs, channel, params);
                Logger.debug(">> MessageRepository::loadMessages(). messageFromCache: %s", messageFromCache.size());

                boolean isDBCovered = messageChunk.coversMessages(messageFromCache);
                // For forward loads, coverage alone is not enough: the cache must also hold at
                // least nextResultSize messages created strictly after startTs. With a next size
                // of 20 and 15 later cached messages, isDBCovered turns false and the server is
                // asked. A message exactly at startTs never counts.
                if (isDBCovered && params.getNextResultSize() > 0) {
                    int hasEnoughMsg = 0;
                    final Iterator<BaseMessage> iterator = messageFromCache.iterator();
                    while (iterator.hasNext()) {
                        final BaseMessage tmp = iterator.next();
                        if (tmp.getCreatedAt() > startTs) {
                            hasEnoughMsg += 1;
                        }
                    }
                    isDBCovered = hasEnoughMsg >= params.getNextResultSize();

                    if (!isDBCovered) {
                        Logger.debug(">> MessageRepository::loadMessages(). message in chunk less than limit.");
                    }
                }

                if (isDBCovered) {
                    Logger.debug(">> MessageRepository::loadMessages(). db messages within chunk.");
                    return new LoadResult(false, messageFromCache);
                }
            }
        }

        // Local holders only, so a server error can be inspected after the try block instead of
        // propagating at once.
        AtomicReference<LoadResult> apiLoaded = new AtomicReference<>();
        AtomicReference<Exception> apiError = new AtomicReference<>();
        try {
            apiLoaded.set(loadMessagesWithoutCache(channel, startTs, params));
        } catch (Exception e) {
            apiError.set(e);
        }

        LoadResult result = apiLoaded.get();
        // On API failure, fall back to cached messages when caching is on
        if (apiError.get() != null) {
            // Falls back to whatever the cache holds for startTs, even when the chunk did not
            // cover it, and marks the LoadResult with true. With caching off, the server's
            // exception is rethrown.
            if (CacheSettings.isCacheEnabled()) {
                result = new LoadResult(true, loadMessagesFromCache(startTs, channel, params));
            } else {
                throw apiError.get();
            }
        }
        // result is set here, either by the server call or by the fallback.
        Logger.info("++ load messages result size : " + result.getMessages().size());
        return result;
    }

    /**
     * Returns an empty list when caching is off; otherwise it returns the data source's list with
     * the filter applied.
     */
    private static List<BaseMessage> loadMessagesFromCache(
            long messageTs, BaseChannel channel, MessageListParams params
    ) {
        Logger.debug(">> MessageRepository::loadMessagesFromCache()");

        if (!CacheSettings.isCacheEnabled()) return Collections.emptyList();

        List<BaseMessage> list = MessageDataSource.getInstance().loadMessages(messageTs, channel, params);
        Logger.debug(">> MessageRepository::loadMessagesFromCache(). list: %s", list.size());

        applyMessageOptions(params, list);
        return list;
    }

    /**
     * Sends MessageListParams.copyOf(params) to the request but applies the filter from params
     * itself. Fetched messages are upserted only when the channel is cacheable and the list is
     * non-empty; otherwise the change list is empty.
     */
    private static LoadResult loadMessagesWithoutCache(BaseChannel channel, long startTs, MessageListParams params) throws Exception {
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache()");
        MessageListParams collectionParams = MessageListParams.copyOf(params);
        List<BaseMessage> messages = channel.getMessages(null, startTs, collectionParams);
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. messages: %s", messages.size());
        List<MessageChange> upsertResults = Collections.emptyList();
        if (channel.isCacheable() && !messages.isEmpty()) {
            upsertResults = MessageDataSource.getInstance().upsert(messages, false);
        }
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. upsertResults: %s", upsertResults.size());
        applyMessageOptions(params, messages);
        return new LoadResult(false, messages, upsertResults);
    }

    /**
     * A true is_huge_gap returns (true, null) with nothing parsed or cached. Otherwise it parses
     * prev_messages and next_messages as group messages and drops entries for which fromJson gives
     * null. A missing hasmore flag counts as false, and both lists are upserted when the channel
     * is cacheable.
     */
    Pair<Boolean, MessageGapResult> checkHugeGap(GapParams gapParams) throws ChatException {
        Logger.debug(">> MessageRepository::checkHugeGap(). params: %s", gapParams);
        JsonObject apiResult = RequestClient.getInstance().request(MessageListParams.copyOf(params), gapParams).execute();
        boolean isHugeGap = apiResult.has("is_huge_gap") && apiResult.get("is_huge_gap").getAsBoolean();
        if (isHugeGap) {
            return new Pair<>(true, null);
        } else {
            List<BaseMessage> prevMessages = new ArrayList<>();
            List<BaseMessage> nextMessages = new ArrayList<>();
            for (JsonElement element : apiResult.get("prev_messages").getAsJsonArray()) {
                BaseMessage msg = BaseMessage.fromJson(element, channel.getCurrentUserId(), BaseChannel.ChannelType.GROUP);
                if (msg != null) prevMessages.add(msg);
            }
            for (JsonElement element : apiResult.get("next_messages").getAsJsonArray()) {
                BaseMessage msg = BaseMessage.fromJson(element, channel.getCurrentUserId(), BaseChannel.ChannelType.GROUP);
                if (msg != null) nextMessages.add(msg);
            }
            boolean hasPrevMore = apiResult.has("prev_hasmore") && apiResult.get("prev_hasmore").getAsBoolean();
            boolean hasNextMore = apiResult.has("next_hasmore") && apiResult.get("next_hasmore").getAsBoolean();
            // Upsert results from both sides are merged, previous side first.
            List<MessageChange> upsertResults = new ArrayList<>();
            if (channel.isCacheable()) {
                if (!prevMessages.isEmpty())
                    upsertResults.addAll(MessageDataSource.getInstance().upsert(prevMessages, false));
                if (!nextMessages.isEmpty())
                    upsertResults.addAll(MessageDataSource.getInstance().upsert(nextMessages, false));
            }
            applyMessageOptions(params, prevMessages);
            applyMessageOptions(params, nextMessages);
            return new Pair<>(false, new MessageGapResult(prevMessages, nextMessages, hasPrevMore, hasNextMore, upsertResults));
        }
    }

    void dispose() {
        Logger.debug(">> MessageRepository::dispose()");
        this.changeLogSyncer.dispose();
    }

    /**
     * Gap fills bypass the cache, exclude startTs and take a fixed 100 messages, whatever sizes
     * the params hold.
     */
    LoadResult fillNextGap(long startTs) throws Exception {
        Logger.debug("fillNextGap, startTs=%s", startTs);
        return this.loadNextWithoutCache(startTs, 100);
    }

    /**
     * Same as fillNextGap, toward older messages.
     */
    LoadResult fillPreviousGap(long startTs) throws Exception {
        Logger.debug("fillPreviousGap, startTs=%s", startTs);
        return this.loadPreviousWithoutCache(startTs, 100);
    }

    /**
     * Cache-first and inclusive of startTs, sized by nextResultSize.
     */
    LoadResult loadNext(long startTs) throws Exception {
        Logger.debug(">> MessageRepository::loadNext()");
        return this.loadNextInternal(startTs, false, true, params.getNextResultSize());
    }

    /**
     * Reads the cache forward from startTs repeatedly, accumulating every page until a page has
     * fewer than nextResultSize messages in range or adds no new message. Each round restarts at
     * the last message's createdAt with inclusive set.
     */
    List<BaseMessage> loadNextFromCacheByEnd(long startTs) {
        Logger.debug(">> MessageRepository::loadNextFromCacheByEnd() ts=%s", startTs);
        List<BaseMessage> returnList = new ArrayList<>();
        // Each round restarts inclusively at the last createdAt, so that message comes back again.
        // Tracking ids keeps repeats out of the result and lets a round of only repeats end the
        // loop.
        Set<Long> loadedIds = new HashSet<>();
        boolean hasMore;
        do {
            MessageListParams param = params.clone();
            param.setPreviousResultSize(0);
            param.setInclusive(true);
            List<BaseMessage> list = loadMessagesFromCache(startTs, channel, param);
            boolean added = false;
            for (BaseMessage message : list) {
                if (loadedIds.add(message.getMessageId())) {
                    returnList.add(message);
                    added = true;
                }
            }

            // With nextResultSize 30, a page of 30 in range that added at least one new id loops
            // again from its last createdAt. A page of 12, or an empty page, stops the loop.
            hasMore = added && param.countInRange(list, startTs) >= param.getNextResultSize();
            // An empty page leaves startTs as is, but added is false then, so the loop already
            // ends.
            startTs = list.isEmpty()
                    ? startTs
                    : list.get(list.size() - 1).getCreatedAt();
        } while (hasMore);
        return returnList;
    }

    LoadResult loadNextWithoutCache(long startTs, int limit) throws Exception {
        Logger.debug(">> MessageRepository::loadNextWithoutCache()");
        return this.loadNextInternal(startTs, true, false, limit);
    }

    /**
     * Cache-first and inclusive of startTs, sized by previousResultSize.
     */
    LoadResult loadPrevious(long startTs) throws Exception {
        Logger.debug(">> MessageRepository::loadPrevious()");
        return this.loadPreviousInternal(startTs, false, true, params.getPreviousResultSize());
    }

    /**
     * Uses the template params unchanged, so both sizes apply, with no coverage check and no
     * server call.
     */
    List<BaseMessage> loadFromCache(long startTs) {
        return loadMessagesFromCache(startTs, channel, params);
    }

    /**
     * Goes to the server even when caching is on, with both template sizes; results are cached if
     * the channel is cacheable.
     */
    LoadResult loadPreviousAndNext(long startTs) throws Exception {
        Logger.debug(">> MessageRepository::loadPreviousAndNext()");
        return loadMessagesWithoutCache(channel, startTs, params);
    }

    LoadResult loadPreviousWithoutCache(long startTs, int limit) throws Exception {
        Logger.debug(">> MessageRepository::loadPreviousWithoutCache()");
        return this.loadPreviousInternal(startTs, true, false, limit);
    }

    /**
     * Wraps the caller's callback so updates are checked against the params first; errors pass
     * through unchanged.
     */
    void requestChangeLogs(ChangeLogRequest request, SyncCallback callback) {
        Logger.debug(">> MessageRepository::requestChangeLogs()");
        changeLogSyncer.sync(request, new SyncCallback() {
            @Override
            public void onError(ChatException e) {
                callback.onError(e);
            }

            @Override
            public void onEventsReceived(List<? extends BaseMessage> updatedMessages, List<Long> deletedMessageIds, String token) {
                Logger.debug("++ updatedMessages size=%s, deletedMessageIds size=%s, token=%s", updatedMessages.size(), deletedMessageIds.size(), token);

                // Messages no longer matching the params are reported as deleted
                List<BaseMessage> filteredList = new ArrayList<>();
                // Kept messages get the params' filter. For the others, only the id is appended to
                // the deletion list the syncer passed in, and that list is then handed on.
                for (BaseMessage message : updatedMessages) {
                    if (params.matches(message)) {
                        message.setMessageFilter(params.getMessageFilter());
                        filteredList.add(message);
                    } else {
                        deletedMessageIds.add(message.getMessageId());
                    }
                }

                callback.onEventsReceived(filteredList, deletedMessageIds, token);
            }
        });
    }
}
