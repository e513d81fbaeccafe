package app.cart.data6

import android.net.Uri
import androidx.lifecycle.t
import app.home.tabs.PendingOrder
import app.network.Result
import cartmenu.model.CartMenuProductUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.x.ReferAndEarnNew
import h.a.g0.b
import h.a.g0.d_2
import home.section.previousorder.PreviousOrderProductUiModel
import monthly.product.model.MonthlySamaanProductUiModel

/**
 * DataModule binds this to one HomePresenter singleton, so every caller shares the same presenter
 * state. The observe methods return different holder types (t, d_2 and b), so callers must use the
 * matching type for each stream.
 */
interface HomeViewContract {
    fun load()
    fun refresh()

    fun observeDeleveryState(): t<Result<PendingOrder>>
    fun observeState(): t<Result<SOAPendingReviewOrderData>>
    fun reset()

    fun observeResults(): d_2<Result<List<Any>>>

    fun submitRequest(vendorName: String, name: String, pageNo: Int, count: Int)

    fun observeErrors(): t<Result<Any>>

    fun showDialog(cartMenuProductUiModel: CartMenuProductUiModel)

    fun updateItem(item: SpecialBogoOfferUiModel, pageNo: Int, count: Int)


    fun isEnabled(): Boolean

    fun getSettings(): ReferAndEarnNew

    fun clearSession()

    fun getToken(): String

    /**
     * A null name is accepted here.
     */
    fun setName(name: String?)
    fun setPage(pageNo: Int)

    fun selectItem(item: String)
    fun updateLocation(cartMenuProductUiModel: MonthlySamaanProductUiModel, id: Int, pos: Int)
    fun openDetail(cartMenuProductUiModel: CartMenuProductUiModel)

    fun applyFilter(item: PreviousOrderProductUiModel, count: Int, isPrice: Int)
    fun observeMessage(): b<Result<String>>
    fun observeImage(): b<Result<Uri>>
    fun saveValues(key: String, value: String)
}
