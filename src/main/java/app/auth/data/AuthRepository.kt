package app.auth.data

import app.network.Result
import app.modules.nav.auth.AuthDestination
import h.a.g0.d_2

interface AuthRepository {

    /**
     * Stream of destination states
     */
    fun getStates(): d_2<Result<AuthDestination?>>

    /**
     * A non-null destination is emitted as given, skipping every state check.
     */
    fun updateState(fromSignUp: Boolean, destination: AuthDestination? = null)
}
