/*
 * Stores refreshed tokens by passing them straight to the member repository's updateTokens, with
 * no checks of its own.
 */
package app.job.member

import com.symelor.data.repository.MemberRepository

class MemberLocalDataSourceImpl(private val memberDBP:MemberRepository):MemberLocalDataSource {
    override fun saveTokens(memberUid: String, refreshToken: String, accessToken: String) {
        memberDBP.updateTokens(memberUid,refreshToken, accessToken)
    }

}
