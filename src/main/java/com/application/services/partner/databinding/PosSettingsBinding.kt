/*
 * Binds a settings screen: a toolbar, navigation-drawer, info and notification icons, a status
 * switch in its container, an offline-details text, a progress bar, a no-content view, a message
 * and a web view, plus a nested update bar. bind() looks up every required child in a fixed order,
 * binds the update bar through AppUpdateBarBinding.bind(), and builds the result through the
 * second constructor. appUpdateBar is typed Any because the two constructors store different
 * things there: a ZButton or an AppUpdateBarBinding. Several fields are declared as plain View, so
 * callers cast them before using type-specific calls.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.WobblingBellIcon
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.SwitchButton
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import androidx.viewbinding.ViewBindings

class PosSettingsBinding : ViewBinding {
    val rootView: ConstraintLayout
    /**
     * Holds either a ZButton or an AppUpdateBarBinding, depending on the constructor, so readers
     * must check its type before using it.
     */
    val appUpdateBar: Any
    val navDrawerImage: View
    val posInfoImage: View
    val posNoContent: ViewGroup
    val notificationIcon: View
    val posProgress: View
    val offlineDetails: View
    val statusToggle: View
    val statusToggleContainer: View
    val toolbar: Toolbar
    val posMessage: SushiTextView
    val webView: View

    /**
     * Takes a different set of view types for the same fields and is not used by bind(). Its
     * appUpdateBar is a plain ZButton, not a binding.
     */
    constructor(
        rootView: ConstraintLayout,
        appUpdateBar: ZButton,
        navDrawerImage: SushiTextInputField,
        posInfoImage: SushiTextInputField,
        posNoContent: SushiTextInputField,
        notificationIcon: Group,
        posProgress: SushiCircleImageView,
        offlineDetails: FrameLayout,
        statusToggle: LineSeparator,
        toolbar: Toolbar,
        posMessage: SushiTextView,
        statusToggleContainer: SushiTextView,
        webView: SushiTextView
    ) {
        this.rootView = rootView
        this.appUpdateBar = appUpdateBar
        this.navDrawerImage = navDrawerImage
        this.posInfoImage = posInfoImage
        this.posNoContent = posNoContent
        this.notificationIcon = notificationIcon
        this.posProgress = posProgress
        this.offlineDetails = offlineDetails
        this.statusToggle = statusToggle
        this.toolbar = toolbar
        this.posMessage = posMessage
        this.statusToggleContainer = statusToggleContainer
        this.webView = webView
    }

    /**
     * This is the constructor bind() calls. Its types match what the lookups return, with the
     * update bar passed as its own binding.
     */
    constructor(
        rootView: ConstraintLayout,
        appUpdateBar: AppUpdateBarBinding,
        navDrawerImage: ImageView,
        posInfoImage: ImageView,
        posNoContent: NoContentView,
        notificationIcon: WobblingBellIcon,
        posProgress: ProgressBar,
        offlineDetails: SushiIconTextView,
        statusToggle: SwitchButton,
        statusToggleContainer: LinearLayout,
        toolbar: Toolbar,
        posMessage: SushiTextView,
        webView: WebView
    ) {
        this.rootView = rootView
        this.appUpdateBar = appUpdateBar
        this.navDrawerImage = navDrawerImage
        this.posInfoImage = posInfoImage
        this.posNoContent = posNoContent
        this.notificationIcon = notificationIcon
        this.posProgress = posProgress
        this.offlineDetails = offlineDetails
        this.statusToggle = statusToggle
        this.statusToggleContainer = statusToggleContainer
        this.toolbar = toolbar
        this.posMessage = posMessage
        this.webView = webView
    }

    /**
     * Returns the ConstraintLayout root directly, since this binding has only one root type and no
     * variant.
     */
    override fun getRoot(): View = rootView

    /** The online switch's label, its off-state mark and the switch, looked up when read. */
    val statusToggleTitle: TextView get() = rootView.findViewById(R.id.statusToggleTitle)
    val statusToggleToggle1: View? get() = rootView.findViewById(R.id.statusToggleToggle1)
    /**
     * A safe cast of the stored switch: it is a SwitchButton when built by bind(), and null if the
     * field holds another type.
     */
    val statusToggleToggle2: SwitchButton? get() = statusToggle as? SwitchButton
    /**
     * This is another name for the root, returned as a View.
     */
    val rootLayout: View get() = rootView

    companion object {
        /**
         * Throws a NullPointerException naming the first missing ID. findChildViewById skips the
         * view it is given, so each ID must sit below the root rather than be the root itself.
         */
        fun bind(view: View): PosSettingsBinding {
            var id: Int
            // The update bar must exist as a child and then pass AppUpdateBarBinding.bind(). A bar
            // missing its own button or text, or one that is not a ConstraintLayout, therefore
            // fails here before any other lookup on this screen.
            val appUpdateBarNotView = ViewBindings.findChildViewById<View>(view, R.id.appUpdateNotificationBar)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appUpdateNotificationBar)}")
            val appUpdateBar = AppUpdateBarBinding.bind(appUpdateBarNotView)
            val navDrawerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imgNavDrawer)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imgNavDrawer)}")
            val posInfoImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPosInfo)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivPosInfo)}")
            val posNoContent = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncvPOS)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ncvPOS)}")
            val notificationIcon = ViewBindings.findChildViewById<WobblingBellIcon>(view, R.id.notificationIcon)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.notificationIcon)}")
            val posProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbPosDetails)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pbPosDetails)}")
            val offlineDetails = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.resOfflineDetails)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.resOfflineDetails)}")
            val statusToggle = ViewBindings.findChildViewById<SwitchButton>(view, R.id.resStatusToggle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.resStatusToggle)}")
            val statusToggleContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.resStatusToggleContainer)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.resStatusToggleContainer)}")
            // The separator is required but not kept. id carries its ID into the error message, as
            // it does for the later lookups.
            id = R.id.separator
            ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvPosMessage
            val posMessage = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPosMessage)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            // The root cast runs last, so a wrong root type shows up only after every child lookup
            // has succeeded.
            return PosSettingsBinding(
                view as ConstraintLayout,
                appUpdateBar,
                navDrawerImage,
                posInfoImage,
                posNoContent,
                notificationIcon,
                posProgress,
                offlineDetails,
                statusToggle,
                statusToggleContainer,
                toolbar,
                posMessage,
                webView
            )
        }
    }
}
