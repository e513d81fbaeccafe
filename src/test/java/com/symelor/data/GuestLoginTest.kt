/*
 * Robolectric tests of the guest "set location" flow. GuestLoginRepository is built from real
 * parts: a Retrofit client without auth pointing at a local backend, a Geocoder, and the local
 * member and address stores. Each test subscribes to observeLocation before calling
 * updateLocation, then waits for three emissions and reads the last one. On success, the test
 * expects a single saved address that is also selected and also present on the backend, plus one
 * "address-change" local broadcast. When the backend is stopped first, it expects a Failure and
 * nothing saved.
 */
package com.symelor.data

import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import android.app.Application
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.location.Geocoder
import app.data.repository2.GuestLoginRepository
import app.data.repository2.LocationSource
import app.data.repository2.RemoteSource
import app.data.repository2.RemoteSourceImpl
import app.data.repository2.UserRepositoryImpl
import com.symelor.data.auth.api.AuthService
import com.symelor.data.helper.DataHelper
import com.symelor.data.location.api.LocationApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import app.core.deps.NetworkModule
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.cart.AddressRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.lang.reflect.Proxy
import app.start.FreshProcess

/** "Set location" on the arrival screen: the guest login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestLoginTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Main and single work runs at once on the calling thread, while io work runs on the real io
     * pool, so results arrive from other threads and have to be awaited.
     */
    private val scheduler = object : SchedulerProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun singleScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.io()
    }

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // A dynamic proxy in which every analytics call returns null.
        AnalyticsHolder.init(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> null } as AnalyticsWrapper)
        // AddressRepository is a single shared object, initialised with this test's preferences
        // before the repositories that use it are built.
        AddressRepository.init(preferences, context)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun remoteSource(): RemoteSource {
        val network = NetworkModule(emptyList())
        val gson = network.createGson()
        val retrofit = network.createRetrofit(network.createGsonConverterFactory(gson), network.createRxJavaCallAdapterFactory(),
            network.createOkHttpClientNoAuth(network.createConnectionPool(), network.createCache(context)))
        // The Geocoder built here is the shadowed one, so geocoding also goes to the local
        // backend.
        return RemoteSourceImpl(context, Geocoder(context), preferences, retrofit.create(AuthService::class.java),
            retrofit.create(LocationApi::class.java), retrofit.create(RemoteApi::class.java), gson)
    }

    private fun guestLogin(): LocationSource {
        val local = UserRepositoryImpl(DataHelper(context, preferences.edit(), scheduler), MemberRepository(context),
            ShortAddressLocalSource(context), AddressRepository)
        return GuestLoginRepository(context, local, remoteSource(), preferences, scheduler, CompositeDisposable())
    }

    /**
     * Reads on the io scheduler and blocks, keeping the database read off the calling thread.
     */
    private fun savedAddresses() = ShortAddressLocalSource(context).getAllAddresses().subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun setLocationSignsUpAGuestAndSavesTheFirstAddress() {
        val guest = guestLogin()
        var addressChanges = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: Context?, i: android.content.Intent?) { addressChanges++ }
        }, android.content.IntentFilter("address-change"))
        // Subscribing first means no emission from updateLocation is missed.
        val results = guest.observeLocation().test()

        guest.updateLocation()

        // Three emissions arrive before the outcome is judged. The assertion message lists all of
        // them if the last is not a Success.
        results.awaitCount(3)
        assertTrue(results.values().toString(), results.values().last() is Result.Success)
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the broadcast count is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val saved = savedAddresses().single()
        assertEquals(saved.id, AddressRepository.selectedAddressId)
        // The saved latitude comes from the geocoder's answer and is compared within 1e-9.
        assertEquals(19.1178548, saved.latLng.latitude, 1e-9)
        assertEquals(1, addressChanges)
        // The backend's locationId matches the locally saved id, so the two sides agree on the
        // address.
        assertEquals(listOf(saved.id), backend.store.all("addresses").map { it.get("locationId").asString })
    }

    @Test
    fun setLocationWithTheBackendDownReportsTheFailureAndSavesNothing() {
        val guest = guestLogin()
        val results = guest.observeLocation().test()
        // Stopped after subscribing and before the update, so every request in the flow fails to
        // connect.
        backend.stop()

        guest.updateLocation()

        results.awaitCount(3)
        assertTrue(results.values().toString(), results.values().last() is Result.Failure)
        assertTrue(savedAddresses().isEmpty())
    }
}
