/*
 * validateIdCard passes or blanks a number through utilcode's strict 18-character check; isAdult
 * reads characters 6 to 13 as yyyyMMdd, builds a strict Calendar from them and compares its 18th
 * anniversary with now.
 */
package idcard

import com.blankj.utilcode.util.RegexUtils
import java.util.Calendar

/**
 * Resident ID numbers (GB 11643): 18 characters, the birth date as 8 digits starting at index 6.
 */
object IdCardUtils {
    /**
     * Returns the number unchanged when it is a valid 18-character ID (utilcode's exact check: region,
     * birth date and check character), otherwise an empty string.
     */
    fun validateIdCard(idCard: String): String = if (RegexUtils.isIDCard18Exact(idCard)) idCard else ""

    /**
     * True when the holder of a valid ID has had an 18th birthday by today.
     */
    fun isAdult(idCard: String): Boolean {
        // An unparsable, impossible or future date counts as not adult.
        val birth = birthDate(idCard) ?: return false
        // Cloning leaves birth unchanged; born 20050301 gives 2023-03-01 at midnight, so the
        // holder counts as adult from that day on.
        val adultDay = (birth.clone() as Calendar).apply { add(Calendar.YEAR, 18) }
        return !adultDay.after(Calendar.getInstance())
    }

    private fun birthDate(idCard: String): Calendar? {
        // Index 13 is the last digit read, so shorter strings would make substring throw.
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
