package app.address.signup

import app.network.Result
import h.a.g0.d_2

/**
 * Results are published through the two streams rather than returned from the update calls.
 */
interface ConfirmLocationRepository {
  val saveResults: d_2<Result<Unit>>
  val addressText: d_2<Result<String>>

  fun updateLocation(latitude: Double, longitude: Double)

  fun updateLocationWithLabel(latitude: Double, longitude: Double, optionalText: String)
}
