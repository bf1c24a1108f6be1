/*
 * Draws an ExoPlayer time bar in which a track, a buffered segment and small marker rectangles are
 * painted beneath the default scrubber. Scrub events are passed on to a SeekbarInteraction. Sizes
 * and colours come from shared dimension and colour resources, and styled attributes may override
 * them. onLayout works out the track geometry, setSeekbarData pushes position, buffer and duration
 * into the base class, and setMarkerData supplies the marker times. Each of these ends in
 * updateMarkerPositions, so markers appear once both data and layout exist, whatever order the
 * calls arrive in.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.ViewPagerStyleables

class ZExoSeekbar : DefaultTimeBar {
    /**
     * Also set through setScrubInteraction. While it is null, scrub events are dropped.
     */
    var interaction: SeekbarInteraction? = null
    /**
     * Holds the last non-null value passed to setSeekbarData. A null argument leaves it unchanged.
     */
    private var seekbarData: SeekbarData? = null
    private var markerData: MarkerData? = null

    // X coordinates at which marker rectangles are drawn
    private var markerPositions: java.util.ArrayList<kotlin.Float>? = null
    /**
     * Pixel width between the inset edges. It stays 0 until the first layout.
     */
    private var trackWidth = 0
    private var trackStart = 0f
    private var trackTop = 0f
    private var trackEnd = 0f
    /**
     * Horizontal gap on each side between the padding and the track.
     */
    private val edgeInset: Int
    private var trackHeight = 0f
    private var markerHeight = 0
    private var markerWidth = 0
    /**
     * X coordinate where the buffered bar ends. The bar is drawn only when this is greater than
     * trackStart.
     */
    private var bufferedEnd = 0f
    private val trackPaint = Paint()
    private val bufferedPaint = Paint()
    private val markerPaint = Paint()

    interface SeekbarInteraction {
        fun onScrubStarted()
        fun onScrubStopped(position: Long)
        fun onScrubMoved(position: Long)
        fun onScrubFinished()
    }

    data class MarkerData(val positions: LongArray) {
        /**
         * Arrays use reference equality by default, so equals and hashCode compare the array
         * contents instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkerData) return false

            if (!positions.contentEquals(other.positions)) return false

            return true
        }

        override fun hashCode(): Int {
            return positions.contentHashCode()
        }
    }

    data class SeekbarData(
        val position: Long,
        val buffered: Long,
        val duration: Long,
    )

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        trackHeight = AtomicInitHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_micro).toFloat()
        markerHeight = AtomicInitHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_micro)
        markerWidth = AtomicInitHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_micro)
        edgeInset = AtomicInitHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_macro)
        val yellowDefault = AtomicInitHolder.getColor(com.application.services.partner.R.color.sushi_yellow_500)
        val whiteDefault = AtomicInitHolder.getColor(com.application.services.partner.R.color.sushi_white)
        val pinkDefault = AtomicInitHolder.getColor(com.application.services.partner.R.color.sushi_pink_400)
        /**
         * Styled attributes override the resource defaults set above. The finally block recycles
         * the array even if a read throws.
         */
        context.theme?.obtainStyledAttributes(attrs, ViewPagerStyleables.seekbarAttributes, 0, 0)?.let { array ->
            try {
                trackHeight = array.getDimensionPixelSize(0, trackHeight.toInt()).toFloat()
                markerHeight = array.getDimensionPixelSize(4, markerHeight)
                markerWidth = array.getDimensionPixelSize(4, markerWidth)
                markerPaint.color = array.getColor(3, yellowDefault)
                trackPaint.color = array.getColor(2, pinkDefault)
                bufferedPaint.color = array.getColor(1, whiteDefault)
            } finally {
                array.recycle()
            }
        }

        addListener(
            object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    interaction?.onScrubStarted()
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    interaction?.onScrubMoved(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // A cancelled scrub skips onScrubStopped, but onScrubFinished follows in both
                    // cases.
                    if (!canceled) {
                        interaction?.onScrubStopped(position)
                    }
                    interaction?.onScrubFinished()
                }
            },
        )
    }

    // Computes marker positions once, after both data and layout are available.
    fun updateMarkerPositions() {
        val s = seekbarData ?: return
        val m = markerData ?: return
        // Positions are recomputed on every call, so later layout passes or new marker data
        // replace the earlier ones.
        markerPositions = null
        // Before the first layout both values are 0, so markers stay null until the geometry is
        // known.
        if (trackWidth == 0 || trackStart == 0f) return
        val duration = s.duration
        if (duration <= 0) return
        markerPositions = ArrayList()
        for (position in m.positions) {
            // The multiplication is done in Long before dividing. Example: trackStart 24,
            // trackWidth 1000, marker 6000, duration 12000 gives 24 + 500 = 524.
            markerPositions?.add(trackStart + (trackWidth * position).toFloat() / duration)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Draw order is track, then buffered segment over it, then markers, then the base class's
        // own drawing on top.
        canvas.drawRect(trackStart, trackTop, trackEnd, trackTop + trackHeight, trackPaint)
        if (bufferedEnd > trackStart) {
            canvas.drawRect(trackStart, trackTop, bufferedEnd, trackTop + trackHeight, bufferedPaint)
        }
        markerPositions?.forEach { startX ->
            canvas.drawRect(startX, trackTop, startX + markerWidth, trackTop + markerHeight, markerPaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: width 1080, no padding and edgeInset 16 gives trackStart 16, trackEnd 1064 and
        // trackWidth 1048.
        trackStart = paddingStart + edgeInset.toFloat()
        trackEnd = width - paddingEnd - edgeInset.toFloat()
        // Centres the track vertically within the view's height.
        trackTop = ((height - trackHeight) / 2)
        trackWidth = width - paddingStart - paddingEnd - 2 * edgeInset
        // New geometry shifts every marker, so positions are recomputed after each layout.
        updateMarkerPositions()
    }

    fun setScrubInteraction(scrubInteraction: SeekbarInteraction?) {
        interaction = scrubInteraction
    }

    fun setMarkerData(data: MarkerData?) {
        // A null argument is ignored and the previous markers are kept.
        markerData = data ?: return
        updateMarkerPositions()
    }

    fun setSeekbarData(data: SeekbarData?) {
        seekbarData = data ?: return
        // These base-class setters drive DefaultTimeBar's own scrubber and progress drawing.
        setPosition(data.position)
        setBufferedPosition(data.buffered)
        setDuration(data.duration)
        // Example: trackStart 24, trackWidth 1000, buffered 3000, duration 12000 gives bufferedEnd
        // 24 + 250 = 274. Before layout, trackStart and trackWidth are 0, so this is 0.
        bufferedEnd = trackStart + (trackWidth * data.buffered).toFloat() / data.duration
        updateMarkerPositions()
    }
}
