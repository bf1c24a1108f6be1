/*
 * Holds the debug screen's views, passed in one by one through the constructor in the order of its
 * parameters. No lookup or inflation happens here, so whatever builds the binding must supply
 * every view. The fields cover the version text, link and markdown inputs, environment buttons and
 * labels, the switches and a progress bar, all under a ScrollView root.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.SwitchButton
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Views of debug_fragment that the debug screen reads, in the order `DebugBindingFactory` hands them. */
class DebugFragmentBinding(
    private val rootView: ScrollView,
    val appVersion: SushiTextView,
    val buttonApplink: SushiButton,
    val buttonCheckData: ZButton,
    val buttonDeeplink: SushiButton,
    val clearAll: SushiButton,
    val debugSettingsHeader: Toolbar,
    val desktopUrlInputField: SushiTextInputField,
    val etDeeplink: SushiTextInputField,
    val etMarkdown: SushiTextInputField,
    val mlParent: MotionLayout,
    val orderBottomSwitch: SwitchButton,
    val plutoSwitchBtn: SwitchButton,
    val progress: ProgressBar,
    val setStaging: SushiButton,
    val setZdev: SushiButton,
    val tvMarkdown: SushiTextView,
    val tvShortLink: SushiTextView,
    val tvStaging: SushiTextView,
    val tvStagingInfo: SushiTextView,
    val tvZdev: SushiTextView,
    val tvZdevInfo: SushiTextView,
    val zeusSwitchBtn: SwitchButton,
) : ViewBinding {
    /**
     * Returned as a plain View; the ScrollView type stays private.
     */
    override fun getRoot(): View = rootView
}
