/*
 * Caches the cart id and cart totals in shared preferences. getCartID returns the cached id when
 * there is one; otherwise it fetches the cart with the stored token and caches the id and totals.
 * resetCart clears them again.
 */
package com.symelor.data.cart

import android.accounts.AuthenticatorException
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.getStringOrEmpty
import app.extensions.putDouble
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.Single

fun SharedPreferences.getCartID(homeDeliveryApi: HomeDeliveryApi) : Single<String> {
    val predefinedId = getStringOrEmpty("cart-iD")
    if (predefinedId.isNotBlank())
        return Single.just(predefinedId)
    val memberId = getStringOrEmpty("member_uid")
    val token = getStringOrEmpty("Access_Aauthentication_token")
    // Without a member id no request is made, and the Single fails with AuthenticatorException.
    if (memberId.isBlank())
        return Single.error(AuthenticatorException())

    return homeDeliveryApi.getCart(token).map {
        edit {
            putString("cart-iD", it.cartData.cartId)
            // The count adds regular and custom products, so 2 + 1 stores 3. The bill is truncated
            // to a whole number by toLong.
            putLong("cart-count", (it.cartData.cartProductsCount + it.cartData.cartCustomProductsCount).toLong())
            putLong("cart-amount", it.cartData.totalBill.toLong())
            putDouble("total-saving-amount", it.cartData.totalSaving)
            putDouble("mov-amount", it.cartData.homeDeliveryRemainingMOV)
            putDouble("distance-charge", it.cartData.deliveryCharges?.total ?: 0.0)
        }
        it.cartData.cartId
    }.doOnError(StackTraceConsumer.get<Any>())
}

fun SharedPreferences.resetCart(): Single<Unit?> {
    // commit = true writes synchronously before the Single is returned, so reads made afterwards
    // see the cleared values.
    this.edit(commit = true) {
        remove("cart-iD")
        remove("order-session-id")
        putLong("cart-count", 0)
        putLong("cart-amount", 0)
        putDouble("total-saving-amount", 0.0)
        putDouble("mov-amount", 0.0)
        putDouble("distance-charge", 0.0)
    }
    return Single.just(Unit)
}
