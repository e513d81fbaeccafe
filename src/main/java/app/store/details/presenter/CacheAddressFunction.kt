/*
 * Wraps DetailsLocalSource.cacheAddress as a function type, so caching an address can run as a
 * Single<Unit> step in a reactive chain.
 */
package app.store.details.presenter

import com.symelor.data.address.model.ShortAddress
import io.reactivex.Single

class CacheAddressFunction(private val localSource: DetailsLocalSource) : (ShortAddress) ->
        Single<Unit> {
    override fun invoke(address: ShortAddress): Single<Unit> {
        return localSource.cacheAddress(address)
    }

}
