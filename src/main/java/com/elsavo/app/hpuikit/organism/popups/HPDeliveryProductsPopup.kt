/*
 * Shows a popup dialog with a header icon, header text and a list of product rows, all read from
 * its arguments bundle, plus a primary button and an optional dismiss button. onCreateView
 * inflates the binding, and onActivityCreated then fills it and wires the buttons, so the view
 * must exist first. onStart sizes the window from the display metrics and installs the back-key
 * handler. The dismiss button and the back key invoke dismissCallback and then clear it. The
 * primary button invokes primaryActionCallback and clears dismissCallback without calling it.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewDeliveryProductBinding
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryProductsPopUpBinding
import com.elsavo.app.hpuikit.utilities.setTextIfChanged

import kotlinx.parcelize.Parcelize

class HPDeliveryProductsPopup : DialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: ViewHpDeliveryProductsPopUpBinding

    /**
     * Plain fields set by the caller, not stored in the arguments bundle.
     */
    var dismissCallback: (() -> Unit)? = null
    var primaryActionCallback: (() -> Unit)? = null

    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.63f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // With cancelling turned off, the only ways to close the dialog are the two buttons and
        // the back-key listener installed in onStart.
        dialog?.setCancelable(false)
        // The window styling above is already applied before this early return.
        if (activity == null) return

        // HANDLE UI
        val ui = binding

        // Missing arguments or a missing key give false, which hides the dismiss button.
        val showDismissCta = arguments?.getBoolean(TYPE_SHOW_DISMISS_CTA) == true
        ui.dismissCta.visibility = if (showDismissCta) View.VISIBLE else View.GONE

        ui.dismissCta.setOnClickListener {
            dismissCallback?.invoke()
            dismissCallback = null
            dismiss()
        }

        // If the info parcel is absent, the header and item views stay as inflated.
        arguments?.getParcelable<DeliverProductsPopupInfo>(TYPE_DELIVERY_PRODUCTS_POPUP_INFO)?.let {
            val b = ui


                Glide.with(requireContext().applicationContext)
                    .load(it.headerIconURL)
                    .into(b.headerIv)
                // Glide is still called when the URL is null or empty; only this visibility hides
                // the icon.
                b.headerIv.visibility = if (it.headerIconURL.isNullOrEmpty()) View.GONE else View.VISIBLE

                b.headerHtv.setTextIfChanged(it.headerStr ?: "")

                // Removing the old rows first keeps rows from piling up if this block runs again.
                b.itemsContainer.removeAllViews()
                val layoutInflater = LayoutInflater.from(context)
                // A null list adds no rows. With three items, rows 0 and 1 show their dividers and
                // row 2's divider is invisible.
                it.items.orEmpty().forEachIndexed { index, item ->

                    ViewDeliveryProductBinding.inflate(layoutInflater, b.itemsContainer, true)
                        .apply {

                            Glide.with(requireContext().applicationContext)
                                .load(item.imageIconURL)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(productIv)

                            titleTv.text = item.titleStr
                            subTitleTv.text = item.subTitleStr

                            // The last item hides its divider but keeps the space
                            divider.visibility = if (index == it.items.orEmpty().size - 1) View.INVISIBLE else View.VISIBLE
                        }
                }

        }

        ui.primaryCta.setOnClickListener {

            primaryActionCallback ?.invoke()

            // The dismiss callback is dropped, not invoked, when the primary action closes the
            // dialog.
            dismissCallback = null
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHpDeliveryProductsPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    @SuppressLint("NewApi")
    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        // WIDTH
        val screenWidth = metrics.widthPixels
        // For example, a 1080 px wide screen gives a 972 px dialog.
        val dialogWidth = screenWidth * 0.9f // 90% of screen width

        // HEIGHT - Subtract the navigation bar height
        val screenHeight = metrics.heightPixels
        // Resolves to the platform navigation_bar_height dimen. It is 0 when the resource is
        // missing, the device has a permanent menu key, the lookup throws, or there is no context.
        val statusBarHeight = context?.let { ctx ->
            try {
                val configuration = android.view.ViewConfiguration.get(ctx)
                val hasPermanentMenuKey = configuration.hasPermanentMenuKey()
                val nativeResourceId = ctx.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                
                // Only use navigation bar height if device has on-screen navigation buttons
                if (nativeResourceId > 0 && !hasPermanentMenuKey) {
                    ctx.resources.getDimensionPixelSize(nativeResourceId)
                } else {
                    0
                }
            } catch (e: Exception) {
                0
            }
        } ?: 0
        // For example, a 2340 px height with a 126 px bar gives (2214 × 0.7), truncated to 1549.
        val dialogHeight = ((screenHeight - statusBarHeight) * 0.7).toInt() // 70% of available height

        dialog?.window?.setLayout(dialogWidth.toInt(), dialogHeight)
        
        // Handle back button press
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                dismissCallback?.invoke()
                dismissCallback = null
                dismiss()
                true
            } else {
                false
            }
        }
    }

    companion object {
        val TAG: String = HPDeliveryProductsPopup::class.java.name

        /**
         * Bundle keys read in onActivityCreated.
         */
        private const val TYPE_DELIVERY_PRODUCTS_POPUP_INFO = "type_delivery_products_popup_info"
        private const val TYPE_SHOW_DISMISS_CTA = "type_show_dismiss_cta"
    }

    /**
     * Every field is nullable. A null icon URL hides the header icon, null text shows empty, and
     * null items show no rows.
     */
    @Parcelize
    data class DeliverProductsPopupInfo(
        val headerIconURL: String? = null,
        val headerStr: String? = null,
        val items: List<DeliverItem>? = null,
    ) : Parcelable

    /**
     * Null title or subtitle values are assigned as they are to the row's text views.
     */
    @Parcelize
    data class DeliverItem(
        val imageIconURL: String? = null,
        val titleStr: String? = null,
        val subTitleStr: String? = null,
    ) : Parcelable
}
