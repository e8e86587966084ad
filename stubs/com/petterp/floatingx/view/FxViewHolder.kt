// Stand-in for FloatingX (floating-window library, not served on Maven Central): finds the views inside a shown floating view.
package com.petterp.floatingx.view

import android.view.View

class FxViewHolder(private val itemView: View) {
    fun <T : View> getViewOrNull(id: Int): T? = itemView.findViewById(id)
}
