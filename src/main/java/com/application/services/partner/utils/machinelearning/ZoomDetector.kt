package com.application.services.partner.utils.machinelearning

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * The camera page's frame analyser. Its on-device model is not in the tree, so it judges nothing: each frame is
 * released at once, so the camera can hand on the next one.
 */
class ZoomDetector(context: Context) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        image.close()
    }
}
