/*
 * Wires the edit-address object graph. Retrofit creates the two web service interfaces, and the
 * local stores are built from Context. AddressRepositoryImpl sits over those stores, and the
 * remote source wraps the web services and preferences. AddressRepositoryImpl2 then combines the
 * local repository, the remote source, the delivery location provider, the scheduler and a shared
 * CompositeDisposable, and is exposed as EditAddressLocalDataSource. Context, SchedulerProvider,
 * SharedPreferences, its Editor, Gson and Retrofit come from outside this module.
 */
package address.edit.di

import address.edit.data.AddressRepository
import address.edit.data.AddressRepositoryImpl
import address.edit.data.EditAddressLocalDataSource
import address.edit.data.AddressRepositoryImpl2
import address.edit.data.EditAddressRemoteDataSource
import address.edit.data.EditAddressRemoteDataSourceImpl
import android.content.Context
import android.content.SharedPreferences
import app.address.viewmodel.AddressViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.helper.DataHelper
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.AddressRepository as AddressLocalSource
import com.symelor.data.repository.MemberRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class EditAddressModule {



    /**
     * One instance is shared by AddressRepositoryImpl2 and the view model factory; after any
     * holder calls dispose on it, RxJava disposes every later add immediately, so the graph must
     * be rebuilt to get working subscriptions.
     */
    @Singleton
    @Provides
    fun provideCompositeDisposable() : CompositeDisposable{
        return  CompositeDisposable()
    }


    @Singleton
    @Provides
    fun provideDataHelper(context: Context, scheduler: SchedulerProvider,
                          prefsEditor: SharedPreferences.Editor): DataHelper =
        DataHelper(context, prefsEditor, scheduler)

    @Singleton
    @Provides
    fun provideAddressDbp(context: Context) = AddressLocalSource(context)

    @Singleton
    @Provides
    fun provideDeliveryLocationProvider()= DeliveryLocationProvider

    /**
     * This AddressRepository is the edit-package interface, not the aliased AddressLocalSource,
     * and it is what provideAddressStore later receives as local.
     */
    @Singleton
    @Provides
    fun provideAddressRepository(memberDBP: MemberRepository, addressDBP: AddressLocalSource, shortAddressDBP: ShortAddressLocalSource): AddressRepository =
        AddressRepositoryImpl(memberDBP, addressDBP, shortAddressDBP)

    @Singleton
    @Provides
    fun provideMemberDbp(context: Context) = MemberRepository(context)

    /**
     * Both web service interfaces are created from the same Retrofit instance, so they share its
     * base URL, client and converters.
     */
    @Provides
    @Singleton
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi = retrofit.create(RemoteApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteDataSource(
        memberWebService: RemoteApi,
        preferences: SharedPreferences,
        gson: Gson,
        webService: LocationApi
    ) = EditAddressRemoteDataSourceImpl(
        preferences,
        memberWebService,
        gson,
        webService
    ) as EditAddressRemoteDataSource

    @Singleton
    @Provides
    fun provideAddressStore(
        context: Context,
        dataHelper: DataHelper,
        memberDBP: MemberRepository,
        preferences: SharedPreferences,
        local: AddressRepository,
        remote: EditAddressRemoteDataSource,
        deliveryLocationProvider : DeliveryLocationProvider,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): EditAddressLocalDataSource =
        AddressRepositoryImpl2(
            context = context,
            memberDBP = memberDBP,
            dataHelper = dataHelper,
            preferences = preferences,
            local = local,
            remote = remote,
            deliveryLocationProvider = deliveryLocationProvider,
            scheduler = scheduler,
            compositeDisposable = compositeDisposable)
        as EditAddressLocalDataSource

    @Singleton
    @Provides
    fun provideShortAddressDbp(context: Context) = ShortAddressLocalSource(context)

    /**
     * The factory receives the same singleton CompositeDisposable that AddressRepositoryImpl2
     * holds, so disposal from either side affects both.
     */
    @Singleton
    @Provides
    fun provideViewModelFactory(repo: EditAddressLocalDataSource, compositeDisposable: CompositeDisposable): AddressViewModelFactory {
        return AddressViewModelFactory(repo, compositeDisposable)
    }

    @Singleton
    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)
}
