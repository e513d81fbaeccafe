/*
 * Component that injects SyviRiaFragment from AppDependencies plus CartModule, and keeps each
 * SyviRiaScope binding to one instance per component.
 */
package app.syviria.di

import com.symelor.homedelivery.syviRia.view.SyviRiaFragment
import app.core.deps.AppDependencies
import dagger.Component

@Component(
    dependencies = [AppDependencies::class],
    modules = [CartModule::class]
)
@SyviRiaScope
interface SyviRiaComponent {
    fun inject(syviRiaFragment: SyviRiaFragment)
}
