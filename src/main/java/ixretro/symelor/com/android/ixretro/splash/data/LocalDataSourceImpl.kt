/*
 * Answers the splash's local questions from the address and member repositories and from shared
 * preferences, and resets the stored app code as a side effect of loading the member.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import android.content.SharedPreferences
import androidx.core.content.edit
import analytics.AnalyticsWrapper
import app.extensions.getStringOrEmpty
import app.api.errors.NotFoundException
import com.symelor.data.address.AddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import io.reactivex.Single

class LocalDataSourceImpl(
    private val addressDBP: AddressRepository,
    private val memberDBP: MemberRepository,
    shortAddressDBP: ShortAddressLocalSource,
    private val prefs: SharedPreferences,
    private val analytics: AnalyticsWrapper
) : LocalDataSource {
    /**
     * True when the repository counts at least one address; for example, a count of 0 maps to
     * false.
     */
    override fun isAddressAdded() = addressDBP.countAddresses()
        .map { count: Int -> count > 0 }

    private val appCode: String
        get() = prefs.getStringOrEmpty("appCode")
    private val memberUid: String
        get() = prefs.getStringOrEmpty("member_uid")
    override fun getMember(): Single<Member> {
        // appCode is a getter, so it rereads prefs after the edit, and the androidx edit updates
        // the in-memory values at once. A stored blank code therefore reaches setCountry as "510".
        if (appCode != "510") {
            prefs.edit { putString("appCode", "510") }
            val countryCode = appCode.ifBlank { "510" }
            analytics.setCountry(countryCode)
        }

        return memberDBP.getMemberSingle(memberUid).map { member ->
            if (member.isDummy)
                // A dummy member makes the returned Single fail with NotFoundException.
                throw NotFoundException("user not validated yet!!")

            return@map member
        }

    }
}
