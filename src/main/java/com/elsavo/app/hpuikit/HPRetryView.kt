/*
 * Shows a full-screen, non-cancelable retry screen built from a RetryPOJO stored in the fragment
 * arguments, with an optional image, a title, a subtitle and a call-to-action button. onCreate
 * picks the dialog style, onCreateView inflates the binding, onActivityCreated sets up the window
 * and binds every view from the arguments, and onStart recolors the status bar and stretches the
 * window. Pressing the button reports the POJO's requestType to a parent fragment that implements
 * RetryListener, then dismisses the dialog.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewHpRetryBinding
import com.application.services.uikit.utils.ViewUtils2
import kotlinx.parcelize.Parcelize

class HPRetryView<DATA : Parcelable> : AppCompatDialogFragment() {

    private lateinit var binding: ViewHpRetryBinding

    /**
     * The POJO must be stored under TYPE_RETRY_POJO, because onActivityCreated reads it with a
     * non-null assertion.
     */
    companion object {
        private const val TYPE_RETRY_POJO = "type_retry_pojo"
        private const val TYPE_DATA = "type_data"
    }

    /**
     * When both image fields are set, imageUrl wins over drawableId; null message and CTA fields
     * fall back to string resources in onActivityCreated.
     */
    @Parcelize
    data class RetryPOJO(
        val requestType: String,
        val displayMsg: String? = null,
        val displaySubMsg: String? = null,
        val drawableId: Int? = null,
        val ctaText: String? = null,
        val isBackEnabled: Boolean = true,
        val imageUrl: String? = null
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewHpRetryBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.let {
            PartnerUtils.setWindowBackground(Color.TRANSPARENT, it)
        }
        dialog?.window?.setDimAmount(0F)
        // Outside touches and the back key cannot close the dialog, so closing it is left to the
        // on-screen buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Without arguments the views keep their layout defaults and neither button gets a click
        // listener.
        val args = arguments ?: return
        val retryPOJO = args.getParcelable<RetryPOJO>(TYPE_RETRY_POJO)!!
        @Suppress("UNCHECKED_CAST") val data = args.getParcelable<Parcelable>(TYPE_DATA) as DATA?

        binding.backButton.apply {
            visibility =
                if (retryPOJO.isBackEnabled) View.VISIBLE else View.GONE
            setOnClickListener {
                // Pops the back stack of the fragment manager that hosts this dialog.
                parentFragmentManager.popBackStack()
            }
        }
        val imageUrl = retryPOJO.imageUrl
        val drawableId = retryPOJO.drawableId

        // Any loading exception is swallowed so the title and buttons below still get bound; with
        // neither imageUrl nor drawableId the image view keeps its layout default.
        try {
            if (imageUrl != null) {
                activity?.let {
                    Glide.with(it).load(imageUrl).placeholder(R.drawable.ic_default_error)
                        .override(200, 200).centerCrop().into(binding.retryImage)
                }
            } else if (drawableId != null) {
                binding.retryImage.setImageResource(drawableId)
            }
        } catch (_: Exception) {
        }

        // A blank message counts as missing, so a displayMsg of "  " shows the generic retry
        // message.
        val primaryTxt =
            if (retryPOJO.displayMsg.isNullOrBlank()) getString(R.string.oops_something_went_wrong_please_try_again) else retryPOJO.displayMsg
        ViewUtils2.setText(binding.retryTitle, primaryTxt)
        ViewUtils2.setText(
            binding.retrySubTitle, retryPOJO.displaySubMsg ?: ""
        )

        // Only a null ctaText falls back; an empty string is used as-is and leaves the button
        // without a label.
        val btnTxt = retryPOJO.ctaText ?: getString(R.string.refresh_page_text)
        binding.retryButton.apply {
            text = btnTxt
            // The parent fragment is checked at click time; if it does not implement RetryListener
            // the click only dismisses.
            setOnClickListener {
                (parentFragment as? HPRetryView.RetryListener)?.onRetry(
                    forRequest = retryPOJO.requestType
                )
                dismissAllowingStateLoss()
            }
        }
    }

    interface RetryListener {
        fun onRetry(forRequest: String)
        fun onBackClicked()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart has already shown the dialog, so these window changes act on the visible
        // window; the light-status-bar flag asks for dark icons on the white bar.
        val color = Color.parseColor("#FFFFFF")
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            statusBarColor = color
            val decor = decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
