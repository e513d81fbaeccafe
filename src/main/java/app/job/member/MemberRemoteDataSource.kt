package app.job.member

import com.symelor.data.remote.model2.RefreshedTokensRemote
import h.a.s

/**
 * Requests a new token pair for the stored member.
 */
interface MemberRemoteDataSource {
    fun refreshTokens(): s<RefreshedTokensRemote>

}
