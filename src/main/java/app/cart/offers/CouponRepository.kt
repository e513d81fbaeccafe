package app.cart.offers

import app.network.Result
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.subjects.PublishSubject

interface CouponRepository {

    fun applyFilter(filter: SpecialBogoOfferUiModel, pageNumber: Int, pageSize: Int)

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun getCouponState(): PublishSubject<Result<List<Any?>>>

    fun retry()

    fun clear()

    /**
     * May return null; callers need their own fallback title.
     */
    fun getTitle(): String?
}
