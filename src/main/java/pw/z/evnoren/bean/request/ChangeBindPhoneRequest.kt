/*
 * Carries the old and new telephone strings along with a rid, all non-null.
 */
package pw.z.evnoren.bean.request

data class ChangeBindPhoneRequest (
        val oldTelephone: String,
        val telephone: String,
        val rid: String
)
