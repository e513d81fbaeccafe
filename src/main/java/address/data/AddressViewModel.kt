/*
 * Defines an address screen's state, pushed through PublishSubjects in response to refresh, remove
 * and select calls.
 */
package address.data

import com.symelor.data.address.ui.AddressUiModel
import app.network.Result
import io.reactivex.subjects.PublishSubject
interface AddressViewModel {

    val addressListState: PublishSubject<Result<List<AddressUiModel>>>

    val addressState: PublishSubject<Result<Unit>>

    fun refresh()

    fun removeAddress(uniqueId: String)

    fun selectAddress(uniqueId: String)
}
