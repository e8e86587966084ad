/*
 * Pairs an IM group application with toUserID, toUserFace and toUserName strings.
 */
package pw.z.imchat.bean

import com.tencent.imsdk.v2.V2TIMGroupApplication

data class DtTIMGroupApplication(val application: V2TIMGroupApplication,val  toUserID: String,val toUserFace: String,val toUserName: String)
