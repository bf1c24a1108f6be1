/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: why a transformation could not start. */
package com.linkedin.android.litr.exception

open class MediaTransformationException(cause: Throwable?) : Exception(cause)

class MediaSourceException(cause: Throwable?) : MediaTransformationException(cause)

class MediaTargetException(cause: Throwable?) : MediaTransformationException(cause)
