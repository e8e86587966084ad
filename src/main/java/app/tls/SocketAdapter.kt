package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * One adapter per TLS provider. isSupported and matchesSocket decide whether it applies. The
 * factory-based methods default to "not handled", so an adapter that only deals with sockets need
 * not override them.
 */
interface SocketAdapter {
    /** Returns true if the underlying provider is available on this system.  */
    fun isSupported(): Boolean

    /** Returns true if this adapter knows how to manage `sslSocket`.  */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /** Sets up `sslSocket` to negotiate `protocols` during the TLS handshake.  */
    fun configureTls(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    )

    /** Returns the selected protocol during TLS negotiation of `sslSocket`.  */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Returns a trust manager for `sslSocketFactory`, or null if this adapter
     * only supports socket factories created by its own provider.
     */
    fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    /**
     * Returns true if this adapter knows how to manage `sslSocketFactory`.  An adapter that
     * satisfies this can call [findTrustManager] to extract the
     * underlying trust manager used by the socket factory.
     */
    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

}
