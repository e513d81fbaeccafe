package app.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Singleton no-op callbacks for parameters that need a function but no action.
     */
    object NoOpStringAction : (String) -> Unit {
        override fun invoke(ignored: String) {
            // no-op
        }
    }

    object NoOpStringTripleAction : (String, String, String) -> Unit {
        override fun invoke(ignoredTitle: String,
                            ignoredMessage: String,
                            ignoredButtonText: String,) {
            // no-op
        }
    }
}
