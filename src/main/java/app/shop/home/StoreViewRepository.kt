/*
 * View-facing store contract that hands out subjects rather than plain observables. The screen
 * subscribes to the search, store card, location, category and cart streams, while setters and
 * commands such as selectCategory, reloadStores or clearErrors push new state into them.
 */
package app.shop.home

import android.net.Uri
import app.extensions.getEmptyString
import app.network.Result
import app.store.uimodel.StoreCategoryUiModel
import store.search.model.StoreSearchPageUiModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface StoreViewRepository {

    /**
     * The result is nullable, so callers must handle a missing summary.
     */
    fun getStoreSummary(): ReferAndEarnNew?

    fun setStoreName(name: String)

    fun setSortOrder(key: String)

    fun getCategoryId(): String

    fun getSearchQueryStream(): PublishSubject<Result<String>>

    fun setSearchQuery(query: String)

    fun getStoreCardsStream(): Subject<Result<StoreSearchPageUiModel>>

    fun getLocationStream(): PublishSubject<Result<Uri>>

    fun getCategoriesStream(): Subject<Result<List<StoreCategoryUiModel>>>

    fun getStoreStream(): Subject<CartUpdateModel>

    fun getStoreResults(moreResults: Boolean, key: String = getEmptyString(), filterAndSorting: StoreSearchRequestBody)

    fun selectCategory(id: String)

    fun clearSelection()

    fun reloadStores()

    fun clearErrors()

    fun getSelectedStoreId(): String

    fun refreshStores()

}
