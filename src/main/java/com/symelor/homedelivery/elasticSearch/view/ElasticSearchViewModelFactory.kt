package com.symelor.homedelivery.elasticSearch.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data5.HomeDeliveryRepository
import app.common.res.config.RemoteConfig
import io.reactivex.disposables.CompositeDisposable

class ElasticSearchViewModelFactory(
    private val repo: HomeDeliveryRepository,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ElasticSearchViewModel(repo, remoteConfig, compositeDisposable) as T
}
