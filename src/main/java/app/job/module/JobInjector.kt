/*
 * Lets the job ask for field injection of its sync handler from whichever component implements
 * this.
 */
package app.job.module

import app.job.MemberRefreshTokenJob

interface JobInjector {
    fun inject(job: MemberRefreshTokenJob)
}
