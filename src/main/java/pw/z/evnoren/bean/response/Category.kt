package pw.z.evnoren.bean.response

import pw.z.imchat.bean.PersonCategoryItem

/**
 * 用户开通的一个品类, 带价格与介绍文件; 购物车中的一项另有 quantity 与 userCustomPrice
 */
data class Category(
    val id: String,
    val userId: String,
    val categoryId: String?,
    val categoryName: String?,
    val categoryFileUrl: String?,
    val maxStandard: String?,
    val priceList: List<PersonCategoryItem.PriceListItem>?,
    val fileList: List<FileItem>?,
    val quantity: Int = 1,
    val userCustomPrice: String = "0",
    val userInfo: PostListResponse.UserInfo
)
