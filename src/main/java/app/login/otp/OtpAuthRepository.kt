/*
 * Runs OTP sign-in and sign-up, and guest (dummy) member creation, against a remote source, then
 * saves the results locally and reports progress through Rx subjects and a LiveData. Each flow
 * first marks its subject as loading. It then runs a chained Single on the background scheduler
 * and delivers success or failure on the main thread, adding every subscription to the shared
 * CompositeDisposable. A guest session is marked by the "dummy_member_uid" preference, which the
 * persist helpers remove once a real member is saved. For SMS auto-fill, resetOtp must register
 * the receivers before a code arrives, the code is pushed into otpSubject, and clearOtp
 * unregisters the receivers.
 */
package app.login.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import analytics.AnalyticsWrapper
import analytics.FacebookEvent
import app.common.res.config.RemoteConfig
import app.extensions.addTo
import app.extensions.doOp
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.failed
import app.extensions.loading
import app.extensions.success
import app.extensions.performOnBackOutOnMain
import app.extensions.toReadableDateTime
import app.network.Result
import app.network.SchedulerProvider
import app.auth.view.AuthMode
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.symelor.core.smsreceiver.SMSBroadcastReceiver
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberDataResponse
import com.symelor.data.remote.model2.MemberResponse
import com.uxcam.UXCam
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import org.joda.time.LocalDateTime
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The getters below return the same subject instances on every call, except otpSubject, which
 * startOtpRequest may swap for a new one.
 */
class OtpAuthRepository(
    private val context: Context,
    private val dataHelper: DataHelper,
    private val local: MemberRepository,
    private val remote: MemberRemoteSource,
    remoteConfig: RemoteConfig,
    private val scheduler: SchedulerProvider,
    private val sharedPreferences: SharedPreferences,
    private val analyticsWrapper: AnalyticsWrapper,
    private val compositeDisposable: CompositeDisposable

) : OtpRepository {

    /**
     * The value is read on first access and then cached. Removing "lead_primary_id" in
     * logUserLeadIdOf does not empty it for this instance. An empty value turns off both
     * lead-logging calls.
     */
    private val leadPrimaryId: String by lazy {
        sharedPreferences.getStringOrEmpty("lead_primary_id")
    }

    /**
     * Holds the outcome of startOtpRequest's resend call, preceded by a progress value that is set
     * synchronously.
     */
    private val outcomeLiveData = MutableLiveData<Result<Unit>>()
    /**
     * Carries the loading, success and failure results of submitOtp and loginWithOtp. As a
     * PublishSubject, it does not replay: an observer that subscribes after an emission misses it.
     */
    private val outcomeSubject = PublishSubject.create<Result<Unit>>()
    /**
     * Emits true when the SMS retriever starts and false when it fails to start; it is exposed
     * through observeLoading.
     */
    private val otpSubmittedSubject = PublishSubject.create<Boolean>()
    /**
     * A SingleSubject accepts only its first value. Any SMS content delivered after the first is
     * dropped until startOtpRequest replaces a subject that already holds a code.
     */
    private var otpSubject = SingleSubject.create<String>()
    /**
     * Result stream for generateDummyUser, exposed as observeOtpResult.
     */
    private val addressChangeSubject: Subject<Result<Unit>> = PublishSubject.create<Result<Unit>>()

    /**
     * Returns the current instance. A caller that kept an earlier reference won't receive codes
     * after startOtpRequest replaces it.
     */
    override fun getOtpSubject(): SingleSubject<String> {
        return otpSubject
    }

    override fun observeLoading(): PublishSubject<Boolean> {
        return otpSubmittedSubject
    }

    override fun observeOtpState(): PublishSubject<Result<Unit>> {
        return outcomeSubject
    }

    override fun getOtpLiveData(): MutableLiveData<Result<Unit>> {
        return outcomeLiveData
    }

    override fun observeOtpResult(): Subject<Result<Unit>> {
        return addressChangeSubject
    }

    /**
     * A stored guest uid means a guest session exists that a later OTP login or sign-up will carry
     * into submitOtp.
     */
    override fun hasPendingOtp(): Boolean {
        return sharedPreferences.getStringOrEmpty("dummy_member_uid").isNotEmpty()
    }

    /**
     * The arguments map by position: mobileNumber goes to the parameter named otp, requestId to
     * number, and a fixed string to identifier. The stored guest uid is passed, or null if there
     * is none. elapsed is 0, so no time taken is reported.
     */
    override fun sendOtp(mode: AuthMode, mobileNumber: String, requestId: String) {
        submitOtp(
            sharedPreferences.getString("dummy_member_uid", null),
            mobileNumber,
            requestId,
            mode,
            0,
            "1234"
        )
    }

    /**
     * Forwards to loginWithOtp with mobileNumber as identifier, the stored guest uid (or null) as
     * password, and the otp as device; requestId is not passed on.
     */
    override fun submitOtpRequest(pinned: Boolean, mobileNumber: String, requestId: String, mode: AuthMode, fields: Long, otp: String) {
        loginWithOtp(pinned, mobileNumber, sharedPreferences.getString("dummy_member_uid", null), mode, fields, otp)
    }

    /**
     * Progress is set before the network call so observers see it at once. Setting the LiveData
     * value directly means this must be called on the main thread.
     */
    override fun startOtpRequest(mobileNumber: String) {
        getOtpLiveData().value = Result.progress()
        // Only a subject that already holds a code is replaced, so observers of an unused subject
        // still receive the next code.
        if (otpSubject.hasValue()) {
            otpSubject = SingleSubject.create<String>()
        }
        // Errors are turned into a failure Result rather than ending the stream, so the LiveData
        // always gets a final value.
        remote
            .resendOtP(mobileNumber)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .performOnBackOutOnMain(scheduler)
            .subscribe(getOtpLiveData()::setValue)
            .addTo(compositeDisposable)
    }

    override fun clearOtp() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(smsBroadcastReceiver)
        try {
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered, for example when clearOtp runs without an earlier resetOtp. That
            // exception is logged here instead of propagating.
            context.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            AnalyticsHolder.instance.logException(e)
        }
    }

    override fun resetOtp() {
        // The task's listeners only report whether the retriever started, through observeLoading;
        // the code itself arrives later through the receivers registered below.
        val task = smsRetrieverClient.startSmsRetriever()
        task.addOnFailureListener { exp ->
            observeLoading().onNext(false)
            AnalyticsHolder.instance.logException(exp)
        }
        task.addOnSuccessListener {
            observeLoading().onNext(true)
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(smsBroadcastReceiver, IntentFilter("sms-broadcast-otp-action"))
        // Requiring SmsRetriever.SEND_PERMISSION means only broadcasters that hold that permission
        // can deliver SMS_RETRIEVED to smsReceiver.
        context.registerReceiver(
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    /**
     * The steps run strictly in order. A failure at any step skips the rest, logs "Guest User
     * Login Fail" and emits a failure on observeOtpResult.
     */
    override fun generateDummyUser(lat: Double, long: Double, label: String) {
        observeOtpResult().loading()
        remote.generateDummyUser()
            .doOp {
                if (leadPrimaryId.isNotEmpty()) {
                    // Lead logging runs as a separate subscription whose outcome never affects
                    // this chain. A null uid is sent as an empty string.
                    logDummyLeadIdOf(it.uid ?: getEmptyString())
                }
            }
            .flatMap(local::registerMember)
            .flatMap { remote.reverseGeocode(lat, long) }
            .doOp {
                val tracker = AnalyticsHolder.instance
                tracker.trackEvent("LL_User_Signed_Up", mapOf("Page" to "User_Arrival"))
                // With lat 12.5 and long 77.25, the location string is "lat&lng:12.5&77.25". The
                // timestamp is the Joda LocalDateTime ISO-8601 string from toTimestamp.
                tracker.trackEvent(
                    "Sign up successful",
                    mapOf(
                        "Location Set" to "lat&lng:$lat&$long",
                        "Date & Time Stamp" to LocalDateTime.now().toTimestamp()
                    )
                )
                tracker.logFBEvent(
                    "Sign_up_successful",
                    mapOf(
                        "Location_Set" to "lat&lng:$lat&$long",
                        "Date_Time_Stamp" to LocalDateTime.now().toTimestamp()
                    )
                )
                tracker.logCleverTapEvent(
                    "Sign_up_successful",
                    mapOf(
                        "Location_Set" to "lat&lng:$lat&$long",
                        "Date_Time_Stamp" to LocalDateTime.now().toTimestamp()
                    )
                )
            }
            .flatMap { remote.addAddress(lat, long, label, it) }
            .map {
                // The broadcast goes out once addAddress succeeds but before saveAddress runs, so
                // listeners may react before the address is stored locally.
                sendAddressChangeBroadcast()
                it.toSavedAddress()
            }
            .flatMap(local::saveAddress)
            .doOp { AnalyticsHolder.instance.logEvent("Guest User Login Successful") }
            .doOnError { AnalyticsHolder.instance.logEvent("Guest User Login Fail") }
            .performOnBackOutOnMain(scheduler)
            .subscribe(observeOtpResult()::success, observeOtpResult()::failed)
            .addTo(compositeDisposable)
    }

    private fun sendAddressChangeBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("address-change"))
    }

    /**
     * Sent from submitOtp only when a guest uid was present at submission, after the new member
     * has been persisted.
     */
    private fun broadcastMemberAdded() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("guest-mode-migration"))
    }


    /**
     * identifier is the phone number, device carries the OTP to loginViaOtpNew, and password is
     * the guest uid or null. pinned is reported as "Auto" in analytics.
     */
    private fun loginWithOtp(pinned: Boolean, identifier: String, password: String?, mode: AuthMode, fields: Long, device: String) {
        observeOtpState().loading()
        val analytics = AnalyticsHolder.instance
        val payload = if (mode == AuthMode.LOGIN) {
            "SignIn Otp Validation Initiated"
        } else {
            "SignUp Otp Validation Initiated"
        }
        analytics.logSingularEvent(payload, JSONObject().apply {
            put("Number", identifier)
        })
        analytics.trackEvent(
            "LL_OTP",
            mapOf("Page" to "Otp_Validation", "Auto" to pinned)
        )
        remote
            .loginViaOtpNew(identifier, device, password)
            .map { it.memberDataResponse!! }
            .doOp {
                val tracker = AnalyticsHolder.instance
                tracker.trackEvent(
                    "LL_User_Logged_In",
                    mapOf("Page" to "Otp_Validation", "Mobile" to it.phoneNumber)
                )
                tracker.logFBEvent(
                    details = mapOf("Page" to "Otp_Validation", "Phone_Number" to it.phoneNumber),
                    facebookEvent = FacebookEvent.CONTACT
                )
            }
            .doOp {
                if (leadPrimaryId.isNotEmpty()) {
                    logUserLeadIdOf(it.uid, if (mode == AuthMode.LOGIN) "SIGN_IN" else "SIGN_UP")
                }
            }
            .flatMap(::persistMemberNew)
            .flatMap { member ->
                when (mode) {
                    AuthMode.LOGIN -> fetchAddressesForMember(member)
                    // Registration skips the address fetch and emits Unit so that both branches
                    // continue with the same value type.
                    AuthMode.REGISTER -> Single.just(Unit)
                }
            }
            .flatMap { remote.fetchMemberDetails() }
            .flatMap { remote.registerDevice() }
            .flatMap { remote.syncSettings() }
            .doOp {
                val properties = mutableMapOf(
                    "otp-reason" to when (mode) {
                        AuthMode.LOGIN -> "Sign in"
                        else -> "Sign up"
                    }
                )
                // fields is treated as a start time in epoch milliseconds, with 0 meaning no start
                // time. For a start 45,700 ms earlier, toSeconds truncates to 45, giving "45sec".
                if (fields != 0L) {
                    properties["Time taken"] =
                        "${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fields)}sec"
                }
                AnalyticsHolder.instance.trackEvent("OTP Submission", properties)
            }
            .doOp {
                val event = when (mode) {
                    AuthMode.LOGIN -> "SignIn Otp Validation Successful"
                    else -> "SignUp Otp Validation Successful"
                }
                AnalyticsHolder.instance.logSingularEvent(event, JSONObject().apply {
                    put("Number", identifier)
                })
            }
            .doOnError {
                val event = when (mode) {
                    AuthMode.LOGIN -> "SignIn Otp Validation Fail"
                    else -> "SignUp Otp Validation Fail"
                }
                AnalyticsHolder.instance.logSingularEvent(event, JSONObject().apply {
                    put("Number", identifier)
                })
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe(observeOtpState()::success, observeOtpState()::failed)
            .addTo(compositeDisposable)
    }

    /**
     * memberUid is captured before persistMember removes the preference, so the later branch still
     * sees the guest uid.
     */
    private fun submitOtp(
        memberUid: String?,
        otp: String,
        number: String,
        mode: AuthMode,
        elapsed: Long,
        identifier: String
    ) {
        observeOtpState().loading()
        val analytics = AnalyticsHolder.instance
        val payload = if (mode == AuthMode.LOGIN) {
            "SignIn Otp Validation Initiated"
        } else {
            "SignUp Otp Validation Initiated"
        }
        analytics.logSingularEvent(payload, JSONObject().apply {
            // The value logged as "Number" is the parameter named otp, which sendOtp fills with
            // the mobile number.
            put("Number", otp)
            if (!memberUid.isNullOrEmpty()) {
                put("Dummy User Id", memberUid)
            }
        })
        analytics.trackEvent(
            "LL_OTP",
            mapOf("Page" to "Otp_Validation", "Auto" to true)
        )
        when (mode) {
            AuthMode.LOGIN -> remote
                .loginViaOtp(number, otp, identifier, memberUid)
                .doOp {
                    val tracker = AnalyticsHolder.instance
                    tracker.trackEvent(
                        "LL_User_Logged_In",
                        mapOf("Page" to "Otp_Validation", "Mobile" to it.phoneNumber)
                    )
                    tracker.logFBEvent(
                        details = mapOf("Page" to "Otp_Validation", "Phone_Number" to it.phoneNumber),
                        facebookEvent = FacebookEvent.CONTACT
                    )
                }
                .doOp {
                    if (leadPrimaryId.isNotEmpty()) {
                        logUserLeadIdOf(it.uid, "SIGN_IN")
                    }
                }
                .flatMap(::persistMember)
                .flatMap { member ->
                    remote
                        .getAllAddress(member.accessToken.toBearerToken(), member.uid)
                        .map { it.results }
                        .doOp { address ->
                            if (address.isNotEmpty()) {
                                // Uses the same location-selection rule as
                                // fetchAddressesForMember: a single selected address, otherwise
                                // the first one.
                                val tracker = AnalyticsHolder.instance
                                tracker.trackEvent(
                                    "Login successful",
                                    mapOf(
                                        "Date & Time Stamp" to LocalDateTime().toDisplayString(),
                                        "Customers' Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                                    )
                                )
                                tracker.logFBEvent(
                                    "Login_successful",
                                    mapOf(
                                        "Date_Time_Stamp" to LocalDateTime().toDisplayString(),
                                        "Customer_Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                                    )
                                )
                                tracker.logCleverTapEvent(
                                    "Login_successful",
                                    mapOf(
                                        "Date_Time_Stamp" to LocalDateTime().toDisplayString(),
                                        "Customer_Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                                    )
                                )
                            }
                        }
                        .flatMapCompletable(local::saveAddresses)
                        .toSingle { }
                }
            // Sign-up continues with the persisted Member, without fetching addresses or logging
            // login events.
            AuthMode.REGISTER -> remote
                .register(number, otp, identifier, memberUid)
                .doOp {
                    AnalyticsHolder.instance.logFBEvent(
                        details = mapOf("Page" to "Otp_Validation", "Phone_Number" to it.phoneNumber),
                        facebookEvent = FacebookEvent.CONTACT
                    )
                }
                .doOp {
                    if (leadPrimaryId.isNotEmpty()) {
                        logUserLeadIdOf(it.uid, "SIGN_UP")
                    }
                }
                .flatMap(::persistMember)
        }
            .flatMap {
                // With a pending guest session the member is migrated locally instead of being fetched
                if (memberUid == null) {
                    remote.fetchMemberDetails()
                } else {
                    // broadcastMemberAdded runs when this step is reached, that is, after
                    // persistence has succeeded, and Single.just wraps its Unit result.
                    Single.just(broadcastMemberAdded())
                }
            }
            .flatMap { remote.registerDevice() }
            .flatMap { remote.syncSettings() }
            .doOp {
                val properties = mutableMapOf(
                    "otp-reason" to when (mode) {
                        AuthMode.LOGIN -> "Sign in"
                        else -> "Sign up"
                    }
                )
                // Same elapsed-time rule as in loginWithOtp; sendOtp always passes 0, so it adds
                // no "Time taken" entry.
                if (elapsed != 0L) {
                    properties["Time taken"] =
                        "${TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - elapsed)}sec"
                }
                AnalyticsHolder.instance.trackEvent("OTP Submission", properties)
            }
            .doOp {
                val event = when (mode) {
                    AuthMode.LOGIN -> "SignIn Otp Validation Successful"
                    else -> "SignUp Otp Validation Successful"
                }
                AnalyticsHolder.instance.logSingularEvent(event, JSONObject().apply {
                    put("Number", otp)
                    if (!memberUid.isNullOrEmpty()) {
                        put("Dummy User Id", memberUid)
                    }
                })
            }
            .doOnError {
                val event = when (mode) {
                    AuthMode.LOGIN -> "SignIn Otp Validation Fail"
                    else -> "SignUp Otp Validation Fail"
                }
                AnalyticsHolder.instance.logSingularEvent(event, JSONObject().apply {
                    put("Number", otp)
                    if (!memberUid.isNullOrEmpty()) {
                        put("Dummy User Id", memberUid)
                    }
                })
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe(observeOtpState()::success, observeOtpState()::failed)
            .addTo(compositeDisposable)
    }

    /**
     * Loads the member's addresses with a bearer token built from the just-saved member's access
     * token, logs login events, saves all addresses locally, and turns completion into
     * Single<Unit>.
     */
    private fun fetchAddressesForMember(member: Member): Single<Unit> {
        return remote
            .getAllAddress(member.accessToken.toBearerToken(), member.uid)
            .map { it.results }
            .doOp { address ->
                if (address.isNotEmpty()) {
                    val tracker = AnalyticsHolder.instance
                    tracker.trackEvent(
                        "Login successful",
                        mapOf(
                            "Date & Time Stamp" to LocalDateTime().toDisplayString(),
                            "Customers' Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                        )
                    )
                    tracker.logFBEvent(
                        "Login_successful",
                        mapOf(
                            "Date_Time_Stamp" to LocalDateTime().toDisplayString(),
                            "Customer_Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                        )
                    )
                    tracker.logCleverTapEvent(
                        "Login_successful",
                        mapOf(
                            "Date_Time_Stamp" to LocalDateTime().toDisplayString(),
                            "Customer_Location" to (address.singleOrNull { it.isSelected } ?: address.first()).latLng
                        )
                    )
                }
            }
            .flatMapCompletable(local::saveAddresses)
            .toSingle {}
    }

    private fun updateUxCamUser(member: Member) {
        // The phone number is the UXCam identity. The name property is set only when the full name
        // is non-empty.
        UXCam.setUserIdentity(member.phoneNumber)
        if (member.getFullName().isNotEmpty()) {
            UXCam.setUserProperty("Name", member.getFullName())
        }
    }

    /**
     * A MethodNotAllowedException from Freshchat reaches the persist helpers' try block, where it
     * fails persistence and triggers the cache clear.
     */
    @Throws(MethodNotAllowedException::class)
    private fun applyFreshchatUser(member: Member) {
        val freshchat = Freshchat.getInstance(context)
        val freshchatUser = freshchat.user

        // An empty first name falls back to the phone number, so the chat user never gets a blank
        // first name.
        if (member.firstName.isEmpty()) {
            freshchatUser.setFirstName(member.phoneNumber)
        } else {
            freshchatUser.setFirstName(member.firstName)
        }

        freshchatUser.setLastName(member.lastName)
        freshchatUser.setEmail(member.emailId)
        // The phone number is always sent with the fixed "+91" country code.
        freshchatUser.setPhone("+91", member.phoneNumber)
        Freshchat.getInstance(context).setUser(freshchatUser)

    }

    /**
     * Both the result and any error are ignored, so this call never affects guest creation.
     */
    private fun logDummyLeadIdOf(number: String) {
        remote
            .logLeadIdForDummy(leadPrimaryId, number)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
            }, {
            })
            .addTo(compositeDisposable)
    }

    /**
     * member receives the uid and number receives the flow label "SIGN_IN" or "SIGN_UP".
     */
    private fun logUserLeadIdOf(member: String, number: String) {
        remote
            .logLeadIdForUser(leadPrimaryId, member, number)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                // The id is removed only after success, so a failed call leaves it stored and a
                // later instance will send it again.
                sharedPreferences.edit {
                    remove("lead_primary_id")
                }
            }, {
            })
            .addTo(compositeDisposable)
    }

    private fun persistMember(response: MemberResponse): Single<Member> {
        // Saves the member, then applies it to dataHelper and the analytics and support SDKs. Any
        // exception there, including one from Freshchat, fails the Completable. doOnError then
        // clears all local data, as it also does if saving the member fails.
        return Member(response).let {
            // Local saving comes first. The Completable below runs only after it completes, and a
            // failure there skips all SDK updates.
            local
                .updateMemberAndBonus(it, response.profileCompletionStatus)
                .andThen(Completable.create { completableEmitter ->
                    try {
                        dataHelper.saveMember(it)
                        if (!it.isDummy) {
                            analyticsWrapper.setUserData(
                                it.uid, it.getDisplayName(), it.emailId, it.phoneNumber,
                                it.gender, it.dateOfBirth, it.profileImage, it.points
                            )
                        }
                        applyFreshchatUser(it)
                        updateUxCamUser(it)
                        // Removing the guest uid here makes hasPendingOtp false from now on.
                        sharedPreferences.edit {
                            remove("dummy_member_uid")
                        }
                        trackMemberAnalytics(it)
                        completableEmitter.onComplete()
                    } catch (e: Exception) {
                        completableEmitter.onError(e)
                    }
                })
                .doOnError { local.clearCache() }
                .toSingleDefault(it)
        }
    }

    private fun persistMemberNew(response: MemberDataResponse): Single<Member> {
        // Same as persistMember except that it passes an empty bonus list and uses
        // saveMemberWithTokens. A failure clears the local cache in the same way.
        return Member(response).let {
            local
                .updateMemberAndBonus(it, emptyList())
                .andThen(Completable.create { completableEmitter ->
                    try {
                        dataHelper.saveMemberWithTokens(it)
                        if (!it.isDummy) {
                            analyticsWrapper.setUserData(
                                it.uid, it.getDisplayName(), it.emailId, it.phoneNumber,
                                it.gender, it.dateOfBirth, it.profileImage, it.points
                            )
                        }
                        applyFreshchatUser(it)
                        updateUxCamUser(it)
                        sharedPreferences.edit {
                            remove("dummy_member_uid")
                        }
                        trackMemberAnalytics(it)
                        completableEmitter.onComplete()
                    } catch (e: Exception) {
                        completableEmitter.onError(e)
                    }
                })
                .doOnError { local.clearCache() }
                .toSingleDefault(it)
        }
    }

    private fun trackMemberAnalytics(member: Member) {
        AnalyticsHolder.instance.setUserId(member.uid)
        AnalyticsHolder.instance.setUserAttributes(
            member.uid,
            member.firstName,
            member.lastName,
            member.emailId,
            member.phoneNumber,
            member.gender,
            member.dateOfBirth
        )
    }

    /**
     * Created on first access, which is the first resetOtp or clearOtp call.
     */
    private val smsReceiver by lazy {
        SMSBroadcastReceiver()
    }

    // Receives the OTP text broadcast locally on "sms-broadcast-otp-action"
    private val smsBroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(pm: Context?, intent: Intent?) {
                // Intents without the content extra, or null intents, are ignored.
                val content = intent?.getStringExtra("sms-broadcast-otp-content") ?: return
                getOtpSubject().onSuccess(content)
            }
        }
    }

    private val smsRetrieverClient by lazy {
        SmsRetriever.getClient(context)
    }

}

/**
 * For example, "abc" becomes "Bearer abc".
 */
private fun String.toBearerToken() = "Bearer $this"

private fun LocalDateTime.toDisplayString(): String = toReadableDateTime()

/**
 * Produces Joda's ISO-8601 local date-time string, used for the sign-up timestamps.
 */
private fun LocalDateTime.toTimestamp(): String = toString()
