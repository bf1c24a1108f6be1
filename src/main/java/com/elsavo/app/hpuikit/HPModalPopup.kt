/*
 * Shows an undimmed modal dialog that fills the window and cannot be cancelled; it is built mostly
 * from fragment arguments: the header, sub-header, icon URL, button texts and whether a dismiss
 * button appears. onCreateView inflates the binding, onActivityCreated fills and lays out the
 * views, and onStart sets the window size and makes the back key dismiss the dialog. Each button
 * forwards its click to its own listener field.
 */
package com.elsavo.app.hpuikit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.AppUtils
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewHpModalPopUpBinding

class HPModalPopup : DialogFragment() {
    lateinit var binding: ViewHpModalPopUpBinding
    /**
     * Listeners are read at click time, so they may be set or replaced after the dialog is shown;
     * a null listener makes its button do nothing.
     */
    var okListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var headerListener: View.OnClickListener? = null
    var dismissListener: View.OnClickListener? = null
    /**
     * When set, this takes precedence over the icon URL argument.
     */
    var icon: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            PartnerUtils.setWindowBackground(0, it)
        }
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // Outside touches and cancelling are turned off; the back key is handled in onStart
        // instead.
        dialog?.setCancelable(false)
        // Without an activity the window settings still apply, but no view is filled.
        if (activity == null) return
        val localActivity = activity!!
        binding.apply {
            val displayMetrics = DisplayMetrics()
            AppUtils.getActivityMetrics(localActivity, displayMetrics)
            val width = displayMetrics.widthPixels
            val displayMetrics1 = DisplayMetrics()
            AppUtils.getActivityMetrics(localActivity, displayMetrics1)
            // Pushes the content down by 12% of the screen height; for example, 2000 px gives 240
            // px of top padding.
            contentContainer.setPadding(0, (displayMetrics1.heightPixels * 0.12).toInt(), 0, 0)

            dismissCta.apply {
                // The button is shown only when the argument is present and true; a missing
                // argument hides it.
                visibility = if (arguments?.getBoolean("type_message_show_dismiss_cta") == true) View.VISIBLE
                    else View.GONE
                setOnClickListener {
                    // The dismiss button is passed as the clicked view; nothing here closes the
                    // dialog, so the listener has to.
                    dismissListener?.onClick(this)
                }
            }
            // apply returns the string itself, so the text is set while the header layout is
            // hidden for a null, empty or whitespace-only header.
            headerHtv.text = arguments?.getString("type_message_header").apply {
                headerLayout.visibility = if(isNullOrBlank()) View.GONE else View.VISIBLE
            }
            // Icon height is 38% of the screen width, placed below the header
            HPConstraintSet().let {
                it.clone(middleContainerCl)
                HPConstraintSet.constrain(R.id.icon_hiv) { id ->
                    it.apply {
                        constrainWidth(id, 0)
                        // For example, a screen 1080 px wide gives an icon height of 410 px.
                        constrainHeight(id, (width * 0.38).toInt())
                        connectTopToBottomOf(id, R.id.header_htv)
                        connectStartToParent(id)
                        connectEndToParent(id)
                    }
                }
                it.applyTo(middleContainerCl)
            }
            val sub = arguments?.getString("type_message_sub_header")
            // Only a null sub-header hides the description. An empty string is still passed to
            // setTextSafe.
            sub?.let {
                PartnerUtils.setTextSafe(descriptionHtv, "descriptionHtv", descriptionHtv, it, 0)
            } ?: run {
                descriptionHtv.visibility = View.GONE
            }

            // A set icon drawable wins; otherwise the URL argument is loaded with a placeholder,
            // and with neither the icon is hidden.
            if (icon != null) {
                iconHiv.visibility = View.VISIBLE
                Glide.with(requireContext()).load(icon).into(iconHiv)
            } else {
                arguments?.getString("type_message_icon")?.let { icon ->
                    iconHiv.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(icon)
                        .placeholder(R.drawable.ic_image_placeholder).into(iconHiv)
                } ?: run {
                    iconHiv.visibility = View.GONE
                }
            }
            // Each button takes its text from an argument and is hidden when that text is null or
            // blank.
            okCtaHtv.apply {
                val text = arguments?.getString("type_message_ok_cta_text")
                this.text = text
                visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
                setOnClickListener {
                    okListener?.onClick(this)
                }
            }
            cancelCtaHtv.apply {
                val text = arguments?.getString("type_message_cancel_cta_text")
                this.text = text
                visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
                setOnClickListener {
                    cancelListener?.onClick(this)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewHpModalPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Consumes back-key events and dismisses the dialog, since setCancelable(false) blocks the
        // default back handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    companion object {
    }
}
