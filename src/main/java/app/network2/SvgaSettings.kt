/*
 * Replaces the downloader on the one shared SVGAParser; loads started before setup keep the
 * previous one.
 */
package app.network2

import com.opensource.svgaplayer.SVGAParser

/**
 * SVGA set-up: the loader the shared parser fetches remote animations with.
 */
object SvgaSettings {

    fun setup(loader: SVGAParser.FileDownloader) {
        SVGAParser.shareParser().fileDownloader = loader
    }
}
