/*
 * Holds one page of dispatch orders. Each order adds derived values computed from its raw string
 * fields.
 */
package pw.z.evnoren.bean.response

import pw.z.imchat.bean.DoRoomOrderItem

/**
 * 派单大厅分页
 */
data class DistributePageResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<DistributeOrder>?
) {
    /** endTime 为截止时间毫秒数; 带 roomId 的派单来自房间。后四个 var 只供列表显示 */
    data class DistributeOrder(
        val id: String,
        val categoryId: String? = null,
        val categoryName: String? = null,
        val categoryType: String? = null,
        val roomId: String? = null,
        val sex: String? = null,
        val accompanyStandard: String? = null,
        val peopleAmount: String? = null,
        val tagsJsonArray: List<DoRoomOrderItem>? = null,
        val remark: String? = null,
        val endTime: String? = null,
        var isGrab: Int = 0
    ) {
        /**
         * These are body properties, so equals and copy ignore them.
         */
        var itemViewType: Int? = null
        var payloadType: Int? = null
        var countdownTime: String? = null

        /**
         * A missing or non-numeric endTime gives 0, so "abc" and null both read as 0L.
         */
        val endTimeLong: Long
            get() = endTime?.toLongOrNull() ?: 0L

        /**
         * A null or empty roomId means the order did not come from a room.
         */
        val isFromRoom: Boolean
            get() = !roomId.isNullOrEmpty()
    }
}
