/*
 * Contract for locally stored review data; it declares no operations.
 */
package stores.review.create.data

interface ReviewLocalDataSource {

}
