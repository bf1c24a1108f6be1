/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * What the frame processor's loop does when a picture failed: logs the stage and the picture, and goes on.
 */
package com.microsoft.clarity.f

import android.util.Log
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import kotlin.jvm.internal.Ref

class g_2(
    private val processor: h_2,
    private val errorType: Ref.ObjectRef<ErrorType>,
    private val picture: Ref.ObjectRef<FramePicture>
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Log.e("Clarity", "${errorType.element} failed for the picture of ${picture.element?.timestamp} in $processor", e)
    }
}
