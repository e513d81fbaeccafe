package home.di

import com.symelor.homedelivery.category.view.ProductCategoryFragment

interface CategoryCallback {
    fun inject(fragment: ProductCategoryFragment)
}
