package com.application.services.uikit.permissions

import android.Manifest

/** The order screen's permission managers; each its own request code, so each ignores the others' results. */
object PermissionHandler {
    fun forBluetooth() = PermissionManager.PermissionRequestBuilder(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    ).apply {
        requestCode = 101
        showSettings = true
    }.build()

    fun forStorage() = PermissionManager.PermissionRequestBuilder(PermissionUtils.getStoragePermission()).apply {
        requestCode = 1005
        showSettings = true
    }.build()

    fun forCall() = PermissionManager.PermissionRequestBuilder(Manifest.permission.CALL_PHONE).apply {
        requestCode = 1006
        showSettings = true
    }.build()
}
