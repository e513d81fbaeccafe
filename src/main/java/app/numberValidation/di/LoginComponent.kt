package app.numberValidation.di

import app.di.AppComponent
import app.di.module.AppModule
import auth.numbervalidation.view.AuthLoginFragment
import dagger.Component
import javax.inject.Singleton

/**
 * The phone entry graph (the OTP request through UserRepository) on top of the auth component.
 */
@Singleton
@Component(modules = [AppModule::class], dependencies = [AppComponent::class])
interface LoginComponent {
    fun onProvided(fragment: AuthLoginFragment)
}
