package app.product.repository

/**
 * Local data source used by the cart repository
 */
interface CartLocalDataSource {

}
