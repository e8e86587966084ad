/*
 * Orders index keys as plain strings, except that "#" is compared as "ZZ".
 */
package pw.z.imchat.vm.launchgroup

class GroupKeyComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        //将"#"转为"ZZ",排在字母之后
        val leftKey = if (o1 == "#") "ZZ" else o1
        val rightKey = if (o2 == "#") "ZZ" else o2
        // Comparing "#" with "Z" compares "ZZ" with "Z", so "#" sorts last.
        return compareValues(leftKey, rightKey)
    }
}
