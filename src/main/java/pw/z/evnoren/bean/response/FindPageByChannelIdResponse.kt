package pw.z.evnoren.bean.response

/**
 * Wraps one page of channel members, whose records may be null.
 */
data class FindPageByChannelIdResponse(
    val records: List<ChannelUserItem>?
)
