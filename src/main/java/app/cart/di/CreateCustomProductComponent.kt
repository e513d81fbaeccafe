/*
 * Declares the injection entry point for CreateCustomProductFragment.
 */
package app.cart.di

import com.melvito.cart.createCustomProduct.view.CreateCustomProductFragment

interface CreateCustomProductComponent {
    fun inject(target: CreateCustomProductFragment)
}
