/*
 * Implements the SVGA parser's play callback with an onPlay that does nothing.
 */
package pw.z.imchat.util

import com.opensource.svgaplayer.SVGAParser
import java.io.File

class NoOpPlayCallback : SVGAParser.PlayCallback {
    override fun onPlay(file: List<File>) {}
}
