package app.product.repository

/**
 * Implementation of CartLocalDataSource
 */
class CartLocalDataSourceImpl : CartLocalDataSource
