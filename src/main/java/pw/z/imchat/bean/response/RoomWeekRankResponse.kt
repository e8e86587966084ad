/*
 * Pairs a points string with a nullable list of UserRankingInfo entries.
 */
package pw.z.imchat.bean.response

data class RoomWeekRankResponse (
        val userPoints : String,
        val userRankingInfo : List<UserRankingInfo>?
)
