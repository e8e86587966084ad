/*
 * Exception carrying a numeric code that defaults to 6017 when null.
 */
package app.live

class CodedException(code: Int?, errorMessage: String?) : Exception(errorMessage.orEmpty()) {
    val code: Int = code ?: 6017
    val errorMessage: String = errorMessage.orEmpty()
}
