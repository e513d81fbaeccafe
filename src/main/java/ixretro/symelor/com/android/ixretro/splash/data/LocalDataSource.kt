/*
 * Local lookups for the splash: whether any address is saved, and the current member.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import com.symelor.data.repository.model.Member
import io.reactivex.Single

interface LocalDataSource {
    fun isAddressAdded(): Single<Boolean>

    fun getMember(): Single<Member>
}
