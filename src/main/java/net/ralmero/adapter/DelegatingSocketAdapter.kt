/*
 * Gives a SocketAdapter whose real work goes to an adapter that the factory creates for the first
 * socket it matches. From then on that delegate is reused without asking the factory again. Until
 * one exists, getSelectedProtocol returns null and configureProtocols does nothing for sockets the
 * factory rejects. isSupported always asks the factory directly.
 */
package net.ralmero.adapter

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun supportsAlpn(): Boolean = true

    // Creates the delegate on first use, once the factory accepts the socket.
    private fun lazyDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Holding the lock on this stops two threads from both creating a delegate.
        return synchronized(this) {
            if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
                delegate = socketAdapterFactory.createAdapter(sslSocket)
            }

            delegate
        }
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return lazyDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        lazyDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
