/*
 * Checks DelegatingSocketAdapter built over ConscryptSocketAdapter.factory. A JDK SSLSocket is not
 * matched: configureTls leaves it alone and getSelectedProtocol returns null. A Conscrypt socket
 * is matched and gets ALPN names for the offered protocols. The before and after hooks take a
 * leading Conscrypt provider out of the security list and then put it back.
 */
package app.tls

import java.security.Provider
import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test

class ConscryptSocketAdapterTest {

    private fun conscryptSocket(): SSLSocket {
        val context = SSLContext.getInstance("TLS", Conscrypt.newProvider())
        // The nulls select the provider's default key managers, trust managers and random source.
        context.init(null, null, null)
        // An unconnected socket is enough, since the ALPN list is set and read without a
        // handshake.
        return context.socketFactory.createSocket() as SSLSocket
    }

    private var robolectricProvider: Provider? = null

    // Robolectric, run earlier in this JVM, leaves Conscrypt as the first security provider, which makes
    // OkHttp's platform build a Conscrypt trust manager over the JDK's certificates; a JVM has the JDK's
    // providers first, so they are put back first while this test runs.
    @Before
    fun jdkProvidersFirst() {
        // A provider is removed only when it is first and named Conscrypt; otherwise the field
        // stays null and restoreProviders does nothing.
        robolectricProvider = Security.getProviders().firstOrNull()?.takeIf { it.name == "Conscrypt" }
        robolectricProvider?.let { Security.removeProvider(it.name) }
    }

    @After
    fun restoreProviders() {
        // Provider positions start at 1, so this puts it back at the front.
        robolectricProvider?.let { Security.insertProviderAt(it, 1) }
    }

    @Test
    fun conscryptSocketsGetTheAlpnProtocolsAndOthersAreLeftAlone() {
        val adapter = DelegatingSocketAdapter(ConscryptSocketAdapter.factory)
        // Naming SunJSSE guarantees a socket that is not from Conscrypt.
        val jdk = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }
        val plain = jdk.socketFactory.createSocket() as SSLSocket
        assertFalse(adapter.matchesSocket(plain))
        adapter.configureTls(plain, "example.test", listOf(Protocol.HTTP_2))
        assertNull(adapter.getSelectedProtocol(plain))

        assertTrue(ConscryptSocketAdapter().isSupported())
        val socket = conscryptSocket()
        assertTrue(adapter.matchesSocket(socket))
        adapter.configureTls(socket, "example.test", listOf(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1))
        // HTTP/1.0 has no ALPN name, so it is left out
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(socket))
        // No handshake has taken place, so no protocol has been selected yet.
        assertNull(adapter.getSelectedProtocol(socket))
    }
}
