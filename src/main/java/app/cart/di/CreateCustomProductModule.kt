/*
 * Supplies the object graph for creating custom products. A Retrofit-built HomeDeliveryApi,
 * SharedPreferences and Gson feed the remote data source. That source, together with the local
 * source, a SchedulerProvider and a CompositeDisposable, forms the CartRepository. The repository
 * and a disposable then feed the ViewModelFactory.
 */
package app.cart.di

import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.product.repository.CartLocalDataSource
import app.product.repository.CartLocalDataSourceImpl
import app.product.repository.CartRemoteDataSource
import app.product.repository.CartRemoteDataSourceImpl
import app.product.repository.CartRepository
import app.product.repository.ProductRepositoryImpl
import app.product.viewmodel.ViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class CreateCustomProductModule {

    /**
     * The provider is unscoped, so Dagger calls it once per request. The repository and the
     * ViewModelFactory therefore each receive their own CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi = retrofit.create(HomeDeliveryApi::class.java)

    @Provides
    fun provideLocalDataSource(): CartLocalDataSource =
        CartLocalDataSourceImpl()

    @Provides
    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson
    ): CartRemoteDataSource {
        // The address source is taken from AddressRepository.instance directly instead of being
        // injected.
        return CartRemoteDataSourceImpl(
            webService,
            AddressRepository.instance,
            preferences,
            gson
        )
    }

    @Provides
    fun provideRepository(
        local: CartLocalDataSource,
        remote: CartRemoteDataSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository = ProductRepositoryImpl(local, remote, scheduler, compositeDisposable)

    /**
     * The return type is inferred as ViewModelFactory, which is the type Dagger binds.
     */
    @Provides
    fun provideViewModelFactory(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ) =
        ViewModelFactory(repo, compositeDisposable)
}
