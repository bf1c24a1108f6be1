/*
 * Stand-in for androidx.camera's AspectRatio (androidx.camera is not served here): the ratios a use case asks for.
 */
package androidx.camera.core

object AspectRatio {
    const val RATIO_4_3 = 0
}
