/*
 * Only receiveStatus is required; categoryId may be null, and accompanyStandard defaults to null
 * when omitted.
 */
package pw.z.evnoren.bean.request

data class CategoryReceiveStatusSettingRequest (
        val categoryId: String?,
        val receiveStatus: Int,
        val accompanyStandard: String? = null
)
