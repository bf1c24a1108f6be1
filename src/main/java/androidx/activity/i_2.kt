package androidx.activity

import com.application.services.partner.network.socket.SocketService

/**
 * A merged runnable (shrunk name; part M's kind): only the case the order socket posts is written.
 * 19: the socket service opens its socket again (`connect` does nothing while one is open for the
 * outlet), posted by ObserverDispatcher case 0 when the socket is lost or some time after it opened.
 */
class i_2(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            19 -> (target as SocketService).connect()
        }
    }
}
