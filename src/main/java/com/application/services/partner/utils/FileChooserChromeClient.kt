/*
 * Handles JavaScript alert and confirm dialogs and file inputs for a WebView hosted in a fragment.
 * Alerts and confirms become non-cancelable BoxDialogs whose buttons confirm or cancel the
 * JsResult, and with no attached activity the result is cancelled at once. File requests launch
 * the chooser intent through the fragment and keep the callback so the chosen URIs can be
 * delivered later.
 */
package com.application.services.partner.utils

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2

class FileChooserChromeClient(val fragment: Fragment): WebChromeClient() {

    /**
     * Request code given to startActivityForResult, so a result arriving with 100 belongs to the
     * file chooser.
     */
    val requestCode: Int = 100
    /** The same as [requestCode]; callers name it both ways. */
    val fileChooserRequestCode: Int get() = requestCode
    /**
     * Set on each chooser launch; cleared when a newer request replaces it or the launch throws.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        fragment?.activity?.let {
            val jsDialog = BoxDialog(it, message)
            jsDialog.setPositiveButtonListener(
                ResourceUtils2.mContext.getString(R.string.okay),
                PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_blue_500
                )
            ) { _ ->
                result?.confirm()
                jsDialog.dismiss()
            }
            jsDialog.setCancelable(false)
            jsDialog.show()
        } ?: result?.cancel()
        // Returning true tells WebView the dialog is handled here, so it shows none of its own.
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        fragment?.activity?.let {
            val jsDialog = BoxDialog(it, message)
            jsDialog.setPositiveButtonListener(
                ResourceUtils2.getString(R.string.okay), ResourceUtils2.getColor(
                    R.color.sushi_blue_500
                )
            ) { _ ->
                result?.confirm()
                jsDialog.dismiss()
            }
            jsDialog.setNegativeButtonListener(
                ResourceUtils2.getString(R.string.cancel), null
            ) { _ ->
                result?.cancel()
                jsDialog.dismiss()
            }
            jsDialog.setCancelable(false)
            jsDialog.show()
        } ?: result?.cancel()
        return true
    }

    override fun onShowFileChooser(mWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

        // Only one chooser may be pending, so an older callback is answered with null to release
        // its page input before the new one is stored.
        if (this.filePathCallback != null) {
            this.filePathCallback?.onReceiveValue(null)
            this.filePathCallback = null
        }
        this.filePathCallback = filePathCallback

        val intent = fileChooserParams?.createIntent()
        try {
            // A null intent, when no params arrive, skips the launch yet still returns true with
            // the callback left pending.
            intent?.let { fragment.startActivityForResult(it, requestCode) }
        } catch (e: ActivityNotFoundException) {
            this.filePathCallback = null
            // Returning false makes WebView treat the request as unhandled.
            return false
        }
        return true
    }

}
