/* Stand-in for Amazon Pay's hardened SDK browser page (the Amazon Pay SDK is not served): the page an Amazon Pay
   operation opens, ending with the operation's status. */
package com.amazon.apay.hardened.activity

import android.app.Activity
import android.content.Intent

open class APayBrowserActivity : Activity() {
    /** Whether the operation was cancelled before the browser answered. */
    @JvmField
    var isCancelled = false

    /** Ends the page with [status] (the SDK's status name, e.g. "OPERATION_CANCELLED") as its cancelled result. */
    fun finishWithStatus(status: String) {
        setResult(RESULT_CANCELED, Intent().putExtra("status", status))
        finish()
    }
}
