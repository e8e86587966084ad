/*
 * Maps profile fields to display values. The sex codes "m" and "w" select drawables and colors, a
 * yyyy-MM-dd birthday becomes an age in full years, and lookups through DictAllListManager turn
 * constellation and sex codes into code/value pairs or display text. The resource helpers are
 * plain lookups. The dictionary helpers suspend and fall back to an empty list or an empty string
 * whenever the dictionary or its list is null.
 */
package pw.z.imchat.util

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import pw.z.common.R as CommonR
import pw.imchat.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object PersonInfoHelper {
    /**
     * Any code other than "m" or "w", including null, returns 0, which is not a valid resource id.
     * The background and color helpers below instead fall back to the "m" variant.
     */
    fun getSexIconRes(sex: String?): Int {
        return when(sex) {
            "m" -> CommonR.drawable.ic_sex_man
            "w" -> CommonR.drawable.ic_sex_wm
            else -> 0
        }
    }
    fun getProfileSexIconRes(sex: String?): Int {
        return when(sex) {
            "m" -> R.drawable.ic_profile_sex_man
            "w" -> R.drawable.ic_profile_sex_wm
            else -> 0
        }
    }
    fun getSexAgeBgRes(sex: String?): Int {
        return when(sex) {
            "m" -> R.drawable.bg_profile_sex_age_m
            "w" -> R.drawable.bg_profile_sex_age_wm
            else -> R.drawable.bg_profile_sex_age_m
        }
    }
    fun getSexAgeRoomBgRes(sex: String?): Int {
        return when(sex) {
            "m" -> R.drawable.bg_profile_sex_age_m_room
            "w" -> R.drawable.bg_profile_sex_age_wm_room
            else -> R.drawable.bg_profile_sex_age_m_room
        }
    }
    /**
     * Colors are resolved against the application context from Utils.getApp(). Text color and tint
     * share the "m" color but use different "w" colors.
     */
    fun getSexAgeTextColor(sex: String?): Int {
        return when(sex) {
            "m" -> ContextCompat.getColor(Utils.getApp(), R.color.color_5389FF)
            "w" -> ContextCompat.getColor(Utils.getApp(), R.color.color_FF53AA)
            else -> ContextCompat.getColor(Utils.getApp(), R.color.color_5389FF)
        }
    }
    fun getSexAgeTintColor(sex: String?) : Int {
        return when(sex) {
            "m" -> ContextCompat.getColor(Utils.getApp(), R.color.color_5389FF)
            "w" -> ContextCompat.getColor(Utils.getApp(), R.color.color_FF81C0)
            else -> ContextCompat.getColor(Utils.getApp(), R.color.color_5389FF)
        }
    }
    /**
     * Returns "" when birthday is null or when parsing throws. A valid date gives the age in whole
     * years as a string.
     */
    fun getAge(birthday: String?): String {
        try {
            var age = ""
            if (birthday != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(birthday)
                val calendarBirth = Calendar.getInstance()
                calendarBirth.time = date
                val calendarNow: Calendar = Calendar.getInstance()
                // Counts full years, so a birthday not yet reached this year is not counted:
                // born in the last month of the previous year gives "0" in January.
                var years = calendarNow[Calendar.YEAR] - calendarBirth[Calendar.YEAR]
                // Example: a birthday of 2000-06-15 checked on 2024-06-14 first gives 24. The
                // months are equal and day 14 < 15, so years becomes 23.
                if (calendarNow[Calendar.MONTH] < calendarBirth[Calendar.MONTH] ||
                    (calendarNow[Calendar.MONTH] == calendarBirth[Calendar.MONTH] &&
                        calendarNow[Calendar.DAY_OF_MONTH] < calendarBirth[Calendar.DAY_OF_MONTH])) {
                    years--
                }
                age = years.toString()
            }
            return age
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Builds (code, value) pairs in the dictionary's order. A null dictionary or a null
     * constellation list gives an empty list.
     */
    suspend fun getConstellationCodeValuePairList(): List<Pair<String, String>> {
        DictAllListManager.instance.getDictAllList()?.let {
            it.constellation?.let {
                val list =  mutableListOf<Pair<String, String>>()
                it.forEach {
                    list.add(Pair(it.code, it.value))
                }
                return list
            }
        }
        return listOf()
    }

    /**
     * Has the same shape as the constellation list, but runs over the sex entries.
     */
    suspend fun getSexCodeValuePairList(): List<Pair<String, String>> {
        DictAllListManager.instance.getDictAllList()?.let {
            it.sex?.let {
                val list =  mutableListOf<Pair<String, String>>()
                it.forEach {
                    list.add(Pair(it.code, it.value))
                }
                return list
            }
        }
        return listOf()
    }

    /**
     * let and forEach are inline, so return it.value exits this function directly. The first entry
     * whose code matches wins, and no match gives "".
     */
    suspend fun getConstellationValue(constellationCode: String) : String {
        DictAllListManager.instance.getDictAllList()?.let {
            it.constellation?.let {
                it.forEach {
                    if (it.code == constellationCode) {
                        return it.value
                    }
                }
            }
        }
        return ""
    }

    /**
     * Does the same lookup over the sex entries. A null sexCode is compared with == against each
     * code rather than being rejected up front.
     */
    suspend fun getSexValue(sexCode: String?) : String {
        DictAllListManager.instance.getDictAllList()?.let {
            it.sex?.let {
                it.forEach {
                    if (it.code == sexCode) {
                        return it.value
                    }
                }
            }
        }
        return ""
    }
}
