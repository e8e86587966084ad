/*
 * Holds a picture path and an isAdd flag, compared by value.
 */
package pw.z.evnoren.bean

data class SelectPic(val isAdd: Boolean, val path: String) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    @Transient
    var mediaType: Int = 1
}
