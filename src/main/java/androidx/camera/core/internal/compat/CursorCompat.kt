/*
 * Thin top-level wrappers over platform calls: a reads a cursor's notification URIs and throws
 * NullPointerException when none are set, c registers URIs with a resolver, b creates an
 * ImageWriter.
 */
@file:JvmName("c_2")

package androidx.camera.core.internal.compat

import android.content.ContentResolver
import android.database.Cursor
import android.media.ImageWriter
import android.net.Uri
import android.view.Surface

fun a(cursor: Cursor): List<Uri> =
  cursor.notificationUris!!

fun c(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
  cursor.setNotificationUris(cr, uris)
}

fun b(surface: Surface, maxImages: Int, format: Int): ImageWriter =
  ImageWriter.newInstance(surface, maxImages, format)
