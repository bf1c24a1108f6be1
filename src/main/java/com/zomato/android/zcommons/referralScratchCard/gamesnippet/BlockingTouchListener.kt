package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch on the view it is set on, so the game's row can't be scrolled while its own scroll runs. */
class BlockingTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
