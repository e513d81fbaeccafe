/*
 * Rx Function that pairs each ScratchCardSummaryUiModel with the order held in the constructor's
 * pair. It builds a Triple of that order, the constant 0 and the model, whatever the input is.
 */
package app.analytics.order

import com.symelor.data.downtime.model.DowntimeData
import com.symelor.data.offer.ui.ScratchCardSummaryUiModel
import com.symelor.data.order.remote.OrderDetailsRemote
import io.reactivex.functions.Function

class IndexedOrderMapper(
    private val pair: Pair<OrderDetailsRemote, DowntimeData>
) : Function<ScratchCardSummaryUiModel, Triple<OrderDetailsRemote, Int, ScratchCardSummaryUiModel>> {
    override fun apply(it: ScratchCardSummaryUiModel): Triple<OrderDetailsRemote, Int, ScratchCardSummaryUiModel> =
        Triple(pair.first, 0, it)
}
