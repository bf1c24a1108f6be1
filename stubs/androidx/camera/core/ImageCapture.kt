/*
 * Stand-in for androidx.camera's ImageCapture (androidx.camera is not served here): the photo use case. There is no
 * camera here, so a capture that is not bound to one fails, as the real one does, through the callback's onError.
 */
package androidx.camera.core

import java.util.concurrent.Executor

class ImageCapture private constructor(val targetAspectRatio: Int, var flashMode: Int) : UseCase() {

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null))
        }
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) = Unit
    }

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var flashMode = FLASH_MODE_OFF

        fun setTargetAspectRatio(aspectRatio: Int) = apply { this.aspectRatio = aspectRatio }

        fun setFlashMode(flashMode: Int) = apply { this.flashMode = flashMode }

        fun build() = ImageCapture(aspectRatio, flashMode)
    }

    companion object {
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_CAMERA_CLOSED = 3
    }
}
