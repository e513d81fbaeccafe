package app.home.stores

import app.network.Result
import h.a.g0.d_2

/**
 * Contracts for usecases relevant to the stores screen.
 */
interface StoreRepository {


    /**
     * Used to observe the stores from the repository
     * @return reference to the stream of store results
     */
    fun observeStores(): d_2<Result<List<Any>>>
    /**
     * Used to initiate the refresh of the stores
     */
    fun refresh()
    /**
     * Clears the references in the repository
     */
    fun clear()
    /**
     * Typically invokes the reference disposal to avoid memory leak
     */
    fun dispose()
}
