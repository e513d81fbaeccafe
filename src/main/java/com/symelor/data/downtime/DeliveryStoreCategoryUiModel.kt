/*
 * Turns a remote store category into a serializable UI model with a two-level tree. The
 * one-argument constructor builds a parent whose children come from the other constructor.
 * Children are built without their own child lists. The two selection flags are mutable so the UI
 * can toggle them in place.
 */
package com.symelor.data.downtime

import com.symelor.data.delivery.model.DeliveryStoreCategory

import java.io.Serializable

data class DeliveryStoreCategoryUiModel(
    val id: String,
    val displayName: String,
    val image: String,
    val childCategories: List<DeliveryStoreCategoryUiModel> = emptyList(),
    var isSelected: Boolean = false,
    var isChildSelected: Boolean = false,
    val isChild: Boolean
) : Serializable{
    /**
     * Builds a top-level node; it requires childCategories to be non-null, and null ids, names or
     * images become empty strings.
     */
    constructor(remoteModel: DeliveryStoreCategory) : this(
        id = remoteModel.id.orEmpty(),
        displayName = remoteModel.displayName.orEmpty(),
        image = remoteModel.image.orEmpty(),
        childCategories = remoteModel.childCategories!!.map { child ->
            DeliveryStoreCategoryUiModel(
                remoteModel = child,
                isChild = true
            )
        },
        isChild=false
    )

    /**
     * Builds a node with an empty child list, so nesting stops at one level below the parent.
     */
    constructor(remoteModel: DeliveryStoreCategory, isChild: Boolean) : this(
        id = remoteModel.id.orEmpty(),
        displayName = remoteModel.displayName.orEmpty(),
        image = remoteModel.image.orEmpty(),
        isChild = isChild
    )
}
