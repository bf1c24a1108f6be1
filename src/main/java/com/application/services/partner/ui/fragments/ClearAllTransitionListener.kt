package com.application.services.partner.ui.fragments

import androidx.constraintlayout.motion.widget.MotionLayout

class ClearAllTransitionListener(
    private val clickListener: DebugClickListener, private val fragment: DebugFragment
) : MotionLayout.TransitionListener {
    override fun b() {}
    /**
     * Routes this transition callback to the clearAll branch, which resets the settings and
     * restarts the app.
     */
    override fun a() {
        clickListener.onDebouncedClick(fragment.binding.clearAll)
    }
    override fun c() {}
    override fun d() {}
}
