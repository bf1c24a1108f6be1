/*
 * Stand-in for androidx.camera's ImageAnalysis (androidx.camera is not served here): the frame-analysis use case; a
 * bound camera hands its frames to the analyzer on the analyzer's executor. There is no camera here to send any.
 */
package androidx.camera.core

import java.util.concurrent.Executor

class ImageAnalysis private constructor(val targetAspectRatio: Int, val backpressureStrategy: Int) : UseCase() {

    var analyzer: Analyzer? = null
        private set
    private var executor: Executor? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setTargetAspectRatio(aspectRatio: Int) = apply { this.aspectRatio = aspectRatio }

        fun setBackpressureStrategy(strategy: Int) = apply { this.strategy = strategy }

        fun build() = ImageAnalysis(aspectRatio, strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
