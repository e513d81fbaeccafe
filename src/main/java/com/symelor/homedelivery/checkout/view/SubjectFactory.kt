package com.symelor.homedelivery.checkout.view

import app.interaction.Interaction
import io.reactivex.subjects.PublishSubject

internal object SubjectFactory : () -> PublishSubject<Interaction> {

    /**
     * Calls b.E() on every invocation; nothing is cached here.
     */
    override operator fun invoke(): PublishSubject<Interaction> = b.E()
}
