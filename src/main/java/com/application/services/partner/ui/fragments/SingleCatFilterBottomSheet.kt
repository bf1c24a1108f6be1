/*
 * Shows filter options in a bottom-sheet RecyclerView and keeps a list of the checkbox items the
 * user has selected. onCreateView inflates the binding. onViewCreated then builds the adapter and
 * the button handlers, and onActivityCreated fills the selection and submits the items. The
 * fragment is handed to FilterCheckBoxVR as its DateSelectionRenderer. onItemSelectionChanged adds
 * items to or removes them from the shared selectedFilterItemList.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.FragmentSingleCatFilterBinding
import com.application.services.partner.ui.viewrenderers.DateSelectionRenderer
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.math.roundToInt

class SingleCatFilterBottomSheet : BaseBottomSheetFragment(), DateSelectionRenderer {
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Only valid between onCreateView and onDestroyView; the !! in onViewCreated relies on this.
     */
    private var binding: FragmentSingleCatFilterBinding? = null
    /**
     * A value of 1 selects the LinearLayoutManager branch; any value above 1 would give a grid
     * with that many columns.
     */
    private val columnCount = 1

    private lateinit var itemAdapter: ListAdapter
    private lateinit var orderFilterList: List<ListItem>
    /**
     * Duplicates are possible if the same item is reported as selected twice.
     */
    private lateinit var selectedFilterItemList: ArrayList<ListItem>

    /**
     * For example, a 2400-pixel-tall display gives 2400 × 0.7 = 1680 pixels of peek height.
     */
    override fun getPeekHeight(view: View): Int {
        // 70% of the screen height.
        return (ResourceUtils.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
    }

    /**
     * Runs after onViewCreated, so itemAdapter is already initialised; earlier access to the
     * lateinit would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        selectedFilterItemList = arrayListOf()
        orderFilterList = emptyList()
        // Only checkbox items already flagged isSelected seed the selection; other item kinds are
        // skipped.
        orderFilterList.forEach {
            if (it is FilterTypeItem.FilterCheckBoxItem && it.isSelected) {
                selectedFilterItemList.add(it)
            }
        }
        itemAdapter.submitList(orderFilterList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        return FragmentSingleCatFilterBinding.inflate(inflater, container, false).apply {
            this@SingleCatFilterBottomSheet.binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let { binding ->
            binding.rvItemFilter.apply {
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                itemAdapter = ListAdapter(
                    renderers = listOf(
                        FilterCheckBoxVR(this@SingleCatFilterBottomSheet),
                        SimpleTextViewVR()
                    )
                )
                adapter = itemAdapter
            }
            binding.ibCloseFilters.setOnClickListener {
                this@SingleCatFilterBottomSheet.dismiss()
            }

            // Empties the selection and redraws every row; the items' own isSelected flags are not
            // changed here.
            binding.btnClearAll.setOnClickListener {
                selectedFilterItemList.clear()
                itemAdapter.notifyDataSetChanged()
            }
            binding.btnApply.setOnClickListener {
            }
        }
    }

    /**
     * position is unused; null or non-checkbox items are ignored.
     */
    override fun onItemSelectionChanged(
        position: Int,
        listItem: ListItem?,
        selected: Boolean
    ) {
        (listItem as? FilterTypeItem.FilterCheckBoxItem)?.let { model ->
            if (selected) {
                selectedFilterItemList.add(model)
            } else {
                // Removes only the first entry equal to the model.
                selectedFilterItemList.remove(model)
            }
        }
    }

}
