/*
 * Runnable that lays out the sheet, chosen by type. Type 0 limits the list height so the whole
 * sheet fits the allowed share of the screen, then expands the sheet. In full-screen mode it also
 * shifts views when the top image is taller than the list. Any other type pads the bottom of the
 * list to clear the bottom container.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTotalHeight
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomSheetLayoutTask(private val sheet: BaseGenericBottomSheet, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val bottomSheet = sheet.view
                if (bottomSheet != null) {
                    val visibleHeight = bottomSheet.height
                    val expandedHeight = (getScreenHeight() * sheet.heightRatio).toInt()
                    // The list is capped only when the sheet is taller than heightRatio of the
                    // screen. For example, screen 2000 at ratio 0.8 allows 1600. Minus a 150
                    // button, a 100 header and 50 extra list padding, that gives a list of 1300.
                    if (visibleHeight > expandedHeight) {
                        // Each part counts only by its visible height, so hidden buttons, texts or
                        // headers leave their space to the list.
                        val buttonHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomButton)
                        val secondaryButtonHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomButton2)
                        val headerHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.headerLayout)
                        val crossButtonContainerHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.crossButtonContainer)
                        val bottomText1Height = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText1)
                        val bottomTextHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText)
                        val genericHeaderContainerHeight = BaseGenericBottomSheet.getVisibleHeight(sheet.genericHeaderContainer)
                        // The list's own extra height beyond its measured height is subtracted
                        // too, so it is not counted twice.
                        val holderExtraPadding = sheet.recyclerView.getTotalHeight() - sheet.recyclerView.measuredHeight
                        ViewUtils.setHeight(
                            sheet.recyclerView,
                            expandedHeight - buttonHeight - secondaryButtonHeight - headerHeight
                                    - crossButtonContainerHeight - bottomText1Height - bottomTextHeight - genericHeaderContainerHeight
                                    - holderExtraPadding
                        )
                    } else {
                        // -2 is WRAP_CONTENT, letting a short list take just its content height.
                        ViewUtils.setHeight(sheet.recyclerView, -2)
                    }
                    val bottomSheetView = bottomSheet.parent as View
                    // BottomSheetBehavior.from throws unless the parent view carries a
                    // BottomSheetBehavior, so this task must run only once the sheet is attached
                    // to its dialog container.
                    val behaviour = BottomSheetBehavior.from(bottomSheetView)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.skipCollapsed = true
                    sheet.sheetData?.topBgImage?.takeIf { sheet.fullScreen }?.let { topBgImage ->
                        ViewUtils2.setViewPadding(sheet.basePadding.toInt(), 0, sheet.topBgImage)
                        val height = (getScreenWidth() / (topBgImage.aspectRatio ?: 1.0f)).toInt()
                        val listHeight = sheet.recyclerView.getTotalHeight()
                        // Example: 1080 wide at ratio 1.0 gives an image 1080 tall; over an 800
                        // list, the sheet moves down 280 and the bottom image and container move
                        // up 280.
                        if (height > listHeight) {
                            val diff = height - listHeight
                            bottomSheet.translationY = diff.toFloat()
                            sheet.bottomBgImage.translationY = (-diff).toFloat()
                            sheet.bottomContainer.translationY = (-diff).toFloat()
                        }
                    }
                }
            }
            else -> (sheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed })?.let { activity ->
                ViewUtils2.updateViewPadding(
                    sheet.recyclerView,
                    bottom = sheet.bottomContainer.measuredHeight
                            + activity.resources.getDimensionPixelOffset(R.dimen.dimen_16),
                )
                // This branch, for any type but 0, runs only while the fragment is added and its
                // activity is neither finishing nor destroyed. The list's bottom padding becomes
                // the bottom container's measured height plus 16dp, and requestLayout applies it.
                sheet.recyclerView.requestLayout()
            }
        }
    }
}
