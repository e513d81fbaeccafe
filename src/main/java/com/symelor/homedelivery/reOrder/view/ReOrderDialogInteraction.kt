/*
 * Lets a parent fragment hear when the update cart dialog is confirmed.
 */
package com.symelor.homedelivery.reOrder.view

interface ReOrderDialogInteraction {
    fun confirm()
}
