/*
 * Implements the member repository: it looks up the referral code, fetches the member remotely
 * when none is stored, and reports loading, success and failure through two publish subjects.
 * Because publish subjects do not replay, callers must subscribe before starting the work. A share
 * image is downloaded with Picasso, written as a JPEG to a cache file, and its Uri is emitted on
 * the second subject. Feedback-prompt timing is worked out from stored preference keys and
 * remote-config day counts. Every subscription is added to the injected composite disposable.
 */
package app.referral.data

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.edit
import androidx.core.net.toUri
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NotFoundException
import app.core.common.network.util.interval.IntervalTracker
import com.google.gson.Gson
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import com.symelor.data.referral.ReferAndEarnUiModelNew as ReferAndEarnNew
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class ReferralPresenter(private val context: Context,
                        private val sharedPreferences: SharedPreferences,
                        private val gson: Gson,
                        private val remoteConfig: RemoteConfig,
                        private val local: MemberLocalDataSource,
                        private val remote: MemberRemoteDataSource,
                        private val dataHelper: DataHelper,
                        private val scheduler: SchedulerProvider,
                        private val compositeDisposable: CompositeDisposable) : MemberRepository {

    /**
     * Carries referral-code results; items go only to observers subscribed at the time they are
     * published.
     */
    private val memberSubject: PublishSubject<Result<String>> = PublishSubject.create()
    private val uriSubject: PublishSubject<Result<Uri>> = PublishSubject.create()

    /**
     * Parsed once, on first access; later remote-config changes are not reflected in this cached
     * model.
     */
    private val localRepo by lazy { ReferAndEarn.fromRemoteConfig(remoteConfig, gson) }
    private val remoteRepo by lazy { ReferAndEarnNew.fromRemoteConfig(remoteConfig, gson) }
    /**
     * Held in a field because Picasso keeps only a weak reference to a target, which could
     * otherwise be collected before the callback runs.
     */
    private var shareTarget: Target? = null

    override fun clearCache() {

        // Loading is published before the lookup starts, so subscribers see it first.
        getMessages().postLoading()
        val referralCode = local.getReferralCode()
        // Fall back to the remote member when no referral code is stored locally.
        val token = referralCode.onErrorResumeNext(Function { throwable ->
            if (throwable is NotFoundException) {
                // Only NotFoundException triggers the remote fetch. Any other error is passed on
                // to the failed branch unchanged.
                remote.fetchMember().map(this::persistMember)
            } else Single.error<String>(throwable)
        })
        // The lookup and any fetch run on the background scheduler, and results are delivered on
        // the main scheduler.
        val disposable = token.subscribeOnBackObserveOnMain(scheduler)
                .subscribe(
                        { getMessages().success(it) },
                        { getMessages().failed(it) }
                )
        disposable.addToComposite(compositeDisposable)
    }

    override fun logout() {
        // Logout only sets the show_feedback flag and leaves the other preference keys untouched.
        sharedPreferences.edit { putBoolean("show_feedback", true) }
    }

    override fun isLoggedIn(): Boolean {
        // With no recorded feedback action, the prompt is allowed immediately. Otherwise, for
        // example, a stored "feedback-dismissed" with feedback_dismiss set to 7 asks whether 7
        // days have passed since "feedback-interaction". Unknown actions use the dismiss interval,
        // and toInt truncates the long.
        return if (!sharedPreferences.contains("feedback-action")) true else {
            val unit = TimeUnit.DAYS
            // The waiting period depends on how the user last responded to the feedback prompt.
            val interval = when (sharedPreferences.getString("feedback-action", "feedback-submitted")) {
                "feedback-dismissed" -> remoteConfig.getLong("feedback_dismiss")
                "feedback-submitted" -> remoteConfig.getLong("feedback_submitted")
                "feedback-play-store" -> remoteConfig.getLong("feedback_submitted")
                else -> remoteConfig.getLong("feedback_dismiss")
            }.toInt()
            IntervalTracker.hasIntervalPassed("feedback-interaction", interval, unit, false)
        }
    }

    override fun getSettings(): ReferAndEarnNew = remoteRepo

    private fun loadShareImage(shareImageUrl: String) {
        shareTarget = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Reports the underlying cause when there is one, then the exception itself, and
                // finally a new Exception because e may be null.
                getReferralLinks().failed(e?.cause ?: e ?: Exception())
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                getReferralLinks().postLoading()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // Uses external cache storage when it is available and falls back to internal
                // cache. Each load overwrites the same file name.
                val file = File(context.externalCacheDir ?: context.cacheDir, "referAndSave.jpg")
                val stream = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.close()

                // Wrapping the Uri in a Single sends it through the same scheduler path as the
                // referral code.
                val disposable = Single.just(file.toUri())
                        .subscribeOnBackObserveOnMain(scheduler)
                        .subscribe(
                                { getReferralLinks().success(it) },
                                { getReferralLinks().failed(it) }
                        )
                disposable.addToComposite(compositeDisposable)
            }
        }
        // The cast only removes nullability from the target assigned just above.
        Picasso.get().load(shareImageUrl).into(shareTarget as Target)
    }

    /**
     * The member is saved to both stores before its referral code is returned to the clearCache
     * chain.
     */
    private fun persistMember(response: MemberResponse): String {
        val member = Member(response)
        dataHelper.saveMember(member)
        local.saveMember(member, response.profileCompletionStatus)
        return member.referralCode
    }

    override fun setToken(shareImageUrl: String) {
        // Drops the reference to any earlier target before loadShareImage assigns a new one.
        if (shareTarget != null) shareTarget = null
        loadShareImage(shareImageUrl)
    }

    override fun getMessages(): PublishSubject<Result<String>> = memberSubject
    override fun getReferralLinks(): PublishSubject<Result<Uri>> = uriSubject
    override fun getAppConfig(): ReferAndEarn = localRepo
}
