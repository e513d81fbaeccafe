/*
 * Display model for an address. The secondary constructor copies id, label and googleAddress from
 * a ShortAddress, drops its status and latLng, and takes both flags from the caller.
 */
package com.symelor.data.address.ui

import com.symelor.data.address.model.ShortAddress

class AddressUiModel constructor(
    val id: String,
    val label: String,
    val googleAddress: String,
    val isDefault: Boolean,
    val isCurrent: Boolean
) {
    constructor(
        address: ShortAddress,
        isDefault: Boolean,
        isCurrent: Boolean
    ) : this(
        address.id,
        address.label,
        address.googleAddress,
        isDefault, isCurrent
    )
}
