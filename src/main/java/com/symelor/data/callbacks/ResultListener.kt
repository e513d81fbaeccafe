/*
 * Callback with three outcomes: cancel, submit with a message, or select.
 */
package com.symelor.data.callbacks

interface ResultListener {
    fun onCancel()
    fun onSubmit(title: String, msg: String, cta: String, isCancellable: Boolean)
    fun onSelect(title: String, cta: String, isCancellable: Boolean)
}
