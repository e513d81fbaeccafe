/*
 * Shows a language list and a confirm button, and hands the chosen language back to the host
 * activity. The list arrives from the view model's dataBonusLiveData into LanguageAdapter.
 * Clicking an item calls setLanguage, and the button calls refresh. languageLiveData drives the
 * button and progress states, and on its first Success it passes the language to
 * ChangeLanguageListener.changeLanguage. The host must implement that listener.
 */
package com.symelor.account.languagepreference.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.StringResources
import app.account.databinding.FragmentChangeLanguageBinding
import app.account.language.di.ChangeLanguageComponentProvider
import app.referral.viewmodel.ReferralViewModel
import app.referral.viewmodel.ReferralViewModelFactory
import com.symelor.account.languagepreference.view.adapter.LanguageAdapter
import app.language.Language
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.visible
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ChangeLanguageFragment : BaseFragment() {

    private val tag = "ChangeLanguageFragment"
    private var listener: ChangeLanguageListener?  = null
    private var clickInteractions: Disposable? = null

    private val adapter by lazy {
        LanguageAdapter()
    }

    override val screenName: String get() {
        return tag
    }

    private val component by lazy { ChangeLanguageComponentProvider.componentLazy }

    @Inject
    lateinit var viewModelFactory: ReferralViewModelFactory
    private val viewModel: ReferralViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var binding: FragmentChangeLanguageBinding

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before the viewModels delegate reads it.
        component.inject(this)
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // ChangeLanguageListener.
        listener = context as ChangeLanguageListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChangeLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        // Disposing here stops adapter clicks from reaching the view model once the view is gone;
        // setupViews makes a new subscription for the next view.
        clickInteractions?.dispose()
        clickInteractions = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        applyCurrentLocale()
    }

    private fun applyCurrentLocale() {
        // The !! fails if no listener is set; onAttach sets one before the view is created.
        viewModel.updateLocale(listener?.getLocale()!!)
    }

    private fun observeViewModel() {
        viewModel.languageLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    binding.btnChangeLanguage.invisible()
                    binding.progress.visible()
                }
                is Result.Success -> {
                    // initialized lives in the view model, so a Success delivered again to a new
                    // view, or any later Success, returns before the language is changed a second
                    // time.
                    if (viewModel.initialized) {
                        return@observe
                    }
                    viewModel.initialized = true
                    binding.btnChangeLanguage.visible()
                    binding.progress.gone()
                    listener?.changeLanguage(it.data)
                }
                is Result.Failure -> {
                    binding.btnChangeLanguage.visible()
                    binding.progress.gone()
                }
            }
        }
        viewModel.dataBonusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // Loading the list also reveals the confirm button and hides the progress
                    // indicator.
                    adapter.updateItems(it.data)
                    binding.btnChangeLanguage.visible()
                    binding.progress.gone()
                }
                is Result.Failure -> {
                    // This failure only reports the error; the button and progress stay as they
                    // were.
                    ErrorHandler.handleApiError(context, it.e)
                }
                else -> {}
            }
        }
    }

    private fun setupViews() {
        binding.rvLanguage.adapter = adapter
        binding.btnChangeLanguage.apply {
            setOnClickListener {
                // The button only calls refresh; the language change itself arrives through
                // languageLiveData.
                viewModel.refresh()
            }
        }

        binding.tvWelcome.text = getString(StringResources.welcome_user,viewModel.ReferralCode)
        // Only events of type 301 are handled; their entity is cast to Language, which throws
        // ClassCastException for any other object.
        clickInteractions = adapter.getClickInteractions().subscribe {
            // 301 marks the selection of a language item
            if (it.type == 301) {
                viewModel.setLanguage(it.entity as Language)
            }
        }

    }
}
