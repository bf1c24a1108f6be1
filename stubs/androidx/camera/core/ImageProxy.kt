/*
 * Stand-in for androidx.camera's ImageProxy (androidx.camera is not served here): one camera frame, released by
 * close().
 */
package androidx.camera.core

interface ImageProxy : AutoCloseable {
    override fun close()
}
