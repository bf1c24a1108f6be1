/*
 * Shows a bottom sheet for choosing meat types, using the EditCatalogueViewModel owned by the
 * parent fragment. onAttach requires the parent to be a MeatTagsSelectionConfirmedListener, and
 * onCreateView inflates the layout and binds its toolbar. onViewCreated wires the close and
 * confirm buttons and sets up the vertical list. It then observes the view model's meatTypesEvent
 * rather than submitting a list directly. The renderer receives this sheet as its
 * CatalogueListener, and enableConfirmButton is the method that switches the confirm button on.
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
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypesRenderer
import com.application.services.partner.menu.databinding.BottomSheetMeatTypeBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.ResourceUtils2.mContext
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import kotlin.math.roundToInt

class MenuMeatTypeSelectionBottomSheet : BaseBottomSheetFragment(), CatalogueListener {
    private var selector: MeatTagsSelectionConfirmedListener? = null
    private var binding: BottomSheetMeatTypeBinding? = null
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
        // For a 2400 px screen height, this returns 2400 × 0.8 = 1920 px.
        return (mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    override fun enableConfirmButton() {
        // Nothing in this class sets the button back to disabled.
        binding?.confirmBtn?.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attachment fails with a RuntimeException unless the parent fragment implements this
        // listener.
        if (parentFragment is MeatTagsSelectionConfirmedListener) {
            selector = parentFragment as MeatTagsSelectionConfirmedListener
        } else {
            throw RuntimeException("$context must implement MeatTagsSelectionConfirmedListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetMeatTypeBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        headerBinding = ToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    override fun onDestroyView() {
        headerBinding = null
        // The view references are released once the view is destroyed; later null-safe calls
        // become no-ops.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerBinding?.closeButton?.setClickListener(
            MeatTypeDismissListener(
                this
            )
        )
        headerBinding?.titleText?.text = mContext.resources.getString(R.string.select_meat_type)
        binding?.confirmBtn?.setClickListener(
            MeatTypeConfirmClickListener(
                this
            )
        )
        // This sheet is handed to the renderer as its CatalogueListener.
        mAdapter = RendererListAdapter(listOf(MeatTypesRenderer(this)))
        binding?.rvItemTags?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
            // Declares that the list's own size does not change with its content.
            it.setHasFixedSize(true)
        }
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so it stops
        // receiving events after onDestroyView. A new observer is added each time the view is
        // recreated.
        viewModel?.meatTypesEvent?.observe(viewLifecycleOwner, MeatTypeSelectionObserver(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
