/*
 * Carries the name, type and cover media for the store detail toolbar. The defaults let an empty
 * instance exist before any StoreDetails is loaded.
 */
package app.store.detail

import app.extensions.getEmptyString as emptyString
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel
import com.symelor.data.store.model.StoreDetails

data class StoreDetailToolBarData(
        val storeName: String = emptyString(),
        val storeType: String = emptyString(),
        val storeCovers: List<StoreCoverUiModel> = emptyList()) {

  /**
   * A null cover list gives an empty list. Each cover is wrapped first, and only YOUTUBE and IMAGE
   * types are kept.
   */
  constructor(storeDetails: StoreDetails) : this(
          storeName = storeDetails.storeName.orEmpty(),
          storeType = storeDetails.storeType.orEmpty(),
          storeCovers = storeDetails.storeCovers.orEmpty()
                  .map { StoreCoverUiModel(it) }
                  .filter { it.type == MediaType.YOUTUBE || it.type == MediaType.IMAGE })
}
