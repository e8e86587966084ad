package pw.z.imchat.bean

/* ========

  @describe 聊天室踢人操作数据
 =======*/
data class RoomKickOutData(
        val operateId: String,
        val operateName: String,
        val userInfos: List<RoomKickOutUserInfo>
)
