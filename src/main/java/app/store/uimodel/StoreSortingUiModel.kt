/*
 * Turns a network sorting option into a serializable UI model. A null id or name becomes an empty
 * string. isApplied is copied from the network flag and, being a var, can change after
 * construction.
 */
package app.store.uimodel

import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import java.io.Serializable

data class StoreSortingUiModel(
    val sortingId: String,
    val sortingName: String,
    var isApplied: Boolean
) : Serializable {
    constructor(
        remoteModel: StoreSortingObjectNetworkModel
    ) : this(
        sortingId = remoteModel.sortingId.orEmpty(),
        sortingName = remoteModel.sortingName.orEmpty(),
        isApplied = remoteModel.isApplied
    )

}
