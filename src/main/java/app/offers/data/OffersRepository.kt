/*
 * Contract for loading offers, checking login state and publishing UI rows.
 */
package app.offers.data

import app.network.Result
import io.reactivex.subjects.PublishSubject

interface OffersRepository {
	val uiState: PublishSubject<Result<List<Any>>>
	fun isLoggedIn(): Boolean
	fun register()
	fun unregister()
	fun loadOffers()
}
