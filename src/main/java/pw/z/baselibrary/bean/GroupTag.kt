/*
 * Holder for one mutable group tag, empty when constructed without arguments.
 */
package pw.z.baselibrary.bean

data class GroupTag(var groupTag:String="")
