// Stand-in for the live kit's barrage emoji table (the kit is not served): the kit's barrage emoji drawables
// (app.livekit.res.R2.Drawable2.live_barrage_emoji_N), each known by the code "[live_barrage_emoji_N]" in a message's text.
package emoji

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.livekit.res.R2

class EmojiResource {
    /** The drawable id for a code such as "[live_barrage_emoji_3]", 0 for an unknown code. */
    fun getResourceId(code: String): Int = codes[code] ?: 0

    fun getDrawable(context: Context, id: Int, bounds: Rect): Drawable =
        ContextCompat.getDrawable(context, id)!!.mutate().also { it.bounds = bounds }

    companion object {
        private val codes: Map<String, Int> by lazy {
            R2.Drawable2::class.java.fields
                .filter { it.name.startsWith("live_barrage_emoji_") }
                .associate { "[${it.name}]" to it.getInt(null) }
        }
    }
}
