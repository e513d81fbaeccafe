/*
 * Declares one cart update call that finishes as an RxJava Single.
 */
package app.bogo.data

import io.reactivex.Single

interface BogoRemoteSource {

    fun updateCart(storeId : String, quantity: Int,  productId : String, code : Int) : Single<Unit>

}
