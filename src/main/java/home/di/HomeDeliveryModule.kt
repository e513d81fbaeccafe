package home.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.home.category.HomeDeliveryRepository
import app.home.category.HomeViewModel
import app.home.category.LocalDataSource
import app.home.category.LocalDataSourceImpl
import app.home.category.RemoteDataSource
import app.home.category.StoreCategoryRepository
import app.checkout.viewmodel2.CheckoutViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class HomeDeliveryModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideLocationProvider(): AddressRepository =
        AddressRepository

    @Provides
    fun provideLocalDataSource(
        sharedPreferences: SharedPreferences,
        compositeDisposable: CompositeDisposable,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier
    ): LocalDataSource {
        return LocalDataSourceImpl(
            sharedPreferencesListenerImpl,
            compositeDisposable,
            sharedPreferences
        )
    }

    @Provides
    fun provideRemoteDataSource(
        webService: HomeDeliveryApi,
        locationProvider: AddressRepository,
        preferences: SharedPreferences,
        gson: Gson,
    ): RemoteDataSource {
        return StoreCategoryRepository(locationProvider, webService, preferences, gson)
    }

    @Provides
    fun provideRepository(
        context: Context,
        remote: RemoteDataSource,
        local: LocalDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
    ): HomeDeliveryRepository {
        return HomeViewModel(
            context,
            remote,
            local,
            schedulerProvider,
            compositeDisposable,
        )
    }

    @Provides
    fun provideViewModelFactory(
        repo: HomeDeliveryRepository,
        compositeDisposable: CompositeDisposable,
    ): CheckoutViewModelFactory {
        return CheckoutViewModelFactory(
            repo,
            compositeDisposable,
        )
    }

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }
}
