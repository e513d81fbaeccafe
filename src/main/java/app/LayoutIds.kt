package app

import com.symelor.homedelivery.R

/**
 * Layout ids the hand-written bindings inflate, read from the generated R.
 */
object LayoutIds {
    @JvmField val fragment_arrival = R.layout.fragment_arrival
}
