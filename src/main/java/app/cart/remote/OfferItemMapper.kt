package app.cart.remote

import e.h.m.m.e.topsaving.TopSavingProductUiModel
import com.symelor.data.offer2.OfferDiscount
import io.reactivex.functions.Function

internal class OfferItemMapper(private val offset: Long) : Function<List<OfferDiscount>, List<TopSavingProductUiModel>> {
    /**
     * Only the first item of the first page (offset 0) gets true. With offset 30, every item gets
     * false.
     */
    override fun apply(it: List<OfferDiscount>) = it.mapIndexed { index, h -> TopSavingProductUiModel(h, index == 0 && offset == 0.toLong()) }
}
