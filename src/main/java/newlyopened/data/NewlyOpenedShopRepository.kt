package newlyopened.data

import app.network.Result
import store.search.model.StoreSearchPageUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.subjects.Subject

/**
 * Both streams are Subjects, so holders can emit into them as well as observe; loadStores results
 * arrive only through storesStream.
 */
interface NewlyOpenedShopRepository {

    /**
     * This stream will be used to get the cart count updates
     */
    fun cartCountStream(): Subject<CartUpdateModel>

    /**
     * This stream will be used to get the list of newly opened stores
     */
    fun storesStream() : Subject<Result<StoreSearchPageUiModel>>


    /**
     * This will start listening for updates to the cart count. When there is an update to cart count,
     * it will be shared via [cartCountStream]
     */
    fun startCartCountSync()

    /**
     * This method will be used for loading stores.
     * The result of this method will be shared via [storesStream]
     */
    fun loadStores(refresh: Boolean, filter: StoreSearchRequestBody)

}
