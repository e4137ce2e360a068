/*
 * Defines how to check an SSLSocket, set its protocol list and read back the protocol that was
 * selected.
 */
package net.ralmero.adapter

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun supportsAlpn(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
