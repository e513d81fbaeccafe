package app.places.data

import app.network.Result
import app.places.model.PlacesAddress
import h.a.g0.d_2

/**
 * search returns nothing; its outcomes arrive on the stream from results().
 */
interface PlacesRepository {
    fun results(): d_2<Result<List<PlacesAddress>>>
    fun search(searchedText: String)
}
