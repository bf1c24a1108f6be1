/*
 * Activity result contract that launches the system request to turn Bluetooth on and hands back
 * the order and label it was started with. createIntent stores the pair in instance fields, so
 * parseResult must run on the same instance afterwards. parseResult returns the pair only when the
 * user approved (RESULT_OK); any other result code yields null.
 */
package com.application.services.partner.order.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.application.services.partner.data.model.order.OrderItem

/**
 * Contract to handle enabling bluetooth.
 */
class EnableBluetoothActivityContract :
    ActivityResultContract<Pair<OrderItem, String?>, Pair<OrderItem?, String?>?>() {

    private var orderItem: OrderItem? = null
    private var label: String? = null

    override fun createIntent(context: Context, pair: Pair<OrderItem, String?>): Intent {
        orderItem = pair.first
        label = pair.second
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<OrderItem?, String?>? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                Pair(orderItem, label)
            }
            else -> null
        }
    }
}
