/*
 * Builds the NormeVex objects by hand. The repository reads RemoteConfig, and the view-model
 * factory wraps that repository, so the repository is provided first.
 */
package account.view.di

import app.normevex.data.NormeVexRepository
import app.normevex.data.NormeVexRepositoryImpl
import app.normevex.viewmodel.NormeVexViewModelFactory
import app.common.res.config.RemoteConfig

class NormeVexModule
{
    fun provideNormeVexRepo(remoteConfig: RemoteConfig): NormeVexRepository
    {
        return NormeVexRepositoryImpl(remoteConfig)
    }

    fun provideNormeVexFactory(repo: NormeVexRepository): NormeVexViewModelFactory
    {
        return NormeVexViewModelFactory(repo)
    }
}
