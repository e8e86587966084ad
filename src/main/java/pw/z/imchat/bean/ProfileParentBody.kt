/*
 * Holds a single isAccompany flag, and its getType override always returns 1.
 */
package pw.z.imchat.bean

data class ProfileParentBody(val isAccompany:Boolean):ProfileParentItem() {
    override fun getType(): Int {
        return 1
    }
}
