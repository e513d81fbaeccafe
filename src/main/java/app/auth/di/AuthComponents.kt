/*
 * Holds lazily built Dagger component instances for the login, sign-up, location confirmation,
 * address saving and member refresh flows. Each getter builds its component on first access and
 * reuses it until the matching clear method nulls the field. The login, sign-up, confirm-location
 * and address-saver components are built from authComponent, which is built from the application
 * core component; the member refresh component uses the core component directly. Nothing is
 * synchronized, so concurrent first access may build two instances.
 */
package app.auth.di

import app.confirmlocation.di.ComponentImpl
import app.confirmlocation.di.ConfirmLocationComponent
import app.core.inject.MainApplication
import app.data.di.AddressSaver
import app.data.di.DaggerAddressSaver
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.job.di.DaggerMemberRefreshComponent
import app.job.module.JobInjector
import app.numberValidation.di.DaggerLoginComponent
import app.numberValidation.di.LoginComponent
import app.otpValidation.di.DaggerSignUpComponent
import app.otpValidation.di.SignUpComponent

object AuthComponents {
  private var authComponentInstance: AppComponent? = null
  private var loginComponentInstance: LoginComponent? = null
  private var signUpComponentInstance: SignUpComponent? = null
  private var confirmLocationComponentInstance: ConfirmLocationComponent? = null
  /**
   * Typed as the AddressSaver component from app.data.di, not the app.address.signup interface of
   * the same name.
   */
  private var userArrivalComponentInstance: AddressSaver? = null
  private var memberRefreshComponentInstance: JobInjector? = null

  /**
   * Built from MainApplication.coreComponent, which must be ready before first access.
   */
  val authComponent: AppComponent
    get() {
      if (authComponentInstance == null) {
        authComponentInstance = DaggerAppComponent.builder()
            .coreComponent(MainApplication.coreComponent)
            .build()
      }
      return authComponentInstance as AppComponent
    }

  val loginComponent: LoginComponent
    get() {
      if (loginComponentInstance == null) loginComponentInstance = DaggerLoginComponent.builder().authComponent(authComponent).build()
      return loginComponentInstance as LoginComponent
    }

  val signUpComponent: SignUpComponent
    get() {
      if (signUpComponentInstance == null) signUpComponentInstance = DaggerSignUpComponent.builder().authComponent(authComponent).build()
      return signUpComponentInstance as SignUpComponent
    }

  val confirmLocationComponent: ConfirmLocationComponent
    get() {
      if (confirmLocationComponentInstance == null) {
        confirmLocationComponentInstance = ComponentImpl.builder().setComponent(authComponent).build()
      }
      return confirmLocationComponentInstance as ConfirmLocationComponent
    }

  val userArrivalComponent: AddressSaver
    get() {
      if (userArrivalComponentInstance == null) userArrivalComponentInstance = DaggerAddressSaver.builder().authComponent(authComponent).build()
      return userArrivalComponentInstance as AddressSaver
    }

  val memberRefreshComponent: JobInjector
    get() {
      // Built from the core component, so clearing authComponent does not affect it.
      if (memberRefreshComponentInstance == null) memberRefreshComponentInstance = DaggerMemberRefreshComponent.builder().coreComponent(MainApplication.coreComponent).build()
      return memberRefreshComponentInstance as JobInjector
    }

  /**
   * Only drops the app component; child components already built keep their old parent until they
   * are cleared themselves.
   */
  fun clearAuthComponent() {
    authComponentInstance = null
  }

  fun clearLoginComponent() {
    loginComponentInstance = null
  }

  fun clearSignUpComponent() {
    signUpComponentInstance = null
  }

  fun clearConfirmLocationComponent() {
    confirmLocationComponentInstance = null
  }

  fun clearUserArrivalComponent() {
    userArrivalComponentInstance = null
  }

  fun clearMemberRefreshComponent() {
    memberRefreshComponentInstance = null
  }
}
