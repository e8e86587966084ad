package pw.z.evnoren.bean.response

import pw.z.imchat.bean.PersonCategoryItem

/**
 * 用户开通的一个品类 (id 为品类 id), 带价格与介绍文件
 */
data class Category(
    val id: String,
    val categoryName: String?,
    val categoryFileUrl: String?,
    val maxStandard: String?,
    val mainUserId: String? = null,
    val goodsSkuPriceId: String? = null,
    val priceList: List<PersonCategoryItem.PriceListItem>? = null,
    val fileList: List<FileItem>? = null
)
