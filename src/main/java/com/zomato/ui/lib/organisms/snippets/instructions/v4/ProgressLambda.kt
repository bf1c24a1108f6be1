/*
 * Passes the progress value, null included, on to the view's instructionsView through
 * updateProgress.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class ProgressLambda(val view: InstructionsV4View) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        view.instructionsView?.updateProgress(progress)
    }
}
