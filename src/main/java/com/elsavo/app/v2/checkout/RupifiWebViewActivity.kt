/*
 * Shows the page given by the intent's web_url in a WebView with JavaScript and DOM storage turned
 * on, and hands navigation to RupifiWebViewClient together with the redirect_url and guid extras.
 * The close icon and the back button build the same confirmation popup request, and the activity
 * finishes only through the lambda sent with that popup.
 */
package com.elsavo.app.v2.checkout

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.RupifiWebViewBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPConfirmationPopup

class RupifiWebViewActivity : BaseHPActivity() {
    /**
     * Inflated on first access inside onCreate, after super.onCreate has run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<RupifiWebViewBinding>(this, R.layout.activity_rupifi_web_view)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any of these extras may be missing: a null url skips loading entirely, while a null
        // redirectUrl or guid is passed to the client unchanged.
        val url = intent.getStringExtra("web_url")
        val redirectUrl = intent.getStringExtra("redirect_url")
        val guid = intent.getStringExtra("guid")

        binding.run {
            if (url != null) {
                val webView = this.webView
                webView.run {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // The chrome client is given the whole binding, which also holds the progress
                    // bar made visible just below.
                    webChromeClient = RupifiWebChromeClient(binding)
                    webViewClient = RupifiWebViewClient(redirectUrl, guid, this@RupifiWebViewActivity)
                    progressBar.visibility = View.VISIBLE
                    loadUrl(url)
                }
            }
        }
        binding.run {
            ivClose.setOnClickListener {
                // Closing does not finish at once: RedirectionController shows the popup, and the
                // second entry in sources, the finish lambda, is the only path here that ends the
                // activity.
                val request =
                    RedirectionController.RedirectionRequest(
                        "CONFIRMATION_POPUP",
                        sources =
                        arrayOf(
                            HPConfirmationPopup.HPConfirmationData(
                                "Warning...",
                                "Are you sure you want to cancel this transaction?",
                                "Yes, I\u2019m sure",
                                "No"
                            ),
                            {
                                finish()
                            }
                        )
                    )
                RedirectionController.redirect(this@RupifiWebViewActivity, request)
            }
        }
    }

    override fun onBackPressed() {
        // This is the same request as the close icon, so back and close behave alike;
        // super.onBackPressed is never called.
        val request =
            RedirectionController.RedirectionRequest(
                "CONFIRMATION_POPUP",
                sources =
                arrayOf(
                    HPConfirmationPopup.HPConfirmationData(
                        "Warning...",
                        "Are you sure you want to cancel this transaction?",
                        "Yes, I\u2019m sure",
                        "No"
                    ),
                    {
                        finish()
                    }
                )
            )
        RedirectionController.redirect(this@RupifiWebViewActivity, request)
    }
}
