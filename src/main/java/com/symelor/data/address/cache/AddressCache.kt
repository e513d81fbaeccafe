package com.symelor.data.address.cache

import com.symelor.data.address.model.ShortAddress
import h.a.h_2
import h.a.s

/**
 * Read-only view of stored addresses; subclasses supply both the list and its count.
 */
abstract class AddressCache {

    abstract fun getAddresses(): h_2<List<ShortAddress>>
    abstract fun getCount(): s<Int>

}
