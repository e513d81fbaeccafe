/*
 * Room data access for the address table: the list reads return only rows whose status is
 * 'active', while the by-uid reads return a row whatever its status.
 */
package com.symelor.data.address.dao

import androidx.room.Dao
import androidx.room.Query

import com.symelor.data.helper.GenericDao
import com.symelor.data.repository.model.FullAddress

import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class AddressDao : GenericDao<FullAddress> {

  @get:Query("SELECT * FROM address WHERE address.status = 'active'")
  abstract val addresses: Single<List<FullAddress>>

  @Query("SELECT * FROM address WHERE address.status = 'active'")
  abstract fun observeAddresses(): Flowable<List<FullAddress>>

  @Query("SELECT * FROM address WHERE address.uid = :addressId LIMIT 1")
  abstract fun observeAddressById(addressId: String): Maybe<FullAddress>

  /**
   * With no matching uid this Single fails instead of emitting, whereas the Maybe form above
   * completes without a value.
   */
  @Query("SELECT * FROM address WHERE address.uid = :addressId LIMIT 1")
  abstract fun getAddressById(addressId: String): Single<FullAddress>

  @Query("DELETE FROM address")
  abstract fun deleteAll()

}
