package com.application.services.partner.utils.contracts

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the system to turn Bluetooth on. The result is true only for RESULT_OK, so cancelling
 * yields false.
 */
class EnableBluetoothActivityContract : ActivityResultContract<Void?, Boolean>() {
    override fun a(input: Void?, context: ComponentActivity): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    override fun c(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
