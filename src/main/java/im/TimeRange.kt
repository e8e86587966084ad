package im

/**
 * A time filter's bounds in milliseconds; null bounds mean no filter on that side.
 */
data class TimeRange(val start: Long?, val end: Long?)
