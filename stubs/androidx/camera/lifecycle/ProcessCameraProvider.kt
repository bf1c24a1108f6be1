/*
 * Stand-in for androidx.camera's ProcessCameraProvider (androidx.camera is not served here): the one provider of the
 * process, handed out through a future as the real one is. There is no camera here: binding use cases fails as the
 * real provider does on a device without one, so unbinding has nothing to undo.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    /** Binds [useCases] to the camera [cameraSelector] picks, for as long as [lifecycleOwner] is started. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera =
        throw IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case")

    /** Unbinds every camera use bound through this provider. */
    fun unbindAll() = Unit

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
