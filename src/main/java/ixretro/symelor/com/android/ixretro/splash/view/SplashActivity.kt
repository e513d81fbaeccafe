package ixretro.symelor.com.android.ixretro.splash.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ixretro.symelor.com.android.ixretro.binding.FragmentBootUpBinding
import ixretro.symelor.com.android.ixretro.search.viewmodel.SearchViewModel
import ixretro.symelor.com.android.ixretro.search.viewmodel.SearchViewModelFactory
import ixretro.symelor.com.android.ixretro.splash.di.SplashComponentHolder
import javax.inject.Inject

/**
 * The launcher. It shows the boot-up art and asks the splash view model where startup goes
 * (StartupFlow, decided by the splash presenter's startNavigation); each step starts its own
 * screen. The link it was opened with, if any, is logged as a marketing lead. The screens it
 * starts report back here, and the splash then closes.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: SearchViewModelFactory

    private lateinit var binding: FragmentBootUpBinding

    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashComponentHolder.getComponent().inject(this)
        binding = FragmentBootUpBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.hide()

        viewModel.startupSteps.observe(this) { step ->
            step.start(this)
        }
        viewModel.refreshIfEmpty()
        // A launch link (its UTM query) is logged as a marketing lead for a visitor not yet known.
        intent?.data?.let { viewModel.logMarketingQuery(it.toString()) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }
}
