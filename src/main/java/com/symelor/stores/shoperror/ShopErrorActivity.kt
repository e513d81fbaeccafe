/*
 * Shows an error screen built with Compose: it injects its dependencies, passes the title and
 * message from the intent extras to the view model, switches to the white theme when a stored
 * preference asks for it, then renders the content with the empty-info and back callbacks.
 */
package com.symelor.stores.shoperror

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.symelor.sharedui.activities.base.BaseActivity
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.AppComponentHolder
import unnamed.AppTheme
import unnamed.ShopErrorArgs
import com.symelor.stores.shoperror.ShopErrorContent
import unnamed.ShopErrorViewModel
import unnamed.ShopTheme
import unnamed.Toaster
import unnamed.ViewModelFactory

class ShopErrorActivity : BaseActivity() {
    @Inject
    lateinit var vmFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val component: AppComponent by lazy { AppComponentHolder.create() }
    /**
     * The factory is read only on first access to viewModel, so injection must run before that.
     */
    private val viewModel: ShopErrorViewModel by viewModels { vmFactory }
    var whiteTheme: Boolean = false
        private set

    val onEmptyInfo: () -> Unit = {
        Toaster.show("Please provide at least one info", this)
    }
    val onBack: () -> Unit = {
        onBackPressed()
    }

    override val screenName: String get() = "ShopErrorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before every use of vmFactory or sharedPreferences below, because reading a
        // lateinit field before it is set throws.
        component.inject(this)

        super.onCreate(savedInstanceState)

        val args by lazy { ShopErrorArgs(intent.extras) }
        viewModel.setTitle(args.title)
        viewModel.setMessage(args.message)

        // A missing key reads as false, so the white theme applies only when the preference was
        // stored as true.
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            setTheme(this)
            whiteTheme = true
        }

        setContent {
            ShopTheme {
                Surface(modifier = Modifier.background(AppTheme.colors.background)) {
                    ShopErrorContent(viewModel, whiteTheme, onEmptyInfo, onBack)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component is created lazily on first access, and the holder is cleared here when the
        // activity is destroyed.
        AppComponentHolder.clear()
    }
}
