package com.application.services.partner.zmfeaturetour.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.application.services.partner.zmfeaturetour.databinding.FragmentOrderTourBinding
import com.application.services.partner.zmfeaturetour.model.TourStep
import kotlin.jvm.internal.Lambda

/** The simulated screens don't scroll: the scroll view takes its own touches, its children still get theirs. */
class TourTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

/** Places the menu screen's hand arrow over a bottom tab (0: the menu tab, 1: the owner hub tab) and plays it. */
class HandArrowShowRunnable(private val fragment: MenuTourFragment, private val type: Int) : Runnable {
    override fun run() {
        val binding = fragment.fragmentBinding ?: return
        val tab = if (type == 0) binding.bottomTabs.iconTab4 else binding.bottomTabs.iconTab2
        pointHandArrow(binding.ivHandArrow, tab, binding.bottomTabs.root)
    }
}

/** Puts [arrow] just above [target] (inside [container], which sits in the arrow's parent), centred on it, and plays it. */
internal fun pointHandArrow(arrow: com.airbnb.lottie.LottieAnimationView, target: View, container: View) {
    arrow.x = container.x + target.x + (target.width - arrow.width) / 2f
    arrow.y = container.y + target.y - arrow.height
    arrow.visibility = View.VISIBLE
    arrow.playAnimation()
}

/** The side menu's step: the help centre row is shown and tapping it moves the tour on. */
class TourStarter(private val fragment: SideMenuTourFragment) : Runnable {
    override fun run() {
        val row = fragment.helpCentreRow.root
        fragment.binding?.scrollView?.smoothScrollTo(0, row.top)
        row.setOnClickListener { fragment.getTourViewModel().moveToNext() }
    }
}

/** The order screen's steps follow the tour's current step. */
class TabObserver(private val binding: FragmentOrderTourBinding, private val fragment: OrderTourFragment) : Observer<TourStep> {
    override fun onChanged(value: TourStep) {
        if (fragment.binding === binding) fragment.updateTabState(value)
    }
}

/** The order screen's outlet toggle: switching the outlet on during the "toggle_on" step moves the tour on. */
class ToggleListener(private val fragment: OrderTourFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && fragment.getViewModel().currentStep.value?.getTabId() == "toggle_on") {
            buttonView.isClickable = false
            fragment.getViewModel().moveToNext()
        }
    }
}

/** The rider feedback's first answer: picked (the other one dropped), and the tour goes on. */
class Feedback1ClickListener(private val fragment: OrderTourFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding?.orderCard?.let {
            it.btnFeedback1.isSelected = true
            it.btnFeedback2.isSelected = false
        }
        fragment.getViewModel().moveToNext()
    }
}

/** The rider feedback's second answer: picked (the other one dropped), and the tour goes on. */
class Feedback2ClickListener(private val fragment: OrderTourFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding?.orderCard?.let {
            it.btnFeedback2.isSelected = true
            it.btnFeedback1.isSelected = false
        }
        fragment.getViewModel().moveToNext()
    }
}

/** Sends the rider feedback (or the temperature check): the tour goes on. */
class FeedbackSubmitClickListener(private val fragment: OrderTourFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.getViewModel().moveToNext()
    }
}

/** "Order ready" on the sample order: the tour goes on. */
class PositiveClickListener(private val fragment: OrderTourFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.getViewModel().moveToNext()
    }
}

/** The order screen's work after a step's layout changes (2: the step card is brought over the screen). */
class FragmentPostRunnable(private val fragment: OrderTourFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            2 -> fragment.binding?.viewStepDetails?.root?.bringToFront()
        }
    }
}

/** Runs a step's slide-in ([type] 1: a no-argument function). */
class FunctionRunnable(private val function: Lambda<*>, private val type: Int) : Runnable {
    override fun run() {
        if (type == 1) (function as Function0<*>).invoke()
    }
}

/** Slides [view] up into place from below its spot. */
private fun slideUp(view: View) {
    view.translationY = view.height.toFloat()
    view.animate().translationY(0f).setDuration(300).start()
}

/** The temperature check slides in over the order card. */
class RiderTempSlideIn(private val binding: FragmentOrderTourBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = slideUp(binding.orderCard.clTempSubmit)
}

/** The rider card (with its feedback question) slides in. */
class RiderFeedbackSlideIn(private val binding: FragmentOrderTourBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = slideUp(binding.orderCard.riderCard)
}

/** The hand arrow points at the side menu's button. */
class MoreTabSlideIn(private val binding: FragmentOrderTourBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = pointHandArrow(binding.ivHandArrow, binding.imgNavDrawer, binding.orderToolbar)
}

/** The hand arrow points at the outlet toggle. */
class ToggleOnSlideIn(private val binding: FragmentOrderTourBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = pointHandArrow(binding.ivHandArrow, binding.resStatusToggle, binding.orderToolbar)
}

/** The hand arrow points at the order's "order ready" button. */
class OrderReadySlideIn(private val binding: FragmentOrderTourBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = pointHandArrow(binding.ivHandArrow, binding.orderCard.btnPositive, binding.orderCard.root)
}
