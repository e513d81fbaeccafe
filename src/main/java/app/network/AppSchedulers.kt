/*
 * Supplies RxJava schedulers for the Android main thread, a single worker thread and the IO pool.
 */
package app.network

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers : SchedulerProvider {
    override fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()
    /**
     * Work scheduled here runs in order on one shared thread.
     */
    override fun singleScheduler(): Scheduler = Schedulers.single()
    override fun ioScheduler(): Scheduler = Schedulers.io()
}
