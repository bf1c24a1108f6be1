/*
 * Shows a bottom sheet where the user picks a time in minutes and reports it to a
 * TimeSelectionListener found at attach time. onCreateView reads the step and bounds from the
 * arguments, and onViewCreated fills a four-column grid with timed presets and a final 'more'
 * entry. Tapping 'more' swaps the grid for an up/down panel that updateUi keeps within minTime and
 * maxTime. The done button delivers the value and dismisses the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.application.services.partner.order.databinding.BottomSheetTimeSelectorBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TimeSelectorRenderer
import com.application.services.partner.ui.viewrenderers.WeekDaySelectorModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.R as PartnerR

class TimeSelectorBottomSheet :
    BaseBottomSheetFragment(),
    ListItemListener {

    private var listener: TimeSelectionListener? = null
    private var binding: BottomSheetTimeSelectorBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Null until an option is tapped; the done button does nothing while it is null.
     */
    private var selectedMinutes: Int? = null

    /**
     * Defaults that onCreateView replaces from the arguments; stepSize is both the gap between
     * presets and the increment of the up/down panel.
     */
    private var stepSize: Int = 5
    /**
     * Counts the 'more' option too, so the grid gets presetCount - 1 timed presets: with 4 and a
     * step of 5 they read 5, 10 and 15 minutes.
     */
    private val presetCount: Int = 4
    private var minTime: Int = 5
    private var maxTime = 30

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_ITEM_POS = "item_pos"
        private const val EXTRA_STEP_SIZE = "step_size"
        private const val EXTRA_MIN_TIME = "min_time"
        private const val EXTRA_MAX_TIME = "max_time"
    }

    /**
     * Receives the chosen minutes together with the item position and order id taken from this
     * sheet's arguments.
     */
    interface TimeSelectionListener {
        fun onTimeSelected(
            itemPos: Int,
            minutes: Int,
            orderId: String,
        )
    }

    /**
     * @param child : child view whose height is needed
     * @return the measured height of the child view in pixels
     */
    override fun getItemHeight(child: View): Int = child.measuredHeight

    override fun onItemChanged(
        item: ListItem,
        position: Int,
        value: String,
    ) {
    }

    override fun onItemClick(
        item: ListItem,
        position: Int,
    ) {
        // Models are mutated in place so that only the tapped one is selected, which is why the
        // whole list is redrawn with notifyDataSetChanged afterwards.
        adapter?.currentList?.forEach {
            (it as WeekDaySelectorModel).isSelected = it == item
        }
        // The last option opens the manual up/down time panel
        if (position == (adapter?.currentList?.lastIndex ?: 0)) {
            // The panel starts at position * stepSize, which equals the largest preset: with three
            // presets of step 5, tapping index 3 starts at 15.
            selectedMinutes = position * stepSize
            // Starting a delayed transition on the root view, which must be a ViewGroup, animates
            // the visibility swap that follows.
            TransitionManager.beginDelayedTransition(view as ViewGroup, null)
            binding?.run {
                timeButtonsList.isVisible = false
                viewTimeUpDownPanel.root.isVisible = true
            }
            updateUi()
        } else {
            // Presets are one-based multiples of the step: index 0 gives 5 and index 2 gives 15
            // when stepSize is 5.
            selectedMinutes = (position + 1) * stepSize
        }
        binding?.btnDone?.isEnabled = true
        adapter?.notifyDataSetChanged()
    }

    /**
     * Writes selectedMinutes into the label, treating null as 0, and enables reduce only while the
     * value is above minTime and add only while it is below maxTime. With minTime 5, maxTime 30
     * and step 5, starting from 15 the add button allows 20, 25 and 30 and is then disabled.
     */
    private fun updateUi() {
        binding?.run {
            viewTimeUpDownPanel.timeText.text =
                ResourceUtils2.mContext.resources
                    .getString(PartnerR.string.time_in_mins, selectedMinutes ?: 0)
            viewTimeUpDownPanel.stepReduceText.isEnabled =
                (
                    selectedMinutes
                        ?: 0
                ) > minTime
            viewTimeUpDownPanel.stepAddText.isEnabled = (selectedMinutes ?: 0) < maxTime
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested sheet takes its listener from the parent fragment, otherwise from the host
        // context; a missing implementation throws at attach.
        listener = when (parentFragment) {
            null -> context as? TimeSelectionListener
                ?: throw RuntimeException(
                    "$context must implement TimeSelectionListener",
                )
            else -> parentFragment as? TimeSelectionListener
                ?: throw RuntimeException(
                    "$parentFragment must implement TimeSelectionListener",
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bundle.getInt returns 0 for an absent key, so the field defaults survive only when there
        // are no arguments at all.
        arguments?.run {
            stepSize = getInt(EXTRA_STEP_SIZE)
            minTime = getInt(EXTRA_MIN_TIME)
            maxTime = getInt(EXTRA_MAX_TIME)
        }

        return inflater.inflate(R.layout.bottom_sheet_time_selector, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        BottomSheetTimeSelectorBinding.bind(view).run {
            this@TimeSelectorBottomSheet.binding = this

            val onClickListener = object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    when (v.id) {
                        R.id.btnDone -> {
                            // The listener is called before dismissAllowingStateLoss, which
                            // dismisses even after state has been saved; absent arguments fall
                            // back to defaults.
                            selectedMinutes?.let {
                                listener?.onTimeSelected(
                                    arguments?.getInt(EXTRA_ITEM_POS) ?: 0,
                                    it,
                                    arguments?.getString(EXTRA_ORDER_ID) ?: "",
                                )
                                dismissAllowingStateLoss()
                            }
                        }
                        R.id.tvStepAdd -> {
                            // Each tap moves by one step; the bounds are kept only by updateUi
                            // disabling the buttons.
                            selectedMinutes = selectedMinutes?.plus(stepSize)
                            updateUi()
                        }
                        R.id.tvStepReduce -> {
                            selectedMinutes = selectedMinutes?.minus(stepSize)
                            updateUi()
                        }
                    }
                }
            }
            // The up/down panel stays hidden until the 'more' option is tapped, though the done
            // and step buttons are wired here up front.
            viewTimeUpDownPanel.run {
                root.isVisible = false
                binding?.btnDone?.setOnClickListener(
                    onClickListener,
                )
                stepAddText.setOnClickListener(onClickListener)
                stepReduceText.setOnClickListener(onClickListener)
                val isStoreAlcoBev = when {
                    AppPreferences.isStore() || AppPreferences.isAlcobev() -> true
                    else -> false
                }
                // Store and alcobev accounts get the packaging title, the rest the food
                // preparation title; the title view is then hidden.
                val prepTimeTitleText = when {
                    isStoreAlcoBev -> ResourceUtils2.mContext.resources.getString(PartnerR.string.set_order_packaging_time)
                    else -> null
                } ?: ResourceUtils2.mContext.resources.getString(PartnerR.string.set_food_preparation_time)
                viewTimeUpDownPanel.prepTitleText.text = prepTimeTitleText
                viewTimeUpDownPanel.prepTitleText.isVisible = false
            }
            timeButtonsList.apply {
                val modelList: ArrayList<ViewRenderer<*, *>> =
                    arrayListOf(
                        TimeSelectorRenderer(itemListener = this@TimeSelectorBottomSheet),
                    )
                adapter = ListAdapter(modelList).also {
                    this@TimeSelectorBottomSheet.adapter = it
                }
                layoutManager = GridLayoutManager(context, 4)  // number of columns according to number of button in a row
                addItemDecoration(
                    SpacingItemDecoration(
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base),
                    ),
                )
            }
            // Builds the timed presets followed by the 'more' entry, all unselected, and submits a
            // copy of the list.
            ArrayList<WeekDaySelectorModel>()
                .apply {
                    for (i in 1 until presetCount) {
                        add(
                            WeekDaySelectorModel(
                                title = (stepSize * i).let {
                                    ResourceUtils2.mContext.resources
                                        .getString(
                                            PartnerR.string.time_in_mins,
                                            it,
                                        )
                                },
                                isSelected = false,
                            ),
                        )
                    }
                    add(
                        WeekDaySelectorModel(
                            title = ResourceUtils2.mContext.resources.getString(PartnerR.string.time_select_more),
                            isSelected = false,
                        ),
                    )
                }
                .run {
                    adapter?.submitList(this.toList())
                }
        }
    }
}
