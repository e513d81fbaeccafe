/*
 * A bottom sheet that offers support by phone call or by chat. On attach it passes itself to the
 * support component, and vmf is filled by injection. onCreateView inflates the binding, and
 * onViewCreated wires the listeners that read it. Call taps log analytics and dial the number
 * returned by the view model. Chat taps open Freshchat conversations and log two events. In each
 * pair, the icon and the text behave the same way.
 */
package com.symelor.account.support.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import account.view.di.AccountSupportNavigator
import app.normevex.viewmodel.NormeVexViewModel
import app.normevex.viewmodel.NormeVexViewModelFactory
import app.account.databinding.SupportBinding
import app.account.deeplink.ComponentHolder
import analytics.AnalyticsHolder
import app.ui.base.BottomSheetFragment
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.core.utils.dialPhoneNumber
import javax.inject.Inject

class SupportFragment : BottomSheetFragment() {
    override val screenName = "SupportFragment"
    private lateinit var binding: SupportBinding

    @Inject
    lateinit var vmf: NormeVexViewModelFactory

    /**
     * The factory lambda runs only on first access to viewModel, which happens inside a call
     * listener; if vmf is unset by then, the lateinit read throws.
     */
    private val viewModel by viewModels<NormeVexViewModel> { vmf }
    /**
     * Resolved lazily, on its first use in onAttach.
     */
    private val component: AccountSupportNavigator by lazy {
        ComponentHolder.getSupportComponent()
    }

    companion object {
        fun create() = SupportFragment()
    }


    override fun onAttach(context: Context) {
        // This runs before super.onAttach.
        component.openSupportScreen(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the returned root is added to the container by the
        // fragment framework.
        binding = SupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is assigned in onCreateView, so listeners can only be set from
        // here on.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.cancelIcon.setOnClickListener {
            setResultAndFinish()
        }
        binding.callIcon.setOnClickListener {
            AnalyticsHolder.wrapper.logCleverTapEvent("LL_Call_To_order",mapOf("Page" to "Support_Chat_Tab"))
            AnalyticsHolder.wrapper.logEvent("Support Call")
            // The number is fetched from the view model at tap time, not cached when the sheet
            // opens.
            dialPhoneNumber(requiredContext, viewModel.getNormeVexText())
        }
        binding.callText.setOnClickListener {
            AnalyticsHolder.wrapper.logCleverTapEvent("LL_Call_To_order",mapOf("Page" to "Support_Chat_Tab"))
            AnalyticsHolder.wrapper.logEvent("Support Call")
            dialPhoneNumber(requiredContext, viewModel.getNormeVexText())
        }
        binding.chatIcon.setOnClickListener {
            // The chat screen opens before the two events are logged.
            Freshchat.showConversations(requiredContext)
            AnalyticsHolder.wrapper.logCleverTapEvent("Support Chat",mapOf("Page" to "Support_Chat_Tab"))
            AnalyticsHolder.wrapper.logCleverTapEvent("LL_Chat_Support",mapOf("Page" to "Support_Chat_Tab"))
        }
        binding.chatText.setOnClickListener {
            Freshchat.showConversations(requiredContext)
            AnalyticsHolder.wrapper.logCleverTapEvent("Support Chat" ,mapOf("Page" to "Support_Chat_Tab"))
            AnalyticsHolder.wrapper.logCleverTapEvent("LL_Chat_Support",mapOf("Page" to "Support_Chat_Tab"))
        }
    }
}
