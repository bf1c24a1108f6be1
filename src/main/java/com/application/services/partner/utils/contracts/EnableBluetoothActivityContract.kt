/*
 * Exposes the system request to turn on Bluetooth as an ActivityResultContract that takes no input
 * and yields a Boolean.
 */
package com.application.services.partner.utils.contracts

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class EnableBluetoothActivityContract : ActivityResultContract<Void?, Boolean>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any result other than RESULT_OK, including a cancel, maps to false.
        return resultCode == Activity.RESULT_OK
    }
}
