/*
 * Forwards the calls of AnalyticsWrapper to several SDKs: Firebase Analytics and Crashlytics,
 * CleverTap, WebEngage, Facebook App Events and Singular. Each method passes its input to one or
 * more of these SDKs. The only shared state it reads is the dummy_member_uid entry in the injected
 * SharedPreferences. If that key exists, WebEngage and CleverTap events get an is_dummy_user flag,
 * and Singular events get a "Dummy User Id" field holding its value. User identity is set
 * separately for each SDK: setUserData and setUserDataOnBoard set the Firebase and Crashlytics id
 * and a CleverTap profile, setUserName and setUserAttributes set WebEngage, and setUserId sets the
 * push token.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import androidx.core.os.bundleOf
import app.extensions.getStringOrEmpty
import app.extensions.isEmail
import app.extensions.parseToDate
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.pushtemplates.TemplateRenderer
import com.clevertap.pushtemplates.Utils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.utils.Gender
import java.math.BigDecimal
import java.util.Currency
import com.singular.sdk.Singular
import org.json.JSONObject

class AnalyticsHub(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cleverTapApi: CleverTapAPI,
    private val fbLogger: AppEventsLogger,
    private val preferences: SharedPreferences
) : AnalyticsWrapper {

    private fun trackWebEngageEvent(event: String, params: Map<String, Any>) {
        // The flag is true whenever the key exists, whatever its stored value. The + builds a new
        // map, so the caller's map is unchanged, and a caller key named is_dummy_user is replaced.
        WebEngage.get().analytics().track(event, params + ("is_dummy_user" to preferences.contains("dummy_member_uid")))
    }

    /**
     * Only WebEngage receives this call; logCleverTapEvent sends the same kind of event to
     * CleverTap and WebEngage.
     */
    override fun trackEvent(eventName: String, details: Map<String, Any>) = trackWebEngageEvent(eventName, details)

    private fun identifyUser(memberId: String) {
        firebaseAnalytics.setUserId(memberId)
        FirebaseCrashlytics.getInstance().setUserId(memberId)
    }

    override fun logEvent(
        event: String,
        params: Map<String, Any>
    ) {
        // Each value is turned into a string with toString(), so mapOf("qty" to 2) logs qty as
        // "2", not as a number.
        with(Bundle(params.size)) {
            params.forEach { (key, value) -> putString(key, value.toString()) }
            firebaseAnalytics.logEvent(event, this)
        }
    }

    override fun setUserName(memberId: String) {
        WebEngage.get().user().login(memberId)
    }

    override fun logPurchaseEvent(event: String, rv: Double, params: JSONObject) {
        // The caller's JSONObject is changed in place, so it still has this field after the call.
        // Revenue is always reported in INR.
        if (preferences.contains("dummy_member_uid"))
            params.put("Dummy User Id", preferences.getStringOrEmpty("dummy_member_uid"))
        Singular.customRevenue(event, "INR", rv, params)
    }

    override fun logFirebaseEvent(event: String, eComBundle: Bundle) {
        firebaseAnalytics.logEvent(event, eComBundle)
    }

    override fun setUserAttributes(
        memberId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        gender: String,
        birthDate: String?
    ) {
        val webEngage = WebEngage.get().user()
        UserProfile.Builder().also { builder ->
            builder.setPhoneNumber(phone)
            if (firstName.isNotBlank())
                builder.setFirstName(firstName)
            if (lastName.isNotBlank())
                builder.setLastName(lastName)
            if (email.isEmail())
                builder.setEmail(email)
            when (gender) {
                "F" -> {
                    builder.setGender(Gender.FEMALE)
                }
                "M" -> {
                    builder.setGender(Gender.MALE)
                }
            }
            if (!birthDate.isNullOrBlank()) {
                // The birth date goes to WebEngage as the raw string. setUserData parses it with
                // parseToDate first.
                builder.setBirthDate(birthDate)
            }
            webEngage.setUserProfile(builder.build())
        }
        // The member id is stored as the custom attribute "user-id". The WebEngage login id is set
        // only in setUserName.
        webEngage.setAttribute("user-id", memberId)
    }

    override fun setUserData(
        memberId: String,
        name: String,
        email: String,
        phone: String,
        gender: String,
        dob: String?,
        photo: String?,
        loyaltyWalletBalance: Long,
        addressData: List<String>
    ) {
        identifyUser(memberId)
        val clevertapData = mutableMapOf<String, Any>()
        clevertapData.put("Identity", memberId)
        clevertapData.put("Phone", phone)
        if (name.isNotBlank())
            clevertapData.put("name", name)
        if (email.isEmail())
            clevertapData.put("email", email)
        // "U" is left out, and any other code is sent lowercased, so "M" becomes "m".
        if (gender != "U")
            clevertapData.put("gender", gender.lowercase())
        if (!dob.isNullOrBlank()) {
            // A dob that parseToDate cannot read comes back null and is dropped, not sent as text.
            val date = dob.parseToDate()
            if (date != null)
                clevertapData.put("DOB", date)
        }
        if (!photo.isNullOrBlank()) {
            clevertapData.put("photo", photo)
        }
        clevertapData.put("LoyaltyWalletBalance", loyaltyWalletBalance)
        // pushProfile updates the current CleverTap profile. setUserDataOnBoard builds the same
        // map but sends it through onUserLogin.
        cleverTapApi.pushProfile(clevertapData.toMap())
        // Facebook gets the raw dob, gender and email without the filters used above, so "U" and
        // an email that fails isEmail are still passed on. Only the first address is used, or null
        // if the list is empty.
        AppEventsLogger.setUserData(email, name, null, phone, dob, gender, addressData.firstOrNull(), null, null, null)
    }

    override fun setUserId(token: String) {
        cleverTapApi.pushFcmRegistrationId(token, true)
        Singular.setFCMDeviceToken(token)
    }

    /**
     * True only for push payloads that CleverTap recognizes as its own. initialize uses this to
     * decide whether to render a notification.
     */
    override fun shouldTrackEvent(message: Bundle) = CleverTapAPI.getNotificationInfo(message).fromCleverTap
    override fun setCountry(appID: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.LEVEL, appID)
        // Logged as a Firebase LEVEL_UP event, with appID as the level and a fixed text as the
        // level name.
        bundle.putString(FirebaseAnalytics.Param.LEVEL_NAME, "Version: 5.0.1")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle)
    }

    override fun logFBEvent(event: String, params: Map<String, Any>, eventType: FacebookEvent) {
        when (eventType) {
            FacebookEvent.PURCHASE -> {
                // The amount is read from "Order_Amount". If the key is missing, toString() gives
                // "null", which fails to parse, and the amount becomes zero; any other non-numeric
                // value also becomes zero. All params are added to the purchase bundle as well.
                val defaultCurrency = Currency.getInstance("INR"); fbLogger.logPurchase(params["Order_Amount"].toString().toBigDecimalOrNull() ?: BigDecimal.ZERO, defaultCurrency, bundleOf(*params.toList().toTypedArray()))
            }

            FacebookEvent.ADD_TO_CART, FacebookEvent.VIEW_CONTENT -> {
                // These two types are always logged with a value of 0.0.
                fbLogger.logEvent(eventType.eventName, 0.0, eventType.buildBundle(params))
            }

            FacebookEvent.INITIATE_CHECKOUT -> {
                // Uses the same "Order_Amount" parsing as PURCHASE, so a missing or non-numeric
                // value becomes 0.0.
                fbLogger.logEvent(eventType.eventName, params["Order_Amount"].toString().toDoubleOrNull() ?: 0.0, eventType.buildBundle(params))
            }

            FacebookEvent.CONTACT, FacebookEvent.COMPLETE_REGISTRATION, FacebookEvent.SEARCH -> fbLogger.logEvent(eventType.eventName, eventType.buildBundle(params))
            else -> {
                // For any other type, the name comes from the event argument, not from
                // eventType.eventName.
                fbLogger.logEvent(event, bundleOf(*params.toList().toTypedArray()))
            }
        }
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        // The Location is built with an empty provider name and only carries the two coordinates.
        Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }.also { location ->
            cleverTapApi.setLocation(location)
        }
    }

    override fun logSingularEvent(event: String, params: JSONObject) {
        if (preferences.contains("dummy_member_uid"))
            params.put("Dummy User Id", preferences.getStringOrEmpty("dummy_member_uid"))
        Singular.eventJSON(event, params)
    }

    override fun setScreen(activity: Activity, screenName: String?, extra: String?) {
        // Only screenName reaches CleverTap; activity and extra are not read.
        cleverTapApi.recordScreen(screenName)
    }

    override fun initialize(applicationContext: Context, message: Bundle) {
        if (shouldTrackEvent(message)) {
            // Among CleverTap payloads, those matching Utils.isPNFromCleverTap are rendered by the
            // push-templates TemplateRenderer, and the rest by the core SDK. Payloads not from
            // CleverTap are ignored.
            if (Utils.isPNFromCleverTap(message)) {
                TemplateRenderer.createNotification(applicationContext, message)
            } else {
                CleverTapAPI.createNotification(applicationContext, message)
            }
        }
    }

    override fun logCleverTapEvent(event: String, params: Map<String, Any>) {
        // CleverTap gets the flag here, and trackWebEngageEvent adds its own, so both SDKs receive
        // it from the original params.
        cleverTapApi.pushEvent(event, params + ("is_dummy_user" to preferences.contains("dummy_member_uid")))
        trackWebEngageEvent(event = event, params = params)
    }

    override fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun logScreenView(screenName: String) {
        WebEngage.get().analytics().screenNavigated(screenName)
    }

    override fun setUserDataOnBoard(
        memberId: String,
        name: String,
        email: String,
        phone: String,
        gender: String,
        dob: String?,
        photo: String?,
        loyaltyWalletBalance: Long,
        addressData: List<String>
    ) {
        identifyUser(memberId)
        val clevertapData = mutableMapOf<String, Any>()
        clevertapData.put("Identity", memberId)
        clevertapData.put("Phone", phone)
        if (name.isNotBlank())
            clevertapData.put("name", name)
        if (email.isEmail())
            clevertapData.put("email", email)
        if (gender != "U")
            clevertapData.put("gender", gender.lowercase())
        if (!dob.isNullOrBlank()) {
            val date = dob.parseToDate()
            if (date != null)
                clevertapData.put("DOB", date)
        }
        if (!photo.isNullOrBlank()) {
            clevertapData.put("photo", photo)
        }
        clevertapData.put("LoyaltyWalletBalance", loyaltyWalletBalance)
        cleverTapApi.onUserLogin(clevertapData.toMap())
        AppEventsLogger.setUserData(email, name, null, phone, dob, gender, addressData.firstOrNull(), null, null, null)
    }
}
