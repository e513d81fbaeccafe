/*
 * Declares a repository whose subject streams next-destination results, recomputed whenever
 * updateState is called.
 */
package app.auth.data

import app.network.Result
import app.nav.auth.EntryPoint
import io.reactivex.subjects.Subject
interface AuthRepository {

    /**
     * Stream of destination states
     */
    fun getStates(): Subject<Result<EntryPoint?>>

    fun updateState(fromSignUp: Boolean, destination: EntryPoint? = null)
}
