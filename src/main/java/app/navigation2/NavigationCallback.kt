/*
 * Callback invoked once a navigation step has finished.
 */
package app.navigation2

interface NavigationCallback {
    fun onNavigationFinished()
}
