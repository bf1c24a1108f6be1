/*
 * Shows a full-screen, non-cancellable notification dialog. Its title, icon, description block,
 * colours and dismiss control come from the fragment's arguments bundle, and an optional icon
 * drawable and three callbacks are set as properties. onCreateView inflates the data-binding
 * layout first, and onActivityCreated then reads that binding, sizes the content card from the
 * screen metrics, and fills or hides each view. A missing text argument hides its view, while a
 * missing colour argument leaves the layout's own colour in place. Both buttons run their
 * callbacks and then dismiss the dialog.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.AppUtils
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyPopUpBinding

class HPNotifyPopup : DialogFragment() {
    /**
     * Set only in onCreateView, and reading it earlier throws, so onActivityCreated relies on the
     * view having been created first.
     */
    lateinit var binding: ViewHpNotifyPopUpBinding

    /**
     * Each callback is optional and a null one is skipped. The dismiss control runs onBackCallback
     * and then onDismissCallback, while the bottom call-to-action runs only onCtaCallback.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onCtaCallback: (() -> Unit)? = null
    var onBackCallback: (() -> Unit)? = null

    /**
     * Must be set before onActivityCreated runs, and when non-null it is shown instead of any
     * type_icon_url argument.
     */
    var iconDrawable: Drawable? = null

    companion object

    /**
     * Parses a colour string such as "#FF5722" and fills the layout's background with it, falling
     * back to white when Color.parseColor rejects the string. If the background is not a
     * GradientDrawable, the cast throws, the exception is swallowed and the background stays
     * unchanged.
     */
    fun applyBackgroundColor(layout: ConstraintLayout, color: String) {
        val colorInt = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            resources.getColor(R.color.white)
        }
        try {
            val bg = layout.background as GradientDrawable
            bg.setColor(colorInt)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the same parsing and white fallback as applyBackgroundColor, applied to the text colour
     * instead.
     */
    fun applyTextColor(textView: HPTextView, color: String) {
        val colorInt = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            resources.getColor(R.color.white)
        }
        textView.setTextColor(colorInt)
    }

    @Suppress("ReplaceSizeZeroCheckWithIsEmpty")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no dim and no cancelling by outside touch or back, the dialog is closed by its own
        // buttons calling dismiss().
        dialog?.window?.let { PartnerUtils.setWindowBackground(0, it) }
        dialog?.window?.setDimAmount(0f)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setCancelable(false)

        // Without a host activity the views stay as inflated and no click listeners are attached.
        if (activity == null) return

        val activity = activity!!
        val binding: ViewHpNotifyPopUpBinding = binding

        // The content card gets 60% of the activity width and the wrapper gets a top inset of 12%
        // of its height. For example, 1080 x 2400 px gives a 648 px card and 288 px of top
        // padding.
        val widthMetrics = DisplayMetrics()
        AppUtils.getActivityMetrics(activity, widthMetrics)
        val widthPixels = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        AppUtils.getActivityMetrics(activity, heightMetrics)
        val heightPixels = heightMetrics.heightPixels

        // The set is cloned from the current wrapper, so applying it back changes only the content
        // card's size.
        HPConstraintSet().apply {
            clone(binding.wrapperCl)

            constrain(R.id.content_cl) {
                constrainWidth(it, (widthPixels * 0.6F).toInt())
                constrainHeight(it, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }

            applyTo(binding.wrapperCl)

            binding.wrapperCl.setPadding(
                0,
                (heightPixels * 0.12).toInt(),
                0,
                0
            )
        }

        // A missing bundle or a missing key both give false, which hides the dismiss control.
        val showDismissCta = arguments?.getBoolean("type_show_dismiss_cta") ?: false

        binding.dismissCta.apply {
            visibility = if (showDismissCta) View.VISIBLE else View.GONE
            setOnClickListener {
                if (onBackCallback != null) {
                    onBackCallback!!.invoke()
                }

                onDismissCallback?.invoke()

                dismiss()
            }
        }

        arguments?.getString("type_bg_color")?.let { bgColor ->
            applyBackgroundColor(layout = binding.containerCl, color = bgColor)
        }

        // Each text argument follows the same pattern: when present it is set through
        // PartnerUtils.setTextSafe, and when absent its view is hidden.
        arguments?.getString("type_title")?.apply {
            PartnerUtils.setTextSafe(binding.titleHtv, "titleHtv", binding.titleHtv, this, 0)
        } ?: run {
            binding.titleHtv.visibility = View.GONE
        }
        // The font colour is applied to the title even when the title has been hidden.
        arguments?.getString("type_FONT_color")?.let { fontColor ->
            applyTextColor(binding.titleHtv, fontColor)
        }

        // The drawable property takes precedence over the URL argument. An empty URL string still
        // makes the icon visible and is passed to Glide.
        if (iconDrawable != null) {
            binding.iconIv.visibility = View.VISIBLE
            Glide.with(context!!)
                .load(iconDrawable)
                .into(binding.iconIv)
        } else {
            arguments?.getString("type_icon_url")?.let { iconUrl ->
                binding.iconIv.visibility = View.VISIBLE
                Glide.with(context!!).load(iconUrl).into(binding.iconIv)
            } ?: run {
                binding.iconIv.visibility = View.GONE
            }
        }

        arguments?.getString("type_description_bg_color")?.let { bgColor ->
            applyBackgroundColor(layout = binding.descriptionCl, color = bgColor)
        }

        arguments?.getString("type_description_title")?.apply {
            PartnerUtils.setTextSafe(binding.descriptionTitleHtv, "descriptionTitleHtv", binding.descriptionTitleHtv, this, 0)
        } ?: run {
            binding.descriptionTitleHtv.visibility = View.GONE
        }

        arguments?.getString("type_description_subtitle")?.apply {
            PartnerUtils.setTextSafe(binding.descriptionSubtitleHtv, "descriptionSubtitleHtv", binding.descriptionSubtitleHtv, this, 0)
        } ?: run {
            binding.descriptionSubtitleHtv.visibility = View.GONE
        }

        // The description title and subtitle share one font colour.
        arguments?.getString("type_description_font_color")?.let { fontColor ->
            applyTextColor(binding.descriptionTitleHtv, fontColor)
            applyTextColor(binding.descriptionSubtitleHtv, fontColor)
        }

        arguments?.getString("type_bottom_cta_text")?.apply {
            PartnerUtils.setTextSafe(binding.bottomCtaHtv, "bottomCtaHtv", binding.bottomCtaHtv, this, 0)
        } ?: run {
            binding.bottomCtaHtv.visibility = View.GONE
        }

        // The listener is attached even when the button was hidden for lack of text.
        binding.bottomCtaHtv.setOnClickListener {
            onCtaCallback?.invoke()

            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the context's inflater rather than the one passed in, and does not attach
        // the view to the container.
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.view_hp_notify_pop_up, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen width and height on every start.
        if (activity != null && dialog != null && dialog!!.window != null)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Returning true consumes the release of the back key, so it neither dismisses the dialog
        // nor runs onBackCallback. Other keys, and the back key's press-down, fall through to
        // default handling.
        dialog?.setOnKeyListener { _, keyCode: Int, event: KeyEvent? ->
            // Handle the back button event
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                true
            } else {
                false
            }
        }
    }
}
