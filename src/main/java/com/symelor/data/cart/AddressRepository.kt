/*
 * Holds one process-wide address store that needs init before any other member is used, because
 * the three lateinit sources throw on first access otherwise. getAddresses queries full and short
 * addresses together and reduces both lists to a single HomeAddressUiModel through AddressZipper.
 * The selected id is kept in shared preferences and decides which entry wins. setSelectedAddressId
 * changes that id for later calls.
 */
package com.symelor.data.cart

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.extensions.getStringOrEmpty
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.FullAddress
import io.reactivex.Single
import io.reactivex.functions.BiFunction

object AddressRepository {

    private lateinit var sharedPreferences : SharedPreferences
    /**
     * This type is fully qualified because its simple name clashes with this object's own name.
     */
    private lateinit var fullAddressDBP : com.symelor.data.repository.AddressRepository
    private lateinit var shortAddressDBP: ShortAddressLocalSource

    fun init(sharedPreferences: SharedPreferences, context: Context) {
        this.sharedPreferences = sharedPreferences
        fullAddressDBP = com.symelor.data.repository.AddressRepository(context)
        shortAddressDBP = ShortAddressLocalSource(context)
    }

    val instance: AddressRepository
        get() = this

    /**
     * This is read from preferences on every access, so AddressZipper always sees the latest value
     * saved by setSelectedAddressId.
     */
    val selectedAddressId: String
        get() = sharedPreferences.getStringOrEmpty("selected_address_id")

    fun setSelectedAddressId(addressId: String) = sharedPreferences.edit {
        putString("selected_address_id", addressId)
    }

    fun getAddresses() : Single<HomeAddressUiModel> {
        val fullAddresses = fullAddressDBP.addresses
        val shortAddresses = shortAddressDBP.getAllAddresses()
        // zip emits only after both Singles succeed, and an error from either one fails the
        // result.
        return Single.zip(fullAddresses, shortAddresses, zipAddresses())
    }

    private fun zipAddresses() : BiFunction<List<FullAddress>, List<ShortAddress>, HomeAddressUiModel> {
        return AddressZipper
    }

    // Prefers the selected address, then the first full address, then the first short address
    private object AddressZipper : BiFunction<List<FullAddress>, List<ShortAddress>, HomeAddressUiModel> {
        /**
         * A full address with a matching uid wins over a short address with the same id. For
         * example, with selected "b", full uids ["a"] and short ids ["b"], the short "b" is
         * returned. With no match and both lists empty, an empty model comes back.
         */
        override fun apply(fullAddresses: List<FullAddress>, shortAddresses: List<ShortAddress>) : HomeAddressUiModel {
            fullAddresses.forEach {
                if(it.uid == selectedAddressId) return HomeAddressUiModel(it)
            }
            shortAddresses.forEach {
                if(it.id == selectedAddressId) return HomeAddressUiModel(it)
            }
            return if(fullAddresses.isNotEmpty()) HomeAddressUiModel(fullAddresses.first())
            else if(shortAddresses.isNotEmpty()) HomeAddressUiModel(shortAddresses.first())
            else HomeAddressUiModel()
        }
    }
}
