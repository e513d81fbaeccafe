/*
 * Exposes the auth repository's state stream to the UI as LiveData, built on first access and tied
 * to the model's CompositeDisposable. Clearing the model disposes that subscription and drops the
 * auth component.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.data.AuthRepository
import app.auth.di.AuthComponents
import app.extensions.toLiveData
import app.nav.auth.EntryPoint
import app.network.Result

class MemberViewModel(private val repo: AuthRepository, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : ViewModel(){
    val memberLiveData: LiveData<Result<EntryPoint?>> by lazy {
        repo.getStates().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the state subscription, and a disposed composite also disposes at once
        // anything added to it later.
        compositeDisposable.dispose()
        AuthComponents.clearAuthComponent()
    }

    fun requestSync(shouldUpdateState: Boolean, stateAfterSync: EntryPoint? = null) {
        this.repo.updateState(shouldUpdateState, stateAfterSync)
    }

}
