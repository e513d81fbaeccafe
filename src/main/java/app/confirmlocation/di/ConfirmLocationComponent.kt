/*
 * Dagger component that injects ConfirmLocationFragment using ConfirmLocationModule bindings and
 * dependencies taken from AppComponent.
 */
package app.confirmlocation.di

import app.di.AppComponent
import app.location.confirm.ConfirmLocationFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(ConfirmLocationModule::class), dependencies = arrayOf(AppComponent::class))
interface ConfirmLocationComponent {
  fun inject(fragment: ConfirmLocationFragment)
}
