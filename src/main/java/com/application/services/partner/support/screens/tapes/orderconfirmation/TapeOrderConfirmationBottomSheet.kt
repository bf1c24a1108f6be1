/*
 * Shows a tape order confirmation sheet with a summary list, an info panel and an action button,
 * driven by the TapesViewModel of the parent fragment. onCreateView inflates and styles the layout
 * and keeps the binding. onViewCreated then wires the list and the click listeners, collects the
 * store's state through TapeStateCollector, forwards liveEvent values to FragmentCallback,
 * dispatches TapesActionCreator and sends an impression event. The binding is cleared in
 * onDestroyView, so every later use goes through a null check.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.tapes.TapesViewModel
import com.application.services.partner.support.screens.tapes.actions.TapesActionCreator
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.CartItemDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyBackground
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.BottomsheetTapeOrderConfirmationBinding
import kotlinx.coroutines.flow.asStateFlow
import com.application.services.partner.zmfeaturesupport.R as SupportR

class TapeOrderConfirmationBottomSheet : BaseBottomSheetFragment() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Non-null only from onCreateView until onDestroyView; ViewRunnable reads its root to resize the
   * sheet.
   */
  var binding: BottomsheetTapeOrderConfirmationBinding? = null

  /**
   * Built on first access and never rebuilt, so if viewModel is null at that moment the adapter
   * has no renderers and the list stays empty.
   */
  private val summaryAdapter by lazy {
    ListAdapter(
        arrayListOf<ViewRenderer<*, *>>().apply {
          viewModel?.let {
            add(CartItemDelegate(it.tapeUnitSource))
            add(TitleVR(null))
            add(SpaceVR())
          }
        }
    )
  }

  /**
   * Scoped to the parent fragment, so the sheet shares that fragment's instance. It is null when
   * there is no parent, and lazy caches that null. First access calls requireContext, which throws
   * if the fragment is not attached.
   */
  val viewModel: TapesViewModel? by lazy {
    parentFragment?.let {
          ViewModelProvider(
                  it,
                  ViewModelFactory(requireContext().applicationContext)
          )
        }
        ?.get(TapesViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view =
        inflater.inflate(
            SupportR.layout.bottomsheet_tape_order_confirmation,
            container,
            false
        )
    // The local b lets the first styling call skip the null checks that the later calls need.
    val b = BottomsheetTapeOrderConfirmationBinding.bind(view)
    binding = b
    // Colors resolve against ResourceUtils.mContext and its theme, not against this fragment's
    // context.
    b.infoLayout.applyBackground(
        solidColor = ResourceUtils.mContext.resources.getColor(R.color.sushi_yellow_100, ResourceUtils.mContext.theme),
        cornerRadius = R.dimen.corner_radius,
        strokeColor = ResourceUtils.mContext.resources.getColor(R.color.sushi_yellow_500, ResourceUtils.mContext.theme),
        strokeWidth = R.dimen.sushi_spacing_pico
    )
    binding?.summaryContainer?.applyBackground(
        solidColor = ResourceUtils.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils.mContext.theme),
        cornerRadius = R.dimen.corner_radius,
        strokeColor = ResourceUtils.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils.mContext.theme),
        strokeWidth = R.dimen.sushi_spacing_pico
    )
    binding?.bottomProgressContainer?.applyBackground(
        solidColor = ResourceUtils.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils.mContext.theme),
        cornerRadius = R.dimen.corner_radius,
        strokeColor = ResourceUtils.mContext.resources.getColor(R.color.color_transparent, ResourceUtils.mContext.theme),
        strokeWidth = R.dimen.sushi_spacing_femto
    )
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the view hierarchy be freed while the fragment itself may live on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Assigning the adapter forces summaryAdapter, so viewModel must resolve by this point for the
    // list to get renderers.
    binding?.summaryRv?.run {
      layoutManager = LinearLayoutManager(context)
      adapter = summaryAdapter
    }
    binding?.actionButton?.setOnClick(ActionClickListener(this))
    binding?.infoText?.setOnClick(InfoClickListener(this))
    // Collection runs on viewLifecycleOwner: it pauses below STARTED, resumes on restart and ends
    // with the view. Because it starts only once the view is STARTED, it begins after the dispatch
    // below, but a StateFlow hands a new collector its current value.
    viewModel?.let {
      it.store.state.asStateFlow().collectWithLifecycle(
          viewLifecycleOwner,
          Lifecycle.State.STARTED,
          TapeStateCollector(this)
      )
    }
    // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
    viewModel?.liveEvent?.observe(viewLifecycleOwner, ChangeObserver(FragmentCallback(this)))
    viewModel?.run {
      store.dispatch(TapesActionCreator(repository, store, this))
    }

    // Sent on every view creation, so a recreated view logs another impression.
    AnalyticsEvent2(
      eventName = "screen_impression",
      storeIds =
        arrayOf(
          "tape_order_confirmation_screen",
          MerchantPrefs.getResId()
        ),
      highPriority = true
    )
      .send()
  }

  /**
   * Only meaningful after the view has been measured; before that it is 0.
   */
  override fun getContentHeight(view: View): Int = view.measuredHeight

  /** Observer that forwards every change to [callback]; equal when wrapping the same callback. */
  class ChangeObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
      callback(value)
    }

    /**
     * Equal only to another ChangeObserver whose callback is equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (other is Observer<*>) {
        if (other is ChangeObserver) {
          return callback == other.callback
        }
      }
      return false
    }

    override fun hashCode(): Int = callback.hashCode()
  }
}
