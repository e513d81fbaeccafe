/*
 * Reads and changes saved addresses in the local database, which keeps them in two tables: full
 * address rows and short address rows. Lookups and archiving try one table first and fall back to
 * the other when the first Single errors. The selected address id is read from preferences while
 * each result is mapped, so every result is flagged against the current selection.
 * replaceAddresses swaps the contents of both tables inside one transaction and sends each remote
 * address to a table according to whether it is completed.
 */
package com.symelor.data.address

import android.content.Context
import app.extensions.getPreferences
import app.extensions.getStringOrEmpty
import com.symelor.data.AppDb
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

class AddressRepository(context: Context) {

    private val db = AppDb.getInstance(context)

    /**
     * The id is read from preferences on every call, so a newly selected address is seen.
     */
    private val preferences = context.getPreferences()

    private fun readSelectedAddressId(): String = preferences.getStringOrEmpty("selected_address_id")

    /**
     * Tries the full table first. If that Single errors for any reason, the short row with the
     * same id is used instead. In both branches the flag is true only when the row's id equals the
     * selected id at the moment of mapping.
     */
    fun getAddress(addressId: String): Single<FullAddressRemote> {

        return db.fullAddressDao().getAddressById(addressId)
            .map { FullAddressRemote(it, readSelectedAddressId() == it.uid) }
            .onErrorResumeNext(Function<Throwable, Single<FullAddressRemote>> {
                db.shortAddressDao().getById(addressId)
                    .map { FullAddressRemote(it, readSelectedAddressId() == it.id) }
            })
    }

    fun countAddresses(): Single<Int> {
        return db.cacheDao()
            .getCount()
    }

    fun getShortAddress(addressId: String): Single<ShortAddress> {
        return db.shortAddressDao().getById(addressId)
    }

    fun observeAddresses(): Flowable<List<ShortAddress>> {
        return db.cacheDao().getAddresses()
    }

    /**
     * Copies every field of the full row, sets status to "ACTIVE" and writes the row back. Only
     * the full table is searched, so a failed lookup is passed on as the error, with no fallback
     * as in archiveAddress.
     */
    fun activateAddress(addressId: String): Single<Unit> {

        return db.fullAddressDao().getAddressById(addressId)
            .map {
                FullAddress(
                    uid = it.uid,
                    flatNumber = it.flatNumber,
                    buildingName = it.buildingName,
                    streetName = it.streetName,
                    localityName = it.localityName,
                    landmark = it.landmark,
                    status = "ACTIVE",
                    googleAddress = it.googleAddress,
                    label = it.label,
                    location = it.location,
                    pinCode = it.pinCode
                )
            }
            .map { db.fullAddressDao().update(it) }
    }


    /**
     * Searches the tables in the opposite order to getAddress: the short table first, then the
     * full table if that errors. Each branch copies every field except status. If both lookups
     * fail, the subscriber receives the second error.
     */
    fun archiveAddress(addressId: String): Single<Unit> {

        return db.shortAddressDao().getById(addressId)
            .map {

                db.shortAddressDao().update(
                    ShortAddress(
                        id = it.id,
                        googleAddress = it.googleAddress,
                        label = it.label,
                        status = "ARCHIVE",
                        latLng = it.latLng
                    )
                )
            }
            .onErrorResumeNext(Function<Throwable, Single<Unit>> {
                db.fullAddressDao().getAddressById(addressId)
                    .map {

                        db.fullAddressDao()
                            .update(
                                FullAddress(
                                    uid = it.uid,
                                    flatNumber = it.flatNumber,
                                    buildingName = it.buildingName,
                                    streetName = it.streetName,
                                    localityName = it.localityName,
                                    landmark = it.landmark,
                                    status = "ARCHIVE",
                                    googleAddress = it.googleAddress,
                                    label = it.label,
                                    location = it.location,
                                    pinCode = it.pinCode
                                )
                            )
                    }
            })
    }

    /**
     * Deleting and inserting happen in one transaction, so readers never see both tables emptied
     * but not yet refilled, and a throwing insert rolls back the whole replace. For example, three
     * remote addresses with two completed become two full rows and one short row. An empty list
     * leaves both tables empty.
     */
    fun replaceAddresses(remoteAddresses: List<FullAddressRemote>) {

        db.runInTransaction {

            // delete all addresses
            db.fullAddressDao().deleteAll()
            db.shortAddressDao().clearAll()

            // partition the list
            val (complete, incomplete) = remoteAddresses.partition { it.isCompleted }

            // add full addresses in db
            if (complete.isNotEmpty())
                db.fullAddressDao().insertAll(complete.map { it.toAddressEntity() })

            // add short addresses in db
            if (incomplete.isNotEmpty())
                db.shortAddressDao().insertAll(incomplete.map { it.toSavedAddress() })

        }
    }
}
