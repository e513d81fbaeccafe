/*
 * Thin pass-through over the address DAO: each method takes the shared database from AppDb and
 * forwards to fullAddressDao, so the active-status filtering and the no-row behaviour come from
 * the DAO queries.
 */
package com.symelor.data.repository

import android.content.Context

import com.symelor.data.AppDb
import com.symelor.data.repository.model.FullAddress

import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Single

class AddressRepository(context: Context) {

  private val database: AppDb = AppDb.getInstance(context)

  val addresses: Single<List<FullAddress>>
    get() = database.fullAddressDao().addresses

  fun getAddressById(addressId: String): Single<FullAddress> {
    return database.fullAddressDao().getAddressById(addressId)
  }

  fun observeAddressById(addressId: String): Maybe<FullAddress> {
    return database.fullAddressDao().observeAddressById(addressId)
  }

  fun observeAddresses(): Flowable<List<FullAddress>> {
    return database.fullAddressDao().observeAddresses()
  }

  /**
   * Returns the Long given back by the DAO insert and runs at once, unlike the reads here, which
   * are wrapped in RxJava types.
   */
  fun saveAddress(fullAddress: FullAddress): Long {
    return database.fullAddressDao().insert(fullAddress)
  }

}
