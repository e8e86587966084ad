package pw.z.evnoren.bean.response

/**
 * 最新版本; versionCode 为数字字符串, forceUpdate 为 1 时强制更新
 */
data class VersionData(
    val versionCode: String,
    val versionIntro: String,
    val updateDescription: String,
    val forceUpdate: Int,
    val downloadUrl: String
)
