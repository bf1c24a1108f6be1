/*
 * Shows a dialog that lists the refund items of a RefundDetails passed in the arguments under
 * "REFUND_DETAILS". onViewCreated styles the dialog window and sets the content width to 90% of
 * the screen through a constraint set. It then fills the header, the close and done listeners, and
 * a RecyclerView with one refund widget config per item. onStart sizes the dialog window to the
 * display's pixel width and height.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.PopupHpRefundDetailsBinding
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.beans.RefundDetails
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.ViewClickDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpordereditemrefund.HPOrderedItemRefundWidgetConfig

class HPRefundDetailsPopup : BaseHPDialogFragment() {

    companion object {
        /**
         * Nullable because canonicalName returns null for classes that have none.
         */
        val TAG: String? = HPRefundDetailsPopup::class.java.canonicalName
    }

    private lateinit var binding : PopupHpRefundDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupHpRefundDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The deprecated defaultDisplay.getMetrics call fills the pixel size; if there is no
        // activity, the metrics keep their default values.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply { PartnerUtils.setWindowBackground(0, this) }
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Stops here when the fragment has no context, before requireContext is called.
        context?:return
        // For example, a 1080 px wide screen gives 972 px.
        val screenWidth = (requireContext().resources.displayMetrics.widthPixels * 0.9).toInt()
        HPConstraintSet().apply {
            clone(binding.wrapperCl)
            // The constraints are copied from wrapperCl, the applier is handed over for contentCl,
            // and the result is written back to wrapperCl.
            HPConstraintSet.constrain(R.id.contentCl, ConstraintSetApplier(this, screenWidth))
            applyTo(binding.wrapperCl)
        }
        // Without the argument, the header, the listeners and the list are all left unset.
        arguments?.getParcelable<RefundDetails>("REFUND_DETAILS")?.let {data ->
            HPIconTextView.applyFields(binding.refundDetailsHeaderHitv, text = data.heading)
            // Close and done use different dispatcher types, each given this popup and 2.
            binding.closeIv.setOnClickListener(NpsClickDispatcher(this, 2))
            binding.doneCta.setOnClickListener(ViewClickDispatcher(this, 2))
            val adapter = HPWidgetAdapter()
            binding.refundDetailsRv.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.submitList(ArrayList<HPWidgetConfig>().apply {
                // A null refundItems submits an empty list.
                for (refundData in data.refundItems ?: ArrayList()) {
                    add(HPOrderedItemRefundWidgetConfig(refundData))
                }
            })
        }
    }

    // Gives the content view the given width, full height and pins it to all parent edges
    private class ConstraintSetApplier(
        private val set: HPConstraintSet,
        private val width: Int
    ) : (Int) -> Unit {
        private val defaultValue = -1

        /**
         * Receives the id of the view to constrain; the width comes from the constructor.
         */
        override fun invoke(viewId: Int) {
            set.setWidth(viewId, width)
            set.setHeight(viewId, defaultValue)
            set.connectStartToParent(viewId)
            set.connectTopToParent(viewId)
            set.connectEndToParent(viewId)
            set.connectBottomToParent(viewId)
        }
    }
}
