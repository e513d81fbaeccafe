/*
 * Contract for a search trigger paired with a shared stream of its results.
 */
package app.places.data

import app.network.Result
import app.places.model.PlacesAddress
import io.reactivex.subjects.Subject
interface PlacesRepository {
    fun results(): Subject<Result<List<PlacesAddress>>>
    fun search(searchedText: String)
}
