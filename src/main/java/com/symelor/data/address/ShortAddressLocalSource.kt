/*
 * Wraps the short address DAO of the shared database instance. Each method forwards one call and
 * returns the DAO's result unchanged. Methods that return plain values run their query on the
 * caller's thread and block it. The others return Rx types that run when subscribed.
 */
package com.symelor.data.address

import android.content.Context
import com.symelor.data.AppDb
import com.symelor.data.address.model.ShortAddress
import io.reactivex.Maybe
import io.reactivex.Single

class ShortAddressLocalSource(context: Context) {

    private val db = AppDb.getInstance(context)

    fun countById(addressId: String): Int {
        return db.shortAddressDao().countById(addressId)
    }

    /**
     * Returns the number of rows removed, 0 or 1.
     */
    fun deleteAddress(addressId: String): Int {
        return db.shortAddressDao().deleteById(addressId)
    }

    fun getAllAddresses(): Single<List<ShortAddress>> {
        return db.shortAddressDao().getAllAddresses()
    }

    fun getShortAddress(addressId: String): Single<ShortAddress> {
        return db.shortAddressDao().getById(addressId)
    }

    fun observeShortAddress(addressId: String): Maybe<ShortAddress> {
        return db.shortAddressDao().observeById(addressId)
    }

    /**
     * Despite its name, this returns the same one-shot Single as getAllAddresses, not a stream of
     * updates.
     */
    fun observeAllAddresses(): Single<List<ShortAddress>> {
        return db.shortAddressDao().getAllAddresses()
    }

    fun insertShortAddress(shortAddress: ShortAddress): Long {
        return db.shortAddressDao().insert(shortAddress)
    }

    /**
     * The returned row ids come back one per inserted item.
     */
    fun insertShortAddresses(shortAddressList: List<ShortAddress>) : List<Long>{
        return db.shortAddressDao().insertAll(shortAddressList)
    }
}
