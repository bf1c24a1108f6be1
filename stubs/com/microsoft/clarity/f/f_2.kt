/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * One pass of the frame processor's loop: waits for the next picture, keeps it in [picture] (and the stage
 * in [errorType]) for the error step.
 */
package com.microsoft.clarity.f

import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import kotlin.jvm.internal.Ref

class f_2(
    private val processor: h_2,
    private val errorType: Ref.ObjectRef<ErrorType>,
    private val picture: Ref.ObjectRef<FramePicture>
) : () -> Unit {
    override fun invoke() {
        val next = processor.a.take()
        picture.element = next
        errorType.element = ErrorType.EventProcessing
    }
}
