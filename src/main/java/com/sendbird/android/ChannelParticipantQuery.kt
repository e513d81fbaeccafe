package com.sendbird.android

/**
 * Query for the participants of an open channel.
 */
class ChannelParticipantQuery : BaseFilter {
    constructor(channel: BaseChannel) : this(channel.url)
    /**
     * The channel type is always OPEN, whichever channel supplied the URL.
     */
    constructor(channelUrl: String) : super(BaseFilter.QueryType.PARTICIPANT, BaseChannel.ChannelType.OPEN, channelUrl)
}
