/*
 * Contract for selected-address state and address results, exposed as PublishSubject streams of
 * Result so subscribers only see emissions made after they subscribe, plus a local save.
 */
package address.edit.data

import app.address.model.PartialAddressUiModel
import app.network.Result
import com.symelor.data.repository.model.FullAddress

interface EditAddressLocalDataSource {

    fun observeSelectedAddressId(): io.reactivex.subjects.PublishSubject<Result<String>>
    fun setSelectedAddressId(addressId: String)
    fun observeAddresses(): io.reactivex.subjects.PublishSubject<Result<PartialAddressUiModel>>
    fun saveAddressLocally(address: FullAddress, memberUid: String, broadcastTopic: String, selectedAddressId: String)
}
