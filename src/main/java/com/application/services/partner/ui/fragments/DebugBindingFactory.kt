/*
 * Builds a DebugFragmentBinding from the fragment's already inflated view by looking up each
 * layout view by id and passing the kept ones to the binding constructor. Every lookup goes
 * through required, so a layout missing any listed id fails at once with a message naming that id
 * instead of yielding a binding with null fields. The root view itself is cast to ScrollView and
 * becomes the binding's first argument.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.application.services.partner.R
import com.application.services.partner.databinding.DebugFragmentBinding
import com.application.services.uikit.customviews.SwitchButton
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class DebugBindingFactory : Function1<Fragment, DebugFragmentBinding> {
    override operator fun invoke(fragment: Fragment): DebugFragmentBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this factory
        // can only run between view creation and destruction.
        val view: View = fragment.requireView()

        // with(view) makes the root the receiver, so each required call searches that root's
        // subtree.
        return with(view) {
            val appVersion = required<SushiTextView>(R.id.appVersion)
            val buttonApplink = required<SushiButton>(R.id.button_applink)
            val buttonCheckData = required<ZButton>(R.id.buttonCheckData)
            val buttonDeeplink = required<SushiButton>(R.id.button_deeplink)
            val clearAll = required<SushiButton>(R.id.clearAll)
            val debugSettingsHeader = required<Toolbar>(R.id.debugSettingsHeader)
            // Views below that are not kept are only checked for presence
            required<ConstraintLayout>(R.id.deeplinkCreatorCl)
            val desktopUrlInputField = required<SushiTextInputField>(R.id.desktopUrlInputField)
            required<LinearLayout>(R.id.etContainer)
            val etDeeplink = required<SushiTextInputField>(R.id.et_deeplink)
            val etMarkdown = required<SushiTextInputField>(R.id.et_markdown)
            required<FrameLayout>(R.id.fl_app_link)
            required<FrameLayout>(R.id.fl_progress)
            val mlParent = required<MotionLayout>(R.id.mlParent)
            required<SushiTextView>(R.id.orderBottomSheetTv)
            val orderBottomSwitch = required<SwitchButton>(R.id.orderBottomSwitch)
            required<SushiTextView>(R.id.plutoDebuggerTv)
            val plutoSwitchBtn = required<SwitchButton>(R.id.plutoSwitchBtn)
            val progress = required<ProgressBar>(R.id.progress)
            val setStaging = required<SushiButton>(R.id.setStaging)
            val setZdev = required<SushiButton>(R.id.setZdev)
            required<View>(R.id.topSeparator)
            val tvMarkdown = required<SushiTextView>(R.id.tv_markdown)
            val tvShortLink = required<SushiTextView>(R.id.tv_short_Link)
            val tvStaging = required<SushiTextView>(R.id.tvStaging)
            val tvStagingInfo = required<SushiTextView>(R.id.tvStagingInfo)
            val tvZdev = required<SushiTextView>(R.id.tvZdev)
            val tvZdevInfo = required<SushiTextView>(R.id.tvZdevInfo)
            required<View>(R.id.viewSeparator0)
            required<View>(R.id.viewSeparator1)
            required<View>(R.id.viewSeparator2)
            required<View>(R.id.viewSeparator3)
            required<SushiTextView>(R.id.zeusDebuggerTv)
            val zeusSwitchBtn = required<SwitchButton>(R.id.zeusSwitchBtn)

            // Arguments are positional, so their order must match the DebugFragmentBinding
            // constructor. The cast throws ClassCastException if the layout root is not a
            // ScrollView.
            DebugFragmentBinding(
                this as ScrollView,
                appVersion, buttonApplink, buttonCheckData, buttonDeeplink,
                clearAll, debugSettingsHeader, desktopUrlInputField, etDeeplink, etMarkdown,
                mlParent, orderBottomSwitch, plutoSwitchBtn, progress, setStaging,
                setZdev, tvMarkdown, tvShortLink, tvStaging, tvStagingInfo,
                tvZdev, tvZdevInfo, zeusSwitchBtn
            )
        }
    }

    /**
     * Reified T lets each call state the expected view class at the call site. A null from
     * findViewById becomes a NullPointerException whose message carries the full resource name
     * from getResourceName, so the missing id can be read straight from the crash.
     */
    private inline fun <reified T : View> View.required(id: Int): T {
        return findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }
}
