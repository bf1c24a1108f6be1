package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView

/**
 * The instructions v4 snippet: the view models, views and colour its state lambdas in this package
 * read and write.
 */
class InstructionsV4View(context: Context) : FrameLayout(context) {
    var locationAudioViewModel: LocationAudioViewModel? = null
    var audioViewModel: InstructionsAudioViewModel? = null
    var instructionsView: InstructionsView? = null
    /** The instructions view, under the name the click dispatcher reads it by. */
    val view: InstructionsView? get() = instructionsView
    var playIcon: ZIconFontTextView? = null
    var playIconColor: Int = 0
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var listener: InstructionsV4Listener? = null
    var data: InstructionsV4Data? = null

    /** The bottom (continue) button tapped: the listener gets the snippet data. */
    fun onContinueClicked() {
        listener?.onInstructionsContinueClicked(data)
    }

    /** The user confirmed deleting the recorded audio: the location audio is dropped. */
    fun onDialogDismiss() {
        locationAudioViewModel?.onCancel()
    }
}
