/*
 * Builds a modal dialog with an optional icon, up to three text lines and up to three buttons
 * (positive, negative, extra). Callers set it up through constructor arguments, public properties
 * and the set helpers, then show it. onCreate reads that state, inflates the layout through the
 * lazy binding, hides each text line and button whose value is null or blank, and sizes the window
 * to 80% of the screen width. A visible button passes its DialogInterface button constant to its
 * ClickListener and then dismisses the dialog. setPositiveButtonListener and
 * setNegativeButtonListener wrap a plain (Int) -> Unit function as a ClickListener.
 */
package com.application.services.uikit.customviews

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.databinding.DialogBoxBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * The title and subtitle arguments are fixed at construction; everything else is mutable state
 * that onCreate reads, so it has to be set before the dialog is first shown.
 */
class BoxDialog(
    context: Context,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val subtitle2: CharSequence? = null
) : Dialog(context) {

    /**
     * Receives DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, so one listener
     * can tell the buttons apart.
     */
    fun interface ClickListener {
        fun onButtonClick(buttonId: Int)
    }

    /**
     * The layout is inflated on first access, which is normally setContentView in onCreate. The
     * child views are then looked up one by one in a fixed order. missingId always holds the id
     * being looked up, so if a lookup returns null the exception names the first missing view and
     * the later lookups are skipped.
     */
    val binding: DialogBoxBinding by lazy {
        val view = layoutInflater.inflate(com.application.services.partner.R.layout.dialog_box_material, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btnExtra
        val btnExtra = ViewBindings.findChildViewById<View>(view, R.id.btnExtra) as SushiButton?
        if (btnExtra != null) {
            missingId = R.id.btnNegative
            val btnNegative = ViewBindings.findChildViewById<View>(view, R.id.btnNegative) as SushiButton?
            if (btnNegative != null) {
                missingId = R.id.btnPositive
                val btnPositive = ViewBindings.findChildViewById<View>(view, R.id.btnPositive) as SushiButton?
                if (btnPositive != null) {
                    missingId = R.id.imgDialogIcon
                    val imgDialogIcon = ViewBindings.findChildViewById<View>(view, R.id.imgDialogIcon) as SushiCircleImageView?
                    if (imgDialogIcon != null) {
                        missingId = R.id.ivDialogCustomIcon
                        val ivDialogCustomIcon = ViewBindings.findChildViewById<View>(view, R.id.ivDialogCustomIcon) as ImageView?
                        if (ivDialogCustomIcon != null) {
                            missingId = R.id.lsExtraButton
                            val lsExtraButton = ViewBindings.findChildViewById<View>(view, R.id.lsExtraButton) as LineSeparator?
                            if (lsExtraButton != null) {
                                missingId = R.id.lsNegativeButton
                                val lsNegativeButton = ViewBindings.findChildViewById<View>(view, R.id.lsNegativeButton) as LineSeparator?
                                if (lsNegativeButton != null) {
                                    missingId = R.id.lsPositiveButton
                                    val lsPositiveButton = ViewBindings.findChildViewById<View>(view, R.id.lsPositiveButton) as LineSeparator?
                                    if (lsPositiveButton != null) {
                                        missingId = R.id.tvSubTitle
                                        val tvSubTitle = ViewBindings.findChildViewById<View>(view, R.id.tvSubTitle) as SushiTextView?
                                        if (tvSubTitle != null) {
                                            missingId = R.id.tvSubTitle2
                                            val tvSubTitle2 = ViewBindings.findChildViewById<View>(view, R.id.tvSubTitle2) as SushiTextView?
                                            if (tvSubTitle2 != null) {
                                                missingId = R.id.tvTitle
                                                val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as SushiTextView?
                                                if (tvTitle != null) {
                                                    return@lazy DialogBoxBinding(
                                                        view as LinearLayout,
                                                        btnExtra, btnNegative, btnPositive, imgDialogIcon,
                                                        ivDialogCustomIcon, lsExtraButton, lsNegativeButton,
                                                        lsPositiveButton, tvSubTitle, tvSubTitle2, tvTitle
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Each listener is optional; with null, a click still dismisses the dialog.
     */
    var positiveListener: ClickListener? = null
    var negativeListener: ClickListener? = null
    var extraListener: ClickListener? = null
    /**
     * Assigning null is ignored and the previous colour stays, so the red default set in init can
     * be replaced but never cleared. The colour is painted behind imgDialogIcon.
     */
    var backgroundColor: Int? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Shown in imgDialogIcon when non-null; buildIcon fills it.
     */
    var iconDrawable: Drawable? = null
    /**
     * Loaded with ZImageLoader into ivDialogCustomIcon, a separate view from the one used for
     * iconDrawable, so both icons can show at once.
     */
    var iconUrl: String? = null
    var positiveButtonColor: Int? = null
    var negativeButtonColor: Int? = null
    var extraButtonText: CharSequence? = null
    var extraButtonColor: Int? = null
    var positiveButtonText: CharSequence? = null
    var negativeButtonText: CharSequence? = null
    /**
     * Applied only when the title is shown.
     */
    private var titleColor: Int? = null

    /** The title's text colour (a colour value), applied when the dialog is created. */
    fun setTitleColor(color: Int) {
        titleColor = color
    }

    /**
     * Setting ownerActivity only when the context really is an Activity avoids assigning a
     * non-Activity context.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
        // default background red color
        backgroundColor = PartnerUtils.getColorValue(
            ResourceUtils2.mContext,
            ResourceUtils2.mContext.resources,
            R.color.sushi_red_500
        )
    }

    /**
     * Does nothing for a null url, which leaves any earlier iconDrawable in place. Otherwise url
     * is passed as the icon code, filled with color (white by default) and sized to size pixels
     * (dialog_icon_size by default). Defaults come from ResourceUtils2.mContext, not the dialog's
     * own context.
     */
    fun buildIcon(url: String? = null, color: Int? = null, size: Int? = null) {
        if (url != null) {
            val sushiDrawableBuilder = SushiIconDrawable.Builder(context)
            sushiDrawableBuilder.setCode(url)
            val fillColor = color ?: ResourceUtils2.mContext.resources.getColor(
                com.application.services.partner.R.color.sushi_white,
                ResourceUtils2.mContext.theme
            )
            sushiDrawableBuilder.drawable.setColor(fillColor)
            val sizePx = size ?: ResourceUtils2.mContext.resources.getDimensionPixelSize(
                com.application.services.partner.R.dimen.dialog_icon_size
            )
            sushiDrawableBuilder.setSize(sizePx)
            val drawable = sushiDrawableBuilder.drawable
            iconDrawable = drawable
        }
    }

    /**
     * Passing null or blank text hides the negative button when the dialog is created; a null
     * color falls back to dialog_button_text_color.
     */
    fun setNegativeButton(
        text: CharSequence?,
        color: Int? = null,
        listener: ClickListener? = null
    ) {
        negativeButtonText = text
        negativeButtonColor = color
        negativeListener = listener
    }

    /**
     * Same as setPositiveButton, but the lambda is wrapped in ClickCallbackForwarder, which passes
     * the button id through unchanged.
     */
    fun setPositiveButtonListener(text: String?, color: Int?, callback: (Int) -> Unit) {
        positiveButtonText = text
        positiveButtonColor = color
        positiveListener = ClickCallbackForwarder(callback)
    }

    /**
     * Same as setNegativeButton, with the lambda wrapped in ClickCallbackAdapter.
     */
    fun setNegativeButtonListener(text: String?, color: Int?, callback: (Int) -> Unit) {
        negativeButtonText = text
        negativeButtonColor = color
        negativeListener = ClickCallbackAdapter(callback)
    }

    /**
     * A null color falls back to sushi_blue_500 in onCreate, unlike the other two buttons.
     */
    fun setPositiveButton(
        text: CharSequence?,
        color: Int? = null,
        listener: BoxDialog.ClickListener? = null
    ) {
        positiveButtonText = text
        positiveButtonColor = color
        positiveListener = listener
    }

    /** A positive button in the dialog's own colour. */
    fun setPositiveButtonDefaults(title: CharSequence?, listener: ClickListener? = null) = setPositiveButton(title, null, listener)

    /** A negative button in the dialog's own colour. */
    fun setNegativeButtonDefaults(title: CharSequence?, listener: ClickListener? = null) = setNegativeButton(title, null, listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.let {
            PartnerUtils.setWindowBackground(0, it)
        }
        window?.let {
// Set the dialog window to occupy 80% of the screen width
            val displayMetrics = context.resources.displayMetrics
            // For example, a 1080 px wide screen gives 1080 * 0.80 = 864 px; the height follows
            // the content.
            val dialogWidth = (displayMetrics.widthPixels * 0.80).toInt()
            it.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Each optional part sets VISIBLE or GONE in both branches, so the result does not depend
        // on the layout's default visibility.
        iconDrawable?.let {
            binding.imgDialogIcon.visibility = View.VISIBLE
            binding.imgDialogIcon.setImageDrawable(it)
        } ?: run {
            binding.imgDialogIcon.visibility = View.GONE
        }
        iconUrl?.let {
            binding.ivDialogCustomIcon.visibility = View.VISIBLE
            ZImageLoader.loadImage(binding.ivDialogCustomIcon, it, null)
        } ?: run {
            binding.ivDialogCustomIcon.visibility = View.GONE
        }
        backgroundColor?.let {
            binding.imgDialogIcon.setBackgroundColor(it)
        }
        // Blank text such as "  " counts as absent, so the row is hidden rather than shown empty.
        title?.takeIf { it.isNotBlank() }?.apply {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = this
            titleColor?.let { binding.tvTitle.setTextColor(it) }
        } ?: run {
            binding.tvTitle.visibility = View.GONE
        }
        subtitle?.takeIf { it.isNotBlank() }?.apply {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = this
        } ?: run {
            binding.tvSubTitle.visibility = View.GONE
        }
        subtitle2?.takeIf { it.isNotBlank() }?.apply {
            binding.tvSubTitle2.visibility = View.VISIBLE
            binding.tvSubTitle2.text = this
        } ?: run {
            binding.tvSubTitle2.visibility = View.GONE
        }
        (positiveButtonText?.takeIf { it.isNotBlank() })?.apply {
            binding.lsPositiveButton.visibility = View.VISIBLE
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnPositive.text = this
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            binding.btnPositive.setTextColor(positiveButtonColor ?:
            ResourceUtils2.mContext.resources.getColor(com.application.services.partner.R.color.sushi_blue_500,
                ResourceUtils2.mContext.theme))
            ViewUtils2.setClickListener(binding.btnPositive) {
                positiveListener?.onButtonClick(DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        } ?: run {
            // With no text the button is hidden and its click handler cleared, even if a listener
            // was set.
            binding.btnPositive.visibility = View.GONE
            binding.btnPositive.setOnClickListener(null)
        }
        (negativeButtonText?.takeIf { it.isNotBlank() })?.apply {
            binding.lsNegativeButton.visibility = View.VISIBLE
            binding.btnNegative.visibility = View.VISIBLE
            binding.btnNegative.text = this
            binding.btnNegative.setTextColor(negativeButtonColor ?:
            ResourceUtils2.mContext.resources.getColor(com.application.services.partner.R.color.dialog_button_text_color,
                ResourceUtils2.mContext.theme))
            ViewUtils2.setClickListener(binding.btnNegative) {
                negativeListener?.onButtonClick(DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        } ?: run {
            binding.btnNegative.visibility = View.GONE
            binding.btnNegative.setOnClickListener(null)
        }
        (extraButtonText?.takeIf { it.isNotBlank() })?.apply {
            // The extra button is the only one whose separator is hidden again in the else branch.
            binding.lsExtraButton.visibility = View.VISIBLE
            binding.btnExtra.visibility = View.VISIBLE
            binding.btnExtra.text = this
            binding.btnExtra.setTextColor(extraButtonColor ?:
            ResourceUtils2.mContext.resources.getColor(com.application.services.partner.R.color.dialog_button_text_color,
                ResourceUtils2.mContext.theme))
            ViewUtils2.setClickListener(binding.btnExtra) {
                extraListener?.onButtonClick(DialogInterface.BUTTON_NEUTRAL)
                dismiss()
            }
        } ?: run {
            binding.btnExtra.visibility = View.GONE
            binding.lsExtraButton.visibility = View.GONE
            binding.btnExtra.setOnClickListener(null)
        }
    }

    companion object
}
