package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The manage-storage-access dialog's buttons: "MANAGE_ACCESS" asks for the media permissions again (to select more),
 * "SETTINGS" opens the app's page in the system settings.
 */
class ManageAccessActionListener(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val mediaType: PermissionMediaType
) : (ButtonData?) -> Unit {
    override fun invoke(button: ButtonData?) {
        when (button?.identificationData?.id) {
            "MANAGE_ACCESS" -> PermissionRequestHelper.requestPermissions(launcher, mediaType)
            "SETTINGS" -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
