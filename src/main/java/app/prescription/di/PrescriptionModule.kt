/*
 * Supplies Dagger with the prescription feature's chain. Retrofit builds the web service, which
 * feeds the remote source; the remote source feeds the repository, and the view model factory
 * wraps the repository. None of these providers is scoped, so each injection rebuilds its chain.
 */
package app.prescription.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import com.symelor.data.cart.AddressRepository
import app.network.SchedulerProvider
import app.prescription.data.PrescriptionRemoteSource
import app.prescription.data.PrescriptionRemoteSourceImpl
import app.prescription.data.PrescriptionRepository
import app.prescription.data.PrescriptionRepositoryImpl
import app.prescription.viewmodel.PrescriptionViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class PrescriptionModule {

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService {
        // Retrofit generates the implementation of the API interface at runtime.
        return retrofit.create(HomeDeliveryWebService::class.java)
    }

    @Provides
    fun provideRemoteSource(
        context: Context,
        webService: HomeDeliveryWebService,
        deliveryLocationProvider: AddressRepository,
        prefs: SharedPreferences,
        gson: Gson
    ): PrescriptionRemoteSource {
        return PrescriptionRemoteSourceImpl(
                context,
                webService,
                deliveryLocationProvider,
                prefs,
                gson
        )
    }

    /**
     * Returns the AddressRepository object itself instead of constructing one.
     */
    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository

    @Provides
    fun provideRepository(
        context: Context,
        remote: PrescriptionRemoteSource,
        deliveryLocationProvider: AddressRepository,
        scheduler: SchedulerProvider,
        sharedPreferences: SharedPreferences,
        compositeDisposable: CompositeDisposable
    ): PrescriptionRepository {
        // The constructor takes sharedPreferences before deliveryLocationProvider, unlike this
        // method's parameter order.
        return PrescriptionRepositoryImpl(context, remote, sharedPreferences, deliveryLocationProvider, scheduler, compositeDisposable)

    }

    @Provides
    fun provideViewModelFactory(
        repo: PrescriptionRepository,
        compositeDisposable: CompositeDisposable
    ): PrescriptionViewModelFactory = PrescriptionViewModelFactory(repo, compositeDisposable)

    /**
     * Being unscoped, this runs once per request, so the repository and the view model factory
     * each receive a separate CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

}
