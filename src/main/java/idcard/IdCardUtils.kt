package idcard

import java.util.Calendar

/**
 * Resident ID numbers (GB 11643): 17 digits, the first 8 of the birth date starting at index 6, and a
 * check character computed from the weighted digit sum.
 */
object IdCardUtils {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /**
     * Returns the number unchanged when it is a valid 18-character ID (upper-case X as check
     * character), otherwise an empty string.
     */
    fun validateIdCard(idCard: String): String {
        if (idCard.length != 18 || !idCard.substring(0, 17).all { it in '0'..'9' }) return ""
        val sum = (0 until 17).sumOf { (idCard[it] - '0') * WEIGHTS[it] }
        if (idCard[17] != CHECK_CODES[sum % 11]) return ""
        return if (birthDate(idCard) != null) idCard else ""
    }

    /**
     * True when the holder of a valid ID has had an 18th birthday by today.
     */
    fun isAdult(idCard: String): Boolean {
        val birth = birthDate(idCard) ?: return false
        val adultDay = (birth.clone() as Calendar).apply { add(Calendar.YEAR, 18) }
        return !adultDay.after(Calendar.getInstance())
    }

    private fun birthDate(idCard: String): Calendar? {
        if (idCard.length < 14) return null
        val year = idCard.substring(6, 10).toIntOrNull() ?: return null
        val month = idCard.substring(10, 12).toIntOrNull() ?: return null
        val day = idCard.substring(12, 14).toIntOrNull() ?: return null
        val date = Calendar.getInstance().apply {
            isLenient = false
            clear()
            set(year, month - 1, day)
        }
        // A non-lenient calendar throws on fields such as month 13 or February 30.
        return runCatching { date.timeInMillis; date }.getOrNull()
            ?.takeIf { year >= 1900 && !it.after(Calendar.getInstance()) }
    }
}
