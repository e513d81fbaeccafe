/*
 * Lets ViewModelProvider build ReferralViewModel with a LanguageRepository and
 * CompositeDisposable; create ignores modelClass and returns a ReferralViewModel cast to T.
 */
package app.referral.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.language.data.LanguageRepository
import io.reactivex.disposables.CompositeDisposable

class ReferralViewModelFactory(private val repo: LanguageRepository , private val compositeDisposable: CompositeDisposable ) : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ReferralViewModel(repo , compositeDisposable ) as T
    }

}
