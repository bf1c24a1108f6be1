/*
 * Runs the clear-all reset whenever the parent MotionLayout finishes a transition.
 */
package com.application.services.partner.ui.fragments

import androidx.constraintlayout.motion.widget.MotionLayout

class ClearAllTransitionListener(
    private val clickListener: DebugClickListener, private val fragment: DebugFragment
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    /**
     * Fires for every completed transition, whatever currentId is, and passes the clearAll view so
     * DebugClickListener takes its R.id.clearAll branch.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        clickListener.onDebouncedClick(fragment.binding.clearAll)
    }
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
