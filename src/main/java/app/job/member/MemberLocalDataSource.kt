/*
 * Declares how refreshed member tokens are stored locally, keyed by member uid.
 */
package app.job.member

interface MemberLocalDataSource {
    fun saveTokens(memberUid:String,refreshToken:String, accessToken:String)

}
