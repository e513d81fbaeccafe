/*
 * Turns category, delivery-type and discount filter models into one selectable row type with an
 * id, filter type, selection state and display text.
 */
package com.symelor.data.search.filter

data class FilterSelectionItemUiModel(
    val id: String,
    val filterType: String,
    var isSelected: Boolean,
    val displayText: String
) {
    constructor(
        model: CategoryFilterUiModel
    ) : this(
        id = model.id,
        filterType = model.filterType,
        isSelected = model.isSelected,
        displayText = model.name
    )

    constructor(
        model: DeliveryTypeFilterUiModel
    ) : this(
        id = model.key,
        filterType = model.filterType,
        isSelected = model.isSelected,
        displayText = model.value
    )

    /**
     * Discount filters have no separate id, so displayText serves as both the id and the label;
     * two discounts with the same text end up with the same id.
     */
    constructor(
        model: DiscountFilterUiModel
    ) : this(
        id = model.displayText,
        filterType = model.filterType,
        isSelected = model.isSelected,
        displayText = model.displayText
    )
}
