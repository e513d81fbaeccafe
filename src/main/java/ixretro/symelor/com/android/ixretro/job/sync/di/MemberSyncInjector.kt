/*
 * Declares the injection target that fills a MemberSyncJob's injected fields.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di

import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob

interface MemberSyncInjector {

    fun inject(job: MemberSyncJob)
}
