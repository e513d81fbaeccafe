/*
 * Declares one callback that receives an ArrivalFragment to act on.
 */
package app.data.di

import app.data.inject.ArrivalFragment

interface AddressSaver {
    fun accept(fragment: ArrivalFragment)
}
