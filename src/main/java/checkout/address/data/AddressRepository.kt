package checkout.address.data

import app.network.Result as Outcome
import io.reactivex.subjects.PublishSubject

/** Repository publishing the address list observed by the UI. */
interface AddressRepository {

    /** Stream of address list outcomes. */
    fun getAddressStream(): PublishSubject<Outcome<List<Any>>>

    /** Loads all addresses and publishes the outcome on [getAddressStream]. */
    fun refresh()
}
