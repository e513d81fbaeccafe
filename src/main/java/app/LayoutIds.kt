package app

import com.symelor.homedelivery.R

/**
 * Layout ids the hand-written bindings inflate, read from the generated R.
 */
object LayoutIds {
    @JvmField val fragment_arrival = R.layout.fragment_arrival
    @JvmField val activity_auth = R.layout.activity_auth
    @JvmField val fragment_login = R.layout.fragment_login
    @JvmField val fragment_sign_up = R.layout.fragment_sign_up
    @JvmField val fragment_confirm_location = R.layout.fragment_confirm_location
}
