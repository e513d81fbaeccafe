/*
 * Declares the analytics operations the app calls through AnalyticsHolder. They cover named events
 * with map, Bundle or JSONObject details, user identity and profile fields, location, screen
 * views, exceptions and purchases. Implementations receive a context and credentials through
 * initialize. Defaults such as the view_item event name belong to the interface, and overriding
 * functions cannot redeclare them, so every implementation sees the same values when callers omit
 * them.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

interface AnalyticsWrapper {
    fun initialize(context: Context, credentials: Bundle)

    fun logCleverTapEvent(eventName: String, details: Map<String, Any> = emptyMap())

    fun setUserAttributes(memberId: String, firstName: String, lastName: String, email: String, phone: String, gender: String, birthDate: String?)
    fun setUserId(userId: String)
    fun setUserName(name: String)
    fun setCountry(country: String)
    fun logEvent(eventName: String = "view_item", details: Map<String, Any> = emptyMap())

    /**
     * facebookEvent picks a FacebookEvent constant. Each constant carries its own event name and a
     * buildBundle that turns details into parameters, and the default CUSTOM has an empty name.
     */
    fun logFBEvent(eventName: String = "view_item", details: Map<String, Any> = emptyMap(), facebookEvent: FacebookEvent = FacebookEvent.CUSTOM)
    fun setLocation(latitude: Double, longitude: Double)

    fun logFirebaseEvent(eventName: String, bundle: Bundle)
    fun logSingularEvent(eventName: String, details: JSONObject = JSONObject())
    fun logException(throwable: Throwable)
    /** Tracks the event on WebEngage only. */
    fun trackEvent(eventName: String, details: Map<String, Any> = emptyMap())
    fun shouldTrackEvent(data: Bundle): Boolean
    fun setScreen(activity: Activity, screenClass: String?, screenName: String? = null)
    fun setUserData(
        memberId: String,
        name: String,
        email: String,
        phone: String,
        gender: String,
        dob: String?,
        photo: String?,
        loyaltyWalletBalance: Long,
        addressData: List<String> = emptyList()
    )
    fun setUserDataOnBoard(
        memberId: String,
        name: String,
        email: String,
        phone: String,
        gender: String,
        dob: String?,
        photo: String?,
        loyaltyWalletBalance: Long,
        addressData: List<String> = emptyList()
    )
    fun logScreenView(screenName: String)
    @Throws(JSONException::class)
    fun logPurchaseEvent(eventName: String, amount: Double, details: JSONObject)
}
