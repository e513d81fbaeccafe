/*
 * Interface with no members, used as the repository's local source.
 */
package app.cart

interface LocalDataSource {
}
