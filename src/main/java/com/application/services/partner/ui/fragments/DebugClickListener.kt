/*
 * Dispatches every debug-screen click by view id and applies the chosen environment change. Most
 * branches write app preferences or the network preferences singleton and then call
 * DebugFragment.scheduleRestart, so the app comes back up on the new values. Actions that need
 * input open a dialog, through DebugFragment.showInputDialog or one built here, and leave the
 * writes to the handler given to that dialog. Branches read and change views through
 * fragment.binding, so clicks must arrive while the fragment's view exists; an id with no branch
 * is ignored.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.application.services.partner.BuildConfig
import com.application.services.partner.R
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils2
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zeus.domain.ZeusService
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class DebugClickListener(private val fragment: DebugFragment) : DebouncedOnClickListener() {

    /**
     * Method Called when the click event is performed on [view].
     */
    override fun onDebouncedClick(view: View) {
        when (view.id) {
            R.id.clearAll -> {

                // Creates the network preferences singleton on first use so the cast below never
                // sees null; AppVersionInputHandler and StagingInputHandler repeat the same check.
                if (ZomatoNetworkKitPreferences.instance == null) {
                    ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
                }
                val networkPreferences =
                    ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface

                // Resets to production: staging off, empty base URL, default endpoint, empty
                // cookie, default version code. All writes finish before the restart is scheduled,
                // so the restarted app reads the reset values.
                AppPreferences.storeBoolean(
                    key = "staging_enabled",
                    value = false
                )
                networkPreferences.setBaseUrl("")

                AppPreferences.storeString(
                    key = "api_end_point",
                    value = "https://api.partner.example/"
                )
                networkPreferences.setCookie(Pair("", ""))

                // NETWORK_VERSION_CODE is parsed with toInt(), which throws NumberFormatException
                // if it is not a plain integer string.
                AppPreferences.storeInt(BuildConfig.NETWORK_VERSION_CODE.toInt(), "debug_app_version_code")

                DebugFragment.scheduleRestart(fragment)
            }

            R.id.setStaging -> {
                // StagingInputHandler is handed to the dialog's positive button; it does the
                // staging writes and the restart itself.
                DebugFragment.showInputDialog(
                    fragment = fragment,
                    hint = ResourceUtils2.mContext.resources.getString(R.string.enter_staging_hint),
                    title = ResourceUtils2.mContext.resources.getString(R.string.enter_staging_message),
                    onPositionButtonClick = StagingInputHandler(fragment)
                )
            }

            R.id.appVersion -> {
                // The hint is formatted with 542, the same default version code that DebugFragment
                // compares against.
                DebugFragment.showInputDialog(
                    fragment = fragment,
                    hint = ResourceUtils2.mContext.resources.getString(R.string.enter_app_version, 542),
                    title = ResourceUtils2.mContext.resources.getString(R.string.enter_app_version_message),
                    onPositionButtonClick = AppVersionInputHandler(fragment)
                )
            }

            R.id.setZdev -> {
                // Without an attached context nothing is shown.
                fragment.context?.let {

                    // The value from getDimension2 is applied as raw pixels (COMPLEX_UNIT_PX), not
                    // as sp.
                    val apiEndpoint = SushiTextInputField(it).apply {
                        editText?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300)
                        )
                    }

                    val username = SushiTextInputField(it).apply {
                        editText?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300)
                        )
                    }

                    val password = SushiTextInputField(it).apply {
                        editText?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300)
                        )
                    }

                    // Margins are sushi_spacing_loose on the left and sushi_spacing_base on the
                    // right, with none on top or bottom.
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_loose), 0,
                                ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_base),
                                0
                            )
                        }

                    // One LayoutParams instance is shared by all three fields, so a later change
                    // to it affects each of them.
                    apiEndpoint.layoutParams = layoutParams
                    username.layoutParams = layoutParams
                    password.layoutParams = layoutParams

                    // Fields stack top to bottom in the order added: endpoint, username, password.
                    val container = LinearLayout(it).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(apiEndpoint)
                        addView(username)
                        addView(password)
                    }

                    apiEndpoint.hint = "API endpoint url"
                    username.hint = "Username"
                    password.hint = "Password"

                    // setCancelable(false) leaves the two buttons as the only way out.
                    // DebugEndpointClickListener receives all three fields, the context and the
                    // fragment for the Set & Restart button.
                    AlertDialog.Builder(it)
                        .setTitle("Please set the ZDev settings")
                        .setMessage(fragment.getString(R.string.app_restart_message))
                        .setCancelable(false)
                        .setNegativeButton(
                            "Cancel",
                            DebugDialogClick(fragment, it))
                        .setPositiveButton(
                            "Set & Restart",
                            DebugEndpointClickListener(apiEndpoint, username, password, it, fragment)
                        ).setView(container).create().show()
                }
            }

            // Turning the switch on without overlay permission reverts it, shows a toast and opens
            // the overlay settings. The switch state is never saved.
            R.id.zeusSwitchBtn -> {
                if (fragment.binding.zeusSwitchBtn.isChecked) {
                    val isAccepted =
                        fragment.requireContext().let { context -> AppUtils.canDrawOverlays(context) }
                    if (!isAccepted) {
                        fragment.binding.zeusSwitchBtn.isChecked = false
                        Toast.makeText(
                            fragment.context, ResourceUtils2.mContext.resources.getString(
                                R.string.zeus_overlay_permission_text
                            ), Toast.LENGTH_LONG
                        ).show()
                        DebugFragment.openOverlaySettings(fragment)
                    }
                }
                // Read again because the permission check may have just unchecked the switch; in
                // that case the service is stopped rather than started.
                val secondToggled = fragment.binding.zeusSwitchBtn.isChecked
                // On, the event inspector's service starts (its floating button opens the event log); off, it stops.
                val zeus = Intent(fragment.requireContext(), ZeusService::class.java)
                if (secondToggled) fragment.requireContext().startService(zeus) else fragment.requireContext().stopService(zeus)
            }

            R.id.orderBottomSwitch -> {
                // Toggles the stored flag, which defaults to true. With nothing stored, the switch
                // becomes unchecked and false is saved; a stored false becomes true. The switch is
                // set from the preference, not from its own click state, so view and preference
                // stay in step.
                fragment.binding.orderBottomSwitch.isChecked = !AppPreferences.getPreferenceBoolean(
                    key = AppPreferences.showNewOrderListKey,
                    default = true
                )
                // Both reads happen before this write, so they return the same value and the
                // stored flag flips exactly once.
                AppPreferences.storeBoolean(
                    key = AppPreferences.showNewOrderListKey,
                    value = !AppPreferences.getPreferenceBoolean(
                        key = AppPreferences.showNewOrderListKey,
                        default = true
                    ),
                )
                DebugFragment.scheduleRestart(fragment)
            }

            R.id.plutoSwitchBtn -> {
                // A restart is scheduled only when the switch is on and overlay permission is
                // granted. Without permission the switch is unchecked, a toast is shown and the
                // overlay settings open, and nothing is stored.
                if (fragment.binding.plutoSwitchBtn.isChecked) {
                    val isAccepted =
                        fragment.requireContext()?.let { context -> AppUtils.canDrawOverlays(context) }
                    if (isAccepted != true) {
                        fragment.binding.plutoSwitchBtn.isChecked = false
                        Toast.makeText(
                            fragment.context, ResourceUtils2.mContext.resources.getString(
                                R.string.zeus_overlay_permission_text
                            ), Toast.LENGTH_LONG
                        ).show()
                        DebugFragment.openOverlaySettings(fragment)
                    } else {
                        DebugFragment.scheduleRestart(fragment)
                    }
                }
            }
        }
    }
}
