package app.auth.data

import app.network.Result
import app.modules.nav.auth.AuthDestination
import io.reactivex.subjects.Subject
interface AuthRepository {

    /**
     * Stream of destination states
     */
    fun getStates(): Subject<Result<AuthDestination?>>

    /**
     * A non-null destination is emitted as given, skipping every state check.
     */
    fun updateState(fromSignUp: Boolean, destination: AuthDestination? = null)
}
