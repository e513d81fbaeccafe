package com.symelor.address.places.view

import io.reactivex.subjects.PublishSubject
/**
 * Each call returns a new instance from PublishSubject.create(), one per activity.
 */
internal object SearchSubjectFactory : () -> PublishSubject<String> {

  override fun invoke()
      : PublishSubject<String> = PublishSubject.create()
}
