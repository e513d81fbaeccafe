/*
 * Bindings for the web view screen. They provide one repository and one view model factory per
 * component, and each of the two receives a CompositeDisposable.
 */
package app.webview.di

import app.network.SchedulerProvider
import app.syviria.di.SyviRiaScope
import webview.repository.WebViewRepository
import webview.repository.WebViewRepositoryImpl
import webview.viewmodel.WebViewViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class WebViewContainerModule {
    @SyviRiaScope
    @Provides
    fun provideRepository(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): WebViewRepository {
        return WebViewRepositoryImpl(schedulerProvider, compositeDisposable)
    }

    /**
     * This binding is unscoped, so the repository and the factory get separate instances. Only the
     * factory's instance reaches WebViewViewModel, which disposes it.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @SyviRiaScope
    @Provides
    fun provideViewModelFactory(
        repo: WebViewRepository,
        compositeDisposable: CompositeDisposable
    ): WebViewViewModelFactory {
        return WebViewViewModelFactory(repo, compositeDisposable)
    }


}
