package app.auth.data

import android.content.SharedPreferences
import app.modules.common.extensions.getStringOrEmpty
import com.symelor.data.address.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import h.a.a0.i_2
import h.a.s

class AuthLocalSourceImpl(
    private val dbp: AddressRepository,
    private val memberDBP: MemberRepository,
    private val sharedPreferences: SharedPreferences
) : AuthLocalSource {

    /**
     * Read from preferences on every access, so it follows the latest stored member_uid.
     */
    private val memberUid: String
        get() = sharedPreferences.getStringOrEmpty("member_uid")

    override fun hasAddresses(): s<Boolean> {

        return dbp.getAddressCount().t(PositiveCountMapper)
    }

    override fun isMemberActive(): s<Boolean> {

        return memberDBP.getMemberSingle(memberUid).t(ActiveMemberMapper)
            .x(FailureToFalse)
    }

    /**
     * Zero rows gives false and any positive count gives true, e.g. 0 → false, 3 → true.
     */
    private object PositiveCountMapper : i_2<Int, Boolean> {
        override fun apply(it: Int): Boolean {

            return it > 0
        }
    }

    /**
     * Maps the loaded member to its isDummy flag.
     */
    private object ActiveMemberMapper : i_2<Member, Boolean> {
        override fun apply(it: Member): Boolean {

            return it.isDummy
        }
    }

    /**
     * Every Throwable becomes false, the false-on-error result the interface documents.
     */
    private object FailureToFalse : i_2<Throwable, Boolean> {
        override fun apply(it: Throwable): Boolean {

            return false
        }
    }
}
