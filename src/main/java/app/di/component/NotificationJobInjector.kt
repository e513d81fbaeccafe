/*
 * Lets a component fill NotificationJob's injected fields before it runs.
 */
package app.di.component

import app.di3.NotificationJob

interface NotificationJobInjector {
    fun inject(dataJob: NotificationJob)
}
