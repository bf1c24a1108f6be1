package androidx.camera.view

import androidx.camera.core.a1
import androidx.camera.core.o1
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.window.layout.x
import kotlinx.coroutines.channels.h_2

/**
 * Consumer whose action is chosen by a; b is the target, cast per branch.
 */
class v(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (a) {
            0 -> {
                val surfaceCallback = b as u.b_2
                value as o1.f_2
                a1.a("SurfaceViewImpl", "Safe to release surface.", null)
                val surfaceView = surfaceCallback.`this$0`
                val releasable = surfaceView.g
                // The surface is released once, and clearing g means a later call finds nothing to
                // release.
                if (releasable != null) {
                    (releasable as n).b()
                    surfaceView.g = null
                }
            }

            1 -> {
                val manager = b as FragmentManager
                val level = value as Int
                // Acts only when S() is true and level is exactly 80.
                if (manager.S() && level == 80) {
                    manager.p(false)
                }
            }

            else -> {
                // Forwards the window layout info into the channel
                val channel = b as h_2<x>
                channel.k(value as x)
            }
        }
    }
}
