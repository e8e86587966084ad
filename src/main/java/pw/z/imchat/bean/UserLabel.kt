package pw.z.imchat.bean

/* ========

  @describe 用户标签数据
 =======*/
data class UserLabel(
        val labelId: String?,
        val labelName: String?
)
