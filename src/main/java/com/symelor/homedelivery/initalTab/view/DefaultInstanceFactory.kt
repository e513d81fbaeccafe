/*
 * Singleton function object that builds a new CompositeDisposable on each call rather than handing
 * out a shared one.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.CompositeDisposable

object DefaultInstanceFactory : (() -> CompositeDisposable) {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
