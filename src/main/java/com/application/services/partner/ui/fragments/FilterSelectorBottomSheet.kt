/*
 * Shows a bottom sheet where the user picks one filter from a radio list, then confirms it or
 * clears filters. newInstance packs the screen data and display flags into arguments. onCreateView
 * looks up the views into a LoaderBinding, and onViewCreated builds the rows and wires the
 * buttons. A row tap goes through onItemClick, which moves the checked mark, enables confirm and
 * remembers the chosen filter in selectedFilter. Confirm and clear report to the parent fragment's
 * FiltersInteraction, which is held only between onAttach and onDetach, and every button dismisses
 * the sheet.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.AppUtils
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.LoaderBinding
import com.application.services.partner.ui.viewrenderers.RadioItemRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersInteraction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class FilterSelectorBottomSheet : BaseBottomSheetFragment(), ListItemListener {
    /**
     * Taken from the parent fragment in onAttach and reset in onDetach, so any callback fired
     * while detached does nothing.
     */
    private var interactionListener: FiltersInteraction? = null

    private var binding: LoaderBinding? = null

    private var headerBinding: com.application.services.partner.databinding.BottomSheetBinding? = null

    /**
     * Set only by onItemClick, so if the user confirms without tapping a row nothing is applied,
     * even when the sheet opened with a preselected filter.
     */
    private var selectedFilter: FilterRVData? = null

    private var adapter: ListAdapter? = null
    /**
     * Both flags are always written by newInstance, so the fallbacks here only apply when the
     * arguments are missing: the clear button is then hidden and counts are shown.
     */
    private val showClearButton: Boolean by lazy {
        arguments?.getBoolean("arg_show_clear_button") ?: false
    }

    private val showCount: Boolean by lazy {
        arguments?.getBoolean("arg_show_count") ?: true
    }

    /**
     * When null, the clear button keeps the label from the layout.
     */
    private val clearText: String? by lazy {
        arguments?.getString("clear_text")
    }




    /**
     * Rows are rebuilt from the adapter's current list instead of being recreated, so only the
     * selection flags change and just two rows are redrawn.
     */
    override fun onItemClick(item: ListItem, position: Int) {


        if (item is TextWithRightRadioModel) {


            (binding?.iconView as? RecyclerView)?.adapter?.run {
                val adapter = this as? ListAdapter
                adapter?.run {

                    // Find the previously selected position
                    val previousSelectedPosition = currentList.indexOfLast {
                        (it as? TextWithRightRadioModel)?.isSelected == true
                    }

                    // Update the selection states
                    currentList.forEach {
                        (it as? TextWithRightRadioModel)?.run {
                            // Ids are compared by identity (===), and only the row whose id
                            // matches the tapped item's id keeps isSelected.
                            isSelected = (id === item.id)
                        }
                    }


                    // Notify the adapter about the changes
                    notifyItemChanged(previousSelectedPosition)
                    // Rebinds the old and new positions rather than the whole list.
                    notifyItemChanged(position)

                }
            }

            (binding?.captionLabel as? ZButton)?.isEnabled = true
            // Sends the select event with the screen name, the analytics id and the tapped filter
            // id.
            AnalyticsEvent2(
                "bottomsheet_select",
                arrayOf("campaign_screen", AppPreferences.getAnalyticsId(), item.id)
            ).send()
            // extraData is the FilterRVData the row was built from in onViewCreated, and it is
            // what confirm later passes on.
            selectedFilter = item.extraData as? FilterRVData
        }
    }


    /**
     * Caps the sheet at 70% of the screen height, for example 1400px on a 2000px screen: a 1600px
     * measured view is cut to 1400, while an 800px view stays 800.
     */
    override fun calculateMaxHeight(view: View): Int {
        val maxHeight = (AppUtils.getDisplayMetrics(ResourceUtils2.mContext, "getDisplayMetrics(...)").heightPixels * 0.7f).roundToInt()
        val calculatedHeight = view.measuredHeight
        return minOf(calculatedHeight, maxHeight)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An existing listener is kept, so one set earlier is not replaced by the parent fragment.
        if (interactionListener == null) {
            (parentFragment as? FiltersInteraction)?.run {
                interactionListener = this
            }
        }
    }


    companion object {

        /**
         * Builds the sheet with all four arguments so the lazy properties always find a value.
         */
        fun newInstance(
            data: FilterScreenData,
            showClearButton: Boolean?,
            showCount: Boolean?,
            clearText: String?
        ): FilterSelectorBottomSheet {
            val fragment = FilterSelectorBottomSheet()
            val bundle = Bundle().apply {
                putParcelable("filter_selector_screen_data", data)
                // A null showClearButton becomes false and a null showCount becomes true, which
                // matches the defaults of the lazy readers.
                putBoolean("arg_show_clear_button", showClearButton == true)
                putBoolean("arg_show_count", showCount != false)
                putString("clear_text", clearText)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching, and the dialog adds it itself.
        val view = inflater.inflate(R.layout.filter_selector_bottom_sheet, container, false)

        // Look up the required child views; the first missing one is reported
        var missingId = R.id.actionsItemRV
        // missingId always holds the id currently being searched for, so the exception below names
        // the exact view that failed.
        val actionsItemRV = view.findViewById<RecyclerView>(missingId)
        if (actionsItemRV != null) {
            missingId = R.id.btnClearAll
            val btnClearAll = view.findViewById<SushiButton>(missingId)
            if (btnClearAll != null) {
                missingId = R.id.btnConfirm
                val btnConfirm = view.findViewById<ZButton>(missingId)
                if (btnConfirm != null) {
                    missingId = R.id.btnLL
                    val btnLL = view.findViewById<LinearLayout>(missingId)
                    if (btnLL != null) {
                        missingId = R.id.line
                        val line = view.findViewById<LineSeparator>(missingId)
                        if (line != null) {
                            // The layout root must be a ConstraintLayout, otherwise this cast
                            // throws.
                            val root = view as ConstraintLayout
                            // The confirm button is the caption and clear the title label, as the
                            // sheet reads them.
                            binding = LoaderBinding(root, actionsItemRV, btnConfirm, btnClearAll, btnLL, line, 0)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header binding is bound to the same root view, giving access to the title and to the
        // close control.
        headerBinding = com.application.services.partner.databinding.BottomSheetBinding.bind(view)

        // When this is absent the title is cleared and the list is submitted as null, so no rows
        // are shown.
        val filterSelectorScreenData =
            arguments?.getParcelable<FilterScreenData?>("filter_selector_screen_data")

        (headerBinding?.titleText as? SushiTextView)?.text = filterSelectorScreenData?.title

        binding?.run {
            (iconView as? RecyclerView)?.run {

                // init Adapter
                this@FilterSelectorBottomSheet.adapter = ListAdapter(
                    listOf(
                        RadioItemRenderer(this@FilterSelectorBottomSheet),
                    )
                )
                adapter =
                    this@FilterSelectorBottomSheet.adapter


            }

            adapter?.run {
                val filtersList = filterSelectorScreenData
                    ?.filters
                    ?.map {
                        // Each filter becomes one radio row, for example title "Veg" with count 12
                        // shows "Veg (12)" when counts are on, and just "Veg" when they are off or
                        // the count is null.
                        TextWithRightRadioModel(
                            id = it.filterId,
                            title = TextData(
                                text = buildString {
                                    append(it.title)
                                    if (showCount && it.count != null) {
                                        append(" (${it.count})") // Append count if enabled
                                    }
                                },
                                textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                textColor = ResourceUtils2.mContext.resources.getColor(R.color.textColorSecondary,ResourceUtils2.mContext.theme),
                                fontWeight = 500
                            ).apply {
                                layoutConfigData = LayoutConfigData.ofBasePaddings()
                            },
                            extraData = it,
                            isSelected = it.isSelected
                        )
                    }

                // The incoming isSelected flags become the initial checked state.
                submitList(
                    filtersList,
                )
            }

            (captionLabel as? ZButton)?.run {
                // Confirm stays disabled until a row is tapped.
                isEnabled = false
            }
            (titleLabel as? SushiButton)?.visibility = if (showClearButton) View.VISIBLE else View.GONE

            // The clear button is enabled and turned blue only if some filter arrives already
            // selected. Otherwise it is disabled, and it is shown at all only when showClearButton
            // is set.
            filterSelectorScreenData?.filters?.find { it.isSelected }?.run {
                (titleLabel as? SushiButton)?.isEnabled = true
                (titleLabel as? SushiButton)?.setTextColor(ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500,ResourceUtils2.mContext.theme))
            } ?: (titleLabel as? SushiButton)?.run {
                isEnabled = false
            }

            (captionLabel as? ZButton)?.run {
                // Passes the remembered filter with false as the second argument, then closes.
                // dismissAllowingStateLoss also closes the sheet after the state has been saved,
                // without throwing.
                ViewUtils2.setClickListener(this) {
                    selectedFilter?.run {

                        interactionListener?.onFilterApplied(this, false)
                    }
                    dismissAllowingStateLoss()
                }
            }

            (titleLabel as? SushiButton)?.run {
                ViewUtils2.setClickListener(this) {

                    // Clearing does not depend on any row tap.
                    interactionListener?.onFilterCleared()
                    dismissAllowingStateLoss()
                }
            }

            // The header subtitle only closes the sheet and reports nothing.
            headerBinding?.subtitleText?.run {
                ViewUtils2.setClickListener(this) {
                    dismissAllowingStateLoss()
                }
            }
            clearText?.let { text ->
                (binding?.titleLabel as? SushiButton)?.text = text
            }



        }

    }

    /**
     * Row actions other than taps are ignored.
     */
    override fun onItemAction(item: ListItem, position: Int, event: String?) {

    }



}
