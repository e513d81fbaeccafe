/*
 * Performs one token refresh per job run. It blocks on the remote refresh, then either signs the
 * member out or saves the new tokens both in the member repository and through DataHelper. Any
 * exception is logged and mapped to a job result that decides whether the scheduler tries again.
 */
package app.job.member

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.message.Message
import app.network.SchedulerProvider
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.data.helper.DataHelper
import io.reactivex.Single
class MemberSyncRepository(private val appContext: Context,private val scheduler:SchedulerProvider,
                           private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
                           private val remote:MemberRemoteDataSource,
                           private val local:MemberLocalDataSource,private val dataHelper: DataHelper,private val preferences:SharedPreferences):MemberSyncHandler {

    private val memberUid:String by lazy {
        preferences.getString("member_uid","") ?: ""
    }
    /**
     * Logout runs asynchronously: it resets data and then calls Freshchat.resetUser in the doOp
     * callback. Its subscription is kept in the injected composite, and runSync returns SUCCESS
     * without waiting for it.
     */
    private  fun logout(){
        dataHelper.resetData().andThen(
            Single.just(Message(textToShow = "Signed Out"))
        )
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnEachSingle {
                Freshchat.resetUser(appContext)
            }.subscribe()
            .addToComposite(compositeDisposable)
    }
    override fun runSync(params: Job.Params): Job.Result {
        return try {
            // blockingGet waits on the job's thread, so an error from the Single is thrown here
            // and handled by the catch below.
            val result=remote.refreshTokens()
                .blockingGet()
            if(result.data.forceLogout){
                logout()
            }else {
                local.saveTokens(
                    memberUid,
                    result.data.refreshToken, result.data.accessToken
                )
                dataHelper.saveAuthTokens(result.data.refreshToken, result.data.accessToken)
            }
            Job.Result.SUCCESS
        }catch (e:Exception){
            Log.e("MemberSyncRepo", "err", e)
            // After more than three failures the job is cancelled instead of rescheduled
             if(params.isPeriodic)
                Job.Result.FAILURE
             else if (params.failureCount>3) {
                 JobManager.instance().cancel(params.id)
                 Job.Result.FAILURE
             }
             else Job.Result.RESCHEDULE

        }
    }
}
