package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * Shows a card's rotating rows (the children of its switcher container) one at a time, moving to the next every
 * intervalMs while the card is on screen: it runs while attached to the window and not paused.
 */
class ViewSwitcherWrapper(private val container: ViewGroup?, private val intervalMs: Long = DEFAULT_INTERVAL_MS) {

    private val handler = Handler(Looper.getMainLooper())
    private val showNext = Runnable { advance() }
    private var index = 0
    private var attached = false
    private var paused = false

    val animationPauserListener: AnimationPauserListener? = object : AnimationPauserListener {
        override fun pauseAnimation() {
            paused = true
            update()
        }

        override fun resumeAnimation() {
            paused = false
            update()
        }
    }

    val windowAwareVHImpl: WindowAwareRenderer? = object : WindowAwareRenderer {
        override fun onAttachToWindow() {
            attached = true
            update()
        }

        override fun onDetachFromWindow() {
            attached = false
            update()
        }
    }

    /** Back to the first row, as when the card is bound again. */
    fun reset() {
        index = 0
        show()
        update()
    }

    private fun advance() {
        val count = container?.childCount ?: 0
        if (count > 1) {
            index = (index + 1) % count
            show()
        }
        update()
    }

    private fun show() {
        val parent = container ?: return
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }

    private fun update() {
        handler.removeCallbacks(showNext)
        if (attached && !paused && (container?.childCount ?: 0) > 1) {
            handler.postDelayed(showNext, intervalMs)
        }
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 3000L
    }
}
