/*
 * Declares the network call that fetches a new token pair as a single-value Rx stream.
 */
package app.job.member

import com.symelor.data.remote.model2.RefreshedTokensRemote
import io.reactivex.Single
interface MemberRemoteDataSource {
    fun refreshTokens(): Single<RefreshedTokensRemote>

}
