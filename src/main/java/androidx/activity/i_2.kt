package androidx.activity

import com.application.services.partner.network.socket.SocketService
import com.github.mikephil.charting.charts.LineChart

/**
 * A merged runnable (under a shrunk name): only the cases the tree posts are written.
 * 19: the socket service opens its socket again (`connect` does nothing while one is open for the
 * outlet), posted by ObserverDispatcher case 0 when the socket is lost or some time after it opened.
 * 24: a line chart draws again once its data is set, posted by `LineChartBinder`.
 */
class i_2(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            19 -> (target as SocketService).connect()
            24 -> (target as LineChart).invalidate()
        }
    }
}
