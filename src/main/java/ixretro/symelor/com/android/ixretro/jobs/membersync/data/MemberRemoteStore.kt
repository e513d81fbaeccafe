/*
 * Fetches the member record from the server as a single-value Rx stream.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface MemberRemoteStore {
    fun fetchMembers(): Single<MemberResponse>

}
