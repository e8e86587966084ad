package pw.z.evnoren.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 陪玩技能: 今日接单数与各品类的接单设置
 */
data class AccompanySkillInfo(
    val todayConsumeOrderCount: String?,
    var accompanyReceiveSettingQueryRespList: List<GameInfo>?
) {
    /** receiveStatus "1" 为接单中 */
    @Parcelize
    data class GameInfo(
        val categoryId: String,
        val categoryName: String?,
        val categoryFileUrl: String?,
        /** technology / god / fun */
        val maxStandard: String?,
        var receiveStatus: String?
    ) : Parcelable
}
