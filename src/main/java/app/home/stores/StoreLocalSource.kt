package app.home.stores

/**
 * Interface for specifying the contract for Local Source for Stores
 */
interface StoreLocalSource {

}
