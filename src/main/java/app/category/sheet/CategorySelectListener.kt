/*
 * Callback through which the host receives the category picked in the sheet.
 */
package app.category.sheet

import com.symelor.data.downtime.DeliveryStoreCategoryUiModel

interface CategorySelectListener {
    fun onCategorySelected(category: DeliveryStoreCategoryUiModel)
}
