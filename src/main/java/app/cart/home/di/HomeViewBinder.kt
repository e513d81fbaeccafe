/*
 * Subcomponent using HomeModule; bindView injects CartHomeFragment's fields.
 */
package app.cart.home.di

import com.melvito.cart.home.view.CartHomeFragment

@dagger.Subcomponent(modules = [HomeModule::class])
interface HomeViewBinder {
    fun bindView(v: CartHomeFragment)
}
