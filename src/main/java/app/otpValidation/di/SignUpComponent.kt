package app.otpValidation.di

import app.auth.view.SignUpFragment
import app.di.AppComponent
import app.di.module2.DataProvidersModule
import dagger.Component
import javax.inject.Singleton

/**
 * The OTP entry graph (OtpAuthRepository over RemoteAuthRepository) on top of the auth component.
 */
@Singleton
@Component(modules = [DataProvidersModule::class], dependencies = [AppComponent::class])
interface SignUpComponent {
    fun inject(fragment: SignUpFragment)
}
