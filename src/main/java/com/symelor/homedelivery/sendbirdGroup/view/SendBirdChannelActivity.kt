package com.symelor.homedelivery.sendbirdGroup.view

import com.sendbird.uikit.activities.ChannelActivity

/** The app's group-chat screen with a store, on the chat SDK's channel screen. */
class SendBirdChannelActivity : ChannelActivity()
