/*
 * Keeps chat messages in a local SQLite table. Each row is keyed by the (message_id, request_id)
 * pair and holds a few filterable columns plus the whole message as a serialized blob, which the
 * read methods decode. Writes go through upsert, which does several steps in one transaction: it
 * removes unsent copies of a succeeded message, inserts the row, falls back to a guarded update on
 * a constraint failure, and then rewrites the child rows that embed the message as their parent.
 * Reads build a SQLiteQueryBuilder whose WHERE clause starts with the sending status and,
 * optionally, the channel, and then appends the list-parameter filters. loadMessages joins older,
 * equal and newer windows around one timestamp. Batch methods wrap their writes in one
 * writable-database transaction so they commit or roll back together.
 */
package com.sendbird.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.sendbird.android.LogCategory;
import com.sendbird.android.Logger;
import com.sendbird.android.messagecache.MessageDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// The "(Object) this instanceof SQLiteDatabase" branches come from New Relic instrumentation; they always take the dao path.
@Instrumented
final class MessageDaoImpl extends BaseDao<BaseMessage> implements MessageDao {

    /**
     * The primary key pairs message_id with request_id, so two rows for the same request can exist
     * if their message ids differ. Most filter columns default to 0 or 'none' when left out.
     */
    public static String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (message_id, request_id))";
    public static String DROP_TABLE_SQL = "DROP TABLE IF EXISTS sendbird_message_table;";
    /**
     * Used only as the projection in getChunkMessageCount, which reads just the row count. The
     * order here need not match the table definition.
     */
    private static final String[] columnNames = new String[]{"channel_url", "message_id", "request_id", "created_at", "updated_at", "sending_status", "custom_type", "sender_user_id", "message_type", "parent_message_id", "is_reply_to_channel", "auto_resend_registered", "poll_id", "serialized_data"};

    public MessageDaoImpl(SQLiteDatabase sQLiteDatabase, SQLiteDatabase sQLiteDatabase2) {
        super(sQLiteDatabase, sQLiteDatabase2);
    }

    /**
     * Each block opens with " AND ", so the builder must already hold a WHERE term;
     * createStatusQueryBuilder supplies the sending_status one. getCustomTypes is called without a
     * null check, and a null reply type would throw from the enum switch.
     */
    private SQLiteQueryBuilder appendFilterConditions(SQLiteQueryBuilder sQLiteQueryBuilder, MessageListParams messageListParams) {
        Collection<String> customTypes = messageListParams.getCustomTypes();
        // An empty set or one containing "*" means no custom-type filter. Any other set restricts
        // rows to those listed, and rows with a null custom_type are excluded.
        if (!customTypes.isEmpty() && !customTypes.contains("*")) {
            sQLiteQueryBuilder.appendWhere(" AND ");
            sQLiteQueryBuilder.appendWhere("custom_type IS NOT NULL AND custom_type IN " + BaseDao.toInClause(new ArrayList<>(customTypes)));
        }
        List<String> senderUserIds = messageListParams.getSenderUserIds();
        // A null sender list adds no filter. A non-null list is always applied.
        if (senderUserIds != null) {
            sQLiteQueryBuilder.appendWhere(" AND ");
            sQLiteQueryBuilder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN " + BaseDao.toInClause(senderUserIds));
        }
        BaseChannel.SenderType messageType = messageListParams.getMessageType();
        // Null and ALL both mean every message type. Otherwise the stored value from
        // getMessageTypeValue must equal the requested one.
        if (!(messageType == null || messageType == BaseChannel.SenderType.ALL)) {
            sQLiteQueryBuilder.appendWhere(" AND ");
            sQLiteQueryBuilder.appendWhere("message_type = ");
            sQLiteQueryBuilder.appendWhereEscapeString(messageType.value());
        }
        // NONE keeps only top-level messages (parent_message_id <= 0). ONLY_REPLY_TO_CHANNEL also
        // keeps replies flagged as shown in the channel. Any other reply type adds no condition.
        switch (messageListParams.getReplyType()) {
            case NONE:
                sQLiteQueryBuilder.appendWhere(" AND ");
                sQLiteQueryBuilder.appendWhere("parent_message_id <= 0");
                break;
            case ONLY_REPLY_TO_CHANNEL:
                sQLiteQueryBuilder.appendWhere(" AND ");
                sQLiteQueryBuilder.appendWhere("(");
                sQLiteQueryBuilder.appendWhere("parent_message_id <= 0");
                sQLiteQueryBuilder.appendWhere(" OR ");
                sQLiteQueryBuilder.appendWhere("is_reply_to_channel = 1");
                sQLiteQueryBuilder.appendWhere(")");
                break;
            default:
                break;
        }
        return sQLiteQueryBuilder;
    }

    /**
     * With a null channel the query spans every channel. The status and URL values are escaped,
     * not concatenated raw.
     */
    private SQLiteQueryBuilder createStatusQueryBuilder(BaseChannel baseChannel, BaseMessage.SendStatus sendStatus) {
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        sQLiteQueryBuilder.setTables("sendbird_message_table");
        sQLiteQueryBuilder.appendWhere("sending_status = ");
        sQLiteQueryBuilder.appendWhereEscapeString(sendStatus.getValue());
        if (baseChannel != null) {
            sQLiteQueryBuilder.appendWhere(" AND ");
            sQLiteQueryBuilder.appendWhere("channel_url = ");
            sQLiteQueryBuilder.appendWhereEscapeString(baseChannel.getUrl());
        }
        return sQLiteQueryBuilder;
    }

    /**
     * The base for every loadMessages window: only succeeded rows of the channel, narrowed by the
     * params filters.
     */
    private SQLiteQueryBuilder createSucceededQueryBuilder(BaseChannel baseChannel, MessageListParams messageListParams) {
        SQLiteQueryBuilder createStatusQueryBuilder = createStatusQueryBuilder(baseChannel, BaseMessage.SendStatus.SUCCEEDED);
        appendFilterConditions(createStatusQueryBuilder, messageListParams);
        return createStatusQueryBuilder;
    }

    /**
     * Removes a failed local message, matched by channel, request_id and FAILED status, so a sent
     * row sharing the request_id is not touched. Returns true if at least one row was deleted.
     */
    private boolean deleteFailedMessage(BaseChannel baseChannel, BaseMessage baseMessage) {
        LogCategory logCategory = LogCategory.DB;
        Object[] objArr = new Object[3];
        objArr[0] = baseChannel.getUrl();
        objArr[1] = baseMessage.getMessageId();
        objArr[2] = baseMessage.getRequestId();
        Logger.e(logCategory, "deleteFailedMessage in channel: %s, messageId: %s, requestId: %s", objArr);
        // Only messages whose own status is FAILED are removed; any other status returns false
        // without touching the table.
        if (baseMessage.getSendingStatus() != BaseMessage.SendStatus.FAILED) {
            return false;
        }
        int delete = (Object) this instanceof SQLiteDatabase ? SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", "channel_url=? AND request_id=? AND sending_status=?", new String[]{baseChannel.getUrl(), baseMessage.getRequestId(), BaseMessage.SendStatus.FAILED.getValue()}) : delete("sendbird_message_table", "channel_url=? AND request_id=? AND sending_status=?", new String[]{baseChannel.getUrl(), baseMessage.getRequestId(), BaseMessage.SendStatus.FAILED.getValue()});
        if (delete >= 1) {
            return true;
        }
        return false;
    }

    /**
     * Once a message has succeeded, other rows with its request_id in any non-succeeded status are
     * deleted, in every channel. Otherwise, because the key also includes message_id, a pending or
     * failed copy with a different message_id would stay beside the sent row.
     */
    private boolean deleteSucceededDuplicate(BaseMessage baseMessage) {
        int delete;
        // Messages that are not succeeded delete nothing, so upserting a pending or failed message
        // keeps earlier rows.
        if (baseMessage.getSendingStatus() != BaseMessage.SendStatus.SUCCEEDED) {
            return false;
        }
        if ((Object) this instanceof SQLiteDatabase) {
            delete = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", "request_id=? AND NOT sending_status=?", new String[]{baseMessage.getRequestId(), BaseMessage.SendStatus.SUCCEEDED.getValue()});
        } else {
            delete = delete("sendbird_message_table", "request_id=? AND NOT sending_status=?", new String[]{baseMessage.getRequestId(), BaseMessage.SendStatus.SUCCEEDED.getValue()});
        }
        if (delete >= 1) {
            return true;
        }
        return false;
    }

    /**
     * UserMessage maps to USER and FileMessage to FILE. Every other subclass is stored as ADMIN.
     */
    private String getMessageTypeValue(BaseMessage baseMessage) {
        if (baseMessage instanceof UserMessage) {
            return BaseChannel.SenderType.USER.value();
        }
        if (baseMessage instanceof FileMessage) {
            return BaseChannel.SenderType.FILE.value();
        }
        return BaseChannel.SenderType.ADMIN.value();
    }

    /**
     * Runs the built query, reading only serialized_data, and decodes rows in cursor order. A
     * negative limit passes a null LIMIT, so all matches come back. An empty or null cursor gives
     * an empty list, and rows that decode to null are skipped.
     */
    private List<BaseMessage> queryMessages(SQLiteQueryBuilder sQLiteQueryBuilder, String str, int i) {
        Logger.e(LogCategory.DB, "loadMessage(), query builder: %s, order: %s, limit: %s", sQLiteQueryBuilder.toString(), str, Integer.valueOf(i));
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            query = sQLiteQueryBuilder.query(getReadableDatabase(), new String[]{"serialized_data"}, null, null, null, null, str, i >= 0 ? String.valueOf(i) : null);
            if (query == null || query.getCount() == 0) {
                return arrayList;
            }
            query.moveToFirst();
            while (!query.isAfterLast()) {
                BaseMessage messageFromCursor = getMessageFromCursor(query);
                if (messageFromCursor != null) {
                    arrayList.add(messageFromCursor);
                }
                query.moveToNext();
            }
            Logger.e(LogCategory.DB, "++ total fetched message size=%s", Integer.valueOf(arrayList.size()));
        } finally {
            // The cursor is closed on every path, including the early return and a decoding
            // exception.
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
        Logger.e(LogCategory.DB, "loadMessage(). size: %s", Integer.valueOf(arrayList.size()));
        return arrayList;
    }

    /**
     * Finds every row whose parent_message_id equals this message's id, sets the new parent on
     * each decoded child and writes it back. Because it goes through updateMessage, a child whose
     * stored updated_at is newer than its own is left unchanged.
     */
    private void updateParentMessage(BaseMessage baseMessage) {
        Logger.e(LogCategory.DB, "updateParentMessageInChildMessage, parent messageId: %s", baseMessage.getMessageId());
        Cursor query = query("sendbird_message_table", new String[]{"serialized_data"}, "parent_message_id = ?", new String[]{String.valueOf(baseMessage.getMessageId())}, null);
        if (query != null) {
            try {
                if (query.getCount() != 0) {
                    query.moveToFirst();
                    while (!query.isAfterLast()) {
                        BaseMessage messageFromCursor = getMessageFromCursor(query);
                        if (messageFromCursor != null) {
                            messageFromCursor.setParentMessage(baseMessage);
                            updateMessage(messageFromCursor);
                        }
                        query.moveToNext();
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Every read here rebuilds the message from the blob alone; the other columns serve only for
     * filtering.
     */
    protected BaseMessage getMessageFromCursor(Cursor cursor) {
        return BaseMessage.fromBytes(cursor.getBlob(cursor.getColumnIndex("serialized_data")));
    }

    /**
     * Pending messages from all channels, oldest first, with no limit.
     */
    public List<BaseMessage> loadPendingMessages() {
        Logger.d(LogCategory.DB, "loadAllPendingMessages");
        return queryMessages(createStatusQueryBuilder((BaseChannel) null, BaseMessage.SendStatus.PENDING), "created_at ASC", -1);
    }

    /**
     * Builds the full row, including the blob, so the indexed columns and the serialized message
     * always come from the same object.
     */
    protected ContentValues toContentValues(BaseMessage baseMessage) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("channel_url", baseMessage.getChannelUrl());
        contentValues.put("message_id", Long.valueOf(baseMessage.getMessageId()));
        contentValues.put("request_id", baseMessage.getRequestId());
        contentValues.put("created_at", Long.valueOf(baseMessage.getCreatedAt()));
        contentValues.put("updated_at", Long.valueOf(baseMessage.getUpdatedAt()));
        contentValues.put("sending_status", baseMessage.sendStatus.getValue());
        contentValues.put("custom_type", baseMessage.getCustomType());
        // A message without a sender is stored with an empty sender id, not NULL. This keeps the
        // row out of any sender filter, since the IN list is matched against real ids.
        contentValues.put("sender_user_id", baseMessage.getSender() != null ? baseMessage.getSender().getUserId() : "");
        contentValues.put("message_type", getMessageTypeValue(baseMessage));
        contentValues.put("parent_message_id", Long.valueOf(baseMessage.getParentMessageId()));
        contentValues.put("is_reply_to_channel", Boolean.valueOf(baseMessage.isReplyToChannel()));
        // poll_id is 0 for non-user messages and for user messages without a poll, so
        // loadMessagesWithPoll matches only real poll ids.
        if (baseMessage instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) baseMessage;
            contentValues.put("poll_id", Long.valueOf(userMessage.getPoll() != null ? userMessage.getPoll().getId() : 0L));
        } else {
            contentValues.put("poll_id", Integer.valueOf(0));
        }
        contentValues.put("serialized_data", baseMessage.toBytes());
        contentValues.put("auto_resend_registered", Boolean.valueOf(baseMessage.isAutoResendRegistered()));
        return contentValues;
    }

    /**
     * Matches on message_id alone, across all request ids, and only where the stored updated_at is
     * not newer. For example, a stored value of 500 is overwritten by a message with updated_at
     * 600 but kept when the message carries 400. Returns the number of rows changed.
     */
    public long updateMessage(BaseMessage baseMessage) {
        ContentValues contentValues = toContentValues(baseMessage);
        String str = "updated_at <= ? AND message_id = ?";
        String[] strArr = {String.valueOf(baseMessage.getUpdatedAt()), String.valueOf(baseMessage.getMessageId())};
        if ((Object) this instanceof SQLiteDatabase) {
            return (long) SQLiteInstrumentation.update((SQLiteDatabase) (Object) this, "sendbird_message_table", contentValues, str, strArr);
        }
        return (long) update("sendbird_message_table", contentValues, str, strArr);
    }

    @Override
    public int deleteAllByChannelUrls(List<String> list) {
        LogCategory logCategory = LogCategory.DB;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(list.size());
        Logger.e(logCategory, ">> MessageDaoImpl::deleteAll(), channelUrl size=%s", objArr);
        int i = 0;
        try {
            getWritableDatabase().beginTransaction();
            for (String deleteAllByChannelUrl : list) {
                i += deleteAllByChannelUrl(deleteAllByChannelUrl);
            }
            getWritableDatabase().setTransactionSuccessful();
            return i;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public BaseMessage getMessage(long j) {
        Logger.d(LogCategory.DB, ">> MessageDaoImpl::getMessage()");
        Cursor query = query("sendbird_message_table", new String[]{"serialized_data"}, "message_id = ?", new String[]{String.valueOf(j)}, null);
        if (query != null) {
            try {
                if (query.getCount() != 0) {
                    query.moveToFirst();
                    return getMessageFromCursor(query);
                }
            } finally {
                if (query != null) {
                    if (!query.isClosed()) {
                        query.close();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int deleteMessage(long j) {
        Logger.e(LogCategory.DB, "delete messageId: %s", Long.valueOf(j));
        String[] strArr = {String.valueOf(j)};
        if ((Object) this instanceof SQLiteDatabase) {
            return SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", "message_id = ?", strArr);
        }
        return delete("sendbird_message_table", "message_id = ?", strArr);
    }

    @Override
    public void clear() {
        Logger.d(LogCategory.DB, ">> MessageDaoImpl::clear()");
        if ((Object) this instanceof SQLiteDatabase) {
            SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", (String) null, (String[]) null);
        } else {
            delete("sendbird_message_table", (String) null, (String[]) null);
        }
    }

    @Override
    public List<UserMessage> loadMessagesWithPoll(long j) {
        Logger.e(LogCategory.DB, "loadMessagesWithPoll pollId: %s", Long.valueOf(j));
        ArrayList arrayList = new ArrayList();
        Cursor query = query("sendbird_message_table", new String[]{"serialized_data"}, "poll_id = ? AND message_type = ?", new String[]{String.valueOf(j), BaseChannel.SenderType.USER.value()}, null);
        if (query != null) {
            try {
                if (query.getCount() != 0) {
                    query.moveToFirst();
                    while (!query.isAfterLast()) {
                        BaseMessage messageFromCursor = getMessageFromCursor(query);
                        if (messageFromCursor instanceof UserMessage) {
                            arrayList.add((UserMessage) messageFromCursor);
                        }
                        query.moveToNext();
                    }
                }
            } finally {
                if (query != null) {
                    if (!query.isClosed()) {
                        query.close();
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public int deleteAllByIds(List<Long> list) {
        int i;
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::deleteAllByIds(), size=%s", Integer.valueOf(list.size()));
        if (list.isEmpty()) {
            return 0;
        }
        try {
            getWritableDatabase().beginTransaction();
            i = 0;
            for (Long next : list) {
                long longValue = next.longValue();
                // The id is a long, so building the clause by concatenation yields a plain numeric
                // comparison with no bind arguments.
                String str = "message_id=" + longValue;
                int delete = (Object) this instanceof SQLiteDatabase ? SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", str, (String[]) null) : delete("sendbird_message_table", str, (String[]) null);
                Logger.e(LogCategory.DB, "deleteAllByIds(). [%s] affectedRows : %s", Long.valueOf(longValue), Integer.valueOf(delete));
                i += delete;
            }
            getWritableDatabase().setTransactionSuccessful();
            return i;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public int getChunkMessageCount(GroupChannel groupChannel) {
        int count;
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::getChunkMessageCount(%s). chunk=%s", groupChannel.getUrl(), groupChannel.getMessageChunk());
        if (groupChannel.getMessageChunk() == null) {
            return 0;
        }
        MessageChunk messageChunk = groupChannel.getMessageChunk();
        Cursor query = null;
        try {
            query = query("sendbird_message_table", columnNames, "channel_url = ? AND created_at >= ? AND created_at <= ?", new String[]{groupChannel.getUrl(), String.valueOf(messageChunk.getRangeStart()), String.valueOf(messageChunk.getRangeEnd())}, null, null);
            if (query == null) {
                return 0;
            }
            count = query.getCount();
            Logger.e(LogCategory.DB, ">> MessageDaoImpl::getChunkMessageCount(). count: %s", Integer.valueOf(count));
        } finally {
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
        return count;
    }

    @Override
    public List<Boolean> deleteLocalMessages(List<BaseMessage> list) {
        Logger.d(LogCategory.DB, ">> MessageDaoImpl::deleteLocalMessages()");
        getWritableDatabase().beginTransaction();
        try {
            ArrayList arrayList = new ArrayList();
            for (BaseMessage deleteSucceededDuplicate : list) {
                arrayList.add(Boolean.valueOf(deleteSucceededDuplicate(deleteSucceededDuplicate)));
            }
            getWritableDatabase().setTransactionSuccessful();
            return arrayList;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public int deleteAllByChannelUrl(String str) {
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=%s", str);
        String[] strArr = {str};
        if ((Object) this instanceof SQLiteDatabase) {
            return SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", "channel_url = ?", strArr);
        }
        return delete("sendbird_message_table", "channel_url = ?", strArr);
    }

    @Override
    public List<BaseMessage> loadAllFailedMessages() {
        Logger.d(LogCategory.DB, "loadAllFailedMessages");
        return queryMessages(createStatusQueryBuilder((BaseChannel) null, BaseMessage.SendStatus.FAILED), "created_at ASC", -1);
    }

    @Override
    public List<BaseMessage> deleteInvalidAndLoadAllPendingMessages() {
        Logger.d(LogCategory.DB, "deleteInvalidAndLoadAllPendingMessages");
        getWritableDatabase().beginTransaction();
        try {
            List<BaseMessage> loadPendingMessages = loadPendingMessages();
            // pending messages older than three days are marked as failed
            long currentTimeMillis = System.currentTimeMillis() - 259200000L;
            for (BaseMessage next : loadPendingMessages) {
                // A pending message not registered for auto-resend becomes FAILED with the given
                // error code at once. A registered one is failed, and unregistered, only once its
                // created_at is older than the cutoff.
                if (!next.isAutoResendRegistered()) {
                    // A copy is rewritten, not the loaded object. upsert then replaces the stored
                    // row through its update path, because the key pair already exists.
                    BaseMessage copy = BaseMessage.copy(next);
                    copy.setSendStatus(BaseMessage.SendStatus.FAILED);
                    copy.setErrorCode(800180);
                    upsert(copy);
                } else if (next.getCreatedAt() < currentTimeMillis) {
                    BaseMessage copy2 = BaseMessage.copy(next);
                    copy2.setSendStatus(BaseMessage.SendStatus.FAILED);
                    copy2.setAutoResendRegistered(false);
                    upsert(copy2);
                }
            }
            // Reloading returns only the rows still pending after the rewrites, typically
            // registered messages newer than the cutoff.
            List<BaseMessage> loadPendingMessages2 = loadPendingMessages();
            getWritableDatabase().setTransactionSuccessful();
            return loadPendingMessages2;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public List<String> deleteFailedMessages(BaseChannel baseChannel, List<BaseMessage> list) {
        Logger.e(LogCategory.DB, "deleteFailedMessages in channel: %s, messages: %s", baseChannel.getUrl(), Integer.valueOf(list.size()));
        ArrayList arrayList = new ArrayList();
        for (BaseMessage next : list) {
            if (deleteFailedMessage(baseChannel, next)) {
                arrayList.add(next.getRequestId());
            }
        }
        return arrayList;
    }

    @Override
    public long upsert(BaseMessage baseMessage) {
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::upsert() messageId:[%s], requestId: [%s]", baseMessage.getMessageId(), baseMessage.getRequestId());
        ContentValues contentValues = toContentValues(baseMessage);
        getWritableDatabase().beginTransaction();
        try {
            // Runs before the insert so that, when a succeeded message arrives, its pending or
            // failed placeholder with the same request_id is gone first.
            deleteSucceededDuplicate(baseMessage);
            long j;
            try {
                j = super.insert("sendbird_message_table", contentValues);
            } catch (SQLiteConstraintException unused) {
                // The update matches the exact key pair and is skipped when the stored row is
                // newer. In that case j becomes 0 and the children are still refreshed.
                String str = "updated_at <= ? AND message_id = ? AND request_id = ?";
                String[] strArr = {String.valueOf(baseMessage.getUpdatedAt()), String.valueOf(baseMessage.getMessageId()), baseMessage.getRequestId()};
                j = (Object) this instanceof SQLiteDatabase ? (long) SQLiteInstrumentation.update((SQLiteDatabase) (Object) this, "sendbird_message_table", contentValues, str, strArr) : (long) update("sendbird_message_table", contentValues, str, strArr);
            }
            // Children embed a copy of their parent, so they are rewritten whenever the parent's
            // row was written or touched and the parent reports children.
            if (j != -1 && baseMessage.hasChildren()) {
                updateParentMessage(baseMessage);
            }
            getWritableDatabase().setTransactionSuccessful();
            return j;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public boolean upsertAll(List<? extends BaseMessage> list) {
        if (list.isEmpty()) {
            return false;
        }
        Logger.d(LogCategory.DB, ">> MessageDaoImpl::upsertAll()");
        getWritableDatabase().beginTransaction();
        try {
            for (BaseMessage upsert : list) {
                upsert(upsert);
            }
            getWritableDatabase().setTransactionSuccessful();
            return true;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    @Override
    public int deleteAllBefore(String str, long j) {
        int delete;
        Logger.e(LogCategory.DB, "deleteAllBefore() in channel: %s, ts: %s", str, Long.valueOf(j));
        String str2 = "channel_url =? AND created_at <= ?";
        String[] strArr = {str, String.valueOf(j)};
        if ((Object) this instanceof SQLiteDatabase) {
            delete = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) this, "sendbird_message_table", str2, strArr);
        } else {
            delete = delete("sendbird_message_table", str2, strArr);
        }
        Logger.e(LogCategory.DB, "deleteAllBefore(). affectedRows: %s", Integer.valueOf(delete));
        return delete;
    }

    @Override
    public List<BaseMessage> loadMessages(long j, BaseChannel baseChannel, MessageListParams messageListParams) {
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::loadMessages(), ts=%s, channel: %s, params: %s", Long.valueOf(j), baseChannel.getUrl(), messageListParams.toString());
        ArrayList arrayList = new ArrayList();
        int nextResultSize = messageListParams.getNextResultSize();
        int i = 1;
        // Newer window: created_at strictly after ts, oldest first, capped at nextResultSize. A
        // size of 0 or less skips it.
        if (nextResultSize > 0) {
            SQLiteQueryBuilder createSucceededQueryBuilder = createSucceededQueryBuilder(baseChannel, messageListParams);
            createSucceededQueryBuilder.appendWhere(" AND ");
            createSucceededQueryBuilder.appendWhere("created_at > " + j);
            List<BaseMessage> queryMessages = queryMessages(createSucceededQueryBuilder, "created_at ASC", nextResultSize);
            Logger.e(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). nextResultSize: %s, listSize: %s", Integer.valueOf(nextResultSize), Integer.valueOf(queryMessages.size()));
            arrayList.addAll(queryMessages);
        }
        // The equal-timestamp rows are loaded when inclusive is set, or when both sizes are
        // positive even if not inclusive. For example, previous 3 and next 0 without inclusive
        // gives (false || true) && true, so i becomes 0 and they are skipped.
        if ((messageListParams.getPreviousResultSize() <= 0 || messageListParams.getNextResultSize() <= 0) && !messageListParams.isInclusive()) {
            i = 0;
        }
        if (i != 0) {
            SQLiteQueryBuilder createSucceededQueryBuilder2 = createSucceededQueryBuilder(baseChannel, messageListParams);
            createSucceededQueryBuilder2.appendWhere(" AND ");
            createSucceededQueryBuilder2.appendWhere("created_at = " + j);
            // There is no limit here, so every row at exactly ts is included.
            List<BaseMessage> queryMessages2 = queryMessages(createSucceededQueryBuilder2, "created_at ASC", -1);
            Logger.e(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). equals listSize: %s", Integer.valueOf(queryMessages2.size()));
            arrayList.addAll(0, queryMessages2);
        }
        int previousResultSize = messageListParams.getPreviousResultSize();
        if (previousResultSize > 0) {
            SQLiteQueryBuilder createSucceededQueryBuilder3 = createSucceededQueryBuilder(baseChannel, messageListParams);
            createSucceededQueryBuilder3.appendWhere(" AND ");
            createSucceededQueryBuilder3.appendWhere("created_at < " + j);
            // For group channels with a positive minimum timestamp, older rows at or before that
            // timestamp are excluded.
            if (baseChannel instanceof GroupChannel) {
                long minMessageTimestamp = ((GroupChannel) baseChannel).getMinMessageTimestamp();
                if (minMessageTimestamp > 0) {
                    createSucceededQueryBuilder3.appendWhere(" AND ");
                    createSucceededQueryBuilder3.appendWhere("created_at >" + minMessageTimestamp);
                }
            }
            // Sorting newest first with the limit takes the rows nearest ts. For example, with ts
            // 100 and a size of 3, rows 90, 80 and 70 are taken, then reversed to 70, 80, 90 and
            // placed at the front.
            List<BaseMessage> queryMessages3 = queryMessages(createSucceededQueryBuilder3, "created_at DESC", previousResultSize);
            Logger.e(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). prevResultSize: %s, listSize: %s", Integer.valueOf(previousResultSize), Integer.valueOf(queryMessages3.size()));
            Collections.reverse(queryMessages3);
            arrayList.addAll(0, queryMessages3);
        }
        // A reverse request flips the whole joined list, newest first.
        if (messageListParams.isReverse()) {
            Collections.reverse(arrayList);
        }
        Logger.e(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). total size: %s", Integer.valueOf(arrayList.size()));
        return arrayList;
    }
}
