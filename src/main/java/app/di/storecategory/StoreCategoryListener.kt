/*
 * Declares one callback that receives a StoreCategoryFragment to be shown.
 */
package app.di.storecategory

import com.symelor.stores.storeCategory.view.StoreCategoryFragment

interface StoreCategoryListener {
    fun showCategory(fragment: StoreCategoryFragment)
}
