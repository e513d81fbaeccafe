package com.symelor.homedelivery.checkout.view

import app.interaction.Interaction
import io.reactivex.subjects.PublishSubject

internal object SubjectFactory : () -> PublishSubject<Interaction> {

    /**
     * Creates a new subject on every invocation; nothing is cached here.
     */
    override operator fun invoke(): PublishSubject<Interaction> = PublishSubject.create()
}
