package com.zomato.android.zmediakit.photos.photos.view

/** A video recording that failed to start (logged by the camera screen). */
class CameraStartRecordingException(message: String?, cause: Throwable?) : Exception(message, cause)
