/*
 * Defines the contract for starting address creation: createAddress returns nothing, and its
 * result arrives as Result values on outcomeSubject.
 */
package app.address.data

import app.network.Result
import com.symelor.data.repository.model.FullAddress
import io.reactivex.subjects.PublishSubject

interface AddressCreationSource {

    val outcomeSubject: PublishSubject<Result<String>>

    fun createAddress(address: FullAddress, isDefault: Boolean)
}
