package com.elsavo.app.hpuikit.molecule

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel

/**
 * The touch listeners merged under one class; kind decides how target is cast. Only the case the
 * tree's callers build is held here.
 */
class TouchDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        // A selected chip's close icon in the multi-select dropdown: while the finger is down the
        // chips' scrolling parent may not take the gesture, so the tap reaches the icon's click;
        // ACTION_UP hands it back. The touch is not consumed.
        3 -> {
            val dropdown = target as MultiSelectDropdownSnippet
            val parent = dropdown.scrollableView?.parent
            parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            false
        }
        // A touch on a video: its gesture detector turns taps into the controls' taps. Consumed
        // once a detector exists.
        4 -> {
            val viewModel = target as VideoPlayerViewModel
            viewModel.getGestureDetector()?.onTouchEvent(event) ?: false
        }
        else -> false
    }
}
