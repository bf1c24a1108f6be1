/*
 * Turns the licences passed in through the arguments into one row each, shows them through a
 * WidgetAdapter that reports taps back to the sheet, and keeps the selection to a single row. Rows
 * are rebuilt each time the view is made, so a new view starts from the selection carried by the
 * argument data.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.BottomSheetBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.widgets.hprestsetup.FssaiItemViewHolder

/**
 * The FSSAI page's licence chooser (layout `bottom_sheet_hp_choose_doc`): the licences on file ("documents"), one
 * picked; its button hands the picked one back to the page ("fragment_fssai_result_request_key") and closes the sheet.
 */
class HpChooseDocBottomSheet : BaseHPBottomSheetFragment(), CartSummaryAdapter {

    /** The licences' rows. */
    var widgets: List<DocRow> = emptyList()
        /**
         * Only the sheet replaces the rows, once per onCreateView.
         */
        private set

    /**
     * The sheet is the adapter's listener, so row taps arrive in onItemAction.
     */
    private val adapter = WidgetAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BottomSheetBinding>(inflater, R.layout.bottom_sheet_hp_choose_doc, container, false)
        @Suppress("DEPRECATION")
        val documents = arguments?.getParcelableArrayList<DocumentFssaiData>(ARG_DOCUMENTS).orEmpty()
        widgets = documents.map { DocRow(it) }
        binding.dataRv.layoutManager = LinearLayoutManager(inflater.context)
        binding.dataRv.adapter = adapter
        adapter.submitList(widgets)
        return binding.root
    }

    /** A licence picked ("action_fssai_selected_onboarding") becomes the one picked. */
    override fun onItemAction(position: Int, action: String?, item: Any) {
        if (action != "action_fssai_selected_onboarding") return
        // Clears every other pick. For example, tapping position 2 of three rows sets isSelected
        // to false, false, true; a position outside the list leaves none selected.
        widgets.forEachIndexed { index, row -> row.data.isSelected = index == position }
        adapter.submitList(widgets)
    }

    /** One licence as the sheet lists it. */
    class DocRow(val data: DocumentFssaiData) : WidgetType {
        override val layoutId: Int = R.layout.adapter_item_fssai_list_popup_item
        override val model: Any get() = data
        /**
         * A listener that is not a CartSummaryAdapter reaches the holder as null.
         */
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder? =
            { binding, listener -> FssaiItemViewHolder(binding, listener as? CartSummaryAdapter) }
    }

    companion object {
        private const val ARG_DOCUMENTS = "documents"

        fun newInstance(documents: List<DocumentFssaiData>): HpChooseDocBottomSheet =
            HpChooseDocBottomSheet().apply { arguments = bundleOf(ARG_DOCUMENTS to ArrayList(documents)) }
    }
}
