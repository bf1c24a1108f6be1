/* Stand-in for LiTr (com.linkedin.android.litr), which no registry here serves: how decoded frames reach the encoder. */
package com.linkedin.android.litr.render

import com.linkedin.android.litr.codec.Encoder
import com.linkedin.android.litr.filter.GlFilter

interface Renderer

/** Draws video frames through OpenGL, with [filters]. */
class GlVideoRenderer(val filters: List<GlFilter>?) : Renderer

/** Hands audio frames to [encoder], with [filters]. */
class AudioRenderer(val encoder: Encoder, val filters: List<Any>?) : Renderer
