package com.application.services.partner.screens.locationaudio

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IconConfig
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The recorded instruction's player row of the location-audio sheet: play/pause, the seek bar,
 * the elapsed time and an action (delete) at its end.
 */
class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val playPauseButton = SushiTextView(context).apply { setPlaying(this, false) }
    val seekBar = SeekBar(context)
    val timeText = SushiTextView(context)
    val actionButton = SushiTextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(playPauseButton)
            addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(timeText)
            addView(actionButton)
        })
    }

    /** The action button shows [iconCode] as the icon font's glyph. */
    fun setActionIcon(iconCode: String) {
        actionButton.text = IconConfig.glyph(iconCode)
    }

    /** Moves the seek bar to [position] (ms). */
    fun updateProgress(position: Int) {
        seekBar.progress = position
    }

    /** Shows play or pause on the button. */
    fun setPlaying(playing: Boolean) = setPlaying(playPauseButton, playing)

    private fun setPlaying(button: SushiTextView, playing: Boolean) {
        button.text = context.getString(if (playing) R.string.audio_pause else R.string.audio_play)
    }
}
