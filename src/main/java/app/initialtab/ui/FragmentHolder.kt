package app.initialtab.ui

import androidx.fragment.app.Fragment

/**
 * Returns the fragment instance it was created with.
 */
class FragmentHolder(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Every call returns this one instance; no new fragment is ever created.
     */
    override fun invoke() = fragment
}
