/*
 * Returns ServiceLocator's paymentsHelper each time it is invoked.
 */
package com.symelor.homedelivery.orderComplete.view

import unnamed.PaymentsHelper
import unnamed.ServiceLocator

object ReferenceViewModelFactory : () -> PaymentsHelper {

    override fun invoke(): PaymentsHelper =
        ServiceLocator.paymentsHelper

}
