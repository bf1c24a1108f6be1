/*
 * Shows a dimmed, non-cancelable status popup whose content panel takes 75% of the activity's
 * width, with an optional background animation, background image, header image, heading and
 * description. Callers may set backgroundDrawable, headerDrawable and onDismiss on the instance
 * and pass URLs and texts as arguments under the companion keys. onActivityCreated reads both and
 * hides each view whose source is missing. onStart then sizes the dialog window to the full
 * display.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.AppUtils
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewHpStatusPopUpBinding

class HPStatusPopup : DialogFragment() {

    private lateinit var binding: ViewHpStatusPopUpBinding
    /**
     * This is invoked from the primary button, after the dismiss call.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * When set before onActivityCreated runs, this takes precedence over
     * TYPE_BACKGROUND_IMAGE_URL; headerDrawable does the same for TYPE_HEADER_IMAGE_URL.
     */
    var backgroundDrawable: Drawable? = null
    var headerDrawable: Drawable? = null

    companion object {
        const val TYPE_BACKGROUND_IMAGE_URL = "type_background_image_url"
        const val TYPE_BACKGROUND_ANIMATION_URL = "type_background_animation_url"
        const val TYPE_HEADER_IMAGE_URL = "type_header_image_url"
        const val TYPE_HEADING = "type_heading"
        const val TYPE_DESCRIPTION = "type_description"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewHpStatusPopUpBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            PartnerUtils.setWindowBackground(
                Color.TRANSPARENT, it
            )
        }

        dialog?.window?.setDimAmount(0.5F)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Without an activity, the panel keeps its layout size and no view is bound or given a
        // listener.
        val activity = activity ?: return

        val wrapperCl = binding.wrapperCl
        val metrics = DisplayMetrics()
        AppUtils.getActivityMetrics(activity, metrics)
        // Example: a 1080 px wide activity gives an 810 px wide content panel, centered by
        // connecting all four sides to the parent.
        val deviceWidth = (metrics.widthPixels * 0.75).toInt()
        val cs = HPConstraintSet()
        cs.clone(wrapperCl)
        HPConstraintSet.constrain(R.id.content_cl) { id ->
            cs.constrainWidth(id, deviceWidth)
            cs.constrainHeight(id, ViewGroup.LayoutParams.MATCH_PARENT)
            cs.connectTopToParent(id)
            cs.connectBottomToParent(id)
            cs.connectStartToParent(id)
            cs.connectEndToParent(id)
        }
        cs.applyTo(wrapperCl)


        val backgroundAnimationUrl = arguments?.getString(TYPE_BACKGROUND_ANIMATION_URL) ?: null
        val backgroundAnimation = binding.backgroundAnimation
        // A blank animation URL counts as missing, unlike the image URLs below, which are checked
        // only for null.
        if (!backgroundAnimationUrl.isNullOrBlank()) {
            backgroundAnimation.visibility = View.VISIBLE
            backgroundAnimation.setAnimationFromUrl(backgroundAnimationUrl)
        } else backgroundAnimation.visibility = View.GONE

        val backgroundImageView = binding.backgroundImage
        if (backgroundDrawable != null) {
            backgroundImageView.isVisible = true
            Glide.with(context!!).load(backgroundDrawable).into(backgroundImageView)
        } else {
            val backgroundImageUrl = arguments?.getString(TYPE_BACKGROUND_IMAGE_URL) ?: null
            if (backgroundImageUrl != null) {
                backgroundImageView.isVisible = true
                Glide.with(context!!).load(backgroundImageUrl).into(backgroundImageView)
            } else backgroundImageView.visibility = View.GONE
        }

        val headerImageView = binding.headerImage
        if (headerDrawable != null) {
            headerImageView.isVisible = true
            Glide.with(context!!).load(headerDrawable).into(headerImageView)
        } else {
            val headerImageUrl = arguments?.getString(TYPE_HEADER_IMAGE_URL) ?: null
            if (headerImageUrl != null) {
                headerImageView.isVisible = true
                Glide.with(context!!).load(headerImageUrl).into(headerImageView)
            } else headerImageView.visibility = View.GONE
        }

        val titleHtv = binding.titleHtv
        val title = arguments?.getString(TYPE_HEADING) ?: null
        // The title is hidden only when the argument is absent; an empty heading is still passed
        // to setTextSafe.
        if (title != null) PartnerUtils.setTextSafe(
            titleHtv, "titleHtv", titleHtv, title, 0
        ) else titleHtv.visibility = View.GONE

        val descHtv = binding.descriptionHtv
        val description = arguments?.getString(TYPE_DESCRIPTION) ?: null
        if (description != null) PartnerUtils.setTextSafe(
            descHtv, "descriptionHtv", descHtv, description, 0
        ) else descHtv.visibility = View.GONE

        // The dialog is dismissed before onDismiss runs, and allowing state loss lets the click
        // work even after the host has saved its state.
        binding.primaryButton.setOnClickListener {
            dismissAllowingStateLoss()
            onDismiss?.invoke()
        }

        // Clearing the listener leaves the secondary button with no click action.
        binding.secondaryButton.setOnClickListener(null)
        // A plain dismiss skips onDismiss, so in this class a dismissal is reported only from the
        // primary button.
        wrapperCl.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        // The window takes the full display size, not the 75% content width; the constraints set
        // earlier center the panel inside it.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }
}
