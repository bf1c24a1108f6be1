/*
 * Shows a full-screen, non-cancellable promotional dialog built from fragment arguments. It can
 * hold a background animation loaded from a URL, background and header images, two titles, a
 * description, and a bottom call-to-action with configurable text and border colours. onCreateView
 * inflates the binding, and onActivityCreated then sizes and fills it, hiding each view whose
 * argument is missing. Image views prefer drawables set on the properties over URL arguments. The
 * dismiss control runs onBackCallback then onDismissCallback; the bottom button and a tap on the
 * wrapper both run onCtaCallback; each of them then dismisses the dialog.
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
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyT2PopUpBinding
import kotlin.math.roundToInt

class HPNotifyT2Popup : DialogFragment() {
    /**
     * Assigned in onCreateView, and onActivityCreated reads it, so it depends on the view having
     * been created first.
     */
    lateinit var binding: ViewHpNotifyT2PopUpBinding

    var onDismissCallback: (() -> Unit)? = null
    var onCtaCallback: (() -> Unit)? = null
    var onBackCallback: (() -> Unit)? = null

    /**
     * Both drawables must be set before onActivityCreated, and a non-null one replaces the
     * matching URL argument.
     */
    var backgroundDrawable: Drawable? = null
    var headerDrawable: Drawable? = null

    companion object

    /**
     * Parses the colour string and sets it as the text colour, falling back to white when
     * Color.parseColor rejects it. For example, "#00FF00" parses, but "greenish" becomes white.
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

        // With no dim and no cancelling by outside touch or back, the dialog is closed through the
        // dismiss() calls in the click listeners below.
        dialog?.window?.let { PartnerUtils.setWindowBackground(0, it) }
        dialog?.window?.setDimAmount(0f)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setCancelable(false)

        // Without a host activity every view stays as inflated and no listeners are attached.
        if (activity == null) return

        val activity = activity!!
        val binding: ViewHpNotifyT2PopUpBinding = binding

        // The card width is 60% of the activity width and the wrapper's top padding is 12% of its
        // height. For example, a 720 x 1600 px screen gives 432 px and 192 px.
        val widthMetrics = DisplayMetrics()
        AppUtils.getActivityMetrics(activity, widthMetrics)
        val widthPixels = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        AppUtils.getActivityMetrics(activity, heightMetrics)
        val heightPixels = heightMetrics.heightPixels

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

        // A missing bundle or key gives false and hides the dismiss control.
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

        // Unlike the image URLs below, the animation URL is also rejected when blank, so "" or "
        // " hides the animation view.
        val backgroundAnimationUrl = arguments?.getString("type_background_animation_url")
        binding.backgroundLav.apply {
            if ((backgroundAnimationUrl != null) && !backgroundAnimationUrl.isBlank()) {
                visibility = View.VISIBLE
                setAnimationFromUrl(backgroundAnimationUrl)
            } else {
                visibility = View.GONE
            }
        }

        // The drawable wins over type_background_image_url. A present but empty URL still shows
        // the view and is passed to Glide.
        if (backgroundDrawable != null) {
            binding.backgroundIv.visibility = View.VISIBLE
            Glide.with(context!!)
                .load(backgroundDrawable)
                .into(binding.backgroundIv)
        } else {
            arguments?.getString("type_background_image_url")?.let { imageUrl ->
                binding.backgroundIv.visibility = View.VISIBLE
                Glide.with(context!!).load(imageUrl).into(binding.backgroundIv)
            } ?: run {
                binding.backgroundIv.visibility = View.GONE
            }
        }

        // The header image follows the same drawable-over-URL precedence as the background image.
        if (headerDrawable != null) {
            binding.headerIv.visibility = View.VISIBLE
            Glide.with(context!!)
                .load(headerDrawable)
                .into(binding.headerIv)
        } else {
            arguments?.getString("type_header_image_url")?.let { imageUrl ->
                binding.headerIv.visibility = View.VISIBLE
                Glide.with(context!!).load(imageUrl).into(binding.headerIv)
            } ?: run {
                binding.headerIv.visibility = View.GONE
            }
        }

        // Each text is set through PartnerUtils.setTextSafe when its argument is present and
        // hidden otherwise. Its colour argument is applied separately, even to a hidden view.
        arguments?.getString("type_title_1")?.apply {
            PartnerUtils.setTextSafe(binding.title1Htv, "title1Htv", binding.title1Htv, this, 0)
        } ?: run {
            binding.title1Htv.visibility = View.GONE
        }
        arguments?.getString("type_title_1_text_color")?.let { fontColor ->
            applyTextColor(binding.title1Htv, fontColor)
        }

        arguments?.getString("type_title_2")?.apply {
            PartnerUtils.setTextSafe(binding.title2Htv, "title2Htv", binding.title2Htv, this, 0)
        } ?: run {
            binding.title2Htv.visibility = View.GONE
        }
        arguments?.getString("type_title_2_text_color")?.let { fontColor ->
            applyTextColor(binding.title2Htv, fontColor)
        }

        arguments?.getString("type_description")?.apply {
            PartnerUtils.setTextSafe(binding.descriptionHtv, "descriptionHtv", binding.descriptionHtv, this, 0)
        } ?: run {
            binding.descriptionHtv.visibility = View.GONE
        }

        arguments?.getString("type_description_text_color")?.let { fontColor ->
            applyTextColor(binding.descriptionHtv, fontColor)
        }

        arguments?.getString("type_bottom_cta_text")?.apply {
            PartnerUtils.setTextSafe(binding.bottomCtaHtv, "bottomCtaHtv", binding.bottomCtaHtv, this, 0)
        } ?: run {
            binding.bottomCtaHtv.visibility = View.GONE
        }

        arguments?.getString("type_cta_text_color")?.let { fontColor ->
            applyTextColor(binding.bottomCtaHtv, fontColor)
        }

        // Draws the CTA's border in the given colour, 0.8 dp wide rounded to whole pixels: density
        // 3.0 gives 2.4, rounded to 2 px, and density 1.0 gives 0.8, rounded to 1 px. A colour
        // that fails to parse becomes white. If the CTA background is not a GradientDrawable, the
        // cast throws, the exception is swallowed and the border stays as it was.
        arguments?.getString("type_cta_boundary_color")?.let { color ->
            val colorInt = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                resources.getColor(R.color.white)
            }
            try {
                val bg = binding.bottomCtaHtv.background as GradientDrawable
                bg.setStroke((0.8F * context!!.resources.displayMetrics.density).roundToInt(), colorInt)
            } catch (e: Exception) {
            }
        }

        // Attached even when the button is hidden for lack of text.
        binding.bottomCtaHtv.setOnClickListener {
            onCtaCallback?.invoke()

            dismiss()
        }

        // Taps on the wrapper that no child handles itself act like the CTA, running onCtaCallback
        // and dismissing the dialog.
        binding.wrapperCl.setOnClickListener {
            onCtaCallback?.invoke()

            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the context's inflater instead of the one passed in, and does not attach
        // the view to the container.
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.view_hp_notify_t2_pop_up, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match the screen on every start.
        if (activity != null && dialog != null && dialog!!.window != null)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Consuming the back key's release means the back key neither dismisses the dialog nor
        // runs onBackCallback. Other key events are left to default handling.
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
