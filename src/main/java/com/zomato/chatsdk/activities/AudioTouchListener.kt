package com.zomato.chatsdk.activities

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.screens.locationaudio.OnTouchDispatcher

/**
 * The audio sheet's action button as its recording [state] stands: while a recording plays (1) or downloads (-2) a
 * touch goes on to the button's tap; otherwise the button records while held (the sheet's own touch handling).
 */
class AudioTouchListener(private val state: Int?) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        if (state == 1 || state == -2) return false
        return OnTouchDispatcher(FragmentManager.findFragment<Fragment>(view), 9).onTouch(view, event)
    }
}
