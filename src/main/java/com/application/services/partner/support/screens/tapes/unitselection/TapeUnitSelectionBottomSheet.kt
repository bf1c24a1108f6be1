/*
 * Shows a bottom sheet where a unit is picked for a tape. It binds its layout by hand and shares a
 * view model with its parent fragment. That model's state reaches UnitSelectionCollector, which
 * updates the tape header, the unit list and the button. ContinueClickHandler reads the binding
 * and view model back on tap. On view creation the sheet starts that collection, dispatches a
 * markdown action to the store and logs an impression. It clears the binding when the view is
 * destroyed.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.support.databinding.TapeUnitSelectionBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.tapes.TapesViewModel
import com.application.services.partner.support.screens.tapes.actions.ShowMarkdownAction
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.CartItemDelegate
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class TapeUnitSelectionBottomSheet : BaseBottomSheetFragment() {

    /**
     * Null when there is no parent fragment. Otherwise the parent is the store owner, so every
     * caller asking the parent for TapesViewModel gets the same instance. It is resolved on first
     * access, which needs an attached context.
     */
    val viewModel: TapesViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(
                it,
                ViewModelFactory(requireContext().applicationContext)
            ).get(TapesViewModel::class.java)
        }
    }
    /**
     * Fixed on first access: if the view model was null then, the adapter keeps no delegates for
     * the sheet's whole life. The single CartItemDelegate receives the view model's
     * unitInteraction.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(viewModel?.let { arrayListOf(CartItemDelegate(it.unitInteraction)) } ?: ArrayList())
    }

    /**
     * Non-null only between a successful onCreateView and onDestroyView. The collector and click
     * handler read it through ?. calls, so outside that window their view updates do nothing.
     */
    var binding: TapeUnitSelectionBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_tape_unit_selection, container, false)
        // Every required child is looked up in turn; id keeps the one that was not found
        var id = R.id.action_button
        // Only five views are kept for the binding: actionButton, tapeImage, tapeSizeText,
        // tapeTextSubtitle and tapesRv. The separators, back, close, title and line views are only
        // checked for presence.
        val actionButton = ViewBindings.findChildViewById<SushiButton>(view, id)
        if (actionButton != null) {
            id = R.id.bottom_separator
            if (ViewBindings.findChildViewById<LineSeparator>(view, id) != null) {
                id = R.id.ivBack
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.ivClose
                    if (ViewBindings.findChildViewById<SushiTextView>(view, id) != null) {
                        id = R.id.tape_image
                        val tapeImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (tapeImage != null) {
                            id = R.id.tape_size_text
                            val tapeSizeText = ViewBindings.findChildViewById<SushiTextView>(view, id)
                            if (tapeSizeText != null) {
                                id = R.id.tape_text_subtitle
                                val tapeTextSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, id)
                                if (tapeTextSubtitle != null) {
                                    id = R.id.tapes_rv
                                    val tapesRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (tapesRv != null) {
                                        id = R.id.top_separator
                                        if (ViewBindings.findChildViewById<LineSeparator>(view, id) != null) {
                                            id = R.id.tvTitle
                                            if (ViewBindings.findChildViewById<SushiTextView>(view, id) != null) {
                                                id = R.id.viewLine
                                                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                    // The cast throws ClassCastException if the inflated
                                                    // root is not a ConstraintLayout.
                                                    val root = view as ConstraintLayout
                                                    binding = TapeUnitSelectionBinding(
                                                        root,
                                                        actionButton,
                                                        tapeImage,
                                                        tapeSizeText,
                                                        tapeTextSubtitle,
                                                        tapesRv
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if tapes_rv is absent, id still holds
        // R.id.tapes_rv, and its resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop holding detached
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tapesRv?.apply {
            layoutManager = LinearLayoutManager(context)
            // The this@ qualifier is needed; inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@TapeUnitSelectionBottomSheet.adapter
        }
        binding?.actionButton?.apply {
            ViewUtils2.setClickListener(this, ContinueClickHandler(this@TapeUnitSelectionBottomSheet))
        }
        binding?.tapeImage?.apply {
            ViewUtils2.setCardStyle(
                this,
                ResourceUtils2.getColor(com.application.services.partner.R.color.colorSecondary),
                ResourceUtils2.getDimension(com.application.services.partner.R.dimen.corner_radius),
                ResourceUtils2.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_pico),
                ResourceUtils2.getColor(com.application.services.partner.R.color.colorTertiary)
            )
        }
        // Collection runs in the view lifecycle scope and only while STARTED, so it ends with the
        // view and pauses while the sheet is stopped. Because state is a StateFlow, the collector
        // first gets the current value and then each later distinct one.
        viewModel?.let { vm ->
            val state = vm.store.state.asStateFlow()
            val owner = viewLifecycleOwner
            val collector = UnitSelectionCollector(this)
            owner.lifecycleScope.launch {
                state.collectViewLifecycle(owner, collector)
            }
        }

        viewModel?.let{
            // Dispatched after the collection is launched. Any state this produces is held by the
            // StateFlow, so the collector still receives it once it begins.
            it.store.dispatch(ShowMarkdownAction(it.markdownParser))
        }
        // Logged on each view creation, including when the view is recreated.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("tape_unit_input_screen", AppPreferences.getResId()),
            isImpression = true
        ).track()
    }

    override fun calculateSheetHeight(view: View): Int {
        // The height is fixed at 60% of the screen regardless of content. For a 2000-pixel display
        // this gives 1200, and 2133 pixels gives 1279.8, which rounds to 1280.
        return (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.6f).roundToInt()
    }

    companion object

}
