/*
 * Shows a bottom sheet of radio or checkbox rows built from InputSelectionData and reports which
 * ones are chosen. newInstance stores the data under the "data" argument key. onCreateView binds
 * the required child views, and onViewCreated copies the items into the items field, fills in the
 * header and button, and submits rendered rows to a ListAdapter. Row taps come back through
 * onItemClick, which changes the selected flags in items and redraws the rows. SubmitOnClick later
 * reads the same items field to send the result.
 */
package com.application.services.partner.screens.inputselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.CheckboxItemRenderer
import com.application.services.partner.ui.viewrenderers.RadioItemRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.onClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings
import kotlin.math.roundToInt

/**
 * Generic input selection bottom sheet that supports
 * both single selection (radio) and multiple selection (checkbox).
 */
class InputSelectionBottomSheet : BaseBottomSheetFragment(), ListItemListener {

    /**
     * Sheet-owned copies of the argument items. onItemClick changes their selected flags and
     * SubmitOnClick filters them, matching each copy to a row by comparing getValue() with the row
     * id.
     */
    val items: ArrayList<InputSelectionItem> = arrayListOf()
    /**
     * Stays null until onCreateView finds every required child; later steps use ?. and do nothing
     * while it is null.
     */
    private var binding: PlayerControllerBinding? = null
    /**
     * Kept so onItemClick can resubmit or refresh rows; it is assigned in onViewCreated only when
     * the arguments carry data.
     */
    private var adapter: ListAdapter? = null

    /**
     * Caps the sheet at 60% of the screen height. On a 2000 px screen the cap is 1200, so content
     * measured at 800 keeps 800. Content measured at 1500, or at exactly 1200, takes the else
     * branch, which first sets controllerLayout's height to 0 and then returns 1200.
     */
    override fun computeSheetHeight(view: View): Int {
        // ResourceUtils2.mContext must already be set, because the screen size is read from it
        // rather than from this fragment.
        val maxHeight = (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.6f).roundToInt()
        val measured = view.measuredHeight
        val resolved = if (measured < maxHeight) measured else {
            binding?.controllerLayout?.let { rv ->
                rv.layoutParams = rv.layoutParams.apply { height = 0 }
            }
            maxHeight
        }
        return resolved
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_checkbox_selection, container, false)
        // Each required child is looked up in turn; the first one missing is reported below
        var missingId = R.id.actionButton
        val actionButton: SushiButton? = ViewBindings.findChildViewById(view, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.bottomDivider
            val bottomDivider: LineSeparator? = ViewBindings.findChildViewById(view, R.id.bottomDivider)
            if (bottomDivider != null) {
                missingId = R.id.close
                val close: SushiTextView? = ViewBindings.findChildViewById(view, R.id.close)
                if (close != null) {
                    missingId = R.id.divider
                    val divider: LineSeparator? = ViewBindings.findChildViewById(view, R.id.divider)
                    if (divider != null) {
                        missingId = R.id.pageTitle
                        val pageTitle: SushiTextView? = ViewBindings.findChildViewById(view, R.id.pageTitle)
                        if (pageTitle != null) {
                            missingId = R.id.rvOptions
                            val rvOptions: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rvOptions)
                            if (rvOptions != null) {
                                // The root must be a ConstraintLayout or the cast throws; the view
                                // returned to the framework is the binding's contentLayout.
                                binding = PlayerControllerBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    bottomDivider,
                                    close,
                                    divider,
                                    pageTitle,
                                    rvOptions
                                )
                                return binding!!.contentLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the ID of the first
        // missing child; for example, it names rvOptions if the first five were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance writes. Without it the sheet gets no rows and no
        // adapter, and the header and button keep their layout text.
        val data = arguments?.getParcelable<InputSelectionData>("data")
        data?.let {
            // Only checkbox and radio items are copied into items. Any other subtype is left out
            // of it, although buildRenderItems still renders such an item as a radio row below.
            it.items?.forEach { item ->
                (item as? InputSelectionItem.CheckboxSelectionItem)?.let { checkbox ->
                    items.add(
                        checkbox.copy()
                    )
                }
                (item as? InputSelectionItem.RadioSelectionItem)?.let { radio ->
                    items.add(
                        radio.copy()
                    )
                }
            }

            // A null or blank title or button text leaves whatever the layout already shows.
            binding?.let { b ->
                it.title?.let { title ->
                    if (title.isNotBlank()) b.soundIcon.text = title
                }
                (b.playPauseButton as SushiButton).apply {
                    val btnText = it.buttonText?.takeIf { t -> t.isNotBlank() }
                    if (btnText != null) text = btnText
                    // positionText only dismisses the sheet. The button also dismisses, but it
                    // first posts the selection through SubmitOnClick.
                    b.positionText.onClick(DismissOnClick(this@InputSelectionBottomSheet))
                    onClick(SubmitOnClick(this@InputSelectionBottomSheet, it))
                }
                (b.controllerLayout as RecyclerView).apply {
                    // Both renderers report taps to this sheet, which handles them in onItemClick.
                    this@InputSelectionBottomSheet.adapter = ListAdapter(
                        listOf(
                            CheckboxItemRenderer(this@InputSelectionBottomSheet),
                            RadioItemRenderer(this@InputSelectionBottomSheet)
                        )
                    )
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = this@InputSelectionBottomSheet.adapter
                    // The first rows are built from the argument items, not from the copies. Later
                    // radio taps rebuild the rows from the copies.
                    this@InputSelectionBottomSheet.adapter?.submitList(buildRenderItems(it.items))
                }
            }
        }
    }

    /**
     * A radio tap marks each entry in items as selected only if its value equals the tapped id.
     * With values A, B, C and B selected, tapping C leaves only C selected, and the whole list is
     * rebuilt. A checkbox tap flips the first matching copy and the tapped row model, and only
     * that position is redrawn.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is TextWithRightRadioModel) {
            // Every entry is compared, so checkbox items held in the same list are cleared as
            // well.
            items.forEach { it.setSelected(it.getValue() == item.id) }
            adapter?.submitList(buildRenderItems(items))
        } else if(item is TextWithRightCheckboxModel){
            val selectedItem = items.firstOrNull { it.getValue() == item.id }
            // If no copy has this id, only the row model flips, and the submitted selection does
            // not include the change.
            selectedItem?.let { it.setSelected(!it.isSelected()) }
            // The row model is flipped in place because notifyItemChanged redraws the existing row
            // instead of a rebuilt list.
            item.isSelected = !item.isSelected
            adapter?.notifyItemChanged(position)
        }

    }

    /**
     * Change callbacks are ignored; selection is handled only in onItemClick.
     */
    override fun onItemChanged(item: ListItem, position: Int, payload: String?) {
    }

    companion object {
        const val TAG = "InputSelectionBottomSheet"

        /**
         * Stores data under "data", the key that onViewCreated reads back.
         */
        fun newInstance(data: InputSelectionData): InputSelectionBottomSheet {
            return InputSelectionBottomSheet().apply {
                arguments = Bundle().apply { putParcelable("data", data) }
            }
        }

        /**
         * Maps each source item to a row model, using its getValue() as the id and copying its
         * selected flag. Checkbox items become checkbox rows and every other item becomes a radio
         * row; a null source gives an empty list.
         */
        private fun buildRenderItems(
            source: List<InputSelectionItem>?,
        ): ArrayList<ListItem> {
            val list = arrayListOf<ListItem>()
            // A single LayoutConfigData instance is shared by every row title, so all rows get the
            // same paddings and margins, given as dimension resource IDs.
            val layoutData = LayoutConfigData.ofBaseMargins()
            layoutData.apply {
                paddingTop = R.dimen.sushi_spacing_extra
                paddingBottom = R.dimen.sushi_spacing_extra
                marginTop = R.dimen.sushi_spacing_femto
                marginBottom = R.dimen.sushi_spacing_femto
            }
            source?.forEach { item ->
                when (item) {
                    is InputSelectionItem.CheckboxSelectionItem -> {
                        list.add(
                            TextWithRightCheckboxModel(
                                id = item.getValue(),
                                title = TextData(
                                    text = item.getDisplayText().orEmpty(),
                                    textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                    textColor = ResourceUtils2.mContext.resources.getColor(
                                        R.color.textColorPrimaryVariant,
                                        ResourceUtils2.mContext.theme
                                    )
                                ).apply {
                                    layoutConfigData = layoutData
                                },
                                isSelected = item.isSelected(),
                            )
                        )
                    }

                    else -> {
                        list.add(
                            TextWithRightRadioModel(
                                id = item.getValue(),
                                title = TextData(
                                    text = item.getDisplayText().orEmpty(),
                                    textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                    textColor = ResourceUtils2.mContext.resources.getColor(
                                        R.color.textColorPrimaryVariant,
                                        ResourceUtils2.mContext.theme
                                    )
                                ).apply {
                                    layoutConfigData = layoutData
                                },
                                isSelected = item.isSelected()
                            )
                        )
                    }
                }
            }
            return list
        }
    }
}
