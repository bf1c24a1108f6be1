package androidx.camera.view

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.SendChannel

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
                // SurfaceViewImplementation's surface-result callback: the surface is no longer in use, so its
                // listener (the request callback's own, read by reflection) hears so once.
                val surfaceCallback = b as SurfaceViewImplementation.SurfaceRequestCallback
                value as SurfaceRequest.Result
                Logger.d("SurfaceViewImpl", "Safe to release surface.")
                val listenerField = surfaceCallback.javaClass.getDeclaredField("mOnSurfaceNotInUseListener")
                    .apply { isAccessible = true }
                val releasable = listenerField.get(surfaceCallback) as PreviewViewImplementation.OnSurfaceNotInUseListener?
                // The surface is released once, and clearing the listener means a later call finds nothing to
                // release.
                if (releasable != null) {
                    releasable.onSurfaceNotInUse()
                    listenerField.set(surfaceCallback, null)
                }
            }

            1 -> {
                // FragmentManager's trim-memory listener (its methods called by reflection, as isParentAdded and
                // dispatchLowMemory are not public). Acts only when isParentAdded() is true and level is exactly 80:
                // if (manager.isParentAdded() && level == 80) manager.dispatchLowMemory(false)
                val manager = b as FragmentManager
                val level = value as Int
                val isParentAdded = FragmentManager::class.java.getDeclaredMethod("isParentAdded")
                    .apply { isAccessible = true }.invoke(manager) as Boolean
                if (isParentAdded && level == 80) {
                    FragmentManager::class.java.getDeclaredMethod("dispatchLowMemory", Boolean::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(manager, false)
                }
            }

            else -> {
                // Forwards the window layout info into the channel
                @Suppress("UNCHECKED_CAST")
                val channel = b as SendChannel<WindowLayoutInfo>
                channel.trySend(value as WindowLayoutInfo)
            }
        }
    }
}
