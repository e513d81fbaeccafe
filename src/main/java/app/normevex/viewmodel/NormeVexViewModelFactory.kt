package app.normevex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.normevex.data.NormeVexRepository

class NormeVexViewModelFactory(private val repo: NormeVexRepository) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // Always builds NormeVexViewModel, ignoring modelClass; the cast is unchecked.
        return NormeVexViewModel(repo) as T
    }
}
