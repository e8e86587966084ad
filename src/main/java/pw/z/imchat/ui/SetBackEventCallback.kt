/*
 * Enabled on creation; its empty handler consumes any back press it receives.
 */
package pw.z.imchat.ui

import androidx.activity.OnBackPressedCallback

class SetBackEventCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
