/*
 * Carries an integer page size and a string maxTime, both required and non-null.
 */
package pw.z.evnoren.bean.request

data class InteractiveMessageQueryRequest(
    val pageSize:Int,
    val maxTime:String,
)
