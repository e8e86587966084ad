package pw.z.evnoren.bean.request

/**
 * 表单上传请求
 */
data class FormDataUploadRequest(
  val bucketType: String,
)
