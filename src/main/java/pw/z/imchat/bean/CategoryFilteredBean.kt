package pw.z.imchat.bean

/**
 *    分类对应的过滤数据bean
 */
data class CategoryFilteredBean(
    /**
     * 过滤标识
     */
    val filteredKey:String,
    /**
     * 过滤值
     */
    val filteredValue:String
)
