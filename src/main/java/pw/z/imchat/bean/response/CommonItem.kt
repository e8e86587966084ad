/*
 * Carries one common-phrase record between Android components; Parcelize generates the parcel
 * code, and no field is nullable.
 */
package pw.z.imchat.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonItem(
    /**
     * 主键id
     */
    val id: String,

    /**
     * 用户id
     */
    val userId: String,

    /**
     * 内容
     */
    val content: String,

    /**
     * 常用语类型
     */
    val phrasesType: Int,

    val createTime: String,

    val updateTime: String

) : Parcelable {

    /**
     * Zero flags: no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
