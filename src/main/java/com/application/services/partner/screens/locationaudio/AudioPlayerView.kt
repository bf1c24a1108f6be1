package com.application.services.partner.screens.locationaudio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The recorded instruction's player row of the location-audio sheet (its controls join with that sheet). */
class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
