package com.application.services.partner.utils

import android.app.Activity
import com.application.services.partner.utils.downloader.ZFileDownloader

/** Downloads an order's instruction image: (url, file name) into the app's instruction-image folder. */
object DownloadUtils {
    fun downloadFile(activity: Activity?, file: Pair<String?, String>?) {
        file ?: return
        ZFileDownloader.downloadFile(file.first, activity, "partner_order_instruction_images", file.second)
    }
}
