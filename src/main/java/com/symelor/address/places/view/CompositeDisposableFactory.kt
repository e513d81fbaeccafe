/*
 * Creates a new CompositeDisposable on every call, serving as a lazy initializer.
 */
package com.symelor.address.places.view

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableFactory : () -> CompositeDisposable {

  override fun invoke()
      : CompositeDisposable = CompositeDisposable()
}
