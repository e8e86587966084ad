/*
 * Checks that AssetBackedMap turns a text asset into a map from each line's second word to its
 * first word, split on apostrophes. contextWithDict writes a one-entry zip, attaches it to a fresh
 * AssetManager and serves it through a ContextWrapper, so the subclass reads real asset bytes.
 */
package app.assets

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetBackedMapTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A context whose assets are one package holding assets/dict.txt with the given text. */
    private fun contextWithDict(text: String): Context {
        // TemporaryFolder.newFile fails when the file already exists, so this helper can run only
        // once per test.
        val apk = folder.newFile("dict.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/dict.txt"))
            it.write(text.toByteArray())
            it.closeEntry()
        }
        // Reflection builds an empty AssetManager and addAssetPath adds the zip to it, so a lookup
        // of dict.txt finds the assets/dict.txt entry written above.
        @Suppress("DEPRECATION")
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Returning this keeps the swapped assets in reach of code that switches to the
            // application context.
            override fun getApplicationContext(): Context = this
            override fun getAssets(): AssetManager = assets
        }
    }

    @Test
    fun eachLineMapsItsKeyToItsQuoteSeparatedValues() {
        // Traced: 重庆 maps to [CHONG, QING] until the last line replaces it with [CHANG, AN], 张三丰
        // maps to [ZHANG, SAN, FENG], and the four-word line adds no entry.
        val context = contextWithDict("CHONG'QING 重庆\nZHANG'SAN'FENG 张三丰\nnot a valid line\nCHANG'AN 重庆\n")
        val dict = object : AssetBackedMap(context) {
            override fun getAssetPath() = "dict.txt"
        }
        assertEquals(setOf("重庆", "张三丰"), dict.mapping().keys)
        assertArrayEquals(arrayOf("ZHANG", "SAN", "FENG"), dict.mapping()["张三丰"])
        // a repeated key keeps its last line
        assertArrayEquals(arrayOf("CHANG", "AN"), dict.mapping()["重庆"])
    }
}
