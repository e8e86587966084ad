/*
 * Holds a level's icon, name and level value, all kept as strings.
 */
package pw.z.imchat.bean

data class LevelUpData(
    val icon: String,
    val levelName: String,
    val level: String
)
