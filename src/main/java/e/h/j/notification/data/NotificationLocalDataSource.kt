/*
 * An empty implementation of the local notification source, with no state.
 */
package e.h.j.notification.data

class NotificationLocalDataSource : NotificationLocalSource {
}
