package app.start

import android.provider.Settings
import com.symelor.data.AppDb
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Each test as a new app process on a device: `@get:Rule val fresh = FreshProcess()` in every test that starts screens
 * or the app. Robolectric makes a new application for each test, but objects live as long as the JVM: the Dagger
 * graphs the holders below cache were built on an earlier test's app (its member, preferences and HTTP client), and
 * AppDb keeps that app's database. They are dropped before and after each test. The device gets the ANDROID_ID every
 * device has (the member's device log sends it); Robolectric's has none.
 */
class FreshProcess : ExternalResource() {
    override fun before() {
        reset()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    override fun after() = reset()

    private fun reset() {
        val db = AppDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (db.get(null) as AppDb?)?.close()
        db.set(null, null)
        listOf(app.routing2.StoresComponents, app.deeplink.ComponentRegistry, app.account.language.di.ChangeLanguageComponentProvider,
            app.auth.di.AuthComponents, app.account.deeplink.ComponentHolder, app.network2.ComponentHolder,
            address.components.AddressComponentHolder, address.edit.di.EditAddressComponentHolder,
            app.cart.deeplink.CartComponents, app.coupons.di.CouponComponents, app.offers.links.OfferComponents,
            app.feedback.deeplink.FeedbackComponentHolder, app.webview.routes.WebViewComponentHolder,
            favorites.di.FavoritesComponentHolder, ixretro.symelor.com.android.ixretro.app.routes.RoutesComponents,
            ixretro.symelor.com.android.ixretro.splash.di.SplashComponentHolder,
            ixretro.symelor.com.android.ixretro.geofence.refresh.di.GeofenceComponentHolder,
            ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di.FirebaseUploadComponents,
            ixretro.symelor.com.android.ixretro.notification.di.NotificationLoggerComponentHolder,
        ).forEach { holder -> // each holder keeps its graphs in its fields: all go back to unbuilt
            holder.javaClass.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }
}
