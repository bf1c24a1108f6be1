/*
 * Shows a selectable list in a bottom sheet whose content comes from a view model scoped to the
 * parent fragment. The view model's curator supplies the list renderers, and checkbox clicks go
 * back to the view model. Each state the view model emits is drawn by StateRenderer while the view
 * is at least started. Clicking the header's subtitle closes the sheet, and the primary button
 * sends the result values to the parent fragment manager and then closes it.
 */
package com.application.services.partner.screens.valueselectaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.SelectionActionBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.screens.generic.SnippetItemProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClick
import com.zomato.ui.lib.utils.a_2
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SelectionActionBottomSheet : BaseBottomSheetFragment(), ListItemListener {

  /**
   * Both bindings wrap the same root view and are only non-null between onViewCreated and
   * onDestroyView; StateRenderer reads them null-safely.
   */
  var binding: SelectionActionBinding? = null
  var headerBinding : BottomSheetBinding? = null

  /**
   * Kotlin's lazy caches its first result, null included, so the first access must come after the
   * sheet has a parent fragment and context, as it does in onViewCreated.
   */
  val viewModelLazy :Lazy<SelectionActionViewModel?> = lazy {
    SelectionActionViewModel.obtain(parentFragment,context)
  }

  /**
   * Built on first use from the curator's renderers; with no view model the adapter gets an empty
   * renderer list.
   */
  val adapterLazy : Lazy<ListAdapter> = lazy {
    ListAdapter(viewModelLazy.value?.valueSelectionCurator?.createRenderers(this) ?: mutableListOf())
  }

  companion object {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.bottom_sheet_selection_action, container, false)
    return view
  }

  /**
   * Example: on a 2000 px screen the cap is 1600, so a measured 1800 returns 1600 and sets the
   * list height to 0, while a measured 1200 returns 1200 and lets the list wrap its content.
   * Reassigning layoutParams is what makes the view apply the changed height.
   */
  override fun getSheetHeight(view: View): Int {
    // The sheet is capped at 80% of the screen height.
    var height = (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    val heightNeeded = view.getMeasuredHeight()

    if (heightNeeded > height) {
      binding?.rv?.run {
        layoutParams.height = 0
        layoutParams = layoutParams
      }
    } else {
      binding?.rv?.run {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = layoutParams
      }
      height = heightNeeded
    }

    return height
  }

  override fun onDestroyView() {
    // Cleared before super so that states rendered after the view is gone skip the header and
    // buttons.
    binding = null
    headerBinding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = SelectionActionBinding.bind(view)
    headerBinding = BottomSheetBinding.bind(view)

    binding?.rv?.apply {
      a_2.a(this)
      layoutManager = SpanLayoutConfigGridLayoutManager(
        context = this.context,
        spanLayoutConfigProvider = SnippetItemProvider(this)
      )
      adapter = adapterLazy.value
    }

    headerBinding?.subtitleText?.setOnClick(DismissClickListener(this))
    binding?.primaryButton?.setOnClick(SubmitResultClickListener(this))

    // repeatOnLifecycle stops collecting below STARTED and restarts at STARTED, and a StateFlow
    // replays its current value on each restart, so the sheet is redrawn when it returns. With no
    // view model nothing is collected.
    viewModelLazy.value?.uiStateFlow?.let { stateFlow ->
      val owner = viewLifecycleOwner
      val stateRenderer = StateRenderer<SelectionActionState>(this)
      owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          stateFlow.collect(stateRenderer)
        }
      }
    }

  }

  override fun onItemClick(item: ListItem?, position: Int) {
    // Only checkbox rows are passed on; other item types are ignored.
    when(item){
      is TextWithRightCheckboxModel->
        viewModelLazy.value?.handleCheckboxSelection(item)
    }
  }

  fun onItemSecondaryAction(item: ListItem?, position: Int, metaData: String?) {}

}
