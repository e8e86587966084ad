package pw.z.evnoren.bean.request

/**
 * Pairs an item id with its new visible-scope code.
 */
data class VisibleScopeSettingRequest(
    val id: String,
    val visibleScope: Int
)
