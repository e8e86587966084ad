/*
 * Pairs a value with mutable isSelect and isOptional flags, defaulting to false and true.
 */
package pw.z.baselibrary.bean

data class SelectorData<T>(var isSelect: Boolean = false, var isOptional: Boolean = true, val data: T)
