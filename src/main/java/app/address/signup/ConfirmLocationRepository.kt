/*
 * Exposes save outcomes and reverse-geocoded address text as Rx subjects, fed by calls that pass
 * coordinates and, optionally, a label.
 */
package app.address.signup

import app.network.Result
import io.reactivex.subjects.Subject
interface ConfirmLocationRepository {
  val saveResults: Subject<Result<Unit>>
  val addressText: Subject<Result<String>>

  fun updateLocation(latitude: Double, longitude: Double)

  fun updateLocationWithLabel(latitude: Double, longitude: Double, optionalText: String)
}
