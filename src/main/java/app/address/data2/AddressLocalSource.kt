/*
 * Contract for a local address operation keyed by id, returning a Single.
 */
package app.address.data2

import io.reactivex.Single

interface AddressLocalSource {
    fun deleteAddress(addressId: String): Single<Unit>

}
