/*
 * Lists the two slug values the handlers accept, matched by exact name.
 */
package ixretro.symelor.com.android.ixretro.firebase

enum class NotificationSlug(private val code: String) {
    TRANSACTIONAL("TRANSACTIONAL"), PROMOTIONAL("PROMOTIONAL")
}
