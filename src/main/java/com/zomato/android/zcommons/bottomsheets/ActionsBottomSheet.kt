/*
 * Bottom sheet listing action buttons from a NextPageActionSheetData passed serialized under
 * model_data. onAttach finds the listener, onCreateView reads the data and styles the window, and
 * onViewCreated binds the views, wires dismissal and fills a RendererAdapter. Tapping any action
 * notifies the listener and closes the sheet.
 */
package com.zomato.android.zcommons.bottomsheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.google.android.exoplayer2.ActionRunnable
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.bottomsheet.BottomSheetActionListener
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetButtonVR
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR

class ActionsBottomSheet : BaseBottomSheetProviderFragment(),
    ActionsBottomSheetViewHolder.ActionsBottomSheetInteraction {

    private lateinit var bottomsheetContainer: LinearLayout
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var recyclerView: ZTouchInterceptRecyclerView
    private lateinit var subtitle: ZTextView
    private lateinit var title: ZTextView
    private lateinit var toolbar: LinearLayout
    private lateinit var topSectionSeparator: NitroZSeparator

    val backgroundDim: Float = 0.4f
    private var sheetData: NextPageActionSheetData? = null
    private var adapter: RendererAdapter<RecyclerItemData>? = null
    /**
     * Set in onAttach and cleared in onDetach; onActionClicked reaches it only between those two.
     */
    private var listener: BottomSheetActionListener? = null

    companion object {
        private const val STYLE_NORMAL = 0
    }

    /**
     * The context is tried only when there is no parent fragment, so a parent that is not a
     * listener leaves this null even if the activity is one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val parentFragment = parentFragment ?: context
        listener = when (parentFragment) {
            is BottomSheetActionListener -> {
                parentFragment
            }
            else -> {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, because the style only applies to dialogs
        // created afterwards.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val viewRoot =
            LayoutInflater.from(activity).inflate(R.layout.layout_actions_bottomsheet, container, false)
        // Absent or wrong-type data yields null through the safe cast.
        sheetData = arguments?.getSerializable("model_data") as? NextPageActionSheetData

        // dismiss does not end this method; the view is still returned, and the sheetData?.let in
        // onViewCreated keeps a null model from being bound.
        if (sheetData == null) {
            dismiss()
        }

        // With no dialog or window yet, the theme's dim and animation stay in force.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            // The dim amount runs from 0 for none to 1 for fully dark.
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }

        return viewRoot
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomsheetContainer = view.findViewById(R.id.bottomsheet_container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        recyclerView = view.findViewById(R.id.recyclerView)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        toolbar = view.findViewById(R.id.toolbar)
        topSectionSeparator = view.findViewById(R.id.top_section_separator)

        view.post(ActionRunnable(27, view, this))

        // The DismissIfAddedAction passed last is the close callback; it dismisses only while the
        // sheet is added and its activity is alive.
        BottomSheetHelper.setup(
            dialog,
            bottomsheetContainer,
            crossButtonContainer,
            crossButton,
            null,
            DismissIfAddedAction(this)
        )

        // The button renderer gets this sheet as its ActionsBottomSheetInteraction, which is how a
        // tap reaches onActionClicked.
        val viewRenderers = arrayListOf(
            ActionsBottomSheetButtonVR(this),
            SnippetSeparatorVR()
        )

        adapter = RendererAdapter(viewRenderers)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,
            false)

        adapter?.let {
            val spLeft = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            recyclerView.addItemDecoration(SpacingDecoration(SpacingConfig(it, spLeft)))
        }

        sheetData?.let { sheetData ->
            title.setTextData(TextDataFactory.create(27, sheetData.title))
            subtitle.setTextData(TextDataFactory.create(27, sheetData.subtitle))
            // The line under the header shows when at least one of title and subtitle is present.
            topSectionSeparator.visibility =
                if (sheetData.title != null || sheetData.subtitle != null) View.VISIBLE else View.GONE

            val snippets = ArrayList<RecyclerItemData>()
            // Without a header, items A, B, C become A, line, B, line, C. With one item, takeIf
            // yields null and run adds it alone; with null items, run adds nothing. forEachIndexed
            // returns Unit, never null, so run is skipped when the list has more than one item.
            if (sheetData.title == null && sheetData.subtitle == null) {
                toolbar.visibility = View.GONE
                // Without a header, several buttons are split by line separators
                sheetData.items?.takeIf { it.size > 1 }?.forEachIndexed { ind, item ->
                    snippets.add(item)
                    // Comparing with lastIndex leaves no separator after the final item.
                    if (ind != sheetData.items?.lastIndex){
                        snippets.add(SnippetConfigSeparatorType("line"))
                    }
                } ?: run {
                    sheetData.items?.forEach { buttonData ->
                        snippets.add(buttonData)
                    }
                }
            } else {
                // With a header present, the items go in back to back with no separators.
                sheetData.items?.forEach { buttonData ->
                    snippets.add(buttonData)
                }
            }

            adapter?.setData(snippets)
        }
    }

    /**
     * The tapped data is not forwarded: the listener learns only that some action was tapped, and
     * the sheet closes whether or not a listener is attached.
     */
    override fun onActionClicked(data: ActionItemData?) {
        listener?.onSheetActionClicked()
        dismiss()
    }
}
