/*
 * Applies Conscrypt-specific TLS setup to sockets that Conscrypt owns and leaves any other socket
 * untouched. configureTls enables session tickets and sets the ALPN list derived from the
 * requested protocols, and getSelectedProtocol reads back the negotiated one, returning null for
 * other sockets. The companion factory lets DelegatingSocketAdapter create this adapter only when
 * the Conscrypt platform is available and the socket is a Conscrypt socket.
 */
package app.tls

import org.conscrypt.Conscrypt
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported() = ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket) =
            Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) = if (matchesSocket(sslSocket)) {
        Conscrypt.setUseSessionTickets(sslSocket, true)
        Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    } else Unit

    override fun getSelectedProtocol(sslSocket: SSLSocket) =
            if (matchesSocket(sslSocket)) {
                Conscrypt.getApplicationProtocol(sslSocket)
            } else {
                null
            }

    companion object {
        val factory = object : DelegatingSocketAdapter.SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
