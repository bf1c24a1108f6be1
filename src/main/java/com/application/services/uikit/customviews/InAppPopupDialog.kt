package com.application.services.uikit.customviews

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.databinding.InAppPopupViewBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

/******************************************************************************
 * Class: InAppPopupDialog
 *
 * Description: A popup dialog showing an optional banner image, a title, a subtitle,
 * optional positive and negative buttons and an optional close icon.
 *
 * Parameters:
 * - [context] The context in which the dialog will be created.
 * - [imageUrl] The URL of the image to be displayed in the dialog's banner.
 * - [titleText] The title text to be displayed in the dialog.
 * - [subtitleText] The subtitle text to be displayed in the dialog.
 * - [cancelOnTouchOutside] A boolean value indicating whether the dialog can be canceled by touching outside of it.
 * - [showCloseIcon]  A boolean value indicating whether the close icon is shown or not
 *
 *****************************************************************************/
class InAppPopupDialog(
    context: Context,
    private val imageUrl: String? = null,
    private val titleText: CharSequence? = null,
    private val subtitleText: CharSequence? = null,
    private val cancelOnTouchOutside: Boolean = false,
    private val showCloseIcon: Boolean = false
) : Dialog(context) {

    /**
     * Null until onCreate binds the inflated view, so every access below goes through a null-safe
     * call.
     */
    private var binding: InAppPopupViewBinding? = null
    /**
     * Button texts, colors and actions are read only in onCreate, which runs on the first show(),
     * so set them before showing; later changes are not applied.
     */
    var positiveText: CharSequence? = null
    var positiveTextColor: Int? = null
    var negativeText: CharSequence? = null
    var negativeTextColor: Int? = null
    var positiveAction: PositiveAction? = null
    var negativeAction: NegativeAction? = null

    /**
     * ownerActivity is set only for an Activity context; for any other context it stays unset.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        // Inflated with no parent, so the root's XML layout params are dropped; the window size is
        // set explicitly below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.in_app_popup_view, null)
        binding = InAppPopupViewBinding.bind(rootView)
        setContentView(rootView)
        window?.let {
            PartnerUtils.setWindowBackground(Color.TRANSPARENT, it)
            // Width is 80% of the screen, e.g. 1080px gives 864px; height wraps the content.
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // A null or blank URL hides the banner instead of loading it.
        imageUrl.takeIf { !it.isNullOrBlank() }?.let {
            ZImageLoader.o(binding?.ivBanner, it, null)
        } ?: run {
            binding?.ivBanner?.visibility = View.GONE
        }

        ViewUtils2.setTextOrHide(binding?.tvTitle, titleText)
        ViewUtils2.setTextOrHide(binding?.tvSubTitle, subtitleText)
        // A null or blank text hides the button and clears its listener. Without a custom color
        // the positive button uses sushi_white and the negative one sushi_blue_500.
        positiveText.takeIf { !it.isNullOrBlank() }?.let { text ->
            binding?.btnPositive?.apply {
                visibility = View.VISIBLE
                this.text = text
                positiveTextColor?.let { setTextColor(it) } ?: run {
                    setTextColor(
                        ResourceUtils2.mContext.resources.getColor(
                            R.color.sushi_white,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }

                // The callback gets DialogInterface.BUTTON_POSITIVE, and the dialog is dismissed
                // even when no action is set.
                ViewUtils2.setClickListener(this) {
                    positiveAction?.callback?.invoke(DialogInterface.BUTTON_POSITIVE)
                    dismiss()
                }
            }
        } ?: run {
            binding?.btnPositive?.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        negativeText.takeIf { !it.isNullOrBlank() }?.let { text ->
            binding?.btnNegative?.apply {
                visibility = View.VISIBLE
                this.text = text
                negativeTextColor?.let { setTextColor(it) } ?: run {
                    setTextColor(
                        ResourceUtils2.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }
                ViewUtils2.setClickListener(this) {
                    negativeAction?.callback?.invoke(DialogInterface.BUTTON_NEGATIVE)
                    dismiss()
                }
            }
        } ?: run {
            binding?.btnNegative?.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        // The close listener is attached even when the icon is hidden.
        binding?.closeIcon?.apply {
            ViewUtils2.setClickListener(this) {
                dismiss()
            }
            if (showCloseIcon) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    companion object {
        const val EMPTY_INT = 0
    }
}
