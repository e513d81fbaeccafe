/*
 * Memberless implementation of LocalDataSource, built by the checkout module.
 */
package app.cart

class LocalDataSourceImpl : LocalDataSource {
}
