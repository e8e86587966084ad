package pw.z.imchat.bean

/* ========

  @param requestCode 请求数据时的标识,用来分清楚是哪个文件
  @param srcPath 上传文件在本地的地址
  @param cosPath cos的相对地址
  @param completeCosUrl cos的完整地址
  @describe 上传结果数据
 =======*/
data class UpLoadResult(
        val requestCode: Int,
        val srcPath: String,
        val cosPath: String,
        val completeCosUrl: String,
        var audioDuration: String? = null
)
