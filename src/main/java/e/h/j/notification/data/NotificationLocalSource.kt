/*
 * A marker contract for the local notification source, which declares no members.
 */
package e.h.j.notification.data

interface NotificationLocalSource {
}
