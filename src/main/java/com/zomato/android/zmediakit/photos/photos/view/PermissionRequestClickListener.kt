/*
 * Decides what a tap on the manage-access view does when media permissions are missing or only
 * partly granted. It takes the permission launcher and media type from the SelectMediaActivity
 * held by the view's click handler, builds the runtime permission names for the device's Android
 * version, and then either requests them again or shows a manage-access dialog whose buttons go to
 * ManageAccessActionListener. If the view has no listener, the tap does nothing.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.ManageAccessActionListener
import com.zomato.android.zcommons.permissions.MediaPermissionLabels
import com.zomato.android.zcommons.permissions.PermissionMediaType
import com.zomato.android.zcommons.permissions.PermissionRequestHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AlertDialogUtils

class PermissionRequestClickListener(private val activity: SelectMediaActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.manageAccessView.listener?.let {
            // The listener must be a ManageAccessClickHandler, or this cast throws
            // ClassCastException; that handler's activity, not the constructor's, supplies the
            // launcher and media type.
            val selectMediaActivity = (it as ManageAccessClickHandler).activity
            val requestPermissions = selectMediaActivity.requestPermissionsLauncher
            val mediaType = selectMediaActivity.mediaType
            val permissionsList = ArrayList<String>()
            // From API 33 media reads use separate permissions, so only those matching mediaType
            // are added: IMAGES_AND_VIDEOS yields both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO,
            // VIDEOS only the video one, and any other type leaves the list empty, which leads to
            // the dialog. Older versions always use the storage read and write pair.
            if (Build.VERSION.SDK_INT >= 33) {
                if (mediaType == PermissionMediaType.IMAGES || mediaType == PermissionMediaType.IMAGES_AND_VIDEOS) {
                    permissionsList.add("android.permission.READ_MEDIA_IMAGES")
                }
                if (mediaType == PermissionMediaType.VIDEOS || mediaType == PermissionMediaType.IMAGES_AND_VIDEOS) {
                    permissionsList.add("android.permission.READ_MEDIA_VIDEO")
                }
            } else {
                permissionsList.add("android.permission.READ_EXTERNAL_STORAGE")
                permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            // shouldShowRequestPermissionRationale is true for a permission the user denied but
            // can still be asked for; the first such one in list order decides the branch, and
            // only its non-null result is used.
            val permission =
                permissionsList.firstOrNull { perm ->
                    ActivityCompat.shouldShowRequestPermissionRationale(selectMediaActivity, perm)
                }
            if (permission != null) {
                // The request is launched again for the whole media type, not just the single
                // permission found.
                PermissionRequestHelper.requestPermissions(requestPermissions, mediaType)
            } else {
                // No permission here can be prompted again (never asked, already granted, or
                // permanently denied), so the user gets a dialog offering to select more media or
                // change settings.
                val alertData =
                    AlertData().apply {
                        positiveAction =
                            ButtonData().apply {
                                text =
                                    AtomicInitHolder.getFormattedString(
                                        R.string.commons_kit_select_more,
                                        MediaPermissionLabels.getLabel(mediaType),
                                    )
                                type = "text"
                                size = "medium"
                                identificationData =
                                    IdentificationData(
                                        "MANAGE_ACCESS",
                                    )
                                color =
                                    ColorData(
                                        "theme",
                                        "600",
                                    )
                            }
                        negativeAction =
                            ButtonData().apply {
                                text =
                                    AtomicInitHolder.getString(R.string.commons_kit_change_settings)
                                type = "text"
                                size = "medium"
                                identificationData =
                                    IdentificationData(
                                        "SETTINGS",
                                    )
                                color =
                                    ColorData(
                                        "grey",
                                        "800",
                                    )
                            }
                        title =
                            TextData2(
                                text =
                                    AtomicInitHolder.getString(R.string.commons_kit_manage_storage_access),
                                font =
                                    FontData(
                                        "bold",
                                        "600",
                                    ),
                            )
                        // The message is filled with the app's name and the same mediaType label
                        // used in the positive button text.
                        subtitle1 =
                            TextData2(
                                text =
                                    AtomicInitHolder.getFormattedString(
                                        R.string.commons_kit_partial_selected_message,
                                        AtomicInitHolder.getString(R.string.app_name),
                                        MediaPermissionLabels.getLabel(mediaType),
                                    ),
                                font =
                                    FontData(
                                        "regular",
                                        "300",
                                    ),
                                color =
                                    ColorData(
                                        "grey",
                                        "600",
                                    ),
                            )
                        image =
                            ImageData2(
                                url = "drawable://2131231655",
                            )
                    }
                // The dialog's actions go to a ManageAccessActionListener built with the same
                // activity, launcher and mediaType this click used.
                AlertDialogUtils.showAlertDialog(
                    alertData,
                    selectMediaActivity,
                    ManageAccessActionListener(selectMediaActivity, requestPermissions, mediaType),
                )
            }
        }
    }
}
