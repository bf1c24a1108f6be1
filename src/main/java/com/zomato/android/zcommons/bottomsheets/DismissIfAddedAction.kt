/*
 * Callback that dismisses the sheet only while it is added and its activity is neither finishing
 * nor destroyed.
 */
package com.zomato.android.zcommons.bottomsheets

class DismissIfAddedAction(val sheet: ActionsBottomSheet) : Function0<Unit> {
    override fun invoke() {
        if (sheet.isAdded) {
            val activity = sheet.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                sheet.dismiss()
            }
        }
    }
}
