/*
 * Wraps a cancellation reason for a checkable list, starting unchecked with empty otherReasons;
 * isChecked and otherReasons stay mutable for later changes.
 */
package com.symelor.data.cancelorder.ui

import app.extensions.getEmptyString
import com.symelor.data.cancelorder.network.CancellationReasonsNetworkModel

data class CancelOrderReasonsUiModel(
    val identifier: String,
    val text: String,
    var isChecked: Boolean,
    var otherReasons: String = getEmptyString()
) {

    constructor(remoteModel: CancellationReasonsNetworkModel) : this(
        remoteModel.identifier,
        remoteModel.text,
        false
    )
}
