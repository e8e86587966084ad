/*
 * Holds a role and an operate type: inChannel matches "1", outChannel matches "2", and other
 * values match neither.
 */
package pw.z.imchat.bean.response

data class ChannelRole(
    val role: String,
    val channelOperateType:String
){
    var roomId = ""
    fun inChannel():Boolean{
        return channelOperateType == "1"
    }
    fun outChannel():Boolean{
        return channelOperateType == "2"
    }
}
