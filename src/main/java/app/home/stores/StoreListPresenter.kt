/*
 * Builds the store home screen as one flat list of section items and publishes it through the
 * subject that observeStores returns. refresh removes the previous round of requests and clears
 * every section. It then posts a loading state and a list made only of shimmers, and starts five
 * remote loads. Each load, whether it succeeds or fails, sets its own section field and calls
 * buildItems, which rebuilds the whole list in a fixed order from the sections set so far; the new
 * list is then posted. dispose registers two local broadcast receivers that call refresh, and
 * clear unregisters them.
 */
package app.home.stores

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.resource.Colors
import app.resource.Dimens
import app.resource.StringResources
import app.scratchcard.model2.NewTitleViewAllEntity
import app.scratchcard.model2.SpaceEntity
import app.store.uimodel.BestDealsShopCarouselEntity
import app.store.uimodel.BestDealsShopShimmerDelegateEntity
import app.store.uimodel.BestRatedShopCarouselEntity
import app.store.uimodel.CustomShopCarouselEntity
import app.store.uimodel.NewlyOpenedShopCarouselEntity
import app.store.uimodel.ShopCarouselShimmerDelegateEntity
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.TopStoreCategoryUiModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import com.symelor.data.store.model3.TopStoreCategoryNetworkModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StoreListPresenter(
    private val context: Context,
    local: StoreLocalSource,
    sharedPreferences: SharedPreferences,
    private val remote: StoreRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : StoreRepository {

    /**
     * Each build creates a new list and publishes it here, so each post carries the latest
     * contents of all sections.
     */
    @Volatile
    private var items = mutableListOf<Any>()

    /**
     * Holds the subscriptions started by the latest refresh. The composite is passed in from
     * outside, so refresh removes only these instead of clearing the whole composite.
     */
    private val requests = mutableListOf<Disposable>()

    /**
     * For each section, null means it is still loading and shows a shimmer. A carousel with an
     * empty store list means it has loaded, with nothing or with an error, and is left out of the
     * list.
     */
    private var bestRatedSection: BestRatedShopCarouselEntity? = null
    private var newlyOpenedSection: NewlyOpenedShopCarouselEntity? = null
    private var bestDealSection: BestDealsShopCarouselEntity? = null
    private var categories: List<TopStoreCategoryUiModel>? = null
    private var customSection: CustomShopCarouselEntity? = null

    /**
     * Being a PublishSubject, it does not replay. A subscriber that arrives after a post only sees
     * later posts, such as the next build or the next refresh.
     */
    private val outcomeSubject: Subject<Result<List<Any>>> = PublishSubject.create<Result<List<Any>>>()

    private object TopCategoriesMapper : Function<PaginationEnvelope<TopStoreCategoryNetworkModel>, List<TopStoreCategoryUiModel>> {
        // Keeps only the categories whose own results are non-null and non-empty. For example,
        // three categories where one has an empty results list become two ui models.
        override fun apply(it: PaginationEnvelope<TopStoreCategoryNetworkModel>): List<TopStoreCategoryUiModel> =
            it.results.filter { !it.results.isNullOrEmpty() }.map { TopStoreCategoryUiModel(it) }
    }

    private object BestRatedStoresMapper : Function<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>, List<StoreListUiModel>> {
        override fun apply(it: PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>): List<StoreListUiModel> {
            // A null results list becomes an empty carousel, so buildItems hides this section
            // instead of showing a shimmer forever.
            return it.results.orEmpty().map { StoreListUiModel(it) }
        }
    }

    private object BestDealStoresMapper : Function<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>, List<StoreListUiModel>> {
        override fun apply(it: PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>): List<StoreListUiModel> {
            return it.results.orEmpty().map { StoreListUiModel(it) }
        }
    }

    private object NewlyOpenedStoresMapper : Function<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>, List<StoreListUiModel>> {

        override fun apply(it: PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>): List<StoreListUiModel> {
            return it.results.orEmpty().map { StoreListUiModel(it) }
        }
    }

    // Rebuilds the list from the sections loaded so far; sections still loading show a shimmer.
    @Synchronized
    private fun buildItems() {
        val items = mutableListOf<Any>()
        if (customSection != null) {
            if (customSection!!.storeList.isNotEmpty()) {
                // The list was just created, so the custom section never gets a divider before it.
                if (items.isNotEmpty()) {
                    items.add(SpaceEntity(Dimens.small_margin, Colors.black_8))
                }
                items.add(SpaceEntity(Dimens.big_margin))
                items.add(NewTitleViewAllEntity(titleText = -1, titleString = customSection!!.title, subTitleString = customSection!!.subTitle))
                items.add(customSection!!)
            }
        } else {
            items.add(ShopCarouselShimmerDelegateEntity())
        }
        // From here on a divider goes before a loaded section whenever anything is already in the
        // list. For example, with the custom section still null, the list holds one shimmer, so a
        // loaded best rated section adds a divider, a big margin, a title and its carousel, giving
        // five items.
        if (bestRatedSection != null) {
            if (bestRatedSection!!.storeList.isNotEmpty()) {
                if (items.isNotEmpty()) {
                    items.add(SpaceEntity(Dimens.small_margin, Colors.black_8))
                }
                items.add(SpaceEntity(Dimens.big_margin))
                // The number passed as interactionViewAll differs for each section, along with the
                // title and subtitle resources.
                items.add(NewTitleViewAllEntity(titleText = StringResources.best_rated_shops, subTitleText = StringResources.best_rated_subtitle, interactionViewAll = 6011, isViewAllVisible = true))
                items.add(bestRatedSection!!)
            }
        } else {
            items.add(ShopCarouselShimmerDelegateEntity())
        }
        if (newlyOpenedSection != null) {
            if (newlyOpenedSection!!.storeList.isNotEmpty()) {
                if (items.isNotEmpty()) {
                    items.add(SpaceEntity(Dimens.small_margin, Colors.black_8))
                }
                items.add(SpaceEntity(Dimens.big_margin))
                items.add(NewTitleViewAllEntity(titleText = StringResources.newly_open_shops_title, subTitleText = StringResources.newly_open_shops_new_sub_title, interactionViewAll = 6013, isViewAllVisible = true))
                items.add(newlyOpenedSection!!)
            }
        } else {
            items.add(ShopCarouselShimmerDelegateEntity())
        }
        if (bestDealSection != null) {
            if (bestDealSection!!.storeList.isNotEmpty()) {
                if (items.isNotEmpty()) {
                    items.add(SpaceEntity(Dimens.small_margin, Colors.black_8))
                }
                items.add(SpaceEntity(Dimens.big_margin))
                items.add(NewTitleViewAllEntity(titleText = StringResources.best_deal_shop_title, subTitleText = StringResources.top_pick_subtitle, interactionViewAll = 6012, isViewAllVisible = true))
                items.add(bestDealSection!!)
            }
        } else {
            items.add(ShopCarouselShimmerDelegateEntity())
        }
        // An empty category list adds nothing here. Each loaded category is preceded by a medium
        // margin.
        if (categories != null) {
            categories!!.forEach { category ->
                items.add(SpaceEntity(Dimens.medium_margin))
                items.add(category)
            }
        } else {
            // The two category shimmers stand in until the categories request finishes, whether it
            // succeeds or fails.
            items.addAll(listOf(
                BestDealsShopShimmerDelegateEntity(),
                BestDealsShopShimmerDelegateEntity()
            ))
        }
        // The list is empty only when every carousel loaded empty and no categories came back. In
        // that case no bottom margins are added, and the error handlers below post nothing after
        // their failure.
        if (items.isNotEmpty()) {
            items.add(SpaceEntity(Dimens.massive_margin))
            items.add(SpaceEntity(Dimens.massive_margin))
        }
        // The fresh list replaces the field in one assignment, so a list that was already posted
        // is not modified by a later build.
        this.items = items
    }

    private fun clearSections() {
        // After this runs, every section is null again, so the next build shows all the shimmers:
        // four carousel shimmers, two category shimmers and two massive margins, which makes eight
        // items.
        items = mutableListOf()
        bestRatedSection = null
        newlyOpenedSection = null
        bestDealSection = null
        categories = null
        customSection = null
    }

    /**
     * Lazily created the first time dispose registers it. It calls refresh for every broadcast it
     * receives, so the intent filter alone decides which broadcasts trigger a reload.
     */
    private val joinStoreReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refresh()
            }
        }
    }

    private fun loadBestDealStores() {

        // The first step stores the mapped carousel and the second rebuilds the list. Display
        // order comes from buildItems, not from when this request finishes.
        val request = remote.getBestDealStores()
            .map(BestDealStoresMapper)
            .doOnEachSingle {
                bestDealSection = BestDealsShopCarouselEntity(it)
            }
            .doOnEachSingle { buildItems() }
            .doOnError {
                // Setting an empty carousel on error marks the section as loaded, so its shimmer
                // goes away instead of staying on screen.
                bestDealSection = BestDealsShopCarouselEntity(emptyList())
                buildItems()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                outcomeSubject.postSuccess(items)
            }, {
                // The failure is posted first, and then the list rebuilt in doOnError is posted.
                // Sections that other requests already loaded therefore still reach the screen.
                outcomeSubject.postFailure(it)
                if(items.isNotEmpty()){
                    outcomeSubject.postSuccess(items)
                }
            })

        request.addToComposite(compositeDisposable)
        requests.add(request)
    }


    private fun loadBestRatedStores() {

        val request = remote.getBestRatedStores()
            .map(BestRatedStoresMapper)
            .doOnEachSingle {
                bestRatedSection = BestRatedShopCarouselEntity(it)
            }
            .doOnEachSingle { buildItems() }
            .doOnError {
                bestRatedSection = BestRatedShopCarouselEntity(emptyList())
                buildItems()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                outcomeSubject.postSuccess(items)
            }, {
                outcomeSubject.postFailure(it)
                if(items.isNotEmpty()){
                    outcomeSubject.postSuccess(items)
                }
            })

        request.addToComposite(compositeDisposable)
        requests.add(request)
    }


    private fun loadCustomStores() {

        // This request has no mapper. The heading, subheading and results come straight from the
        // response, and null values become empty.
        val request = remote.getCustomStores()
            .doOnEachSingle {
                val title = it.heading.orEmpty()
                val subTitle = it.subheading.orEmpty()
                val storeList = it.results.orEmpty().map { StoreListUiModel(it) }
                customSection = CustomShopCarouselEntity(
                    title,
                    subTitle,
                    storeList
                )
            }
            .doOnEachSingle { buildItems() }
            .doOnError {
                customSection = CustomShopCarouselEntity("", "", emptyList())
                buildItems()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                outcomeSubject.postSuccess(items)
            }, {
                outcomeSubject.postFailure(it)
                if(items.isNotEmpty()){
                    outcomeSubject.postSuccess(items)
                }
            })

        request.addToComposite(compositeDisposable)
        requests.add(request)
    }

    private fun loadNewlyOpenedStores() {

        val request = remote.getNewlyOpenedStores()
            .map(NewlyOpenedStoresMapper)
            .doOnEachSingle {
                newlyOpenedSection = NewlyOpenedShopCarouselEntity(it)
            }
            .doOnEachSingle { buildItems() }
            .doOnError {
                newlyOpenedSection = NewlyOpenedShopCarouselEntity(emptyList())
                buildItems()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                outcomeSubject.postSuccess(items)
            }, {
                outcomeSubject.postFailure(it)
                if(items.isNotEmpty()){
                    outcomeSubject.postSuccess(items)
                }
            })

        request.addToComposite(compositeDisposable)
        requests.add(request)
    }

    private fun loadTopCategories(shouldRefresh: Boolean) {

        // The shouldRefresh parameter is not read anywhere in this method.
        val request = remote.getAllStores().map(TopCategoriesMapper)
            .doOnEachSingle {
                // The list is copied into a new mutable list before it is stored in the shared
                // categories field.
                categories = it.toMutableList()
            }
            .doOnEachSingle { buildItems() }
            .doOnError {
                categories = mutableListOf()
                buildItems()
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                outcomeSubject.postSuccess(items)
            }, {
                outcomeSubject.postFailure(it)
                if(items.isNotEmpty()){
                    outcomeSubject.postSuccess(items)
                }
            })

        request.addToComposite(compositeDisposable)
        requests.add(request)
    }

    override fun observeStores(): Subject<Result<List<Any>>> = outcomeSubject

    override fun refresh() {
        // Removing these from the composite also disposes them. This keeps a response from the
        // previous round from writing into sections that are about to be cleared.
        requests.forEach { compositeDisposable.remove(it) }
        requests.clear()
        clearSections()
        // The loading state is posted before the shimmer list, so observers get the loading flag
        // and then the placeholders.
        outcomeSubject.postLoading(true)
        buildItems()
        outcomeSubject.postSuccess(items)
        // All five loads start together and each rebuilds and posts on its own, so observers get
        // one extra post per finished request.
        loadBestRatedStores()
        loadNewlyOpenedStores()
        loadBestDealStores()
        loadCustomStores()
        loadTopCategories(true)
    }

    private val addressChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the address-change action triggers refresh here; any other action is ignored.
            when (intent?.action) {
                "address-change" -> {
                    refresh()
                }
            }
        }
    }

    /**
     * Removes both receivers from the local broadcast manager that dispose registered them with.
     */
    override fun clear() = LocalBroadcastManager.getInstance(context).run{
        unregisterReceiver(joinStoreReceiver)
        unregisterReceiver(addressChangeReceiver)
    }

    override fun dispose() {
        LocalBroadcastManager.getInstance(context).apply {
            // The join receiver listens for join-store-action and the address receiver for
            // address-change. After this call, either broadcast starts a full refresh.
            registerReceiver(joinStoreReceiver, IntentFilter("join-store-action"))
            registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
        }
    }

}
