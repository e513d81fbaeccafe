/*
 * Declares the remote address operations: turning coordinates into address text, and saving a
 * labelled address with its coordinates and geocoded text.
 */
package app.address.signup

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressRemoteSource {
  fun reverseGeocode(latitude: Double, longitude: Double): Single<String>

  fun addAddress(latitude: Double, longitude: Double, label: String,
      googleAddress: String): Single<FullAddressRemote>
}
