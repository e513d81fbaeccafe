/*
 * Contract between the product list view model and its data layer. Stream getters expose
 * Result-wrapped cart, wishlist, status, error, image uri and profile data, plus the user as a
 * CartUpdateModel. Command methods such as search, reloadFiltered, selectItem and addToCart return
 * Unit, so ProductListViewModel calls them and reads state only from the observe streams.
 */
package app.member.data

import android.net.Uri
import app.network.Result
import app.midenex.model.ProductUiModel
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.search.model.SoaSearchProductUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.search.filter.ElasticSearchFullUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import h.a.g0.b
import h.a.g0.d_2

interface ShopRepository {

    fun observeCartItems(): d_2<Result<ElasticSearchFullUiModel>>

    fun observeWishlistItems(): d_2<Result<ElasticSearchFullUiModel>>

    fun observeUser(): d_2<CartUpdateModel>

    fun observeStatusMessage(): b<Result<String>>

    fun observeErrorMessage(): d_2<Result<String>>

    fun swapSelection(pastSelectedId : String, newSelectedId: String)

    /**
     * reset and sortKey set this apart from search, which takes a cursor and a paging flag
     * instead.
     */
    fun reloadFiltered(reset: Boolean, categoryId: String, query: String, filter: ElasticSearchFilterNetworkModel?, sortKey: String)

    fun search(categoryId: String, cursor: String, query: String, filter: ElasticSearchFilterNetworkModel?, hasPaging: Boolean)

    fun observeImageUri(): b<Result<Uri>>

    fun updateMember(updated: ProductUiModel, position: Int)

    fun logout()

    fun saveInviteCode(inviteCode: String)

    fun getCache(): ReferAndEarnNew

    fun getUid(): String

    /**
     * Takes the current query and category along with the chosen item and its list position.
     */
    fun selectItem(query: String, item: SoaSearchProductUiModel, position: Int, categoryId: String)

    fun observeUserProfile(): d_2<Result<List<Any>>>

    fun addToCart(cartItem: BogoOfferCompactUiModel, position: Int)
}
