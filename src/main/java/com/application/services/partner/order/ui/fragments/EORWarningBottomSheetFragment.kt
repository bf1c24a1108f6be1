/*
 * Shows a bottom sheet that asks for confirmation before an order is marked ready early, and shows
 * how long is left until the order's expiry time. The expiry time, order id and index all come
 * from the fragment arguments. The remaining time is the expiry minus the current server time,
 * formatted as elapsed time and drawn in bold inside the warning text. The host receives results
 * through `listener`: the close button and cancelling report a close, and the accept button
 * reports the index and order id. The close button and the accept button also dismiss the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.order.databinding.EarlyWarningBottomSheetFragmentBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ServerTimeUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils2

class EORWarningBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Assigned by the host. When it is null, the close and accept buttons still dismiss the sheet
     * but nothing is reported.
     */
    var listener: OnWarningActionListener? = null
    /**
     * Treated as milliseconds, because the difference from server time is divided by 1000 before
     * it is formatted as seconds.
     */
    private var expiryTime: Long = 0
    /**
     * Bound in onViewCreated and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: EarlyWarningBottomSheetFragmentBinding? = null
    private var contentBinding: TitleBarBinding? = null

    interface OnWarningActionListener {
        fun onAcceptClicked(index: Int, orderId: String?)
        fun onCloseClicked(orderId: String?)
    }

    /**
     * Setting the peek height to the measured height makes the sheet first appear at its full
     * content height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    /**
     * A cancel, such as a back press or a tap outside the sheet, is reported to the listener in
     * the same way as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCloseClicked(arguments?.getString("order_id"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.early_warning_bottom_sheet_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EarlyWarningBottomSheetFragmentBinding.bind(view)
        contentBinding = TitleBarBinding.bind(view)

        // A null arguments bundle falls back to 0, and Bundle.getLong also returns 0 for a missing
        // key.
        expiryTime = arguments?.getLong("expiry_time") ?: 0
        // Example: an expiry 300000 ms after the server time gives 300 seconds, which
        // formatElapsedTime renders as "05:00".
        val remainingTime = expiryTime - ServerTimeUtils.getCurrentTime()
        val time = DateUtils.formatElapsedTime(remainingTime / 1000)

        contentBinding?.titleText?.text = ResourceUtils2.mContext.resources
            .getString(com.application.services.partner.R.string.are_you_sure_order_ready)
        val text: String = String.format(
            ResourceUtils2.getString(com.application.services.partner.R.string.time_in_mins_str),
            time)
        // The formatted message is passed through String.format once more before the remaining time is made bold
        binding?.tvWarning?.text = SpannableStringBuilder(
            String.format(
                if (AppPreferences.isStore() || AppPreferences.isAlcobev()) {
                    ResourceUtils2.getFormattedString(
                        com.application.services.partner.R.string.grocery_early_order_mark_ready_warning,
                        text)
                } else {
                    ResourceUtils2.getFormattedString(
                        com.application.services.partner.R.string.early_order_mark_ready_warning,
                        text)
                }
            )
        ).apply {
            // indexOf finds the first occurrence of the formatted time in the final message, so
            // the bold span covers exactly that occurrence.
            val start: Int = indexOf(text)
            setSpan(
                StyleSpan(Typeface.BOLD), start,
                start + text.length, 0
            )
        }

        // Both buttons share one listener, which tells them apart by view id.
        contentBinding?.closeButton?.setOnClickListener(clickListener)
        binding?.btnAccept?.setOnClickListener(clickListener)
    }

    private inner class EORWarningClickListener : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            when (v.id) {
                R.id.ivClose -> {
                    listener?.onCloseClicked(arguments?.getString("order_id"))

                    // dismissAllowingStateLoss lets the sheet close even after the host's state
                    // has been saved.
                    dismissAllowingStateLoss()
                }

                R.id.btnAccept -> {
                    // The -1 only applies when arguments is null. Bundle.getInt returns 0 for a
                    // missing "index" key.
                    listener?.onAcceptClicked(
                        arguments?.getInt("index") ?: -1,
                        arguments?.getString("order_id"),
                    )

                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private val clickListener: EORWarningClickListener = EORWarningClickListener()

    companion object Companion
}
