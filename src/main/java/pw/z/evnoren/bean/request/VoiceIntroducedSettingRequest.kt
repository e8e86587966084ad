package pw.z.evnoren.bean.request

/**
 * 文字介绍与语音介绍共用; 只填本次修改的字段
 */
data class VoiceIntroducedSettingRequest(
    val categoryId: String,
    val introduction: String? = null,
    val url: String? = null,
    val audioDuration: String? = null
)
