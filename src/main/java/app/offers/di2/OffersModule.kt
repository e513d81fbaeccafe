/*
 * Dagger module wiring the offers feature: Retrofit-created APIs feed OffersRemoteSourceImpl,
 * which feeds OffersRepositoryImpl, which feeds the view-model factory, all as singletons within
 * the component's scope.
 */
package app.offers.di2

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.offers.data.OffersRemoteSource
import app.offers.data.OffersRemoteSourceImpl
import app.offers.data.OffersRepository
import app.offers.data.OffersRepositoryImpl
import app.coupons.offers.viewmodel.OffersViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.offers.OffersApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class  OffersModule {

	/**
	 * One instance is shared by the repository and the view-model factory, so disposing it from
	 * either side ends the subscriptions added by both.
	 */
	@Singleton
	@Provides
	fun provideCompositeDisposable(): CompositeDisposable {
		return CompositeDisposable()
	}

	@Singleton
	@Provides
	fun provideOffersWebService(retrofit: Retrofit): OffersApi {
		return retrofit.create(OffersApi::class.java)
	}

	@Singleton
	@Provides
	fun provideRemoteSource(preferences: SharedPreferences, webService: HomeDeliveryApi, offersWebService: OffersApi, gson: Gson): OffersRemoteSource {
		return OffersRemoteSourceImpl(webService, offersWebService, preferences, gson)
	}

	/**
	 * Constructor argument order differs from this parameter list; gson and remoteConfig go second
	 * and third.
	 */
	@Singleton
	@Provides
	fun provideOffersRepository(context: Context, remote: OffersRemoteSource, gson: Gson, remoteConfig: RemoteConfig, scheduler: SchedulerProvider, sharedPreferences: SharedPreferences, compositeDisposable: CompositeDisposable): OffersRepository {
		return OffersRepositoryImpl(context,gson, remoteConfig, remote, scheduler, sharedPreferences, compositeDisposable)
	}

	@Singleton
	@Provides
	fun provideViewModelFactory(repo: OffersRepository, compositeDisposable: CompositeDisposable): OffersViewModelFactory {
		return OffersViewModelFactory(repo, compositeDisposable)
	}

	@Provides
	@Singleton
	fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
		return retrofit.create(HomeDeliveryApi::class.java)
	}
}
