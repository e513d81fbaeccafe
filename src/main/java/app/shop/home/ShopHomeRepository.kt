/*
 * Backs the shop home screen: it loads store categories and paged store cards from the remote
 * StoreRepository, finds the member's referral code locally or remotely, prepares a shareable
 * image file and forwards cart summaries. Each result goes out on its own subject. The in-memory
 * caches carry the shared state: categoryCache holds the current selection, storeCache is one
 * mutable page model that is appended to and re-emitted, and paginationFlags decides whether
 * another page is fetched. setSortOrder has to run first, because getStoreResults returns early
 * until a category is selected. An address-change broadcast clears every cache and reloads
 * categories and stores from scratch.
 */
package app.shop.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resource.R
import app.scratchcard.model2.SpaceEntity
import store.search.model.StoreSearchPageUiModel
import app.store.uimodel.StoreCategoryUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreReferUiModel
import com.google.gson.Gson
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachObservable
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainObservable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NotFoundException
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.repository.model.Member
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.FileOutputStream

/**
 * Every Rx subscription made here goes into the injected compositeDisposable, so disposing that
 * composite stops all pending loads and emissions.
 */
class ShopHomeRepository(
    private val context: Context,
    private val local: MemberRepository,
    private val sharedPreferences: SharedPreferences,
    private val remote: StoreRepository,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val dataHelper: DataHelper
) : StoreViewRepository {


    /**
     * Built from remote config on the first getStoreSummary call, then the same instance is
     * returned on every later call.
     */
    private val storeDataLazy: ReferAndEarnNew by lazy {
        ReferAndEarnNew.create(remoteConfig, gson)
    }
    /**
     * Filled in place by loadBrandBanners; getStoreResults hands this same list to the banner row
     * it inserts.
     */
    var brandBanners = mutableListOf<BannerSpacesUiModel>()

    /**
     * Holds the "categoryId|groupId" key of the newest store request; for example, selecting group
     * g7 stores "|g7".
     */
    private var shopCategoryIdCache = getEmptyString()

    /**
     * Copied from each received page and cleared by clearCaches; its hasNextPage stops further
     * paging once rows are cached.
     */
    private val paginationFlags = PaginationEnvelopeBase()
    private val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()
    override fun getStoreStream(): Subject<CartUpdateModel> = cartCountSubject
    /**
     * Passed only by the refresh path in setSortOrder; it starts with two empty lists.
     */
    private var filter: StoreSearchRequestBody =
        StoreSearchRequestBody(listOf(), listOf())
    /**
     * One shared page model whose dataList mixes store rows, spacers, banners and refer cards; the
     * same object is emitted after every page.
     */
    private val storeCache =
        StoreSearchPageUiModel(mutableListOf(), mutableListOf(), mutableListOf())
    /**
     * Selection lives on the items themselves through isSelectedCategory, so the list order and
     * flags together define the current category.
     */
    private val categoryCache = mutableListOf<StoreCategoryUiModel>()

    private val storeResultSubject: Subject<Result<StoreSearchPageUiModel>> =
        PublishSubject.create()

    private val categoryGroupSubject: Subject<Result<List<StoreCategoryUiModel>>> =
        PublishSubject.create()

    private val referralCodeSubject: PublishSubject<Result<String>> =
        PublishSubject.create()
    private val shareUriSubject: PublishSubject<Result<Uri>> = PublishSubject.create()

    /**
     * Locks on this repository instance while the three lists and the pagination flags are reset;
     * a runtime failure is printed and does not propagate.
     */
    @Synchronized
    private fun clearCaches() {
        try {
            storeCache.dataList.clear()
            storeCache.filterList.clear()
            storeCache.sortingList.clear()
            paginationFlags.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each emission replaces the banner contents; on error a new empty list is assigned, so rows
     * built earlier keep the old list object.
     */
    private fun loadBrandBanners() {
        val disposable =
            remote.getStoreDetailsStream()
                .doOnEachSingle {
                    brandBanners.clear()
                    for (banner in it.data)
                        brandBanners.add(BannerSpacesUiModel(banner))
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe({

                }, {
                    this.brandBanners = mutableListOf<BannerSpacesUiModel>()
                })

        disposable.addToComposite(compositeDisposable)
    }

    private var target: Target? = null
    /**
     * Picasso holds a Target only weakly, so the field keeps this anonymous Target reachable until
     * a callback arrives.
     */
    private fun loadShareImage(shareImageUrl: String) {
        target = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Prefers the underlying cause, then the exception itself, then a generic
                // exception when Picasso passes null.
                shareUriSubject.failed(e?.cause ?: e ?: Exception("Share image load failed"))
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                shareUriSubject.postLoading()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // A fixed file name, so each successful load overwrites the previous share image.
                val file =
                    File(context.externalCacheDir ?: context.cacheDir, "referAndSave.jpg")
                val fos = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
                // Wrapping the Uri in a Single sends the success through the scheduler provider,
                // so subscribers receive it on the observe-side thread.
                val disposable =
                    Single.just(Uri.fromFile(file))
                        .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                        .subscribe({
                            shareUriSubject.success(it)
                        }, { t ->
                            shareUriSubject.failed(t)
                        })
                disposable.addToComposite(compositeDisposable)
            }
        }
        Picasso.get()
            .load(shareImageUrl)
            .into(target as Target)
    }

    /**
     * Saves the member through both dataHelper and the local repository, then returns the referral
     * code so the refreshStores chain can emit it.
     */
    private fun persistMember(memberResponse: MemberResponse): String {
        Member(memberResponse).let { member ->
            dataHelper.saveMember(member)
            local.saveMemberData(member, memberResponse.profileCompletionStatus)
            return member.referralCode
        }
    }

    /**
     * Marks every category whose id matches and clears the rest; if nothing matches, no category
     * stays selected and getStoreResults returns without loading.
     */
    override fun selectCategory(categoryId: String) {
        for (category in categoryCache) {
            category.isSelectedCategory = category.categoryId == categoryId
        }
        getCategoriesStream().success(categoryCache)
    }

    /**
     * Forwards each cart summary from the local repository into cartCountSubject; no schedulers
     * are applied, so items arrive on the source's thread.
     */
    override fun clearSelection() {
        local.getCartSummaryStream()
            .subscribe(cartCountSubject::onNext)
            .addToComposite(compositeDisposable)
    }

    /**
     * getSearchQueryStream is the referral code subject, so loading, the code and any error all go
     * out on that one stream.
     */
    override fun refreshStores() {
        getSearchQueryStream().postLoading()
        val disposable =
            local.getReferralCodeSingle()
                .onErrorResumeNext { t ->
                    if (t is NotFoundException)
                        // Only a NotFoundException falls back to the remote profile, and the
                        // fetched member is persisted before its code is emitted.
                        remote.getMemberProfileStream()
                            .map { memberResponse -> persistMember(memberResponse) }
                    else
                        Single.error(t)
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe({ referralCode ->
                    referralCodeSubject.success(referralCode)
                }, { t ->
                    referralCodeSubject.failed(t)
                })

        disposable.addToComposite(compositeDisposable)
    }

    override fun getStoreResults(
        isRefresh: Boolean, refreshCategoryId: String, filter: StoreSearchRequestBody
    ) {
        // Either flag, or the "Refresh" sentinel that setSortOrder and the address receiver pass,
        // starts paging from an empty cache.
        if (isRefresh || refreshCategoryId == "Refresh") {
            clearCaches()
        }

        val categoryId: String
        val groupId: String
        // A group selection sends its id as groupId with an empty categoryId, and a plain category
        // does the reverse; with no selection the method returns and nothing is emitted.
        if (categoryCache.firstOrNull { it.isSelectedCategory }?.isGroupCategory == true) {
            categoryId = getEmptyString()
            groupId =
                categoryCache.firstOrNull { it.isSelectedCategory }?.categoryId
                    ?: return
        } else {
            categoryId =
                categoryCache.firstOrNull { it.isSelectedCategory }?.categoryId
                    ?: return
            groupId = getEmptyString()
        }

        // An empty cache always fetches; otherwise a fetch happens only while the last page
        // reported another page.
        if (storeCache.dataList.any() && !paginationFlags.hasNextPage) {
            return
        }
        try {
            // The "Refresh" path skips this loading state, since setSortOrder has already posted
            // loading on the categories stream.
            if (refreshCategoryId == getEmptyString()) {
                storeResultSubject.postLoading()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This records the category or group that the filter below compares against when the
        // response arrives.
        val requestKey = "$categoryId|$groupId"
        shopCategoryIdCache = requestKey

        // The offset is the number of store rows already cached, so spacers, banners and refer
        // cards are not counted; three stores with their spacers and a banner give 3.
        val disposable =
            remote
                .getCategoryStores(
                    categoryId = categoryId,
                    storeGroupCategoryId = groupId,
                    filter = filter,
                    offset = storeCache.dataList.filterIsInstance<StoreListUiModel>().size.toLong()
                )
                // drop responses that belong to a category that is no longer selected
                .filter { requestKey == shopCategoryIdCache }
                .doOnEachObservable(paginationFlags::copyFrom)
                .doOnEachObservable { page ->
                    if (refreshCategoryId == "Refresh" || isRefresh)
                        // Clears rows again when the response arrives, so rows appended by an
                        // overlapping request in the meantime are dropped.
                        storeCache.dataList.clear()
                    if (isRefresh) {
                        storeCache.filterList.apply {
                            clear(); addAll(page.filters.orEmpty())
                        }
                        storeCache.sortingList.apply {
                            clear(); addAll(page.sortings.orEmpty())
                        }
                    }
                    // A refresh rebuilds the list with a spacer after each store, while a later
                    // page only appends store rows and adds no spacers or banners.
                    storeCache.dataList.run {
                        if (isRefresh) {
                            clear()
                            page.results.orEmpty().forEachIndexed { index, data ->
                                add(StoreListUiModel(remoteModel = data))
                                add(
                                    SpaceEntity(
                                        height = R.dimen.small_margin,
                                        backgroundColor = R.color.grey_bg
                                    )
                                )
                                // after the second-to-last store (or a single store) show banners or the refer card
                                if ((page.results.orEmpty().size >= page.totalCount - 1 && index.toLong() == page.totalCount - 2) || page.results.orEmpty().size == 1) {
                                    // With totalCount 5 and four results, the check holds at index
                                    // 3, so the block follows the fourth store; with totalCount 50
                                    // and twenty results, 20 >= 49 fails and no block is added.
                                    if (brandBanners.isNotEmpty()) {
                                        add(BannerSpacesUiModelEntity(bannerList = brandBanners))
                                    } else {
                                        add(
                                            StoreReferUiModel(
                                                storeReferText = getEmptyString()
                                            )
                                        )
                                    }
                                    add(
                                        SpaceEntity(
                                            height = R.dimen.small_margin,
                                            backgroundColor = R.color.grey_bg
                                        )
                                    )
                                }
                            }
                        } else {
                            page.results.orEmpty().forEach { data ->
                                add(StoreListUiModel(remoteModel = data))
                            }
                        }
                    }
                }
                .subscribeOnBackObserveOnMainObservable(schedulerProvider)
                .subscribe({
                    // Emits the same storeCache object each time, so subscribers see the whole
                    // accumulated list rather than just the new page.
                    getStoreCardsStream().success(storeCache)
                }, { t ->
                    getStoreCardsStream().failed(t)
                    // After an error, any rows already cached are emitted again so the screen can
                    // keep showing them.
                    if (storeCache.dataList.any())
                        getStoreCardsStream().success(storeCache)
                })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Unregisters the address receiver and stores an empty category id in preferences.
     */
    override fun reloadStores() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(addressChangeReceiver)
        setStoreName(getEmptyString())
    }

    override fun getCategoriesStream(): Subject<Result<List<StoreCategoryUiModel>>> {
        return categoryGroupSubject
    }

    /**
     * Reads the key written by setStoreName, giving the empty string when it has never been
     * written.
     */
    override fun getCategoryId(): String {
        return sharedPreferences.getString("category_id_home", getEmptyString())
            ?: getEmptyString()
    }

    /**
     * Registers the address receiver on the local broadcast manager; reloadStores undoes this.
     */
    override fun clearErrors() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
    }

    /**
     * On "address-change", drops categories and stores, reloads categories with "Refresh" so
     * stores reload too, and forwards cart summaries again.
     */
    private val addressChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "address-change" -> {
                    categoryCache.clear()
                    clearCaches()
                    setSortOrder("Refresh")
                    clearSelection()
                }
            }
        }
    }

    override fun getSearchQueryStream(): PublishSubject<Result<String>> {
        return referralCodeSubject
    }

    /**
     * Drops the reference to any earlier Target before starting a new image load.
     */
    override fun setSearchQuery(shareImageUrl: String) {
        target?.run { target = null }
        loadShareImage(shareImageUrl)
    }

    /**
     * Posts loading on the categories stream, reloads brand banners, then fetches categories; the
     * doOnEach step sits after observeOn, so the cache changes happen on the observe-side thread.
     */
    override fun setSortOrder(shopCategoryId: String) {
        getCategoriesStream().postLoading()
        loadBrandBanners()
        val disposable =
            remote
                .getCategoriesStream()
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .doOnEachSingle {
                    categoryCache.clear()
                    if (it.results.any()) {
                        categoryCache.addAll(
                            it.results.map { networkModel ->
                                StoreCategoryUiModel(networkModel, shopCategoryId)
                            }
                        )
                        // When no category matches shopCategoryId, the first one is selected;
                        // first() is safe here because the list was checked as non-empty.
                        if (categoryCache.none { it.isSelectedCategory }) {
                            categoryCache.first().isSelectedCategory = true
                        }
                        // Every later store request uses this selection; its id is saved to
                        // preferences for getCategoryId.
                        val selected = categoryCache.first { it.isSelectedCategory }
                        setStoreName(selected.categoryId)
                        // Only the "Refresh" sentinel also reloads stores, always as a full
                        // refresh with the stored filter.
                        if (shopCategoryId == "Refresh") {
                            getStoreResults(true, shopCategoryId, filter)
                        }
                    }
                }
                .subscribe({
                    // An empty result still emits, with categoryCache left empty and no selection
                    // made.
                    getCategoriesStream().success(categoryCache)
                }, { t ->
                    getCategoriesStream().failed(t)
                })

        disposable.addToComposite(compositeDisposable)
    }

    /**
     * apply() writes asynchronously, but the in-memory preferences value is readable at once.
     */
    override fun setStoreName(categoryId: String) {
        sharedPreferences.edit().putString("category_id_home", categoryId).apply()
    }

    override fun getLocationStream(): PublishSubject<Result<Uri>> {
        return shareUriSubject
    }

    /**
     * Returns the remote config string stored under "lottie_shop".
     */
    override fun getSelectedStoreId(): String {
        return remoteConfig.getString("lottie_shop")
    }

    override fun getStoreSummary(): ReferAndEarnNew {
        return storeDataLazy
    }

    override fun getStoreCardsStream():
            Subject<Result<StoreSearchPageUiModel>> {
        return storeResultSubject
    }
}
