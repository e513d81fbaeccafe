/*
 * Serves as the StoreRepository for store search. It pulls pages of stores from SearchRepository,
 * flattens them into one shared StoreSearchPageUiModel row list with spacers, titles and refer
 * tiles between them, and pushes that model through searchResultsSubject. Three loaders append to
 * the same list: updateFilters pages with searchFlags, while saveSelection and setSelection page
 * with the moreStoresFlags cursor. A reset runs clearCache so old rows and page state are dropped
 * before a new query. Side streams cover the referral code, a Picasso share image saved to a cache
 * file, highlighted offers, cart summaries and one preference flag, and every subscription goes
 * into the injected CompositeDisposable.
 */
package com.app.shopping.search.repository

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import analytics.AnalyticsHolder
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachMaybe
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainMaybe
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NotFoundException
import app.api.envelope.CursorPaginationEnvelopeBase
import app.api.envelope.PaginationEnvelopeBase
import com.app.shopping.R
import store.search.model.StoreSearchPageUiModel
import app.scratchcard.model2.SpaceEntity
import search.model.SearchNavigateStoreToProductEntity
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreReferLightUiModel
import app.store.uimodel.StoreReferUiModel
import app.store.uimodel.NoResultsFoundUiModel as StoreTitleUiModel
import com.google.gson.Gson
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.x.ReferAndEarnNew
import app.shopping.repository.MemberRepository
import app.shopping.repository.SearchRepository
import app.shopping.repository.StoreRepository
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.FileOutputStream

/**
 * Holds mutable page state and the list of rows on the instance, so one instance should serve one
 * search screen. Every subscription it starts is added to the shared compositeDisposable.
 */
class StoreSearchHost(private val context: Context,
                      private val preferences: SharedPreferences,
                      private val localStore: MemberRepository,
                      private val remoteStore: SearchRepository,
                      private val remoteConfig: RemoteConfig,
                      private val gson: Gson,
                      private val schedulerProvider: SchedulerProvider,
                      private val compositeDisposable: CompositeDisposable,
                      private val dataHelper: DataHelper) : StoreRepository {

    /**
     * Offset-based page state for updateFilters; copyFrom refreshes it from each search response,
     * and its boolean hasNextPage gates further pages.
     */
    private val searchFlags = PaginationEnvelopeBase()

    /**
     * Cursor page state shared by saveSelection and setSelection; hasNextPage is a string path
     * appended to the store-details base, and an empty string stops paging.
     */
    private val moreStoresFlags = CursorPaginationEnvelopeBase()


    /**
     * Created on first access, either by refresh or by observeMarkets.
     */
    private val valueOffersSubject: PublishSubject<Result<List<HighlightedOfferUiModel>>> by lazy {
        PublishSubject.create<Result<List<HighlightedOfferUiModel>>>()
    }
    /**
     * Like the other subjects here, this is a PublishSubject with no replay, so an observer must
     * subscribe before it triggers a load or it misses the emissions.
     */
    private val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()
    private val referralCodeSubject: PublishSubject<Result<String>> = PublishSubject.create()
    private val imageUriSubject: PublishSubject<Result<Uri>> = PublishSubject.create()

    /**
     * Kept in a field because Picasso holds a Target only weakly; without this strong reference
     * the callbacks could be collected before the image arrives.
     */
    private var target: Target? = null

    override fun getLastQuery(): String {
        // Returns the remote config string under a fixed key rather than any stored query.
        return remoteConfig.getString("lottie_search")
    }

    override fun observeCartSummary(): Subject<CartUpdateModel> = cartCountSubject
    /**
     * Forwards every local cart summary into cartCountSubject; each call adds another forwarding
     * subscription.
     */
    override fun listenToCartCount() {
        localStore.observeCartSummary()
                .subscribe(observeCartSummary()::onNext)
                .addToComposite(compositeDisposable)
    }

    /**
     * Reads the referral code locally first. A NotFoundException falls back to fetching member
     * info remotely and persisting it, and any other error reaches referralCodeSubject as a
     * failure.
     */
    override fun clearSearch() {
        referralCodeSubject.loading()

        localStore.getReferralCode()
                .onErrorResumeNext(Function<Throwable, Single<String>> {
                    if (it is NotFoundException) {
                        remoteStore.getMemberInfo().map(::persistMember)
                    } else Single.error(it)
                })
                .run { subscribeOnBackObserveOnMainSingle(schedulerProvider) }
                .subscribe(referralCodeSubject::success, referralCodeSubject::failed)
                .addToComposite(compositeDisposable)
    }

    /**
     * Writes the member to both DataHelper and the local repository, together with the profile
     * completion status, then yields the referral code as the stream value.
     */
    private fun persistMember(response: MemberResponse): String {
        val member = Member(response)
        dataHelper.saveMember(member)
        localStore.saveMemberData(member, response.profileCompletionStatus)
        return member.referralCode
    }

    /**
     * Parsed from remote config with Gson on the first getLocationInfo call and reused afterwards.
     */
    private val referAndEarn: ReferAndEarnNew by lazy {
        ReferAndEarnNew.create(remoteConfig, gson)
    }

    override fun observeStores(): Subject<Result<StoreSearchPageUiModel>> = searchResultsSubject

    override fun updateFilters(
        reset: Boolean, 
        searchTerm: String, 
        storeTypeId: String, 
        filter: StoreSearchRequestBody, 
        showReferAndEarnTile: Boolean
    ) {
        // A reset empties the rows and both page states, so the guard below sees an empty list and
        // the request always goes out.
        if (reset) {
            clearCache()
        }
        // A non-reset call after the last page is a no-op. An empty list always fetches, even when
        // hasNextPage is false.
        if (searchUiModel.dataList.isNotEmpty() && !searchFlags.hasNextPage) return

        observeStores().loading(reset)

        // Records the latest term. The filter below drops responses for an older term, so a slow
        // earlier search cannot append rows after a newer one started.
        this.shopSearchTerm = searchTerm

        // Only StoreListUiModel rows are counted; spacers and tiles add nothing to resultsCount.
        val searchCount = this.searchUiModel.dataList.filterIsInstance<StoreListUiModel>().size

        // The offset is the number of store rows already listed. For example, 20 stores plus their
        // spacers and header rows give paging = 20.
        remoteStore.searchStores(searchTerm, storeTypeId, filter, paging = searchCount.toLong())
            .retryAfterDelay(2)
            .filter { searchTerm == shopSearchTerm }
            .doOnEachMaybe { result ->
                AnalyticsHolder.instance.logEvent("Searched", mapOf(
                        (if (result.results.orEmpty().isEmpty()) "StoresSearchResult_NotFound" else "StoresSearchResult_Found") to searchTerm,
                        "Page" to "Search_Stores",
                        "Search Type" to "Shop"))
                // Analytics run before the scheduler switch. The flag copy and the list mutation
                // come after it, on the observing side.
                AnalyticsHolder.instance.logEvent("LL_Search", mapOf("Page" to "Search_Stores", "Search Detail" to searchTerm))
            }
            .run { subscribeOnBackObserveOnMainMaybe(schedulerProvider) }
            .doOnEachMaybe { searchFlags.copyFrom(it) }
            .doOnEachMaybe { body ->
                if (reset && body.results.orEmpty().isNotEmpty()) {
                    // add data
                    searchUiModel.filterList.clear()
                    // Filters and sortings are replaced only on a reset page that has results. An
                    // empty reset page keeps the previous ones.
                    searchUiModel.sortingList.clear()
                    searchUiModel.filterList.addAll(body.filters.orEmpty())
                    searchUiModel.sortingList.addAll(body.sortings.orEmpty())

                    // The header is added only on a reset page with results: with the tile it is
                    // white spacer, navigation entity, spacer; without the tile it is a single
                    // spacer.
                    if (showReferAndEarnTile) {
                        searchUiModel.dataList.add(SpaceEntity(R.dimen.medium_big_margin, R.color.white))
                        searchUiModel.dataList.add(SearchNavigateStoreToProductEntity())
                    }
                    searchUiModel.dataList.add(SpaceEntity(R.dimen.medium_big_margin))
                }

                // Each store adds two rows, the store and a small spacer.
                for (storeNetworkModel in body.results.orEmpty()) {
                    searchUiModel.dataList.add(StoreListUiModel(storeNetworkModel))
                    searchUiModel.dataList.add(SpaceEntity(R.dimen.small_margin))
                }
            }
            .subscribe({
                // Emits the same mutable model every time, so observers see a list that has been
                // changed in place.
                searchResultsSubject.success(searchUiModel)
            }, { throwable ->
                searchResultsSubject.failed(throwable)
                // After a failure, the existing rows are re-sent so the screen keeps earlier
                // results; an empty list sends only the failure.
                if (searchUiModel.dataList.isNotEmpty()) {
                    searchResultsSubject.success(searchUiModel)
                }
            }).addToComposite(compositeDisposable)
    }

    override fun observeLocation(): PublishSubject<Result<Uri>> = imageUriSubject
    /**
     * Drops the previous Target before loadShareImage installs a new one.
     */
    override fun setStoreName(shareImageUrl: String) {
        target = null
        loadShareImage(shareImageUrl)
    }

    override fun getLocationInfo(): ReferAndEarnNew = referAndEarn

    private fun loadShareImage(shareImageUrl: String) {
        target = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Reports the cause when there is one, otherwise the exception itself. When both
                // are null it returns without emitting, leaving observers in the loading state.
                imageUriSubject.failed(e?.cause ?: e ?: return)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                imageUriSubject.loading()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                // The file name is fixed, so each load overwrites the last image. The internal
                // cache is used when external cache storage is unavailable (null).
                val file = File(context.externalCacheDir ?: context.cacheDir, "referAndSave.jpg")
                val fileOutputStream = FileOutputStream(file)
                // JPEG at quality 90. With a null bitmap nothing is written, but the file URI is
                // still emitted.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                fileOutputStream.close()
                // Wraps the file URI in a Single so delivery goes through the same scheduler pair
                // as the other streams.
                Single.just(Uri.fromFile(file))
                    .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                    .subscribe(imageUriSubject::success, imageUriSubject::failed)
                    .addToComposite(compositeDisposable)

            }
        }
        // The cast is non-null because target was assigned just above.
        Picasso.get().load(shareImageUrl).into(target as Target)
    }

    /**
     * Loads the next cursor page onto the existing rows. It fetches only while the cursor is
     * non-empty, which a saveSelection response supplies.
     */
    override fun setSelection(reset: Boolean, searchTerm: String) {
        if (reset) {
            clearCache()
        }
        if (moreStoresFlags.hasNextPage.isEmpty()) {
            return
        }

        observeStores().loading(reset)

        // The request path is the cursor value appended to a fixed base.
        remoteStore
                .getStoreDetails("https://backend.shop.example${moreStoresFlags.hasNextPage}")
                .doOnEachSingle { moreStoresFlags.copyFrom(it) }
                .doOnEachSingle { result ->
                    AnalyticsHolder.instance.logEvent("Searched", mapOf(
                            (if (result.data.orEmpty().isEmpty()) "StoresSearchResult_NotFound" else "StoresSearchResult_Found") to searchTerm,
                            "Page" to "Search_Stores",
                            "Search Type" to "Shop"))
                    AnalyticsHolder.instance.logEvent("LL_Search", mapOf("Page" to "Search_Stores", "Search Detail" to searchTerm))
                }
                .doOnEachSingle { body ->
                    val list = searchUiModel.dataList
                    for (storeNetworkModel in body.data.orEmpty()) {
                        list.add(StoreListUiModel(storeNetworkModel))
                        list.add(SpaceEntity(R.dimen.small_margin))
                    }
                    // Similar shops are appended only when pageCount is below 10 and some exist.
                    // For example, pageCount 3 with two similar shops adds a grey spacer, a title
                    // and the two shops, with no spacers between the shops.
                    if (body.pageCount < 10 && body.similarShops.orEmpty().isNotEmpty()) {
                        list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                        list.add(StoreTitleUiModel(context.getString(R.string.more_shops_like_this)))
                        for (storeNetworkModel in body.similarShops.orEmpty()) {
                            list.add(StoreListUiModel(storeNetworkModel))
                        }
                    }
                }
                .doOnError { it.printStackTrace() }
                .run { subscribeOnBackObserveOnMainSingle(schedulerProvider) }
                .subscribe({
                    // Success and error handling mirror updateFilters: on error, existing rows are
                    // re-sent after the failure.
                    searchResultsSubject.success(searchUiModel)
                }, { throwable ->
                    searchResultsSubject.failed(throwable)
                    if (searchUiModel.dataList.isNotEmpty()) {
                        searchResultsSubject.success(searchUiModel)
                    }
                }).addToComposite(compositeDisposable)

    }

    /**
     * Only the data list and both pagination states are reset. Filter and sorting lists are kept
     * until a reset page with results in updateFilters replaces them.
     */
    private fun clearCache() {
        searchUiModel.dataList.clear()
        searchFlags.reset()
        moreStoresFlags.reset()
    }

    /**
     * Latest term used by the staleness filters in updateFilters and saveSelection.
     */
    private var shopSearchTerm: String = emptyString()

    /**
     * Used only to place the refer tile: index pageSize - 2 is 1, the second row of a result page.
     */
    private val pageSize = 3
    /**
     * The single model that all loaders mutate and every emission carries.
     */
    private val searchUiModel = StoreSearchPageUiModel(ArrayList(), ArrayList(), ArrayList())
    private val searchResultsSubject: Subject<Result<StoreSearchPageUiModel>> = PublishSubject.create()

    /**
     * Builds the first cursor page for a term; both the reset path and paging state feed later
     * setSelection calls.
     */
    override fun saveSelection(reset: Boolean, searchTerm: String, storeTypeId: String) {
        if (reset) clearCache()

        // Returns when rows exist and no cursor remains; an empty list always fetches.
        if (searchUiModel.dataList.isNotEmpty() && moreStoresFlags.hasNextPage.isEmpty()) return

        observeStores().loading(reset)
        shopSearchTerm = searchTerm
        remoteStore
                .getStoreById(searchTerm)
                .filter { searchTerm == shopSearchTerm }
                .doOnEachMaybe { moreStoresFlags.copyFrom(it) }
                .doOnEachMaybe { result ->
                    AnalyticsHolder.instance.logEvent("Searched", mapOf(
                            (if (result.data.orEmpty().isEmpty()) "StoresSearchResult_NotFound" else "StoresSearchResult_Found") to searchTerm,
                            "Page" to "Search_Stores",
                            "Search Type" to "Shop"))
                    AnalyticsHolder.instance.logEvent("LL_Search", mapOf("Page" to "Search_Stores", "Search Detail" to searchTerm))
                }
                .doOnEachMaybe { body ->
                    val list = searchUiModel.dataList
                    // Rows are built only on reset. A non-reset call still updates the cursor and
                    // logs analytics, then re-emits the unchanged model.
                    if (reset) {
                        list.clear()
                        if (body.data.orEmpty().isNotEmpty()) {
                            list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                            // The title carries the number of stores on this page.
                            list.add(StoreTitleUiModel(context.getString(R.string.showing_n_result_service_in_area, body.data.orEmpty().size)))
                            // With pageSize 3, a 3-store page puts the tile after the second
                            // store, a 2-store page after the last one, and a 1-store page after
                            // the only one.
                            body.data.orEmpty().forEachIndexed { index, storeNetworkModel ->
                                list.add(StoreListUiModel(storeNetworkModel))
                                list.add(SpaceEntity(R.dimen.small_margin, R.color.white))
                                // The refer tile follows the second-to-last store of a full page, or a lone store.
                                if (body.data.orEmpty().size >= pageSize - 1 && index == pageSize - 2 || body.data.orEmpty().size == 1) {
                                    list.add(StoreReferUiModel(emptyString()))
                                    list.add(SpaceEntity(R.dimen.small_margin, R.color.white))
                                }
                            }
                            // Same similar-shops rule as setSelection: pageCount below 10 and a
                            // non-empty list.
                            if (body.pageCount < 10 && body.similarShops.orEmpty().isNotEmpty()) {
                                list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                                list.add(StoreTitleUiModel(context.getString(R.string.more_shops_like_this)))
                                for (storeNetworkModel in body.similarShops.orEmpty()) {
                                    list.add(StoreListUiModel(storeNetworkModel))
                                }
                            }
                        } else if (body.shopsAwayFromOrigin.orEmpty().isEmpty()) {
                            // No stores and no distant shops: a no-results title and a light refer
                            // tile, each between grey spacers.
                            list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                            list.add(StoreTitleUiModel(context.getString(R.string.no_results_found)))
                            list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                            list.add(StoreReferLightUiModel(emptyString()))
                            list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                        } else {
                            // No nearby stores but distant ones: these rows use the same layout
                            // and refer-tile placement as the main results.
                            list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                            list.add(StoreTitleUiModel(context.getString(R.string.shops_away_from_you)))
                            body.shopsAwayFromOrigin.orEmpty().forEachIndexed { index, storeNetworkModel ->
                                list.add(StoreListUiModel(storeNetworkModel))
                                list.add(SpaceEntity(R.dimen.small_margin, R.color.white))
                                if (body.shopsAwayFromOrigin.orEmpty().size >= pageSize - 1 && index == pageSize - 2 || body.shopsAwayFromOrigin.orEmpty().size == 1) {
                                    list.add(StoreReferUiModel(emptyString()))
                                    list.add(SpaceEntity(R.dimen.small_margin, R.color.white))
                                }
                            }
                            // Unlike the main branch, similar shops here are added without the
                            // pageCount check.
                            if (body.similarShops.orEmpty().isNotEmpty()) {
                                list.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
                                list.add(StoreTitleUiModel(context.getString(R.string.more_shops_like_this)))
                                for (storeNetworkModel in body.similarShops.orEmpty()) {
                                    list.add(StoreListUiModel(storeNetworkModel))
                                }
                            }
                        }
                    }
                }
                .doOnError { it.printStackTrace() }
                .run { subscribeOnBackObserveOnMainMaybe(schedulerProvider) }
                .subscribe({
                    searchResultsSubject.success(searchUiModel)
                }, { throwable ->
                    searchResultsSubject.failed(throwable)
                    if (searchUiModel.dataList.isNotEmpty()) {
                        searchResultsSubject.success(searchUiModel)
                    }
                }).addToComposite(compositeDisposable)
    }

    /**
     * Writes the same preference key that isLoggedIn reads.
     */
    override fun setSelected(isChecked: Boolean) {
        preferences.edit().putBoolean("free_delivery_animation_shown", isChecked).apply()
    }

    override fun isLoggedIn(): Boolean {
        // Defaults to false when the key has never been written.
        return preferences.getBoolean("free_delivery_animation_shown", false)
    }

    override fun observeStoreName(): PublishSubject<Result<String>> = referralCodeSubject
    /**
     * Maps each result to a HighlightedOfferUiModel and emits the list. Calling observeMarkets
     * here also creates the lazy subject.
     */
    override fun refresh() {
        observeMarkets().loading()
        remoteStore.getLocations()
            .map { envelope -> envelope.results.map { HighlightedOfferUiModel(it) } }
            .run { subscribeOnBackObserveOnMainSingle(schedulerProvider) }
            .subscribe(observeMarkets()::success, observeMarkets()::failed)
            .addToComposite(compositeDisposable)

    }

    override fun observeMarkets(): Subject<Result<List<HighlightedOfferUiModel>>> = valueOffersSubject
}
