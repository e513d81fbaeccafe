/*
 * Reports, as a Single, whether the current member is flagged as a dummy.
 */
package app.home.data

import io.reactivex.Single

interface MemberStateRepository {
    fun isDummyMember(): Single<Boolean>
}
