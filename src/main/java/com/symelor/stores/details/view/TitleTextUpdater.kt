/*
 * Writes each received string into the fragment's title text view; invoke forwards to setTitle.
 */
package com.symelor.stores.details.view

internal class TitleTextUpdater(private val fragment: StoreDetailsFragment) : Function1<String, Unit> {
    fun setTitle(title: String) {
        fragment.binding.titleText.text = title
    }

    override fun invoke(p1: String) {
        setTitle(title = p1)
    }
}
