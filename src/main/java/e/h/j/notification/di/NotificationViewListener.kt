/*
 * A callback contract for handing a NotificationHomeFragment to whatever implements it.
 */
package e.h.j.notification.di

import com.symelor.notification.home.view.NotificationHomeFragment

interface NotificationViewListener {
    fun bindView(view: NotificationHomeFragment)
}
