package pw.z.imchat.bean

/* ========

  @describe 聊天室踢出人员数据
 =======*/
data class RoomKickOutUserInfo(
        val accompanyId: String,
        val accompanyLevel: String,
        val avatar: String,
        val id: String,
        val introduced: String,
        val level: String,
        val nickName: String,
        val onlineFlag: String,
        val onlineTime: String,
        val sex: String?,
        val telephone: String,
        val userNo: String
)
