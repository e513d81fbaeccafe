package app.syviria.di

import com.symelor.homedelivery.syviRia.view.SyviRiaFragment
import dagger.Component

@Component(
    dependencies = [
        CoreAppComponent::class,
        UseCaseComponent::class],
    modules = [SyviRiaModule::class,CartModule::class]
)
/**
 * CartModule shares this scope, so its scoped CartViewModelFactory lives as long as this
 * component.
 */
@SyviRiaScope
interface SyviRiaComponent {
    fun inject(syviRiaFragment: SyviRiaFragment)
}
