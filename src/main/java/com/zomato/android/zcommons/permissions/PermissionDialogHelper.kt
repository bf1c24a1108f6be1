package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.application.services.partner.R

/** The dialogs a screen shows when media permissions are refused, their buttons in the screen's colour. */
object PermissionDialogHelper {

    /** A dialog asking for the refused permissions again; its allow button runs [clickListener]. */
    class PermissionDialogBuilder(private val activity: Activity, private val info: PermissionDeniedInfo, private val color: Int) {
        var clickListener: PermissionDialogClickListener? = null

        fun show(): AlertDialog {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.commons_kit_manage_storage_access)
                .setMessage(R.string.commons_kit_media_permission_denied_message)
                .setPositiveButton(R.string.chat_sdk_permission_dialog_primary_button, clickListener)
                .setNegativeButton(R.string.chat_sdk_permission_dialog_secondary_button, null)
                .show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
            return dialog
        }
    }

    @JvmStatic
    fun getPermissionDialogBuilder(activity: Activity, info: PermissionDeniedInfo, color: Int): PermissionDialogBuilder =
        PermissionDialogBuilder(activity, info, color)

    /** The permissions are refused for good: the dialog leads to the app's settings page. */
    @JvmStatic
    fun showPermanentlyDeniedDialog(activity: Activity, color: Int) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.commons_kit_manage_storage_access)
            .setMessage(R.string.commons_kit_media_permission_permanently_denied_message)
            .setPositiveButton(R.string.chat_sdk_permission_dialog_primary_button_is_denied) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.chat_sdk_permission_dialog_secondary_button, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
    }
}
