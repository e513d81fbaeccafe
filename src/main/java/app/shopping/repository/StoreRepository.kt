/*
 * Describes the state of the store search screen, which callers read through RxJava subjects and
 * change through setter and update methods. Results arrive wrapped in Result, so loading and
 * failure states travel the same stream as data. StoreModule binds this interface to
 * StoreSearchHost, built from the member and search repositories.
 */
package app.shopping.repository

import android.net.Uri
import app.network.Result
import store.search.model.StoreSearchPageUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface StoreRepository {

    /**
     * Returning Subject rather than Observable lets a caller emit values into the stream as well
     * as subscribe to it.
     */
    fun observeCartSummary(): Subject<CartUpdateModel>

    fun getLastQuery(): String

    fun listenToCartCount()

    /**
     * clear store-search containers
     */
    fun clearSearch()

    fun observeStores(): Subject<Result<StoreSearchPageUiModel>>

    /**
     * Takes flags for the request and the selection, the tag's name and slug, and the request body
     * to search with.
     */
    fun updateFilters(
        requestAction: Boolean,
        tag_name: String,
        tag_slug: String,
        request_filter: StoreSearchRequestBody,
        selection_action: Boolean
    )

    fun setSelection(isFindEnabled: Boolean, markethash: String)

    /**
     * Takes a market id and hash, unlike setSelection, which takes only the hash.
     */
    fun saveSelection(searchEnabled: Boolean, marketId: String, marketHash: String)

    fun getLocationInfo(): ReferAndEarnNew

    /**
     * Store name and location use the PublishSubject stream type, while the other observe methods return Subject.
     */
    fun observeStoreName(): PublishSubject<Result<String>>


    fun setStoreName(query: String)

    fun setSelected(status: Boolean)
    fun observeMarkets(): Subject<Result<List<HighlightedOfferUiModel>>>

    fun isLoggedIn(): Boolean
    /**
     * As a PublishSubject, this stream gives a late subscriber only the values emitted after it
     * subscribes, never earlier ones.
     */
    fun observeLocation(): PublishSubject<Result<Uri>>

    fun refresh()


}
