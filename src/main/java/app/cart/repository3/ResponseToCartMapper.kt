/*
 * Converts DowntimeData to a RezorPayUiModel by copying criticalIssuesCount and wrapping each
 * result in a MethodAndValuesUiModel. Order and size are kept, so three results give three models.
 */
package app.cart.repository3

import com.symelor.data.downtime.model.DowntimeData
import com.symelor.data.downtime.MethodAndValuesUiModel
import com.symelor.data.downtime.RezorPayUiModel
import io.reactivex.functions.Function

private object ResponseToCartMapper : Function<DowntimeData, RezorPayUiModel> {
  override fun apply(downtimeData: DowntimeData): RezorPayUiModel =
    RezorPayUiModel(downtimeData.criticalIssuesCount,
      downtimeData.results.map { model ->
        MethodAndValuesUiModel(model)
      })
}
