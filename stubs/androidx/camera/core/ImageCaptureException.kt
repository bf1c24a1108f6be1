/*
 * Stand-in for androidx.camera's ImageCaptureException (androidx.camera is not served here): why a capture failed.
 */
package androidx.camera.core

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
