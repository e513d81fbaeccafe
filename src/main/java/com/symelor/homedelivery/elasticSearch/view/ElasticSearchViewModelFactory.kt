/*
 * Builds the search screen's view model from five dependencies held since construction, so every
 * ElasticSearchViewModel it creates receives the same repository, filter source, scheduler
 * provider, config and CompositeDisposable instances.
 */
package com.symelor.homedelivery.elasticSearch.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data5.HomeDeliveryRepository
import app.cart.data8.RemoteDataSource
import app.network.SchedulerProvider
import app.common.res.config.RemoteConfig
import io.reactivex.disposables.CompositeDisposable

class ElasticSearchViewModelFactory(
    private val repo: HomeDeliveryRepository,
    private val filterSource: RemoteDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: each call constructs a new ElasticSearchViewModel and casts
     * it to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ElasticSearchViewModel(repo, filterSource, schedulerProvider, remoteConfig, compositeDisposable) as T
}
