/*
 * Dagger component that builds its graph from HomeModule plus AppDependencies and injects the
 * fields of a CouponHomeFragment.
 */
package app.coupons.home.di

import app.core.deps.AppDependencies
import com.melvito.coupons.home.view.CouponHomeFragment
import dagger.Component

@Component(modules = [HomeModule::class], dependencies = [AppDependencies::class])
interface HomeComponent {

    fun inject(fragment: CouponHomeFragment)

}
