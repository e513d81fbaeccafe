/*
 * Lets the repeat order fragment receive its dependencies through inject.
 */
package app.homedelivery.injection

import com.symelor.homedelivery.repeatorder.view.RepeatOrderFragment

interface RepeatOrderInjector {
    fun inject(fragment: RepeatOrderFragment)
}
