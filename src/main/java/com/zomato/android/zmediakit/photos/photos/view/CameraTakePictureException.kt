package com.zomato.android.zmediakit.photos.photos.view

/** A photo capture that failed to start (logged by the camera screen). */
class CameraTakePictureException(message: String?, cause: Throwable?) : Exception(message, cause)
