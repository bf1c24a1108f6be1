/*
 * Decides whether the sheet shows full screen, based on how the top background image load goes.
 * Load start turns full-screen on and queues a 300 ms fallback that turns it off. Completion
 * cancels that fallback, sizes both background images and rebuilds the sheet.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.zimageloader.ZImageLoader

class BottomSheetImageListener(private val sheet: BaseGenericBottomSheet) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingStarted(imageView: View?) {
        sheet.fullScreen = true
        sheet.mainHandler.run {
            // Clears every pending message on this handler first, so a single fallback task is
            // left queued.
            removeCallbacksAndMessages(null)
            postDelayed(BottomSheetDelayedTask(sheet, 1), 300)
        }
    }

    override fun onLoadingComplete(imageView: View?, loadedImage: Bitmap?) {
        sheet.mainHandler.run { removeCallbacksAndMessages(null) }
        if (sheet.view != null) {
            // The top image is shown only while full-screen is still on; otherwise it is hidden
            // and data stays null.
            val data = (sheet.sheetData?.topBgImage?.takeIf { sheet.fullScreen } ?: run {
                sheet.topBgImage.visibility = View.GONE
                null
            })
            if (data != null) {
                sheet.topBgImage.visibility = View.VISIBLE
                // Height keeps the aspect ratio across the full screen width: 1080 px at ratio 1.5
                // gives 720 px, and a missing ratio gives a square.
                val height = (getScreenWidth() / (data.aspectRatio ?: 1.0f)).toInt()
                ViewUtils.setHeight(sheet.topBgImage, height)
                sheet.topBgImage.setImageBitmap(loadedImage)
            }

            sheet.sheetData?.bottomBgImage?.let { bottomBgImageData ->
                val bottomBgImageHeight = (getScreenWidth() / (bottomBgImageData.aspectRatio ?: 1.0f)).toInt()
                ViewUtils.setHeight(sheet.bottomBgImage, bottomBgImageHeight)
                sheet.bottomBgImage.loadImage(bottomBgImageData, null)
            } ?: run { sheet.bottomBgImage.visibility = View.GONE }
            sheet.setupSheet()
        }
    }

    /**
     * Nothing is cancelled here, so the fallback queued at load start still runs and drops
     * full-screen mode.
     */
    override fun onLoadingFailed(imageView: View?, failReason: Exception?, exceptions: MutableList<Throwable>?) {}
}
