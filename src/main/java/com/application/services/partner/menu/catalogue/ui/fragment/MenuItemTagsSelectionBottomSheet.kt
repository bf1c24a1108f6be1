/*
 * Shows a bottom sheet of item tags using the EditCatalogueViewModel owned by the parent fragment.
 * onAttach requires the parent to be a MenuItemTagsSelector. onCreateView inflates the layout and
 * binds the toolbar inside it. onViewCreated then wires the close and confirm buttons, builds the
 * vertical list and submits the view model's itemTags to it.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuItemTagsRenderer
import com.application.services.partner.menu.databinding.BottomSheetMenuItemTagsBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.ResourceUtils2.mContext
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import kotlin.math.roundToInt

class MenuItemTagsSelectionBottomSheet : BaseBottomSheetFragment(), BottomSheetHost {
    private var selector: MenuItemTagsSelector? = null
    private var binding: BottomSheetMenuItemTagsBinding? = null
    private lateinit var mAdapter: RendererListAdapter
    private var headerBinding: ToolbarBinding? = null

    // View model shared with the parent fragment
    private val viewModel by lazy {
        activity?.run {
            parentFragment?.run {
                ViewModelProvider(
                    this,
                    MenuScoreViewModelFactory(application)
                ).get(EditCatalogueViewModel::class.java)
            }
        }
    }

    // Sheet takes 80% of the screen height
    override fun getSheetHeight(view: View): Int {
        // For example, a 2000 px tall screen gives 2000 × 0.8 = 1600 px.
        return (mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    override fun enableConfirmButton() {
        // This only turns the button on; nothing in this class disables it again.
        binding?.confirmBtn?.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sheet must be shown as a child of a fragment implementing MenuItemTagsSelector;
        // otherwise attaching throws a RuntimeException.
        if (parentFragment is MenuItemTagsSelector) {
            selector = parentFragment as MenuItemTagsSelector
        } else {
            throw RuntimeException("$context must implement MenuItemTagsSelector")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetMenuItemTagsBinding.inflate(inflater, container, false)
        // The toolbar views sit inside the sheet layout, so they are bound from the same root
        // view.
        headerBinding = ToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing both bindings drops references to the destroyed views; the null-safe calls
        // elsewhere then do nothing.
        headerBinding = null
        binding = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerBinding?.closeButton?.setClickListener(
            TagsDismissListener(
                this
            )
        )
        headerBinding?.titleText?.text = mContext.resources.getString(R.string.select_item_tags)
        binding?.confirmBtn?.setClickListener(
            TagsConfirmClickListener(
                this
            )
        )
        // The adapter has to be assigned before submitList below, because reading an unset
        // lateinit property throws.
        mAdapter = RendererListAdapter(listOf(MenuItemTagsRenderer(this)))
        binding?.rvItemTags?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
            it.setHasFixedSize(true)
        }

        // When the view model is null, null is passed as the list.
        mAdapter.submitList(viewModel?.itemTags)
    }
}
