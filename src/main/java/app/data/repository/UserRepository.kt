/*
 * Declares user-session operations: result streams, token and logged-in state, and dummy-user
 * creation. When no location is given, creation defaults to a fixed coordinate and the address
 * Mumbai.
 */
package app.data.repository

import app.auth.view.AuthMode
import app.network.Result
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface UserRepository {
    fun getUserStream(): PublishSubject<Result<Pair<AuthMode, Long>>>

    fun getLocationStream(): Subject<app.network.Result<Unit>>

    fun saveToken(token: String)

    fun isLoggedIn(): Boolean

    fun setLoggedIn(isLoggedIn: Boolean)

    fun generateDummyUser(
        latitude: Double = 19.1178548,
        longitude: Double = 72.8631304,
        googleAddress: String = "Mumbai"
    )
}
