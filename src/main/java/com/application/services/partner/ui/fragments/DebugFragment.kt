/*
 * Hosts the debug settings screen. onViewCreated fills the views from stored preferences and wires
 * DebugClickListener and the other listeners, while the companion supplies the shared dialog,
 * overlay-settings and restart helpers those listeners call. Settings changes take effect through
 * scheduleRestart, which posts a delayed app restart on this fragment's handler. That handler is
 * emptied in onDestroyView, so a restart still pending when the view is torn down never runs.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.application.services.partner.BuildConfig
import com.application.services.partner.R
import com.application.services.partner.databinding.DebugFragmentBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppRestartHelper
import com.application.services.partner.utils.FragmentViewBindingDelegate
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setDebouncedClickListener
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import kotlinx.coroutines.Job

class DebugFragment : Fragment(R.layout.debug_fragment) {

    /** The app-link request running, if any (AppLinkClickListener starts it). */
    internal var job: Job? = null
    /**
     * Built by DebugBindingFactory from the fragment's view; reading it requires that view to
     * exist.
     */
    val binding: DebugFragmentBinding by FragmentViewBindingDelegate(true, DebugBindingFactory()) {}

    /**
     * Created by MarkdownParserFactory on first read and reused afterwards.
     */
    internal val markdownParser: MarkdownParser by lazy(MarkdownParserFactory)
    /**
     * Bound to the looper of the thread that constructs the fragment; scheduleRestart posts to it,
     * so restart callbacks run on that thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE resizes the activity window when the soft keyboard is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback, including a restart posted by
        // scheduleRestart less than 600 ms earlier.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.debugSettingsHeader.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Getting the Theme Colors
        val attribute = android.R.attr.textColorPrimary
        val themeColor = ResourceUtils2.resolveThemeColor(attribute, requireContext())

        // Setting the Correct App Version or Modified Code
        val modified = AppPreferences.getPreferenceInt(
            key = "debug_app_version_code", default = 542
        ) != 542

        // Getting the saved Modified Version String
        val customAppVersion = getString(R.string.app_version, "5.16.5")
        val versionBuilder = SpannableStringBuilder(customAppVersion)
        val modifiedAppVersion = buildString {
            append((if (modified) AppPreferences.getPreferenceInt(
                key = "debug_app_version_code", default = 542
            ) else BuildConfig.NETWORK_VERSION_CODE).toString())
        }
        versionBuilder.append(" ($modifiedAppVersion)")

        val textColorPrimary =
            if (modified) ResourceUtils2.getColor(R.color.sushi_red_500) else ResourceUtils2.getColor(
                R.color.textColorPrimary
            )
        // Font weight: bold when a modified version code is set
        val colorStyle = if (modified) 700 else 400

        // Pencil glyph in sushi_blue_500, set below as the label's right drawable.
        val omniButtonData = IconData(
            iconSize = ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_extra),
            iconColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
            iconChar = ResourceUtils2.getString2(R.string.icon_font_pencil_edit_fill)
        )

        val omniIconLayoutConfigData =
            com.application.services.uikit.utils.LayoutConfigData.ofBasePaddings().apply {
                paddingBottom = R.dimen.sushi_spacing_extra
            }

        val textData = TextData(
            text = versionBuilder,
            textColor = textColorPrimary,
            fontWeight = colorStyle,
            rightDrawableData = omniButtonData,
            layoutConfigData = omniIconLayoutConfigData
        )

        ViewUtils2.setTextData(binding.appVersion, textData)

        // Updating the  Base Urls
        binding.tvZdev.text = AppPreferences.getPreferenceString(
            key = "api_end_point",
            default = "https://api.partner.example/"
        )

        binding.tvStagingInfo.text = getString(R.string.app_pointed)

        binding.tvZdevInfo.text = "Base API url :- "
        // The endpoint text uses the theme's primary text color when it differs from the default
        // endpoint, and sushi_green_800 when it equals it.
        binding.tvZdev.setTextColor(
            if (AppPreferences.getPreferenceString(
                    key = "api_end_point",
                    default = "https://api.partner.example/"
                ) != "https://api.partner.example/"
            ) themeColor else ResourceUtils2.getColor(R.color.sushi_green_800)
        )

        //Updating status of staging
        binding.apply {

            // Staging is shown only when the flag is set and the cookie is non-empty; if either is
            // missing, the green prod label is shown instead.
            if (AppPreferences.getPreferenceBoolean(
                    key = "staging_enabled",
                    default = false
                ) && AppPreferences.getCookieValue().isNotEmpty()
            ) {
                tvStaging.text = "Staging : ${AppPreferences.getCookieValue()}"
                tvStaging.setTextColor(themeColor)
            } else {
                tvStaging.text = getString(R.string.prod)
                tvStaging.setTextColor(ResourceUtils2.getColor(R.color.sushi_green_800))
            }

            // Zeus switch
            zeusSwitchBtn.isChecked = false

            // Order bottom sheet switch
            orderBottomSwitch.isChecked = AppPreferences.getPreferenceBoolean(
                key = AppPreferences.showNewOrderListKey,
                default = true
            )

            // Pluto switch
            plutoSwitchBtn.isChecked = false
        }


        // Setting the listeners for views
        val clickListener = DebugClickListener(this)

        // Clear-all has no click listener here; it runs through ClearAllTransitionListener when an
        // mlParent transition completes.
        binding.mlParent.setTransitionListener(ClearAllTransitionListener(clickListener, this))
        // One DebugClickListener instance serves all these views and dispatches on view id.
        binding.appVersion.setOnClickListener(clickListener)
        binding.setStaging.setOnClickListener(clickListener)
        binding.setZdev.setOnClickListener(clickListener)
        binding.zeusSwitchBtn.setOnClickListener(clickListener)
        binding.orderBottomSwitch.setOnClickListener(clickListener)
        binding.plutoSwitchBtn.setOnClickListener(clickListener)

        binding.apply {
            // The deeplink field starts prefilled with a fixed scheme prefix.
            etDeeplink.editText?.setText("partner-merchant://")
            buttonDeeplink.setDebouncedClickListener(DebugClipboardHandler(this@DebugFragment))
            buttonApplink.setDebouncedClickListener(AppLinkClickListener(this@DebugFragment))
            // LinkMovementMethod makes links in the rendered markdown text clickable.
            tvMarkdown.movementMethod = LinkMovementMethod.getInstance()
            etMarkdown.editText?.addTextChangedListener(InputTextWatcher(this@DebugFragment))
            buttonCheckData.setDebouncedClickListener(CheckDataClickListener(this@DebugFragment))
        }
    }

    companion object {
        /**
         * Shows a non-cancelable dialog with one input field. Cancel goes to DebugDialogClick, and
         * Set & Restart goes to ValidatedInputClickListener, which receives the field, the
         * context, the fragment and onPositionButtonClick. Returns without showing anything if the
         * fragment has no context.
         */
        fun showInputDialog(
            fragment: DebugFragment,
            hint: String,
            title: String,
            onPositionButtonClick: (String) -> Unit
        ) {
            val context = fragment.context ?: return

            val inputField = SushiTextInputField(context)
            // -1 is MATCH_PARENT for both width and height. Margins are sushi_spacing_loose on the
            // left and sushi_spacing_base on the right, in pixels.
            val layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                setMargins(
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                    0,
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    0
                )
            }

            inputField.layoutParams = layoutParams
            // Wrapping the field in a FrameLayout gives it a parent that honors its FrameLayout
            // margins.
            val container = FrameLayout(context)
            container.addView(inputField)

            inputField.setHint(hint)

            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(fragment.getString(R.string.app_restart_message))
                .setCancelable(false)
                .setNegativeButton(
                    "Cancel",
                    DebugDialogClick(fragment, context)
                )
                .setPositiveButton(
                    "Set & Restart",
                    ValidatedInputClickListener(inputField, context, fragment, onPositionButtonClick)
                )
                .setView(container)
                .create()
                .show()
        } // end of the method

        /**
         * Opens the system overlay-permission screen for this app's package. The permission is
         * checked again only on the next switch click.
         */
        fun openOverlaySettings(fragment: DebugFragment) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:${fragment.context?.packageName}")
            fragment.startActivity(intent)
        } // end of the method

        fun scheduleRestart(fragment: DebugFragment) {
            // A detached fragment schedules nothing. Otherwise the restart runs 600 ms later with
            // the context captured now, unless onDestroyView clears the handler first; calling
            // this twice posts two restarts.
            val context = fragment.context ?: return

            fragment.handler.postDelayed(
                { AppRestartHelper.restartApp(context, false) },
                600L
            )
        } // end of the method

    }
}
