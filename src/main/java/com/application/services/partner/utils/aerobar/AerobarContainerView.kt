/*
 * Hosts a tab strip and a ViewPager2 carousel inflated from a layout, and moves the pager forward
 * one page every 10 seconds when the adapter holds more than one item. One Runnable posted on a
 * main-looper Handler does the moving. Page selections, finger lifts and attaching to a window
 * post it again, while touch down or move and detaching cancel it. The adapter is only read here
 * for its item count.
 */
package com.application.services.partner.utils.aerobar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.databinding.AerobarContainerBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.tabs.TabLayout

class AerobarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AerobarContainerBinding
    val viewBinding: AerobarContainerBinding get() = binding
    var adapter: ListAdapter? = null

    private val handler = Handler(Looper.getMainLooper())

    private val autoScrollTask = Runnable {
        binding.aerobarViewpager.let {
            // Wraps to the first page: with 3 items and page 2 shown, (2 + 1) % 3 = 0. With a null
            // adapter or a single item the modulus is 1, so the page becomes 0 and there is no
            // division by zero.
            it.currentItem =(it.currentItem + 1) % if ((adapter?.itemCount?:0) > 1) adapter?.itemCount ?: 0 else 1
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Any page change, whether from a swipe or from the task itself, restarts the full
            // 10-second wait.
            scheduleAutoScroll(true)
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.layout_aerobar_container, this, false).also { addView(it) }
        val root = rootView as ConstraintLayout
        val aerobarTabs = rootView.findViewById<TabLayout>(R.id.aerobarTabs)
            ?: rootView.missingView(R.id.aerobarTabs)
        val aerobarViewpager = rootView.findViewById<ViewPager2>(R.id.aerobarViewpager)
            ?: rootView.missingView(R.id.aerobarViewpager)
        // Only checked for presence; the separator view is not kept.
        rootView.findViewById<View>(R.id.separator)
            ?: rootView.missingView(R.id.separator)
        binding = AerobarContainerBinding(root, root, aerobarTabs, aerobarViewpager)

        binding.aerobarViewpager.registerOnPageChangeCallback(pageChangeCallback)

        // Pause auto-scrolling while the user is touching or dragging the pager.
        binding.aerobarViewpager.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scheduleAutoScroll(false)
                MotionEvent.ACTION_UP -> scheduleAutoScroll(true)
                else -> scheduleAutoScroll(true)
            }
            // Returning false lets the pager still handle the drag itself.
            false
        }
    }

    /** Cancels any pending auto-scroll and, if [schedule] is true, posts a new one after 10 seconds. */
    fun scheduleAutoScroll(schedule: Boolean){
        // Removing first keeps at most one task pending, so repeated calls do not stack.
        handler.removeCallbacks(autoScrollTask)
        if(schedule){
            handler.postDelayed(autoScrollTask, 10000)
        }
    }

    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the timer only when there is more than one item; otherwise this call just
        // cancels.
        scheduleAutoScroll((adapter?.itemCount ?: 0) > 1)
        binding.aerobarViewpager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.aerobarViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        scheduleAutoScroll(false)
    }
}
