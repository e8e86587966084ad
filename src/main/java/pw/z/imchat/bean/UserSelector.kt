/*
 * Pairs a UserInfo with mutable selection flags; UserInfo is Parcelable too, so @Parcelize can
 * write the whole entry.
 */
package pw.z.imchat.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSelector(
        /**
         * 默认非选中
         */
        var isSelect: Boolean = false,
        /**
         * 选上是否可以再取消
         */
        var isOptional: Boolean = true,//默认可选
        var data: UserInfo
) : Parcelable
