/*
 * Serves ViewModelProvider with the given repository and CompositeDisposable; whatever modelClass
 * is requested, it returns a CheckoutViewModel through an unchecked cast.
 */
package app.checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.referral.data.MemberRepository
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModelFactory(private val repo: MemberRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        return CheckoutViewModel(repo, compositeDisposable) as T
    }
}
