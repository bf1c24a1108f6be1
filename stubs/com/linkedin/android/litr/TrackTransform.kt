/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: one track's transformation. */
package com.linkedin.android.litr

import android.media.MediaFormat
import com.linkedin.android.litr.codec.Decoder
import com.linkedin.android.litr.codec.Encoder
import com.linkedin.android.litr.io.MediaSource
import com.linkedin.android.litr.io.MediaTarget
import com.linkedin.android.litr.render.Renderer

/** Track [sourceTrack] of [mediaSource] written as [targetTrack] of [mediaTarget], through its codecs and renderer. */
class TrackTransform private constructor(
    val mediaSource: MediaSource,
    val decoder: Decoder?,
    val renderer: Renderer?,
    val encoder: Encoder?,
    val mediaTarget: MediaTarget,
    val targetFormat: MediaFormat?,
    val sourceTrack: Int,
    val targetTrack: Int,
) {
    class Builder(
        private val mediaSource: MediaSource,
        private val sourceTrack: Int,
        private val mediaTarget: MediaTarget,
    ) {
        private var targetTrack = sourceTrack
        private var decoder: Decoder? = null
        private var renderer: Renderer? = null
        private var encoder: Encoder? = null
        private var targetFormat: MediaFormat? = null

        fun setTargetTrack(targetTrack: Int) = apply { this.targetTrack = targetTrack }
        fun setDecoder(decoder: Decoder?) = apply { this.decoder = decoder }
        fun setRenderer(renderer: Renderer?) = apply { this.renderer = renderer }
        fun setEncoder(encoder: Encoder?) = apply { this.encoder = encoder }
        fun setTargetFormat(targetFormat: MediaFormat?) = apply { this.targetFormat = targetFormat }

        fun build() = TrackTransform(mediaSource, decoder, renderer, encoder, mediaTarget, targetFormat, sourceTrack, targetTrack)
    }
}
