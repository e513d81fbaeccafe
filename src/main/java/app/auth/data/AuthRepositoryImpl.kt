/*
 * Decides where the app navigates after authentication and publishes that choice on a hot subject.
 * updateState combines the local address and member checks with two preference reads and picks an
 * EntryPoint. It then emits that choice through the success or failed extensions on the subject.
 * Each call starts a new one-shot computation whose subscription is held in the shared composite
 * disposable.
 */
package app.auth.data

import android.content.Context
import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.nav.auth.EntryPoint
import io.reactivex.subjects.Subject
import io.reactivex.Single
/**
 * Handles the operations after App user authentication has succeeded
 */
class AuthRepositoryImpl(
    context: Context,
    private val local: AuthLocalSource,
    remote: AuthRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val preferences: SharedPreferences
) : AuthRepository {

    /**
     * A PublishSubject replays nothing, so observers must subscribe via getStates before
     * updateState emits, or they miss that result.
     */
    private val stateSubject: Subject<Result<EntryPoint?>> = io.reactivex.subjects.PublishSubject.create()

    override fun getStates(): Subject<Result<EntryPoint?>> {

        return stateSubject
    }

    /**
     * Both local checks run even when a destination is given, so an error from hasAddresses still
     * turns an explicit destination into a failed result; isMemberActive does not error, because
     * it falls back to false.
     */
    override fun updateState(fromSignUp: Boolean, destination: EntryPoint?) {

        // picks the next destination from the sign-up origin, member state, saved addresses and locale choice
        val singleAddAddressStream: Single<EntryPoint> =
            Single.zip(
                local.hasAddresses(),
                local.isMemberActive(),
                io.reactivex.functions.BiFunction<Boolean, Boolean, EntryPoint> { hasAddresses, isMemberActive ->
                    var nextDestination = EntryPoint.REDIRECT

                    // The presence of the saved-language key, whatever its value, counts as
                    // finished onboarding.
                    val hasFinishedOnBoarding =
                        preferences.contains("Locale.Helper.Selected.Language")

                    // This is the same key the local source uses for the member lookup; a blank or
                    // absent value means registration is incomplete, and that outranks every
                    // member flag.
                    val isRegistrationIncomplete =
                        preferences.getStringOrEmpty("member_uid").isBlank()

                    if (destination != null) {
                        //disregard any state-changes, just emit the requested-destination
                        nextDestination = destination
                    } else if (isRegistrationIncomplete) {
                        nextDestination =
                            EntryPoint.USER_ARRIVAL
                    } else {

                        // With registration complete, the three flags choose the target. For
                        // example, fromSignUp true, isMemberActive false, hasAddresses true and no
                        // language key falls through to SELECT_LOCALE, while the same case with
                        // fromSignUp false gives REDIRECT.
                        if (fromSignUp && isMemberActive && hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.REDIRECT

                        } else if (fromSignUp && isMemberActive && !hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.SELECT_LOCALE
                        }

                        else if (fromSignUp && !isMemberActive && hasAddresses && hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.REDIRECT
                        } else if (fromSignUp && !isMemberActive && !hasAddresses) {
                            nextDestination =
                                EntryPoint.ADD_ADDRESS
                        } else if (fromSignUp && !isMemberActive && hasAddresses && !hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.SELECT_LOCALE

                        }

                        else if (!fromSignUp && isMemberActive && hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.ON_BOARD_USER
                        } else if (!fromSignUp && isMemberActive && !hasFinishedOnBoarding) {
                            nextDestination =
                                EntryPoint.SELECT_LOCALE
                        }

                        else if (!fromSignUp && !isMemberActive && !hasAddresses) {
                            nextDestination =
                                EntryPoint.ADD_ADDRESS
                        } else if (!fromSignUp && !isMemberActive && hasAddresses) {
                            nextDestination =
                                EntryPoint.REDIRECT
                        } else {

                            throw IllegalStateException("un-handled member state")
                        }
                    }

                    nextDestination
                })

        // Success values go to the subject's success extension and any error goes to failed, so
        // consumers see both through getStates.
        val disposable = singleAddAddressStream.subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
            stateSubject::success,
            stateSubject::failed
        )
        // Disposing the shared composite cancels any update still in flight.
        disposable.addToComposite(compositeDisposable)
    }
}
