/*
 * Navigation destination for the home filter sheet that carries filter and sorting data as
 * Serializable query parameters and restores them from a Bundle.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri
import java.io.Serializable

data class HomeFilterBottomSheet(
    val filterData : Serializable = emptyList<Serializable>() as Serializable,
    val sortingData : Serializable = emptyList<Serializable>() as Serializable,
) : Destination {
    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/homeFilterBottomSheet")
            setQueryParameters(buildMap {
                put("key_filter_data",  filterData)
                put("key_sorting_data",  sortingData)
            })
        }

    /**
     * A null Bundle or missing key falls back to an empty list cast to Serializable, the same as
     * the primary constructor's defaults.
     */
    constructor(bundle: Bundle?) : this(
        filterData = bundle?.getSerializable("key_filter_data") ?: (emptyList<Serializable>() as Serializable),
        sortingData = bundle?.getSerializable("key_sorting_data") ?: (emptyList<Serializable>() as Serializable),
    )
}
