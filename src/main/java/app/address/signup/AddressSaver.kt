/*
 * Contract for storing a short address, completing with Unit once stored.
 */
package app.address.signup

import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single

interface AddressSaver {
  fun saveAddress(address: ShortAddress): Single<Unit>
}
