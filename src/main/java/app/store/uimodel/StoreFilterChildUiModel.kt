/*
 * Maps a network filter option into a Serializable UI model tagged with its parent filter's id.
 */
package app.store.uimodel

import com.symelor.data.store.model3.StoreFilterChildObjectNetworkModel
import java.io.Serializable

data class StoreFilterChildUiModel(
    val parentId: String,
    val filterName: String,
    val filterId: String,
    var isApplied: Boolean
) : Serializable {
    /**
     * parentId comes from the caller, not the remote model; null name and id become empty strings,
     * and isApplied is taken unchanged.
     */
    constructor(
        remoteModel: StoreFilterChildObjectNetworkModel,
        parentId: String
    ) : this(
        parentId,
        remoteModel.filterName.orEmpty(),
        remoteModel.filterId.orEmpty(),
        remoteModel.isApplied
    )
}
