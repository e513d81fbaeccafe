package app.auth.data

import io.reactivex.Single
/**
 * Local checks that AuthRepositoryImpl combines when choosing the next auth destination.
 */
interface AuthLocalSource {

    /**
     * Checks the number of rows in address table and returns true if greater than 0
     *
     * @return single with true || false
     */
    fun hasAddresses() : Single<Boolean>

    /**
     * Checks the member if member is dummy or not and returns true or false (false on error)
     *
     * @return single with true || false
     */
    fun isMemberActive() : Single<Boolean>
}
