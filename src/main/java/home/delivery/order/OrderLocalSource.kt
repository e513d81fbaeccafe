/*
 * Declares no members; OrderRepositoryImpl takes one as a constructor argument.
 */
package home.delivery.order

interface OrderLocalSource {
}
