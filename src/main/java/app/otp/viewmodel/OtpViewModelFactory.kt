/*
 * Creates OtpViewModel instances with the given repository and CompositeDisposable.
 */
package app.otp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class OtpViewModelFactory(private val repository: UserRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is an unchecked cast, so this factory must only be
        // asked for OtpViewModel.
        return OtpViewModel( repository, compositeDisposable) as T
    }
}
