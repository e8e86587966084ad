/*
 * Satisfies SVGAParser's play-callback interface with an onPlay that does nothing.
 */
package pw.z.imchat.util

import com.opensource.svgaplayer.SVGAParser
import java.io.File

/**
 * Play callback for URL decodes. The file list is ignored.
 */
class NoOpUrlPlayCallback : SVGAParser.PlayCallback {
    override fun onPlay(file: List<File>) {}
}
