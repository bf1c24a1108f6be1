package com.zomato.android.zcommons.zStories

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data

/** Touches on a type 3 story's parts; case 0, the bottom CTA: lifting the finger runs its click action. */
class StoryTouchListener(
    private val id: Int,
    private val fragment: ZStoryFragmentType3,
    private val data: ZStoryType3Data
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (id) {
            0 -> if (event.action == MotionEvent.ACTION_UP) {
                fragment.handleItemClick(data.bottomContainer?.clickAction, null, null)
            }
        }
        return true
    }
}
