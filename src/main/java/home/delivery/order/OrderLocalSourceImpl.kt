/*
 * Implements OrderLocalSource with no members; provideLocalSource returns a new instance.
 */
package home.delivery.order

class OrderLocalSourceImpl : OrderLocalSource {
}
