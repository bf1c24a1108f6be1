/*
 * Hosts a web page whose URL, title, header flag and screenshot flag come from the fragment
 * arguments, usually built by fromDeepLink. onCreateView binds the views by hand, sets up the
 * WebView with the file chooser, client and JavaScript bridge, and stores the URL in the view
 * model. The page's JavaScript reaches back through jsInterfaceCallback to share text, open URLs
 * or deep links, rotate the web view, toggle the secure flag or close the screen. When screenshot
 * detection is on, onPageLoaded starts it: on API 34 and up through a screen-capture callback, and
 * below that through a storage-permission-gated detector. Permission results either start
 * detection or show a rationale in the no-content view, and onResume and onPause arm and disarm
 * detection again.
 */
package com.application.services.partner.ui.fragments

import android.app.Activity
import com.application.services.partner.utils.logException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ScreenshotDetector
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.databinding.VariantLayoutBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.viewmodels.SaveScreenshotAction
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewmodels.WebViewSupportViewModel
import com.application.services.partner.utils.AndroidJSInterface
import com.application.services.partner.utils.FileChooserChromeClient
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.WebViewClientImpl
import com.application.services.partner.utils.WebViewUtils
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewSupportFragment : BaseFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so callbacks that arrive without a
     * view find it null and do nothing.
     */
    private var binding: VariantLayoutBinding? = null

    /**
     * Shared with WebViewUtils.setUpWebView, which receives the file chooser, and with
     * onActivityResult, which hands the chosen files back to the pending callback.
     */
    private val fileChooserState by lazy { FileChooserChromeClient(this@WebViewSupportFragment) }

    /**
     * Receives the calls that page JavaScript makes through AndroidJSInterface and turns them into
     * Android actions on this fragment.
     */
    private val jsInterfaceCallback = object : AndroidJSInterface.Callback {

        // The text arrives URL-encoded and is decoded before it is shared as plain text. Decoding
        // errors and a failed activity start are both logged, not thrown.
        override fun onShareText(text: String) {
            try {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(text, "UTF-8"))
                    type = "text/plain"
                }
                startActivity(sendIntent)
            } catch (ex: Exception) {
                "MerchantLogger".logException(ex, "Error occured")
            }
        }

        override fun onTextReceived(text: String) {
            // Returns quietly if the fragment is no longer attached.
            val context = context ?: return
            GsonProvider.handleText(context, text)
        }

        override fun onOpenUrl(text: String?) {
            // If decoding fails, the error is logged and the callback returns without opening
            // anything.
            val decodedUrl = try {
                URLDecoder.decode(text, "UTF-8")
            } catch (ex: Exception) {
                "MerchantLogger".logException(ex, "Error occured")
                return
            }

            text?.let {
                StringUtils.openUrl(requireContext(), decodedUrl)
            }
        }

        override fun onSecureFlagChanged(text: String?) {
            // Only the exact string "true" gives true. Any other value, including null, passes
            // false.
            val isVisible = text == "true"
            ViewUtils2.setSecureFlag(this@WebViewSupportFragment, isVisible)
        }

        override fun onPageReady(text: String?) {
            onPageLoaded(text)
        }

        override fun onDeepLink(uri: Uri?) {
            // Deep links are followed only when the hosting activity implements DeepLinkHandler.
            val activity = requireActivity() as? DeepLinkHandler ?: return
            PartnerUtils.navigateToDeepLink(activity, uri)
        }

        // Switches footerView between 0 and 90 degrees of rotation and swaps its layout width and
        // height to match. For example, with width 1080 and height 600, the first call sets
        // rotation 90, translationX (1080 - 600) / 2 = 240, and params 600 wide by 1080 high. The
        // next call sees a rotation above 0 and resets rotation and translation to 0.
        override fun onToggleRotation() {
            val binding = binding ?: return
            val footerView = binding.footerView ?: return
            val width = footerView.width
            val height = footerView.height
            val isLandscape = footerView.rotation > 0
            footerView.rotation =
                if (isLandscape) 0F else 90F
            footerView.translationX = if (isLandscape) 0F else (width - height) / 2F
            val params = footerView.layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
            )
            params.width = height
            params.height = width
            footerView.layoutParams = params
        }

        override fun onClose() {
            activity?.let {
                // Popping the back stack after the state is saved throws IllegalStateException, so
                // a close request at that point is ignored.
                if (!it.supportFragmentManager.isStateSaved) {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            }
        }
    }

    private val jsInterface by lazy { AndroidJSInterface(jsInterfaceCallback) }

    /**
     * Built for the storage permission with request code PERMISSION_REQ_CODE. It can show a
     * rationale and send the user to settings.
     */
    private val permissionManager by lazy {
        PermissionManager.PermissionRequestBuilder(PermissionUtils.getStoragePermission())
            .apply {
                requestCode = PERMISSION_REQ_CODE
                showSettings = true
                showRationale = true
            }
            .build()
    }

    /**
     * Takes the fragment's context at the moment of first use. onResume switches its autoStart on
     * and onPause switches it off; startScreenshotDetection begins observing.
     */
    private val screenshotDetector by lazy {
        ScreenshotDetector(context, this@WebViewSupportFragment, false) {
            onScreenshotTaken()
        }
    }

    /**
     * Read only behind API 34 checks, in onResume, onPause and onPageLoaded.
     */
    private val screenCaptureCallback by lazy {
        Activity.ScreenCaptureCallback {
            onScreenshotTaken()
        }
    }

    private val webViewClient by lazy {
        WebViewClientImpl(
            WebViewNavigationCallbacks(this),
            jsInterface
        )
    }

    /**
     * Scoped to this fragment. It holds the page URL and the screenshot alert texts.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext()))
            .get(WebViewSupportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.webview_fragment, container, false)
        // missingId always names the view being looked up, so the exception at the end names the
        // first required view that is absent. For example, if the WebView is missing, it reports
        // R.id.webView.
        var missingId = R.id.ncv
        val noContentView = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
        if (noContentView != null) {
            missingId = R.id.top_indeterminate_progress_bar
            val progressIndicator =
                ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.top_indeterminate_progress_bar)
            if (progressIndicator != null) {
                missingId = R.id.webView
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                if (webView != null) {
                    missingId = R.id.web_view_toolbar
                    val headerToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.web_view_toolbar)
                    if (headerToolbar != null) {
                        binding = VariantLayoutBinding(
                            view as ConstraintLayout,
                            progressIndicator,
                            webView,
                            noContentView,
                            headerToolbar,
                            3
                        )
                        // Without the argument the header stays hidden. Note that fromDeepLink
                        // always sets it, with true as its own default.
                        val isHeaderVisible = arguments?.getBoolean("show_header") ?: false
                        headerToolbar.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
                        val toolbar = binding?.iconView as? Toolbar
                        // getString returns "" when the title is absent or was stored as null, as
                        // fromDeepLink may do.
                        toolbar?.title = arguments?.getString("page_title", "")
                        (binding?.iconView as? Toolbar)?.setNavigationOnClickListener { activity?.onBackPressed() }
                        val url = arguments?.getString("webViewUrl", "").orEmpty()
                        WebViewUtils.setUpWebView(
                            this,
                            url,
                            binding?.footerView as? WebView,
                            fileChooserState,
                            webViewClient,
                            jsInterface
                        )
                        // Used later as the screen name of the screenshot metric.
                        viewModel.pageUrl = url
                        // Starts detection at view creation without saving a screenshot, because
                        // productName is null here. A later page-ready call from JavaScript
                        // repeats this with a product name.
                        if (isScreenshotDetectionEnabled()) {
                            onPageLoaded(null)
                        }
                        return binding?.constraintRoot
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes true to setSecureFlag when the view goes away, so a flag the page changed through
        // onSecureFlagChanged does not carry over.
        ViewUtils2.setSecureFlag(this, true)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isScreenshotDetectionEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity?.registerScreenCaptureCallback(
                    ContextCompat.getMainExecutor(requireContext()),
                    screenCaptureCallback
                )
            }
            // Set on every SDK level whenever detection is enabled.
            screenshotDetector.autoStart = true
            val noContentView = binding?.headerView as? NoContentView
            // The no-content view becomes visible when the storage rationale is shown. If the
            // permission has been granted since then, for example from app settings, detection
            // starts and clears that view.
            if (noContentView?.visibility == View.VISIBLE && permissionManager.isGranted(this)) {
                startScreenshotDetection()
            }
        }
    }

    private fun isScreenshotDetectionEnabled() = arguments?.getBoolean("detect_screenshot") == true

    private fun onScreenshotTaken() {
        // Logs the event against the stored page URL, then shows a non-cancelable alert whose
        // title and message come from the view model.
        MerchantAppMetric(
            eventType = MerchantAppMetric.EventType.EVENT_TYPE_SCREENSHOT_DETECTED,
            screenName = viewModel.pageUrl
        ).track()
        val alertTitle = viewModel.screenshotAlertTitle
        val alertMessage = viewModel.screenshotAlertMessage
        ViewUtils2.showAlertDialog(
            this,
            alertTitle,
            false,
            Handler(Looper.getMainLooper()),
            alertMessage,
            ResourceUtils2.getString(R.string.iconfont_menu_on_hold),
            0,
            ResourceUtils2.getColor(R.color.sushi_orange_500),
            false,
            null,
            ResourceUtils2.getString(R.string.okay)
        )
    }

    private fun startScreenshotDetection() {
        val noContentView = binding?.headerView as? NoContentView
        // Passing null state clears any rationale before the detector starts observing.
        noContentView?.setState(null, null)
        screenshotDetector.startObserving()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is delivered only when a chooser callback is pending. The callback is then
        // cleared so the WebView receives each result once.
        if (requestCode == fileChooserState.fileChooserRequestCode) {
            val callback = fileChooserState.filePathCallback
            if (callback != null) {
                callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                fileChooserState.filePathCallback = null
            }
        }
    }

    /**
     * Does nothing unless the detect_screenshot argument is true. A non-null productName also
     * starts SaveScreenshotAction on the Default dispatcher in the view model's scope, so that
     * work is not tied to the view.
     */
    private fun onPageLoaded(productName: String?) {
        if (isScreenshotDetectionEnabled() == false) {
            // do nothing.
        } else {
            if (productName != null) {
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    SaveScreenshotAction(productName, viewModel).run()
                }
            }
            // API 34 and up use the system capture callback, which needs no storage permission.
            // Older versions either start the detector, if the permission is granted, or request
            // the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity?.registerScreenCaptureCallback(
                    ContextCompat.getMainExecutor(requireContext()),
                    screenCaptureCallback
                )
            } else {
                if (permissionManager.isGranted(this)) {
                    startScreenshotDetection()
                } else {
                    val nv = binding?.headerView as? NoContentView
                    // The permission is requested only while the rationale view is not shown.
                    if (nv?.visibility != View.VISIBLE) {
                        permissionManager.request(this)
                    }
                }
            }
        }
    }

    /**
     * Fills the no-content view with the storage title, body and a button that opens this app's
     * settings, if the fragment still has a context when tapped.
     */
    private fun showStoragePermissionRationale() {
        val noContentView = binding?.headerView as? NoContentView ?: return
        val title = ResourceUtils2.mContext.getString(R.string.permission_storage_title)
        val body = ResourceUtils2.mContext.getString(R.string.page_cannot_viewed_without_stroage_permission)
        val appContext = ResourceUtils2.mContext
        noContentView.setState(
            NoContentViewStateData.create(
                12,
                title,
                body,
                appContext.getString(R.string.give_permission)
            )
        ) { _ ->
            context?.let { StringUtils.openAppSettings(it) }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored. A status of 0 starts detection, 1 runs
        // PermissionGrantedCoroutine once the view lifecycle is started, and 2 shows the
        // rationale. Any other status does nothing.
        if (requestCode == PERMISSION_REQ_CODE) {
            val status = permissionManager.handleResult(this, requestCode, grantResults).status
            if (status == 0) {
                startScreenshotDetection()
            }
            if (status == 1) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    PermissionGrantedCoroutine(this@WebViewSupportFragment).run()
                }
            }
            if (status == 2) {
                showStoragePermissionRationale()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // On API 34 and up, unregistering is attempted and any exception is only logged. In every
        // other case, including API 34 with detection off, only the detector's autoStart is
        // switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isScreenshotDetectionEnabled()) {
            try {
                activity?.unregisterScreenCaptureCallback(screenCaptureCallback)
            } catch (ex: Exception) {
                "MerchantLogger".logException(ex, "Error occured")
            }
        } else {
            screenshotDetector.autoStart = false
        }
    }

    override fun isAddUserScreen(): Boolean = true

    companion object WebViewSupportFragmentFactory {

        /**
         * Matched in onRequestPermissionsResult to pick out this fragment's storage request.
         */
        private const val PERMISSION_REQ_CODE = 1999

        /**
         * Returns null for a null uri, or when nothing non-blank follows "weburl=". The web URL is
         * everything after the first "weburl=" in the whole uri string, including any parameters
         * after it. It is then decoded, so "?weburl=a%2Fb" gives "a/b".
         */
        fun fromDeepLink(uri: Uri?): WebViewSupportFragment? {
            uri ?: return null
            val weburl = uri
                .toString()
                .substringAfter("weburl=", "")
                .takeUnless { it.isBlank() }
                ?.let { URLDecoder.decode(it, "UTF-8") }
                ?: return null
            val pageTitle = uri.getQueryParameter("page_title")
            // A missing or blank value defaults to true. Otherwise parseBoolean gives true only
            // for "true", ignoring case.
            val showHeader = uri.getQueryParameter("show_header")
                ?.takeUnless { it.isBlank() }
                ?.let { java.lang.Boolean.parseBoolean(it) }
                ?: true
            // A missing or blank value defaults to false, which leaves screenshot detection off.
            val detectScreenshot = uri.getQueryParameter("detect_screenshot")
                ?.takeUnless { it.isBlank() }
                ?.let { java.lang.Boolean.parseBoolean(it) }
                ?: false
            val fragment = WebViewSupportFragment()
            // page_title may be stored as null. onCreateView then falls back to an empty title.
            val bundle = bundleOf("webViewUrl" to weburl, "page_title" to pageTitle)
            bundle.putBoolean("show_header", showHeader)
            bundle.putBoolean("detect_screenshot", detectScreenshot)
            fragment.arguments = bundle
            return fragment
        }
    }
}
