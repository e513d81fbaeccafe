/*
 * Answers two local checks for the auth flow. The address count from its repository maps to true
 * when above zero, and its errors pass through. The member is looked up by the uid saved under
 * member_uid and mapped to its isDummy flag, and any error in that chain becomes false.
 */
package app.auth.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import com.symelor.data.address.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import io.reactivex.functions.Function
import io.reactivex.Single
class AuthLocalSourceImpl(
    private val dbp: AddressRepository,
    private val memberDBP: MemberRepository,
    private val sharedPreferences: SharedPreferences
) : AuthLocalSource {

    /**
     * Re-read on every access, so a uid saved after construction is still picked up.
     */
    private val memberUid: String
        get() = sharedPreferences.getStringOrEmpty("member_uid")

    override fun hasAddresses(): Single<Boolean> {

        return dbp.countAddresses().map(PositiveCountMapper)
    }

    override fun isMemberActive(): Single<Boolean> {

        return memberDBP.getMemberSingle(memberUid).map(ActiveMemberMapper)
            .onErrorReturn(FailureToFalse)
    }

    private object PositiveCountMapper : Function<Int, Boolean> {
        override fun apply(it: Int): Boolean {

            return it > 0
        }
    }

    private object ActiveMemberMapper : Function<Member, Boolean> {
        override fun apply(it: Member): Boolean {

            return it.isDummy
        }
    }

    private object FailureToFalse : Function<Throwable, Boolean> {
        override fun apply(it: Throwable): Boolean {

            return false
        }
    }
}
