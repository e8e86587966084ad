/*
 * Opens one HttpURLConnection per URL the SVGA parser asks for and hands the response stream back
 * to it.
 */
package fm

import com.opensource.svgaplayer.SVGAParser
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches SVGA files over HTTP with caching on, so repeated animations come from the installed
 * HttpResponseCache.
 */
class SvgaLoaderImpl : SVGAParser.FileDownloader() {

    override fun open(url: URL): InputStream {
        // The cast assumes http or https; other URL schemes fail with ClassCastException.
        val connection = url.openConnection() as HttpURLConnection
        connection.useCaches = true
        connection.connectTimeout = 20_000
        connection.readTimeout = 20_000
        return connection.inputStream
    }
}
