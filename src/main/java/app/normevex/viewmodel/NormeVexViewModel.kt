/*
 * Returns the repository's text on each call and, when the view model is cleared, drops the
 * support component held by ComponentHolder.
 */
package app.normevex.viewmodel

import androidx.lifecycle.ViewModel
import app.normevex.data.NormeVexRepository
import app.account.deeplink.ComponentHolder

class NormeVexViewModel(private val repo: NormeVexRepository) : ViewModel()
{
   fun getNormeVexText(): String
   {
       return repo.normeVexText
   }

    override fun onCleared() {
        super.onCleared()
        ComponentHolder.clearSupportComponent()
    }

}
