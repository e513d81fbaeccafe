/*
 * Lets ViewModelProvider build an OtpViewModel from the given repository and CompositeDisposable.
 */
package app.auth.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.otp.OtpRepository

class OtpViewModelFactory(private val repo: OtpRepository,
                                   private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; whatever T is requested, an OtpViewModel is returned.
        return OtpViewModel(repo, compositeDisposable) as T
    }
}
