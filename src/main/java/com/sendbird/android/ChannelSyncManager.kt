/*
 * Keeps the group channels for each list order mirrored in local storage and follows their later
 * changes. startSync registers one rebuilt query per order and calls syncChannels. Until a full
 * sync is recorded, syncChannels gives each query a single-thread executor that pages through
 * query.C(), writes each batch through y.s().z and saves the order's cursor and channel set, while
 * also requesting change logs for that order. When a SyncRunnable drains its query,
 * markSyncCompleted sets the persisted flag, and later syncChannels calls request change logs only
 * for the stored completed order. SyncTokenProvider and ChangeLogsHandler use that same flag to
 * choose between per-order and global token keys.
 */
package com.sendbird.android

import com.sendbird.android.callbacks.b
import com.sendbird.android.callbacks.u
import com.sendbird.android.o4.a

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ChannelSyncManager {

  /**
   * Lower bound for the value rebuildQuery passes to F: a query whose h() is 20 gets 40, and one
   * whose h() is 100 keeps 100.
   */
  private var queryLimit = 40
  var syncListener: SyncListener? = null
    private set
  var changeLogsListener: ChangeLogsListener? = null
    private set
  private var syncing = false
  /**
   * Holds one query per order; startSync stores only the first query seen for an order, so later
   * queries for that order are ignored until dispose clears the map.
   */
  private val queriesByOrder: MutableMap<i1.e_2, i1> =
      ConcurrentHashMap()
  /**
   * Sets are filled from stored strings at init and by recordSyncedChannels; an order has no set
   * until it is loaded or startSync creates one, and recordSyncedChannels skips orders without a
   * set.
   */
  private val syncedUrlsByOrder: MutableMap<i1.e_2, MutableSet<String>> =
      ConcurrentHashMap()
  /**
   * Executors started by syncChannels, kept so dispose can call shutdownNow on them.
   */
  private val syncExecutors: MutableList<ExecutorService> = ArrayList()

  // ====================   SYNC TOKEN MANAGEMENT   ==============================

  private fun storeOrderCursor(order: i1.e_2, cursor: String) {
    // Writes under f0.b(order), the same key that readOrderCursor reads and rebuildQuery seeds new
    // queries from.
    LocalCachePrefs.o(f0.b(order), cursor);
  }

  /**
   * SyncTokenProvider switches to the global token key once the flag is set, so the order's own
   * token is copied into that key here and change logs resume from where that order stopped;
   * order.value is what getFastestCompletedOrder maps back, and the three keys that
   * loadSyncedChannelUrls reads are passed to LocalCachePrefs.p.
   */
  private fun markSyncCompleted(order: i1.e_2) {
    a.a(">> ChannelSyncManager::setSyncCompleted() order=$order")
    LocalCachePrefs.l("KEY_CHANNEL_SYNC_COMPLETE", true);
    LocalCachePrefs.o("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", readOrderToken(order));
    LocalCachePrefs.m("KEY_FASTEST_COMPLETED_ORDER", order.value)
    LocalCachePrefs.n("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS", o0.w().d())
    LocalCachePrefs.p("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    LocalCachePrefs.p("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
    LocalCachePrefs.p("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
  }

  /**
   * Synchronized because both SyncRunnable executors and ChangeLogsHandler call it. It acts only
   * when the order already has a set: it adds each channel's H() value, removes the deleted
   * strings, then stores i0.b of the whole set under f0.c(order). Example: {"u1"} with an added
   * channel whose H() is "u2" and deleted ["u1"] becomes {"u2"}.
   */
  @Synchronized
  private fun recordSyncedChannels(
      order: i1.e_2,
      added: List<c1>,
      deleted: List<String>?
  ) {
    a.a("order : $order, added : ${added.size}, deleted : ${deleted?.size ?: -1}")
    syncedUrlsByOrder[order]?.run {
      added.forEach { channel ->
        add(channel.H())
      }
      if (!deleted.isNullOrEmpty()) {
        removeAll(deleted)
      }
      LocalCachePrefs.o(f0.c(order), i0.b(this))
    }
  }

  // ====================   SYNC CHANNEL   =======================================

  private fun rebuildQuery(query: i1): i1 {
    // Seeds the new query through c1.v0 with the cursor stored for this order and copies its
    // order.
    val order = query.o()
    val newQuery = c1.v0(readOrderCursor(order))
    newQuery.H(query.o())
    newQuery.F(Math.max(query.h(), queryLimit))
    // Only the METADATA_VALUE_ALPHABETICAL order copies k() across.
    if (query.o() == i1.e_2.METADATA_VALUE_ALPHABETICAL) {
      newQuery.G(query.k())
    }
    return newQuery
  }

  // Falls back to the first connection time when no channel for this order is stored locally.
  private fun computeChangeLogsTimestamp(order: i1.e_2): Long {
    val firstConnectedAt = o0.v()
    val mostRecentChannel = DB.getDB().c().q(order)
    if (mostRecentChannel == null) {
      a.a("__ changeLogs default timestamp(firstConnectedAt)=$firstConnectedAt")
      return firstConnectedAt
    }
    // LATEST_LAST_MESSAGE uses G0()?.r() and falls back to x() when G0() is null, CHRONOLOGICAL
    // uses x(), and other orders use firstConnectedAt unless it equals Long.MAX_VALUE, in which
    // case the current time is used.
    val timestamp = when (order) {
      i1.e_2.LATEST_LAST_MESSAGE -> {
        mostRecentChannel.G0()?.r() ?: mostRecentChannel.x()
      }
      i1.e_2.CHRONOLOGICAL -> {
        mostRecentChannel.x()
      }
      else -> {
        if (firstConnectedAt == Long.MAX_VALUE) System.currentTimeMillis() else firstConnectedAt
      }
    }
    a.a("__ changeLogs default timestamp=$timestamp")
    return timestamp
  }

  private fun getFastestCompletedOrder(): i1.e_2? {
    // -1 means no order was recorded and yields null; any other value goes through i1.e_2.from.
    val orderInt = LocalCachePrefs.f("KEY_FASTEST_COMPLETED_ORDER", -1)
    return if (orderInt == -1) null else i1.e_2.from(orderInt)
  }

  /**
   * Per-order token under f0.a(order), the key that storeOrderToken writes; it is read while sync
   * is incomplete.
   */
  private fun readOrderToken(order: i1.e_2): String {
    return LocalCachePrefs.getString(f0.a(order))
  }

  private fun readLastSyncToken(): String {
    return LocalCachePrefs.getString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
  }

  private fun readOrderCursor(order: i1.e_2): String? {
    return LocalCachePrefs.getString(f0.b(order))
  }

  /**
   * -1 yields null, which makes SyncTokenProvider.b fall back to computeChangeLogsTimestamp.
   */
  private fun readLastSyncTimestamp(): Long? {
    val timestamp = LocalCachePrefs.h("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS", -1L)
    return if (timestamp == -1L) null else timestamp
  }

  /**
   * Each order's set is rebuilt from a comma-separated stored string, so "a,b" becomes {"a","b"};
   * an empty string leaves that order without a set. Runs only from init.
   */
  private fun loadSyncedChannelUrls() {
    run {
      val urls = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
      if (urls.isNotEmpty()) {
        val list = urls.split(",")
        a.a("last message : " + list.joinToString(
            prefix = "[",
            postfix = "]"
        ))
        syncedUrlsByOrder[i1.e_2.LATEST_LAST_MESSAGE] = list.toHashSet()
      }
    }
    run {
      val urls = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
      if (urls.isNotEmpty()) {
        val list = urls.split(",")
        a.a("chronological : " + list.joinToString(
            prefix = "[",
            postfix = "]"
        ))
        syncedUrlsByOrder[i1.e_2.CHRONOLOGICAL] = list.toHashSet()
      }
    }
    run {
      val urls = LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
      if (urls.isNotEmpty()) {
        val list = urls.split(",")
        a.a("alpha: " + list.joinToString(
            prefix = "[",
            postfix = "]"
        ))
        syncedUrlsByOrder[i1.e_2.CHANNEL_NAME_ALPHABETICAL] = list.toHashSet()
      }
    }
  }

  /**
   * Gives the provider and the handler the same order, so tokens are read and saved under that
   * order's keys.
   */
  private fun requestChangeLogs(order: i1.e_2) {
    a.a(">> ChannelSyncManager::requestChangeLogs()")
    x(d1.b()).f(
        SyncTokenProvider(order), ChangeLogsHandler(order)
    )
  }

  /**
   * Returns null without starting anything when query.B() is true. Calling shutdown right after
   * submit lets the single task run to the end while the executor rejects more work; the returned
   * executor is what dispose later interrupts.
   */
  private fun startGroupChannelSync(query: i1): ExecutorService? {
    a.a(">> ChannelSyncManager::requestMyGroupChannels()")
    if (query.B()) {
      a.a("-- return (channel sync already running)")
      return null
    }
    val executor = Executors.newSingleThreadExecutor()
    executor.submit(SyncRunnable(query))
    executor.shutdown()
    return executor
  }

  /**
   * Checks isSyncComplete only on entry and then loops while query.y() is true. Each batch goes to
   * syncListener before it is written. Any exception ends the run through syncListener.onError
   * without marking completion.
   */
  private class SyncRunnable constructor(private val query: i1) : Runnable {
    override fun run() {
      if (isSyncComplete()) {
        a.a("-- return (channel sync already done)")
        return
      }

      try {
        while (query.y()) {
          // Captured before query.C() runs, so a failed write can roll the query back.
          val cursorToRestore = query.t()
          val channels = try {
            query.C()
          } catch (e: r3) {
            // Code 400111 clears both the stored cursor and the query's cursor, calls D(true) and
            // retries the loop; any other code is rethrown to the outer catch.
            if (e.a() == 400111) {
              storeOrderCursor(query.o(), "")
              query.I("")
              query.D(true)
              continue
            } else {
              throw e
            }
          }
          syncListener?.onChannelsBatch(channels)
          a.a("__ [${query.o()}] sync result size=${channels.size}")
          // An empty batch skips the write and the cursor save, and the loop continues.
          if (channels.isNotEmpty()) {
            val success = y.s()
                .z(channels)
            if (success) {
              recordSyncedChannels(query.o(), channels, null)
              // The cursor is saved only after the write succeeds, so it does not move past
              // channels that failed to be stored.
              storeOrderCursor(query.o(), query.t())
            } else {
              // Roll the query back to the cursor it had before this page.
              query.I(cursorToRestore)
              query.D(true)
              // Returns without calling markSyncCompleted, so this run leaves the sync incomplete.
              a.u("-- return (upsertAll failed)")
              return
            }
          }
        }
        // Reached only when query.y() turns false; this order is stored as the completed order.
        markSyncCompleted(query.o())
        if (syncListener != null) {
          syncListener!!.onSyncComplete()
        }
      } catch (e: Exception) {
        if (syncListener != null) {
          syncListener!!.onError(e)
        }
        a.i(e)
      }
    }
  }

  /**
   * isSyncComplete picks the key: a() returns the global or the per-order token. b() returns the
   * stored global timestamp when sync is complete and one exists, and computeChangeLogsTimestamp
   * otherwise. c() writes an empty token to the key that a() would read.
   */
  private class SyncTokenProvider constructor(
      private val order: i1.e_2
  ) : u {
    override fun a(): String {
      return if (isSyncComplete()) readLastSyncToken() else readOrderToken(
          order)
    }

    override fun b(): Long {
      val lastSyncTimestamp = readLastSyncTimestamp()
      return if (isSyncComplete() && lastSyncTimestamp != null) lastSyncTimestamp else computeChangeLogsTimestamp(
          order)
    }

    override fun c() {
      if (isSyncComplete()) {
        storeLastSyncToken("")
      } else {
        storeOrderToken(order, "")
      }
    }
  }

  private fun storeOrderToken(order: i1.e_2, syncToken: String) {
    LocalCachePrefs.o(f0.a(order), syncToken);
  }

  private fun storeLastSyncToken(syncToken: String) {
    LocalCachePrefs.o("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN", syncToken);
  }

  /**
   * a(e) forwards the error to changeLogsListener. b() notifies the listener first and updates the
   * order's set only when something changed. It saves a non-null token under the global key after
   * completion or the per-order key before it; a null token leaves the stored token unchanged.
   */
  private class ChangeLogsHandler constructor(private val order: i1.e_2) :
      b {
    override fun a(e: r3) {
      val listener = changeLogsListener
      listener?.onError(e);
    }

    override fun b(
        updatedChannels: List<c1>,
        deletedChannelUrls: List<String>,
        token: String?,
        hasMore: Boolean
    ) {
      a.a(
          "++ updatedChannels size=${updatedChannels.size}, deletedChannelUrls size=${deletedChannelUrls.size}, token=$token"
      )
      changeLogsListener?.onChangeLogs(
          updatedChannels, deletedChannelUrls, hasMore
      )
      if (updatedChannels.isNotEmpty() || deletedChannelUrls.isNotEmpty()) {
        recordSyncedChannels(order, updatedChannels, deletedChannelUrls)
      }
      token?.run {
        if (isSyncComplete()) {
          storeLastSyncToken(token)
        } else {
          storeOrderToken(order, token)
        }
      }
    }
  }

  /**
   * onChannelsBatch receives every batch, empty ones included, before it is written;
   * onSyncComplete follows markSyncCompleted; onError receives any exception that ends a
   * SyncRunnable.
   */
  interface SyncListener {
    fun onChannelsBatch(channels: List<c1>)

    fun onSyncComplete()

    fun onError(e: Exception)
  }

  /**
   * onChangeLogs gets each result before the synced set and the token are updated; onError
   * receives the r3 passed to ChangeLogsHandler.a.
   */
  interface ChangeLogsListener {
    fun onChangeLogs(
        updatedChannels: List<c1>,
        deletedChannelUrls: List<String>,
        hasMore: Boolean
    )

    fun onError(e: Exception)
  }

  // ====================   GETTERS   ============================================

  fun getSyncedChannelUrls(order: i1.e_2): Set<String> {
    // Returns the live set rather than a copy, so later changes show through; an order without a
    // set gives an empty set.
    return syncedUrlsByOrder[order] ?: setOf()
  }

  /**
   * A persisted flag, so dispose does not reset it.
   */
  fun isSyncComplete(): Boolean {
    return LocalCachePrefs.d("KEY_CHANNEL_SYNC_COMPLETE")
  }

  /**
   * Stores a rebuilt query rather than the caller's, and only for the first query of an order. It
   * also creates the order's set if loading found none, then calls syncChannels.
   */
  @Synchronized
  fun startSync(query: i1) {
    a.a(">> ChannelSyncManager::startSync() order=${query.o()}")
    if (!queriesByOrder.containsKey(query.o())) {
      queriesByOrder[query.o()] = rebuildQuery(query)
    }
    if (!syncedUrlsByOrder.containsKey(query.o())) {
      syncedUrlsByOrder[query.o()] = HashSet()
    }
    syncChannels()
  }

  /**
   * Returns early when q3.N() is false, syncing is set, APIClient's E() is null or empty, or
   * q3.w() is null. Once sync is complete with a stored order, only that order's change logs are
   * requested. Otherwise each registered query gets a sync executor, unless query.B() blocks it,
   * plus a change-log request for its order, and the two run at the same time.
   */
  @Synchronized
  fun syncChannels() {
    a.a(">> ChannelSyncManager::syncChannels()")
    if (!q3.N()) {
      return
    }
    if (syncing) {
      return
    }
    if (APIClient.getInstance()
            .E().isNullOrEmpty()
    ) {
      a.a("-- return (Sendbird connection must have been made once at least)")
      return
    }
    if (q3.w() == null) {
      a.a("-- return (A user is not exists. Connection must be made first.)")
      return
    }

    val completedOrder = getFastestCompletedOrder()
    if (isSyncComplete() && completedOrder != null) {
      requestChangeLogs(completedOrder)
    } else {
      for (query in queriesByOrder.values) {
        val executor = startGroupChannelSync(query)
        if (executor != null) syncExecutors.add(executor)

        requestChangeLogs(query.o())
      }
    }
  }

  /**
   * Stored values remain. Because loadSyncedChannelUrls runs only from init, the sets are not
   * reloaded afterwards, and startSync recreates them empty.
   */
  fun dispose() {
    a.a(">> ChannelSyncManager::dispose()")
    queriesByOrder.clear()
    syncedUrlsByOrder.clear()
    for (executor in syncExecutors) {
      executor.shutdownNow()
    }
    syncExecutors.clear()
  }

  init {
    loadSyncedChannelUrls()
  }
}
