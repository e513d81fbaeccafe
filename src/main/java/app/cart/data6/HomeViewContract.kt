/*
 * Declares what the home screen calls on its presenter: hooks to register receivers and refresh,
 * accessors that hand out observable result holders, and commands that take paging values such as
 * pageNo and count. Every stream's element type is wrapped in Result.
 */
package app.cart.data6

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.home.tabs.InitalTabPaymentTatBreachedUiModel
import app.network.Result
import cartmenu.model.CartMenuProductUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.x.ReferAndEarnNew
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import home.section.previousorder.PreviousOrderProductUiModel
import monthly.product.model.MonthlySamaanProductUiModel

/**
 * DataModule binds this to one HomePresenter singleton, so every caller shares the same presenter
 * state. The observe methods return different holder types (MutableLiveData, Subject and PublishSubject), so callers must use the
 * matching type for each stream.
 */
interface HomeViewContract {
    fun unregisterReceivers()
    fun refresh()

    /**
     * The holder is returned as MutableLiveData rather than LiveData, so any caller holding it can
     * also set or post values into it.
     */
    fun observePendingOrder(): MutableLiveData<Result<InitalTabPaymentTatBreachedUiModel>>
    fun observeReviews(): MutableLiveData<Result<SOAPendingReviewOrderData>>
    fun registerReceivers()

    /**
     * A Subject is both an Observable and an Observer, so callers can subscribe to it and can also
     * push items into it.
     */
    fun observeResults(): Subject<Result<List<Any>>>

    fun submitRequest(vendorName: String, name: String, pageNo: Int, count: Int)

    fun observeMessage(): MutableLiveData<Result<Any>>

    fun showDialog(cartMenuProductUiModel: CartMenuProductUiModel)

    fun updateItem(item: SpecialBogoOfferUiModel, pageNo: Int, count: Int)


    fun isEnabled(): Boolean

    val secondarySummary: ReferAndEarnNew

    fun clearSession()

    fun getToken(): String

    fun setName(shareImageUrl: String)
    fun setPage(pageNo: Int)

    fun selectItem(item: String)
    fun updateLocation(cartMenuProductUiModel: MonthlySamaanProductUiModel, id: Int, pos: Int)
    fun openDetail(cartMenuProductUiModel: CartMenuProductUiModel)

    fun applyFilter(item: PreviousOrderProductUiModel, count: Int, isPrice: Int)
    /**
     * A PublishSubject does not replay: subscribers get only the items emitted after they
     * subscribe.
     */
    fun observeReferralCode(): PublishSubject<Result<String>>
    fun observeImage(): PublishSubject<Result<Uri>>
    fun saveValues(key: String, value: String)
}
