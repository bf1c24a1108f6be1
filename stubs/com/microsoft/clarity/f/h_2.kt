/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The frame processor: pictures of the screen wait in [a] until its loop takes them one by one.
 */
package com.microsoft.clarity.f

import com.microsoft.clarity.models.observers.FramePicture
import java.util.concurrent.LinkedBlockingQueue

class h_2 {
    val a = LinkedBlockingQueue<FramePicture>()
}
