/*
 * Abstracts the choice of RxJava schedulers so that callers can swap in other implementations.
 */
package app.network

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun mainScheduler(): Scheduler
    fun singleScheduler(): Scheduler
    fun ioScheduler(): Scheduler
}
