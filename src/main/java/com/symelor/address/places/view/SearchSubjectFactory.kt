package com.symelor.address.places.view

import h.a.g0.b

/**
 * Each call returns a new instance from b.E(), one per activity.
 */
internal object SearchSubjectFactory : () -> b<String> {

  override fun invoke()
      : b<String> = b.E()
}
