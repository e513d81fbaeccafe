/*
 * Exposes LanguageRepository streams to the UI as LiveData and forwards locale and language
 * changes to the repository. Both LiveData values are built lazily on first read and register with
 * the shared CompositeDisposable. onCleared clears the ChangeLanguageComponentProvider component
 * and disposes that container.
 */
package app.referral.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.language.data.LanguageRepository
import app.account.language.di.ChangeLanguageComponentProvider
import app.extensions.toLiveData
import app.language.Language
import app.network.Result
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class ReferralViewModel (private val repo: LanguageRepository, private val compositeDisposable: CompositeDisposable ) : ViewModel(){

     val languageLiveData: LiveData<Result<String>> get() = languageLive
     val dataBonusLiveData: LiveData<Result<List<Any> >> get() = dataBonusLive
    private val languageLive: LiveData<Result<String>> by lazy {
        // distinctUntilChanged drops a Result equal to the previous one, so a repeated identical
        // message does not reach observers again.
        repo.errorMessages.toLiveData(compositeDisposable).distinctUntilChanged() }
    /**
     * Lazy, so repo.languages is called only when the getter is first read.
     */
    private val dataBonusLive: LiveData<Result<List<Any> >> by lazy {
        repo.languages.toLiveData(compositeDisposable)
    }
    var initialized: Boolean = false
    fun updateLocale(currentLocal: Locale ) {
        repo.updateLocale(currentLocal)
    }
    fun setLanguage(language: Language ) {
        repo.changeLanguage(language)
    }
     /**
      * Assigned once when the view model is constructed, from repo.memberFirstName.
      */
     val ReferralCode = repo.memberFirstName
    override fun onCleared() {
        super.onCleared()
        ChangeLanguageComponentProvider.clearComponent()
        compositeDisposable.dispose()
    }
    fun refresh() {
        repo.confirmLanguageSelection()
    }
}
