/*
 * Declares the member repository used by the referral screens: login state, token and cache
 * handling, config and settings models, and PublishSubject streams of messages and referral links
 * wrapped in Result.
 */
package app.referral.data

import android.net.Uri
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import com.symelor.data.referral.ReferAndEarnUiModelNew as ReferAndEarnNew
import app.network.Result
import io.reactivex.subjects.PublishSubject
interface MemberRepository {
    fun isLoggedIn(): Boolean
    fun setToken(token: String)
    fun clearCache()
    fun getAppConfig(): ReferAndEarn
    fun getSettings(): ReferAndEarnNew
    fun getMessages(): PublishSubject<Result< String >> 
    fun logout() 
    fun getReferralLinks(): PublishSubject<Result< Uri >> 
}
