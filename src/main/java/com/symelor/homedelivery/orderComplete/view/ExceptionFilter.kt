package com.symelor.homedelivery.orderComplete.view

import unnamed.ExceptionGroup

class ExceptionFilter(private val fragment: OrderCompleteFragment) : (ExceptionGroup) -> Boolean {

    // Walks the wrapped exceptions but never reports the error as handled.
    override fun invoke(e: ExceptionGroup): Boolean {
        for (exception in e.exceptions) {
        }
        return false
    }

}
