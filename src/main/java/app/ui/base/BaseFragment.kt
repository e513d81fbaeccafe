package app.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Shared no-op callbacks for places that require a callback but should do nothing.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    object NoOpClearCartBlock : (String, String, String) -> Unit {
        override fun invoke(ignoredTitle: String, ignoredMessage: String, ignoredButtonText: String) {
            // no-op
        }
    }
}
