/*
 * Supplies a freshly constructed ViewModelFactory each time it is invoked.
 */
package com.symelor.homedelivery.orderComplete.view

import unnamed.ViewModelFactory

object NewInstanceProvider : () -> ViewModelFactory {

    override fun invoke(): ViewModelFactory =
        ViewModelFactory()
}
