package address.data

import com.symelor.data.address.ui.AddressUiModel
import app.network.Result
import h.a.g0.b

interface AddressViewModel {

    /**
     * The list and the result of each single action are exposed as separate Result streams.
     */
    fun getAddressListState(): b<Result<List<AddressUiModel>>>

    fun getAddressState(): b<Result<Unit>>

    fun refresh()

    fun removeAddress(uniqueId: String)

    fun selectAddress(uniqueId: String)
}
