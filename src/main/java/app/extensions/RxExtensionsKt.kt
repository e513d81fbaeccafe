/*
 * Provides RxJava helpers for threading, side effects, retries and bridging subjects to LiveData.
 * The performOn* helpers run the work on the io or main scheduler and deliver results on main,
 * while performDbOp and its wrappers run on the single scheduler. Subjects of Result are driven
 * through loading, success and failed, and toLiveData exposes them as LiveData, with the
 * subscription held in the given CompositeDisposable.
 */
package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.Result
import app.network.SchedulerProvider
import app.reporting.crash.CrashReporter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun <T> Single<T>.performOnBackOutOnMain(scheduler: SchedulerProvider): Single<T> =
    this.subscribeOn(scheduler.ioScheduler())
        .observeOn(scheduler.mainScheduler())

fun <T> Observable<T>.performOnMainOnMain(scheduler: SchedulerProvider): Observable<T> =
    this.subscribeOn(scheduler.mainScheduler())
        .observeOn(scheduler.mainScheduler())

fun Completable.performOnBackOutOnMain(scheduler: SchedulerProvider): Completable =
    this.subscribeOn(scheduler.ioScheduler())
        .observeOn(scheduler.mainScheduler())

fun <T> Flowable<T>.performOnBackOutOnMain(scheduler: SchedulerProvider): Flowable<T> =
    this.subscribeOn(scheduler.ioScheduler())
        .observeOn(scheduler.mainScheduler())

fun <T> Observable<T>.performOnBackOutOnMain(scheduler: SchedulerProvider): Observable<T> =
    this.subscribeOn(scheduler.ioScheduler())
        .observeOn(scheduler.mainScheduler())

fun <T> Maybe<T>.performOnBackOutOnMain(scheduler: SchedulerProvider): Maybe<T> =
    this.subscribeOn(scheduler.ioScheduler())
        .observeOn(scheduler.mainScheduler())

/**
 * Only subscribeOn is set, so downstream operators and the subscriber also run on the single
 * scheduler.
 */
fun Completable.performDbOp(scheduler: SchedulerProvider): Completable =
    this.subscribeOn(scheduler.singleScheduler())

fun completeOnScheduler(scheduler: SchedulerProvider, block: () -> Unit) =
    Completable.fromAction(block).performDbOp(scheduler)

/**
 * Starts the work at once; the returned Disposable can cancel it.
 */
fun subscribeOnScheduler(scheduler: SchedulerProvider, block: () -> Unit) =
    completeOnScheduler(scheduler, block).subscribe()

/**
 * Each item is mapped in list order into a new list of the same size; an empty list gives an empty
 * list.
 */
fun <T, R> Single<List<T>>.mapEach(operation: (T) -> R): Single<List<R>> = flatMap { allItems ->
    Observable.fromIterable(allItems).map { operation(it) }.toList()
}

fun <T> Flowable<T>.doOp(operation: (T) -> Unit): Flowable<T> = map {
    operation(it)
    it
}

fun <T> Observable<T>.doOp(operation: (T) -> Unit): Observable<T> = map {
    operation(it)
    it
}

fun <T> Maybe<T>.doOp(operation: (T) -> Unit): Maybe<T> = map {
    operation(it)
    it
}

/**
 * A failing operation still lets the original item through unless the build type is prodDebug,
 * where the exception fails the Single; only Exception is caught, not Error.
 */
fun <T> Single<T>.doOp(operation: (T) -> Unit): Single<T> = map {
    try {
        operation(it)
    } catch (exception: Exception) {
        if (BuildConfig.BUILD_TYPE == "prodDebug") {
            throw exception
        } else {
            CrashReporter.getInstance()
                .recordException(Exception("performing doOP", exception))
        }
    }
    it
}

// Retries up to retryCount times, waiting 2 seconds before each retry.
fun <T> Single<T>.tryAgain(retryCount: Long): Single<T> =
    this.retryWhen { f: Flowable<Throwable> ->
        var retries = 0L
        // The counter is created inside retryWhen's handler, so it starts at zero for each
        // subscription. With retryCount 2, the first and second errors each wait 2 seconds and
        // resubscribe, and the third error is passed on.
        f.flatMap { error ->
            if (retries++ < retryCount) Flowable.timer(2, TimeUnit.SECONDS)
            else Flowable.error<Long>(error)
        }
    }


fun <T> SingleSubject<T>.toLiveData(compositeDisposable: CompositeDisposable): LiveData<T> =
    toMutableLiveData(compositeDisposable)

fun <T> Subject<T>.toLiveData(compositeDisposable: CompositeDisposable): LiveData<T> =
    toMutableLiveData(compositeDisposable)

fun <T> Subject<T>.toMutableLiveData(compositeDisposable: CompositeDisposable) =
    MutableLiveData<T>()
        .apply {
            // LiveData value setting must happen on the main thread, so the subject must emit
            // there; disposing the composite stops further updates.
            subscribe { value = it }.addTo(compositeDisposable)
        }

fun <T> SingleSubject<T>.toMutableLiveData(compositeDisposable: CompositeDisposable) =
    MutableLiveData<T>()
        .apply {
            subscribe { value = it }.addTo(compositeDisposable)
        }

fun <T> Subject<Result<T>>.loading(loading: Boolean = true) =
    onNext(Result.progress(loading))

fun <T> Subject<Result<T>>.success(data: T) {
    // The progress(false) event is sent before the data, so observers see loading end before the
    // result arrives.
    onNext(Result.progress(false))
    onNext(Result.success(data))
}

fun <T> Subject<Result<T>>.failed(e: Throwable) {
    onNext(Result.progress(false))
    onNext(Result.failure(e))
}
