/*
 * Contract for choosing an address by id and observing selection results.
 */
package app.address.repo

import app.network.Result

interface AddressRepository {
    fun selectAddress(addressId: String)
    fun observeAddress(): io.reactivex.subjects.PublishSubject<Result<Unit>>
}
