/*
 * Abstract cache contract where getAddresses returns a Flowable that can keep emitting address
 * lists, and getCount returns a single count.
 */
package com.symelor.data.address.cache

import com.symelor.data.address.model.ShortAddress
import io.reactivex.Flowable
import io.reactivex.Single

abstract class AddressCache {

    abstract fun getAddresses(): Flowable<List<ShortAddress>>
    abstract fun getCount(): Single<Int>

}
