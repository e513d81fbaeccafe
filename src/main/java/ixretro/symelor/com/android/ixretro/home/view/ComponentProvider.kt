/*
 * Supplies the application's AppComponent as a function value. Each call reads App.appComponent
 * again rather than keeping a copy.
 */
package ixretro.symelor.com.android.ixretro.home.view

import ixretro.symelor.com.android.ixretro.app.App
import ixretro.symelor.com.android.ixretro.di.AppComponent

class ComponentProvider : () -> AppComponent {
    override fun invoke(): AppComponent = App.appComponent

    companion object {
        val instance: ComponentProvider = ComponentProvider()
    }
}
