package com.application.services.partner.zmfeaturetour.ui

import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturetour.databinding.ViewStepDetailsBinding
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A screen of the product tour. Every tour screen reads the one TourViewModel of the activity,
 * and shows the current step in its step card.
 */
abstract class TourBaseFragment : BaseFragment() {

    @get:JvmName("tourViewModelProperty")
    val tourViewModel: TourViewModel by lazy { ViewModelProvider(requireActivity())[TourViewModel::class.java] }

    @get:JvmName("viewModelProperty")
    val viewModel: TourViewModel get() = tourViewModel

    fun getViewModel(): TourViewModel = tourViewModel

    fun getTourViewModel(): TourViewModel = tourViewModel

    /** Whether the step shown now is this screen's. */
    open fun isCurrentStep(): Boolean = false

    /** The back key: true when the screen handled it. */
    open fun onBackPressed(): Boolean = false

    /** Shows the current step in the step card: its number, its title (highlighted) and its message. */
    fun setupStepDetails(binding: ViewStepDetailsBinding) {
        val step: TourStep = tourViewModel.currentTourStep.value ?: return
        (binding.tvStepNumber as? SushiTextView)?.let { ViewUtils2.setTextOrHide(it, step.stepNumber?.let { n -> "${n}/${tourViewModel.steps.size}" }) }
        ViewUtils2.setTextOrHide(binding.tvStepDetails, step.title?.let { highlightText(it, step.highlightColor, null) })
        ViewUtils2.setTextOrHide(binding.tvStepMessage, step.message)
        // The card's buttons walk the tour: next, back, or leave it (its "exit" step).
        binding.btnNext.setOnClickListener { tourViewModel.moveToNext() }
        binding.btnBack.setOnClickListener { tourViewModel.moveBack() }
        binding.btnExit.setOnClickListener { tourViewModel.moveTo(TourViewModel.EXIT_KEY) }
    }

    fun bindStepDetails(binding: ViewStepDetailsBinding) = setupStepDetails(binding)
}
