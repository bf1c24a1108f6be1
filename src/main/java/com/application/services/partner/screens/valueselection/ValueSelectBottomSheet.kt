/*
 * Shows radio and checkbox options built from an OpenBottomSheetAction, which newInstance stores
 * as JSON in the arguments. onViewCreated reads the action back, builds the binding and the list,
 * wires the buttons and collects the view model's state. Only on a first creation does it ask the
 * view model to curate that state. Option changes go to onItemValueChanged. Each click event goes
 * to one of two handlers, chosen by whether the parent fragment is a ValueSelectionView.
 */
package com.application.services.partner.screens.valueselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.DateSelectionRenderer
import com.application.services.partner.ui.viewrenderers.FilterCategoryRenderer
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxVR
import com.application.services.partner.utils.ClickActionHandler as ClickActionPresenter
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A server-described sheet of radio and checkbox options (an "open_bottom_sheet" click action). Its primary
 * button hands the picked values to the screen that opened it: as fragment results, and to the screen
 * itself when that is a [ValueSelectionView].
 */
class ValueSelectBottomSheet : BaseBottomSheetFragment(), DateSelectionRenderer {

    /**
     * Set in onViewCreated and cleared in onDestroyView. ScheduleRunnable reads it, so a run after
     * the view is gone passes null and resizes nothing.
     */
    var binding: PlayerControllerBinding? = null
    var adapter: ListAdapter? = null

    /**
     * Scoped to this sheet, so its curated state outlives a configuration change.
     */
    val viewModel: ValueSelectionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[ValueSelectionViewModel::class.java]
    }

    /** The screen that opened the sheet, when it takes the selection itself. */
    val valueSelectionView: ValueSelectionView?
        get() = parentFragment as? ValueSelectionView

    /** Carries out the actions of options that have one, for the opening screen. */
    val clickActionHandlerFlow = MutableStateFlow(ClickActionPresenter(activity as? ViewHost, this, "value_select_bottom_sheet"))

    /** A primary button text that replaces the sheet's own, when set. */
    val buttonTextFlow = MutableStateFlow<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_value_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PlayerControllerBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.value_select_primary_button),
            view.findViewById(R.id.value_select_divider),
            view.findViewById(R.id.value_select_close),
            view.findViewById<RecyclerView>(R.id.value_select_rv),
            view.findViewById(R.id.value_select_secondary_button),
            view.findViewById(R.id.value_select_title),
            1,
        ).also { binding = it }
        // Built again here because the field initializer runs before the fragment is attached,
        // when activity is still null.
        clickActionHandlerFlow.value = ClickActionPresenter(activity as? ViewHost, this, "value_select_bottom_sheet")
        // A missing argument leaves action null, so the title stays empty and curateState receives
        // null.
        val action = arguments?.getString(ARG_DATA)?.let { GsonProvider.getGson().fromJson(it, OpenBottomSheetAction::class.java) }
        binding.soundIcon.text = action?.pageTitle?.getValue()
        adapter = ListAdapter(listOf(FilterCategoryRenderer(this), FilterCheckBoxVR(this)))
        (binding.controllerLayout as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        binding.genericIcon.setOnClick(DismissClickHandler(this))
        binding.playPauseButton.setOnClick(ResultSubmitClickHandler(this))
        binding.positionText.setOnClick(SecondaryButtonClickHandler(this))
        viewModel.clickEvents.observe(viewLifecycleOwner) { click ->
            click ?: return@observe
            // Null events are ignored. The handler is picked for each event, since
            // valueSelectionView looks up parentFragment on every read.
            if (valueSelectionView != null) ClickActionHandler(this).invoke(click) else ClickDismissHandler(this).invoke(click)
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it starts again each
            // time the view returns to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readOnlyStateFlow.collect(ValueSelectionStateCollector(this@ValueSelectBottomSheet))
            }
        }
        // Only on a first creation; after recreation the retained view model already holds the
        // curated state.
        if (savedInstanceState == null) owner.lifecycleScope.launch { viewModel.curateState(action) }
    }

    override fun onRadioChecked(position: Int, item: ListItem?, checked: Boolean) =
        viewModel.onItemValueChanged(position, item, checked)

    /**
     * A checkbox change carries no adapter position, so NO_POSITION goes to the same handler that
     * radios use.
     */
    override fun onChecked(item: ListItem?, checked: Boolean) =
        viewModel.onItemValueChanged(RecyclerView.NO_POSITION, item, checked)

    /** Lets the sheet open to the height of its content once [content] is laid out. */
    fun onContentViewReady(content: View?) {
        content ?: return
        // Nothing happens unless the dialog is a BottomSheetDialog whose design_bottom_sheet
        // container is present.
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // The collapsed height comes from getPeekHeight for this content. This lets it follow the
        // content after the option list changes length.
        BottomSheetBehavior.from(sheet).peekHeight = getPeekHeight(content)
    }

    override fun onDestroyView() {
        // Cleared so the sheet does not hold the destroyed views between onDestroyView and a later
        // onViewCreated.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DATA = "bottom_sheet_data"

        /**
         * The action travels as a JSON string in the arguments, which survive recreation.
         * onViewCreated parses it back with the same Gson.
         */
        fun newInstance(action: OpenBottomSheetAction): ValueSelectBottomSheet = ValueSelectBottomSheet().apply {
            arguments = Bundle().apply { putString(ARG_DATA, GsonProvider.getGson().toJson(action)) }
        }
    }
}
