/*
 * Bottom sheet offering two support chats. One logs the consumer into ChatConnector and opens the
 * store's SendBird channel. The other opens Freshchat conversations and logs two analytics events.
 * Its four strings come only from the bundle that newInstance builds; each is read lazily on first
 * use and throws if the bundle or the key is missing. The binding is created in onCreateView and
 * must exist before onViewCreated wires the two buttons.
 */
package com.symelor.homedelivery.chatSupport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.BottomSheetFragment
import app.ui.bindings.ChatSupportBinding as FragmentChatSupportBinding
import analytics.AnalyticsHolder
import chat.connection.ChatConnector
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.homedelivery.sendbirdGroup.view.SendBirdChannelActivity
import com.sendbird.uikit.activities.ChannelActivity

class ChatSupportFragment : BottomSheetFragment() {

    override val screenName: String get() = tag

    private lateinit var binding: FragmentChatSupportBinding
    private val tag = "ChatSupportFragment"

    /**
     * Lazy, so a missing argument shows up only when the retailer chat button is tapped, not when
     * the fragment is created.
     */
    private val consumerId by lazy {
        arguments?.getString("consumerId") ?: throw RuntimeException("newInstance method not invoked")
    }

    private val consumerDisplayName by lazy {
        arguments?.getString("consumerDisplayName")
            ?: throw RuntimeException("newInstance method not invoked")
    }

    private val groupUrl by lazy {
        arguments?.getString("groupURL") ?: throw RuntimeException("newInstance method not invoked")
    }

    private val storeDisplayName by lazy {
        arguments?.getString("storeDisplayName")
            ?: throw RuntimeException("newInstance method not invoked")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChatSupportBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // In both handlers the chat is opened first and setResultAndFinish is called afterwards.
        binding.conChatRetailer.setOnClickListener {
            openSendBirdChannel()
            setResultAndFinish()
        }
        binding.conChatLL.setOnClickListener {
            openFreshchat()
            setResultAndFinish()
        }
    }

    private fun openFreshchat() {
        // Both events logged below carry the same Page value, Order_Details.
        Freshchat.showConversations(requiredContext)
        AnalyticsHolder.instance.logEvent(
            "Support Chat",
            mapOf(
                "Page" to "Order_Details"
            )
        )
        AnalyticsHolder.instance.logEvent(
            "LL_Chat_Support",
            mapOf(
                "Page" to "Order_Details"
            )
        )
    }

    private fun openSendBirdChannel() {
        // Login is given an empty userImage. The channel intent is built as soon as this call
        // returns.
        ChatConnector.instance.login(
            context = requiredContext,
            userId = consumerId,
            userName = consumerDisplayName,
            userImage = ""
        )
        // The channel name is passed as the KEY_CHANNEL_NAME extra so the channel screen can show
        // the store's display name.
        val chooseMessageIntent = ChannelActivity.newIntentFromCustomActivity(
            requiredContext,
            SendBirdChannelActivity::class.java, groupUrl
        )
        chooseMessageIntent.putExtra("KEY_CHANNEL_NAME", storeDisplayName)
        // Started for a result under request code 346.
        startActivityForResult(chooseMessageIntent, 346)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * These keys must match the ones the lazy properties read; a renamed key would make that
         * property throw when it is first used.
         */
        fun newInstance(
            consumerId: String,
            consumerDisplayName: String,
            groupURL: String,
            storeDisplayName: String
        ) = ChatSupportFragment().apply {
            arguments = bundleOf(
                "consumerId" to consumerId,
                "consumerDisplayName" to consumerDisplayName,
                "groupURL" to groupURL,
                "storeDisplayName" to storeDisplayName
            )
        }
    }
}
