package pw.z.imchat.bean

/**
 * Tags are held twice, as raw JSON and as a list; nothing here keeps the two in step.
 */
data class DoRoomOrderData(
    val accompanyStandard: String, // 陪玩标准
    val categoryId: Long, // 分类id
    val categoryName: String, // 分类名称
    val createTime: String, // 创建时间
    val endTime: String, // 结束时间
    val estimatedUnitPrice: String, // 预估单价
    val id: Long,
    val matchType: String, // 匹配类型
    val priceUnit: String, // 价格单位
    val roomNo: Int, // 房间编号
    val tagsJson: String, // 标签json字符串
    val tagsJsonArray: List<DoRoomOrderItem>, // 标签json数组
    val userId: Long,
    val peopleAmount: String?,      // 陪玩条件人数要求
    val sex: String?,
    val remark: String?
)
