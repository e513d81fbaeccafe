/*
 * Serves addresses from local sources. getAddress reads the full addresses, drops the one with the
 * given id, keeps only ACTIVE entries and builds its result from the first one left. If that chain
 * fails, including when no address is left, it repeats the same filtering on the short addresses.
 * Listing and deleting addresses are passed straight to the address repository.
 */
package address.data

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

class AddressRepositoryImpl(
    private val fullAddressDBP: com.symelor.data.repository.AddressRepository,
    private val shortDBP: com.symelor.data.address.ShortAddressLocalSource,
    private val addressDBP: com.symelor.data.address.AddressRepository
) : AddressRepository {

    override fun getAddress(addressId: String): Single<FullAddressRemote> {
        // Example: for [A active, B inactive, C active] and addressId A, the filters leave [C], so
        // the result is built from C.
        val persistentData = fullAddressDBP.addresses
                .map(ExcludeAddressById(addressId))
                .map(ActiveAddressFilter)
                .map(AddressMapper(addressId))

        // On failure, build the result from the short addresses instead
        val data: Single<FullAddressRemote> = persistentData.onErrorResumeNext(Function {
            // An empty list after filtering makes first() throw NoSuchElementException, and that
            // error reaches the caller because this is the last fallback.
            val optimisticData = shortDBP.observeAllAddresses()
                    .map { list -> list.filter { it.id != addressId } }
                    .map(ActiveShortAddressFilter)
                    .map { list ->
                        FullAddressRemote(
                                list.first(),
                                list.first().id == addressId
                        )
                    }
            optimisticData
        })

        return data
    }

    override fun getAddresses(): Flowable<List<ShortAddress>> = addressDBP.observeAddresses()

    /**
     * The address is archived through the local repository rather than removed from it.
     */
    override fun deleteAddress(addressId: String) = addressDBP.archiveAddress(addressId)

    private object ActiveAddressFilter : Function<List<FullAddress>, List<FullAddress>> {
        override fun apply(fullAddress: List<FullAddress>): List<FullAddress> {
            // The match is exact and case-sensitive, so "active" or null statuses are dropped.
            return fullAddress.filter { it.status == "ACTIVE" }
        }
    }
    private object ActiveShortAddressFilter : Function<List<ShortAddress>, List<ShortAddress>> {
        override fun apply(shortAddress: List<ShortAddress>): List<ShortAddress> {
            return shortAddress.filter { it.status == "ACTIVE" }
        }
    }

    private class AddressMapper(val addressId: String) : Function<List<FullAddress>, FullAddressRemote> {
        /**
         * first() throws on an empty list, and that error sends getAddress to its fallback.
         */
        override fun apply(it: List<FullAddress>): FullAddressRemote =
                FullAddressRemote(it.first(), it.first().uid == addressId)
    }

    private class ExcludeAddressById(val addressId: String) : Function<List<FullAddress>, List<FullAddress>> {
        override fun apply(address: List<FullAddress>): List<FullAddress> {
            // Every entry whose uid equals the given id is removed, even if there are duplicates.
            return address.filter { it.uid != addressId }
        }

    }
}
