/*
 * Builds the home view object by hand from AppModule providers and the core component's
 * dependencies, then checks that its cart count subject emits the stored cart summary whenever the
 * count preference changes. The count 2 is stored first, a test observer subscribes, and only then
 * does listenToCartCount() start, so the first value is 2. Writing the amount alone adds nothing,
 * and writing the count 3 emits a summary whose amount is already 450.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import app.core.inject.MainApplication
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.symelor.data.downtime.CartUpdateModel
import ixretro.symelor.com.android.ixretro.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCartCountTest {

    @Test
    fun cartBadgeFollowsTheStoredCartCount() {
        val deps = MainApplication.coreComponent
        val module = AppModule()
        // The same CompositeDisposable goes to both the repository and the home view, so disposing
        // it at the end releases what each of them added.
        val disposable = module.provideCompositeDisposable()
        val local = module.provideRepository(deps.preferences, deps.prefsStore,
            module.provideLocalStorage(deps.context), module.provideDatabase(deps.context), disposable)
        val retrofit = deps.retrofit
        val remote = module.provideRemoteStore(module.provideReferralApi(retrofit), module.provideCache(retrofit),
            module.provideStoreApi(retrofit), module.provideNetworkUtils(retrofit), module.provideApiService(retrofit),
            deps.preferences, deps.gson)
        val home = module.provideHomeView(deps.context, deps.preferences, disposable, deps.apiService, remote,
            deps.deviceInfo, module.providePreferenceRepository(deps.context, deps.editor, deps.apiService),
            AppUpdateManagerFactory.create(deps.context), local)
        deps.preferences.edit().putLong("cart-count", 2).commit()
        // test() subscribes a TestObserver before listening starts, so every emission is recorded.
        val seen = home.cartCountSubject.test()

        home.listenToCartCount()
        // Only a change of the count re-reads the summary: the amount alone emits nothing.
        deps.preferences.edit().putLong("cart-amount", 450).commit()
        deps.preferences.edit().putLong("cart-count", 3).commit()

        // The count is read back as a Long, matching the putLong writes.
        assertEquals(listOf(2L, 3L), seen.values().map(CartUpdateModel::cartCount))
        assertEquals(450L, seen.values().last().cartAmount)
        disposable.dispose()
    }
}
