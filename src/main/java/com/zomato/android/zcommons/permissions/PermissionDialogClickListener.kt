package com.zomato.android.zcommons.permissions

import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher

/** The permission dialog's allow button: asks again, through [launcher], for the permissions [info] holds. */
class PermissionDialogClickListener(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val info: PermissionDeniedInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        launcher.launch(info.permissions)
    }
}
