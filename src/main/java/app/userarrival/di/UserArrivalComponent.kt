package app.userarrival.di

import app.data.di.AddressSaver

/**
 * The arrival screen's graph: DataModule over the auth component. It injects ArrivalFragment
 * through AddressSaver.accept.
 */
interface UserArrivalComponent : AddressSaver
