package pw.z.imchat.bean

/**
 * 申请上麦列表实体
 */
data class MetaDataApplyMicListData(
    val applyMicCount: String,
    val applyMicList: List<String>
)
