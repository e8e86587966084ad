/*
 * Every tracking entry point funnels into trackPageStart, trackPageEnd or the private send, so the
 * aliases differ only in name and default arguments. send is the single place that shapes event
 * parameters before QtTrackAgent.onEventObject, and setUserId and reset sign the profile in and
 * out.
 */
package app.device

import com.blankj.utilcode.util.Utils
import com.quick.qt.analytics.QtTrackAgent
import pw.z.baselibrary.util.track.EventClick
import pw.z.baselibrary.util.track.EventCustom
import pw.z.baselibrary.util.track.EventPage

/**
 * Page and event tracking through QuickTracking. Every event carries the code of the page it
 * happened on.
 */
object EventTracker {

    fun trackPageStart(page: EventPage) = QtTrackAgent.onPageStart(page.code)

    fun trackPageEnd(page: EventPage) = QtTrackAgent.onPageEnd(page.code)

    fun onPageStart(page: EventPage) = trackPageStart(page)

    fun onPageEnd(page: EventPage) = trackPageEnd(page)

    fun pageStart(page: EventPage) = trackPageStart(page)

    fun pageEnd(page: EventPage) = trackPageEnd(page)

    /** A page entry that also records the params, as an event under the page's own code. */
    fun pageEnter(page: EventPage, params: Map<String, Any?> = emptyMap()) {
        // Start comes before the params event, and pageExit sends before ending, so both events
        // fall inside the page span.
        trackPageStart(page)
        // With empty params nothing is sent, e.g. pageEnter(page) only records the page start.
        if (params.isNotEmpty()) send(page, page.code, params)
    }

    fun pageExit(page: EventPage, params: Map<String, Any?> = emptyMap()) {
        if (params.isNotEmpty()) send(page, page.code, params)
        trackPageEnd(page)
    }

    fun trackEvent(page: EventPage, click: EventClick, params: Map<String, Any?> = emptyMap()) =
        send(page, click.code, params)

    fun trackClick(page: EventPage, click: EventClick, params: Map<String, Any?> = emptyMap()) =
        trackEvent(page, click, params)

    fun track(page: EventPage, click: EventClick, params: Map<String, Any?> = emptyMap()) =
        trackEvent(page, click, params)

    fun trackWithParams(page: EventPage, click: EventClick, params: Map<String, Any?>) =
        trackEvent(page, click, params)

    fun onEvent(page: EventPage, click: EventClick, params: Map<String, Any?> = emptyMap()) =
        trackEvent(page, click, params)

    /**
     * Custom events use event.code as the event id.
     */
    fun onEvent(page: EventPage, event: EventCustom, params: Map<String, Any?> = emptyMap()) =
        send(page, event.code, params)

    fun setUserId(userId: String) = QtTrackAgent.onProfileSignIn(userId)

    fun reset() = QtTrackAgent.onProfileSignOff()

    private fun send(page: EventPage, eventId: String, params: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        // Null values are dropped, e.g. mapOf("a" to 1, "b" to null) sends only a and page_name.
        params.forEach { (key, value) -> if (value != null) values[key] = value }
        // Written after the copy, so a caller key named page_name is overwritten.
        values["page_name"] = page.code
        QtTrackAgent.onEventObject(Utils.getApp(), eventId, values, page.code)
    }
}
