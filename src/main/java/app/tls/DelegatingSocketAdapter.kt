/*
 * Defers choosing a concrete SocketAdapter until a socket is seen. The factory decides whether a
 * socket matches, and the first matching socket triggers creation of a single delegate. Until
 * then, configureTls does nothing and getSelectedProtocol returns null.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(private val socketAdapterFactory: DelegatingSocketAdapter.SocketAdapterFactory) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun isSupported() = true

    override fun matchesSocket(sslSocket: SSLSocket) = socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findDelegate(sslSocket)?.configureTls(sslSocket,hostname,protocols)
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate. Once set, the delegate
     * is returned for every later socket without asking the factory again.
     */
    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket):SocketAdapter?{
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)){
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }
        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
