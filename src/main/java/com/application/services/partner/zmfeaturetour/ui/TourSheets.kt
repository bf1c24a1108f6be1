package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.ViewStepDetailsBinding
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A sheet of the tour at the bottom of the home: its title and message are the current step's,
 * its button moves the tour on. It shows only while the tour is at one of [keys].
 */
abstract class TourSheetFragment : TourBaseFragment() {

    protected abstract val keys: Set<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tour_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<SushiTextView>(R.id.tvSheetTitle)
        val message = view.findViewById<SushiTextView>(R.id.tvSheetMessage)
        view.findViewById<ZButton>(R.id.btnSheetAction).setOnClickListener { tourViewModel.moveToNext() }
        tourViewModel.currentTourStep.observe(viewLifecycleOwner) { step ->
            view.visibility = if (step.key in keys) View.VISIBLE else View.GONE
            ViewUtils2.setTextOrHide(title, step.title?.let { highlightText(it, step.highlightColor, null) })
            ViewUtils2.setTextOrHide(message, step.message)
        }
        if (tourViewModel.currentTourStep.value?.key !in keys) view.visibility = View.GONE
    }

    override fun isCurrentStep(): Boolean = tourViewModel.currentTourStep.value?.key in keys
}

/** The sample order arriving: shown at the "new_order_receive" step, its button accepts it. */
class NewOrderTourBottomSheet : TourSheetFragment() {
    override val keys = setOf("new_order_receive")
}

/** The order's instructions to confirm ("confirm_instruction"); the home pops it once the order is accepted. */
class InstructionBottomSheet : TourSheetFragment() {
    override val keys = setOf("confirm_instruction")
}

/**
 * What the menu screen shows once the item is marked out of stock ("marked_ioos"): the step's
 * card on its own, whose next button moves the tour on.
 */
class ReceivedTourFragment : TourBaseFragment() {
    private var binding: ViewStepDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tour_view_step_details, container, false).also { binding = ViewStepDetailsBinding.bind(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tourViewModel.currentTourStep.observe(viewLifecycleOwner) { binding?.let { setupStepDetails(it) } }
    }
}
