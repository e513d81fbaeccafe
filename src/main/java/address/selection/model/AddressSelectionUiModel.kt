/*
 * Flattens a remote address into the fields the address-selection list shows.
 */
package address.selection.model

import com.symelor.data.remote.model2.FullAddressRemote

data class AddressSelectionUiModel(
        val locationId: String,
        val addressText: String,
        val label: String,
        val isApplicable: Boolean,
        val isCompleteAddress: Boolean
) {
    /**
     * Maps uid to locationId, googleAddress to addressText and isCompleted to isCompleteAddress.
     */
    constructor(remoteModel: FullAddressRemote) : this(remoteModel.uid,
            remoteModel.googleAddress,
            remoteModel.label,
            remoteModel.isApplicable,
            remoteModel.isCompleted)
}
