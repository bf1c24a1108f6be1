package com.zomato.android.zcommons.genericbottomsheet

// Dismisses the sheet only while it is attached to a live activity.
class DismissSheetAction(val sheet: BaseGenericBottomSheet) : () -> Unit {
    override fun invoke() {
        // Does nothing if the fragment is detached or its activity is finishing or destroyed.
        sheet.apply {
            (if (isAdded) this else null)?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) activity else null
            }?.let {
                dismissSafely()
            }
        }
    }
}
