/*
 * Runs the edit profile flow, with each trigger method reporting progress on its own
 * PublishSubject. fetchProfile joins the stored member with its saved addresses into one
 * ProfileDetailsEntity. updateProfile sends the edits to the server, stores the returned member
 * locally and through the data helper, pushes it to analytics, then reports a message. Every
 * subscription goes into the shared CompositeDisposable. PublishSubjects replay nothing, so
 * observers must subscribe before calling either method.
 */
package com.symelor.account.editprofile.data

import android.net.Uri
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainFlowable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.message.Message
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import com.symelor.data.profile.ProfileDetailsEntity
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

class EditProfileRepositoryImpl(
        private val local: LocalDataSource,
        private val remote: RemoteDataSource,
        private val dataHelper: DataHelper,
        private val scheduler: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable
) : EditProfileRepository {

    override val updateStatus: PublishSubject<Result<Message>>
        get() = updateStatusSubject
    /**
     * Kept private so only this class emits; the public property exposes the same instance.
     */
    private val updateStatusSubject: PublishSubject<Result<Message>> = PublishSubject.create()

    override val profile: PublishSubject<Result<ProfileDetailsEntity>>
        get() = profileSubject
    private val profileSubject: PublishSubject<Result<ProfileDetailsEntity>> = PublishSubject.create()

    override fun updateProfile(
            uri: Uri?,
            firstName: String,
            lastName: String,
            emailId: String,
            dateOfBirth: String,
            gender: ProfileDetailsEntity.Gender
    ) {

        // Loading is posted before the request is built, so observers see it ahead of any success
        // or failure.
        updateStatusSubject.postLoading()

        remote.updateProfile(uri, firstName, lastName, emailId, dateOfBirth, gender)
                .map {
                    // The server response becomes a Member, and the same response's
                    // profileCompletionStatus is saved with it as its bonus list.
                    Member(it).also { member ->
                        local.saveMember(member, it.profileCompletionStatus)
                    }
                }.doOnEachSingle {
                    // These side effects receive the mapped Member, not the raw response.
                    dataHelper.saveMember(it)
                    val member = it
                    AnalyticsHolder.instance.setUserData(member.uid, member.getDisplayName(), member.emailId, member.phoneNumber, member.gender, member.dateOfBirth, member.profileImage, member.points)
                    AnalyticsHolder.instance.setUserAttributes(member.uid, member.firstName, member.lastName, member.emailId, member.phoneNumber, member.gender, member.dateOfBirth)
                }.subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe({
                    // The emitted member is dropped; observers get only this fixed text.
                    updateStatusSubject.postSuccess(Message(textToShow = "Updated Successfully"))
                }, {
                    // Remote failures reach here as the CompositeException built by the remote
                    // source, and errors thrown in map arrive too.
                    updateStatusSubject.postFailure(it)
                })
                .addToComposite(compositeDisposable)
    }

    override fun fetchProfile() {
        profileSubject.postLoading(true)

        // combineLatest waits until both streams have emitted once, then emits again whenever
        // either changes. Only the first address is used, and an empty list gives a profile with a
        // null address.
        Flowable.combineLatest<Member, List<FullAddress>, ProfileDetailsEntity>(
                local.member,
                local.fullAddresses,
                BiFunction { member, fullAddresses ->
                    ProfileDetailsEntity(member, fullAddresses.firstOrNull())
                }
        ).subscribeOnBackObserveOnMainFlowable(scheduler)
                .subscribe({
                    profileSubject.postSuccess(it)
                }, {
                    profileSubject.postFailure(it)
                })
                .addToComposite(compositeDisposable)

    }
}
