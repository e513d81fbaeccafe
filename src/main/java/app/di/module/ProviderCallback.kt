/*
 * Single-method callback that receives an AuthLoginFragment through onProvided.
 */
package app.di.module

import auth.numbervalidation.view.AuthLoginFragment

interface ProviderCallback {
    fun onProvided(authLoginFragment: AuthLoginFragment)
}
