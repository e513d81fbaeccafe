/*
 * Room DAO for the shortaddress table of ShortAddress rows, and Room generates the bodies of these
 * abstract queries. The Rx-returning queries run when subscribed, while countById, deleteById and
 * clearAll run synchronously on the calling thread.
 */
package com.symelor.data.address.cache

import androidx.room.Dao
import androidx.room.Query
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.helper.GenericDao
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class AddressDao : GenericDao<ShortAddress> {

    @Query("SELECT * from shortaddress")
    abstract fun getAllAddresses(): Single<List<ShortAddress>>

    /**
     * A Single whose query finds no row fails with Room's EmptyResultSetException, whereas
     * observeById's Maybe completes empty.
     */
    @Query("SELECT * from shortaddress where id=:id")
    abstract fun getById(id: String): Single<ShortAddress>

    @Query("SELECT count(id) from shortaddress where id=:id")
    abstract fun countById(id: String): Int

    @Query("DELETE FROM shortaddress WHERE id = :id")
    abstract fun deleteById(id: String): Int

    @Query("SELECT * from shortaddress where id=:id")
    abstract fun observeById(id: String): Maybe<ShortAddress>

    @Query("DELETE FROM shortaddress")
    abstract fun clearAll()

    /**
     * LIMIT 1 picks one row when several share a label, and SQL does not fix which one.
     */
    @Query("SELECT * from shortaddress where label=:label LIMIT 1")
    abstract fun getByLabel(label: String): Single<ShortAddress>
}
