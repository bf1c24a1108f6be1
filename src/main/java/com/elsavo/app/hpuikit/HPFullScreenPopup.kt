/*
 * Shows a popup dialog that cannot be cancelled, with a window that fills the screen and a content
 * panel 80% of the screen width. onCreateView inflates the binding, and onActivityCreated then
 * styles and wires it, so the binding must exist before that callback runs; onStart sizes the
 * window last. Taps on OK, cancel or the background are reported through onResult.
 */
package com.elsavo.app.hpuikit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.AppUtils
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewHpFullScreenPopUpBinding

class HPFullScreenPopup : DialogFragment() {

    lateinit var binding: ViewHpFullScreenPopUpBinding
    /**
     * Called on each tap with two empty strings and an action constant naming what was tapped;
     * while null, taps do nothing.
     */
    var onResult: ((String, String, String) -> Unit)? = null
    var clickListener: View.OnClickListener? = null
    /**
     * When set before the views are set up, this takes precedence over the icon URL argument.
     */
    var icon: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            PartnerUtils.setWindowBackground(0, it)
        }
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Outside touches and the back key cannot close the dialog, so the host has to dismiss it,
        // for example from onResult.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // The window settings above apply even without an activity; only the view setup below is
        // skipped.
        if (activity == null) return
        val activity = requireActivity()
        binding.apply {
            val displayMetrics = DisplayMetrics()
            AppUtils.getActivityMetrics(activity, displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            // For example, a screen 1080 px wide gives a content width of 864 px.
            val width = (screenWidth * 0.8).toInt()

            // Content spans 80% of the screen width
            val cs = HPConstraintSet()
            cs.clone(wrapperCl)
            HPConstraintSet.constrain(R.id.content_cl) {
                cs.apply {
                    constrainWidth(it, width)
                    constrainHeight(it, ViewGroup.LayoutParams.MATCH_PARENT)
                    connectTopToParent(it)
                    connectBottomToParent(it)
                    connectStartToParent(it)
                    connectEndToParent(it)
                }
            }
            cs.applyTo(wrapperCl)
            if (icon != null) {
                iconRiv.visibility = View.VISIBLE
                Glide.with(requireContext()).load(icon).into(iconRiv)
            } else {
                // With no icon drawable, the URL argument is loaded with a placeholder; if that
                // argument is also missing, the icon view is hidden.
                arguments?.getString("type_message_icon_url")?.let { icon ->
                    iconRiv.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(icon)
                        .placeholder(R.drawable.ic_image_placeholder).into(iconRiv)
                } ?: run {
                    iconRiv.visibility = View.GONE
                }
            }

            okCta.setOnClickListener {
                onResult?.invoke("", "", Constants.PARTNER_POPUP_BTN_OK_ACTION)
            }
            cancelCta.setOnClickListener {
                onResult?.invoke("", "", Constants.PARTNER_POPUP_BTN_CANCEL_ACTION)
            }
            wrapperCl.setOnClickListener {
                onResult?.invoke("", "", Constants.PARTNER_POPUP_BTN_BACKGROUND_ACTION)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to be assigned here because onActivityCreated reads it.
        binding = ViewHpFullScreenPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Sizes the window to the full pixel size of the activity's default display.
        dialog?.window?.setLayout(width, height)
    }

    companion object {
    }
}
