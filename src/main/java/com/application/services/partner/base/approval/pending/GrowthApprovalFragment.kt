/*
 * Shows a list of pending approvals whose rows, loader, empty page and selection bar are redrawn
 * from the view model's observableState flow, while other streams from the same view model drive
 * the bar's buttons, alerts, toasts, opened pages and closing. onCreateView builds the binding by
 * hand from the layout. onViewCreated then wires the list, buttons, observers and fragment-result
 * listeners, sets the selected tab, calls refresh and sends a screen impression. A bar button
 * click goes through sendForSelected, which either opens the alert whose tag matches the button's
 * tag, whose positive button then sends the action, or sends the action at once for the ticked
 * offers. Every dialogEvent emission reaches DialogObserver, which reports to the parent manager
 * and leaves the screen when fullOffersCount is 0.
 */
package com.application.services.partner.base.approval.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.base.approval.ButtonDataBinder
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.databinding.AdsTrackingBinding
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ButtonsRowDelegate
import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.HeaderVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GrowthApprovalFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * every use below goes through ?. or returns early on null.
     */
    private var binding: AdsTrackingBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this) and built on first access;
     * requireContext() throws if that first access comes before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        ).get(GrowthApprovalViewModel::class.java)
    }

    /**
     * Built lazily on first use in onViewCreated and kept on the fragment, so it outlives each
     * view; the inner CardContainerVR list holds the delegates for rows drawn inside a card, and
     * each delegate that takes one gets the same viewModel.
     */
    private val adapter by lazy {
        ListAdapter(
            arrayListOf(
                HeaderVR(viewModel),
                SpaceVR(),
                ButtonsRowDelegate(viewModel),
                TitleVR(viewModel),
                TwoTextHorizontalVR(viewModel),
                ButtonVR(viewModel),
                LineSeparatorVR(),
                CardContainerVR(
                    arrayListOf(
                        HeaderVR(viewModel),
                        TitleVR(viewModel),
                        ButtonsRowDelegate(viewModel),
                        TwoTextHorizontalVR(viewModel),
                        ButtonVR(viewModel),
                        LineSeparatorVR()
                    )
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // adds the view itself.
        val rootView = inflater.inflate(R.layout.fragmetn_growth_approval, container, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout,
        // so together with requireView a layout that drifts from these ids fails here at creation
        // rather than later.
        binding = AdsTrackingBinding(
            root = rootView as ConstraintLayout,
            bottomContainer = requireView<MaterialCardView>(R.id.bottom_container),
            btnAction1 = requireView<SushiButton>(R.id.btn_action1),
            btnAction2 = requireView<SushiButton>(R.id.btn_action2),
            ncv = requireView<NoContentView>(R.id.ncv),
            progressContainer = requireView<FrameLayout>(R.id.progress_container),
            rvApproval = requireView<RecyclerView>(R.id.rv_approval),
            tvSelectedCount = requireView<SushiTextView>(R.id.tv_selected_count)
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected; observers registered on
        // viewLifecycleOwner stop with it, and StateObserver copes with the null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setOnClickListener(PendingApprovalClickListener())
        binding?.rvApproval?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GrowthApprovalFragment.adapter
            // Tells RecyclerView that item changes never resize the list view itself.
            setHasFixedSize(true)
        }

        // Both bar buttons read their action from the clicked view's tag (see sendForSelected), so
        // the two listeners behave alike.
        binding?.btnAction1?.let {
            ViewUtils2.setClickListener(
                it,
                PrimaryClickListener(this)
            )
        }
        binding?.btnAction2?.let {
            ViewUtils2.setClickListener(
                it,
                SecondaryClickListener(this)
            )
        }

        // Captured before launching so the coroutine keeps collecting for this view's lifecycle
        // owner, not a later one.
        val observableState = viewModel.observableState
        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled when the
            // view stops, started again on return, and ends for good with the view's lifecycle.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observableState.collect(StateObserver(this@GrowthApprovalFragment))
            }
        }
        // Each observer here is tied to viewLifecycleOwner, so every new view registers afresh and
        // none outlives its view.
        viewModel.buttons.observe(
            viewLifecycleOwner,
            Observer(ItemsObserver(this))
        )
        viewModel.dialogEventView.observe(
            viewLifecycleOwner,
            Observer(ErrorObserver(this))
        )
        viewModel.detailEventView.observe(
            viewLifecycleOwner,
            Observer(CloseObserver(this))
        )
        viewModel.fragmentEvent.observe(
            viewLifecycleOwner,
            Observer(NavigationObserver(this))
        )
        // Results posted under this key by fragments in the child manager are handed to
        // FragmentCallbacks.
        childFragmentManager.setFragmentResultListener(
            "result_approval_detail_action",
            viewLifecycleOwner,
            FragmentCallbacks(this, 3)
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(ToastObserver(this))
        )
        viewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer(DialogObserver(this))
        )
        // Listens on the parent manager under a different key from the one finishWithResult posts
        // to.
        parentFragmentManager.setFragmentResultListener(
            "growth_approval_result",
            viewLifecycleOwner,
            GrowthApprovalFragmentCallback(this, 0)
        )

        // A missing arguments Bundle or missing arg_type reaches StringUtils.orEmpty as null; the
        // tab is set before the impression below, which sends it as its third value.
        viewModel.selectedTab = StringUtils.orEmpty(arguments?.getString("arg_type"))
        viewModel.refresh()
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("growth_approval_screen", AppPreferences.getResId(), viewModel.selectedTab),
            isImpression = true
        ).send()
    }

    companion object {
        @JvmStatic
        fun onItemClick(
            fragment: GrowthApprovalFragment,
            view: View
        ) {
            // A tag that is not a String becomes null; with dialogItems null or no item tagged the
            // same, the click does nothing. For a button tagged approve with a matching item, its
            // alert opens and confirming sends approve for the ticked offers.
            val tag = view.tag as? String
            val item =
                fragment.viewModel.dialogItems?.firstOrNull { it.tag == tag }
                    ?: return
            item.showDialog(
                fragment.requireContext(),
                onPositiveButtonClick = ApprovalDialogListener(fragment, tag)
            )
        }

        // Closes the screen once no pending offers remain
        @JvmStatic
        fun finishWithResult(
            fragment: GrowthApprovalFragment,
        ) {
            // Posted on every call, before the count check, so the screen below hears each action
            // even when this page stays open; fullOffersCount 2 keeps the page, 0 presses back.
            fragment.parentFragmentManager.setFragmentResult("result_approval_action", Bundle())
            if (fragment.viewModel.observableState.value.fullOffersCount == 0) {
                fragment.activity?.onBackPressed()
            }
        }
        /**
         * The action a bar button's tag names: shown first as its alert when the page has one for it
         * (onItemClick), else sent for the ticked offers at once.
         */
        private fun sendForSelected(fragment: GrowthApprovalFragment, view: View) {
            val tag = view.tag as? String
            // The == true check makes a null dialogItems count as having no alert, so the action
            // goes out directly; a null tag is then sent as tag.orEmpty().
            if (fragment.viewModel.dialogItems?.any { it.tag == tag } == true) {
                onItemClick(fragment, view)
            } else {
                // toList() copies the set, so sendAction gets the ticked offers as they are at the
                // click, unaffected by later changes to the state's set.
                fragment.viewModel.sendAction(
                    tag.orEmpty(),
                    fragment.viewModel.observableState.value.selectedOffers.toList(),
                )
            }
        }

        private const val STATE_EMPTY = 3
    }

    /** Draws the page's state: its rows, the loader, the empty page, the bar with the count of ticked offers and a failed action's message. */
    class StateObserver(private val fragment: GrowthApprovalFragment) : FlowCollector<GrowthApprovalState> {
        override suspend fun emit(value: GrowthApprovalState) {
            // Submitted before the binding check, so the adapter, which lives on the fragment,
            // stays current even when no view exists.
            fragment.adapter.submitList(value.uiList)
            val binding = fragment.binding ?: return
            binding.progressContainer.visibility = if (value.isLoading) View.VISIBLE else View.GONE
            // While loading, an empty list shows only the loader, not the empty page; with
            // isLoading false and no rows, NoContentView shows with refresh() as its retry.
            val isEmpty = !value.isLoading && value.uiList.isEmpty()
            binding.ncv.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (isEmpty) binding.ncv.setState(STATE_EMPTY) { fragment.viewModel.refresh() }
            val selectedCount = value.selectedOffers.size
            // The count text is set even when the bar is hidden; with 3 ticked offers the bar
            // shows and approval_selected_count is formatted with 3.
            binding.bottomContainer.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
            binding.tvSelectedCount.text =
                fragment.getString(com.application.services.partner.R.string.approval_selected_count, selectedCount)
            // take() runs on each emission that carries a message, and a toast follows only while
            // the fragment has a context.
            value.errorMessage?.take()?.let { message ->
                fragment.context?.let { ViewUtils2.showToast(it, message) }
            }
        }
    }

    /** The bar's two buttons: the first and second of the page's actions; a missing one is hidden. */
    class ItemsObserver(private val fragment: GrowthApprovalFragment) : (List<ButtonData>?) -> Unit {
        override fun invoke(buttons: List<ButtonData>?) {
            // Only the first two entries are used: a one-entry list binds null to the second
            // button, and a null list binds null to both.
            ButtonDataBinder.bindButton(fragment.binding?.btnAction1, buttons?.getOrNull(0))
            ButtonDataBinder.bindButton(fragment.binding?.btnAction2, buttons?.getOrNull(1))
        }
    }

    /** The alert an action's answer carries. */
    class ErrorObserver(private val fragment: GrowthApprovalFragment) : (DialogData?) -> Unit {
        override fun invoke(dialogData: DialogData?) {
            // Returns when detached; a null dialogData shows nothing.
            val context = fragment.context ?: return
            dialogData?.showDialog(context)
        }
    }

    /** An action on one approval that asks first: its alert, whose positive button sends the action for that approval. */
    class CloseObserver(private val fragment: GrowthApprovalFragment) : (Pair<PendingApprovalModel, DialogData>?) -> Unit {
        override fun invoke(event: Pair<PendingApprovalModel, DialogData>?) {
            // Unlike the bar buttons, the positive button sends the action for this one model
            // only, named by the alert's own tag.
            val (model, dialogData) = event ?: return
            val context = fragment.context ?: return
            dialogData.showDialog(
                context,
                onPositiveButtonClick = { fragment.viewModel.sendAction(dialogData.tag.orEmpty(), listOf(model)) },
            )
        }
    }

    /** A page the list opens: a sheet in this page's child manager (whose results it hears), any other over it. */
    class NavigationObserver(private val fragment: GrowthApprovalFragment) : (Fragment?) -> Unit {
        override fun invoke(page: Fragment?) {
            page?.let { fragment.addFragment(it) }
        }
    }

    /** A failed request's message. */
    class ToastObserver(private val fragment: GrowthApprovalFragment) : (String?) -> Unit {
        override fun invoke(message: String?) {
            fragment.context?.let { ViewUtils2.showToast(it, message) }
        }
    }

    /** An action done: the result goes to the screen below, and the page closes when nothing is left to approve. */
    class DialogObserver(private val fragment: GrowthApprovalFragment) : (DialogData?) -> Unit {
        override fun invoke(dialogData: DialogData?) {
            // The emitted dialogData is not read, so any emission, null included, runs
            // finishWithResult.
            finishWithResult(fragment)
        }
    }

    /** The bar's first button: its action for the ticked offers, through its alert when it has one. */
    class PrimaryClickListener(private val fragment: GrowthApprovalFragment) : (View) -> Unit {
        override fun invoke(view: View) = sendForSelected(fragment, view)
    }

    /** The bar's second button, as the first. */
    class SecondaryClickListener(private val fragment: GrowthApprovalFragment) : (View) -> Unit {
        override fun invoke(view: View) = sendForSelected(fragment, view)
    }

    /** The alert's positive button: the action named [tag] for the ticked offers. */
    class ApprovalDialogListener(private val fragment: GrowthApprovalFragment, private val tag: String?) : () -> Unit {
        override fun invoke() {
            // The ticked set is read when the positive button is pressed, not when the alert
            // opened, so offers ticked or unticked in between are counted.
            fragment.viewModel.sendAction(tag.orEmpty(), fragment.viewModel.observableState.value.selectedOffers.toList())
        }
    }
}
