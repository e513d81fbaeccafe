/*
 * Callback type whose single method hands a SignUpFragment back to the listener.
 */
package app.di.module2

import app.auth.view.SignUpFragment

interface ResultListener {
    fun onResult(signUpFragment: SignUpFragment)
}
