/*
 * Sets up the dependency graph and the third-party SDKs when the process starts. onCreate builds
 * the Dagger component into the static coreComponent and injects the fields below. It then gives
 * the injected AnalyticsWrapper to AnalyticsHolder, runs the other SDK initializers, and ends with
 * the "App Launch" event, which depends on that holder. Locale handling goes through one lazily
 * created LocaleHelperApplicationDelegate, used in attachBaseContext, getApplicationContext and
 * onConfigurationChanged.
 */
package app.core.inject

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import app.common.res.DrawableIds
import app.resources4.StringResources
import app.common.res.config.RemoteConfig
import app.core.deps.AnalyticsModule
import app.core.deps.AppDependencies
import app.core.deps.DaggerAppComponent
import app.core.deps.NetworkModule
import app.extensions.getStringOrEmpty
import app.network.analytics.Analytics2
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.facebook.FacebookSdk
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.onAppCreated
import com.newrelic.agent.android.NewRelic
import com.squareup.picasso.Picasso
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.xiaomi.channel.commonutils.android.Region
import com.xiaomi.mipush.sdk.MiPushClient
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import com.symelor.data.offer2.Offer
import com.symelor.data.offers.networkEntities.gsonConverters.SpecialOfferGsonConverter
import com.symelor.data.search.SearchNetworkModel
import com.symelor.data.search.networkEntities.gsonConverters.SearchGsonConverter
import java.lang.reflect.Type
import java.util.Locale
import androidx.multidex.MultiDexApplication
import javax.inject.Inject
import com.evernote.android.job.JobManager
import ixretro.symelor.com.android.ixretro.jobs.AppJobCreator

open class MainApplication : MultiDexApplication() {

    /**
     * Created on first use and shared by the three locale overrides below.
     */
    private val localeHelper by lazy {
        LocaleHelperApplicationDelegate()
    }

    companion object {
        /**
         * Set once in onCreate, and only this class can assign it. As a lateinit, reading it
         * before then throws UninitializedPropertyAccessException.
         */
        lateinit var coreComponent: AppDependencies
            private set
    }

    /**
     * These fields are filled by coreComponent.inject(this) in onCreate, so nothing may read them
     * before that call.
     */
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var locationHelper: LocationFacade

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private fun initAnalytics() {
        // Must run after injection, because trackAppLaunch and other callers read
        // AnalyticsHolder.instance.
        AnalyticsHolder.init(analyticsWrapper)
    }

    private fun initCleverTap() {
        ActivityLifecycleCallback.register(this)
    }

    private fun initFreshchat() {
        val config = FreshchatConfig(getString(StringResources.freshchat_app_id), getString(StringResources.freshchat_api_key))
        // Camera capture is turned off while gallery selection stays on.
        config.isCameraCaptureEnabled = false
        config.isGallerySelectionEnabled = true
        config.isResponseExpectationEnabled = true
        Freshchat.getInstance(applicationContext).init(config)
        val notificationConfig =
            FreshchatNotificationConfig().setNotificationSoundEnabled(true).setSmallIcon(DrawableIds.ic_logo_love_local).setPriority(1)
        Freshchat.getInstance(applicationContext).setNotificationConfig(notificationConfig)
    }

    private fun initMiPush() {
        // The region is set before registration, so registerPush uses the India region.
        MiPushClient.setRegion(Region.India)
        MiPushClient.registerPush(this, getString(StringResources.mi_push_prod_app_id), getString(StringResources.mi_push_prod_app_key))
    }

    private fun initPlaces() {
        Places.initialize(this, getString(StringResources.places_api_key))
    }

    private fun initNewRelic() {
        NewRelic.withApplicationToken(getString(StringResources.relic_token)).start(this)
    }

    private fun initSingular() {
        val singularConfig = SingularConfig(getString(StringResources.singular_api_key), getString(StringResources.singular_seceret_key))
        // Reads the injected preferences, so it must run after inject. If no member_uid is stored,
        // the string is empty and Singular starts without a custom user id.
        val memberUid = sharedPreferences.getStringOrEmpty("member_uid")
        if (memberUid.isNotEmpty()) {
            singularConfig.withCustomUserId(memberUid)
        }
        Singular.init(this, singularConfig)
    }

    private fun initCoreUtils() {
        onAppCreated(this)
    }

    private fun initWebEngage() {
        val webEngageConfig =
            WebEngageConfig.Builder().setWebEngageKey(remoteConfig.getString("web_engage_release_key")).setPushSmallIcon(DrawableIds.ic_logo_love_local).setPushAccentColor(Color.parseColor("#B8238E"))
                .setDebugMode(false).setSessionDestroyTime(40L).build()
        val activityLifeCycleCallbacks = WebEngageActivityLifeCycleCallbacks(this, webEngageConfig)
        registerActivityLifecycleCallbacks(activityLifeCycleCallbacks)
        // The FCM token arrives asynchronously. If the task fails, this listener leaves WebEngage
        // without a registration id.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { result ->
            if (!result.isSuccessful) return@addOnCompleteListener
            val newToken = result.result
            WebEngage.get().setRegistrationID(newToken)
        }
    }

    private fun initFacebook() {
        FacebookSdk.sdkInitialize(this)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun trackAppLaunch() {
        // Goes through AnalyticsHolder, so it is called last in onCreate, after initAnalytics and
        // every SDK setup.
        AnalyticsHolder.instance.logCleverTapEvent("App Launch")
    }

    private fun startLocationHelper() {
        locationHelper.startUpdates()
    }

    override fun attachBaseContext(base: Context) {
        // The JVM default locale is forced to English before the locale helper wraps the base
        // context.
        Locale.setDefault(Locale.ENGLISH)
        super.attachBaseContext(localeHelper.attachBaseContext(base))
    }

    /**
     * Gson adapters for NetworkModule: the deserializers of the network models declared as
     * interfaces. Subclasses can supply others.
     */
    open fun getGsonTypeAdapters(): List<Pair<Type, Any>> = arrayListOf(
        Offer::class.java to SpecialOfferGsonConverter(),
        SearchNetworkModel::class.java to SearchGsonConverter()
    )

    override fun getApplicationContext(): Context {
        // Every call to applicationContext returns the locale-wrapped context, including the one
        // passed to Freshchat.getInstance in initFreshchat.
        return localeHelper.getApplicationContext(super.getApplicationContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeHelper.onConfigurationChanged(this)
    }

    override fun onCreate() {
        // The CleverTap lifecycle callback is registered before super.onCreate().
        initCleverTap()
        super.onCreate()
        JobManager.create(this).addJobCreator(AppJobCreator())
        initFirebase()
        initFacebook()
        // NetworkModule gets getGsonTypeAdapters(), so a subclass override of that method takes
        // effect here. AnalyticsModule gets this application.
        coreComponent = DaggerAppComponent.builder().coreModule(AnalyticsModule(this)).apiModule(NetworkModule(getGsonTypeAdapters())).build()
        // Each step after this depends on injected fields: initAnalytics on analyticsWrapper,
        // initSingular on sharedPreferences, startLocationHelper on locationHelper, and
        // initWebEngage on remoteConfig.
        coreComponent.inject(this)
        initAnalytics()
        Analytics2.initialize(this)
        initSingular()
        initCoreUtils()
        initPlaces()
        initFreshchat()
        startLocationHelper()
        initWebEngage()
        initNewRelic()
        initMiPush()
        trackAppLaunch()
    }
}
