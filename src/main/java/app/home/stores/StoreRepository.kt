package app.home.stores

import app.network.Result
import io.reactivex.subjects.Subject

/**
 * Contracts for usecases relevant to the stores screen.
 */
interface StoreRepository {


    /**
     * Used to observe the stores from the repository
     * @return reference to the stream of store results
     */
    fun observeStores(): Subject<Result<List<Any>>>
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
