package com.zomato.android.zcommons.genericformbottomsheet

// A type of 0 scrolls only while the sheet is attached to a live activity; any other type scrolls at once.
class ScrollToPositionTask(
    private val sheet: GenericFormBottomSheet,
    private val position: Int,
    private val type: Int
) : Runnable {
    override fun run() {
        if (type != 0) {
            // A missing layout manager skips the scroll. Passing null for the state leaves it to
            // the layout manager.
            sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
        } else if (sheet.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed } != null) {
            // Runs only while the sheet is added and its activity is neither finishing nor
            // destroyed, so a late run touches no dead view.
            sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
        }
    }
}
