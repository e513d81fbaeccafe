/*
 * Contract for fetching place predictions for a search text as a single result.
 */
package app.places.data

import com.symelor.data.remote.model2.PlacesAddressRemote
import io.reactivex.Single
interface PlacesRemote{
    fun getPlaces(searchedText : String) : Single<PlacesAddressRemote>
}
