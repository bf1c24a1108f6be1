/*
 * Support screen that binds its views by hand and lists the view model's curated initial data in a
 * RecyclerView. It subscribes an observer to each of the view model's LiveData streams, and these
 * drive loading, state, dialogs, calls, tracking and navigation. The found views are packed into a
 * ResOfflineBinding, and a HeaderActionBinding on the same root supplies the back button. Both
 * bindings exist only between onViewCreated and onDestroyView, and every observer is tied to the
 * view lifecycle. As a listener, it shows a ticket-raised dialog and passes submitted feedback to
 * the helpful widget.
 */
package com.application.services.partner.support.screens.resoffline

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.databinding.ResOfflineBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.itemoos.ItemOosBindingObserver
import com.application.services.partner.support.screens.order.rejectitem.RejectItemDataObserver
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.customviews.HelpfulWidget
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ResOfflineFragment :
    BaseFragment(R.layout.fragment_res_offline),
    BottomSheetListener,
    NotHelpfulFeedbackBottomSheet.NotHelpfulFeedbackListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views beyond its
     * view's lifetime; the ?. calls below rely on this.
     */
    private var binding: ResOfflineBinding? = null
    /**
     * Header binding over the same root view; it is public and is nulled together with binding.
     */
    var includeBinding: HeaderActionBinding? = null

    /**
     * Scoped to this fragment, so it outlives view recreation; its factory is given the
     * application context rather than the fragment's, and first access needs an attached fragment
     * because requireContext throws otherwise.
     */
    val viewModel: ResOfflineViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(requireContext().applicationContext)
        ).get(ResOfflineViewModel::class.java)
    }

    /**
     * Unlike viewModel, this factory gets the fragment's own context; it is created on first use,
     * which must happen while the fragment is attached.
     */
    private val supportViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(requireContext())
        ).get(SupportViewModel::class.java)
    }

    /**
     * Built once from viewModel.initialData through itemsCurator, so first access also creates
     * viewModel; because it is lazy on the fragment, a recreated view reuses the same adapter.
     */
    private val adapter by lazy {
        ListAdapter(viewModel.itemsCurator.curateItems(viewModel.initialData))
    }

    /**
     * After the view is destroyed both bindings become null, and later callbacks that reach them
     * through ?. do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includeBinding = null
    }

    /**
     * Control reaches the binding construction and the return only when all ten child views are
     * found; any null lookup falls through the nested ifs to the throw at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind every required view; the id of the first missing one is reported
        var id = R.id.resOfflineActionButton
        val actionButton = ViewBindings.findChildViewById(view, R.id.resOfflineActionButton) as SushiButton?
        if (actionButton != null) {
            id = R.id.resOfflineActionSeparator
            val separator = ViewBindings.findChildViewById(view, R.id.resOfflineActionSeparator) as LineSeparator?
            if (separator != null) {
                id = R.id.resOfflineBannerImage
                val bannerImage = ViewBindings.findChildViewById(view, R.id.resOfflineBannerImage) as ImageView?
                if (bannerImage != null) {
                    id = R.id.resOfflineContainer
                    val container = ViewBindings.findChildViewById(view, R.id.resOfflineContainer) as FrameLayout?
                    if (container != null) {
                        id = R.id.resOfflineHelpfulWidget
                        val helpfulWidget = ViewBindings.findChildViewById(view, R.id.resOfflineHelpfulWidget) as HelpfulWidget?
                        if (helpfulWidget != null) {
                            id = R.id.resOfflineNCV
                            val noContentView = ViewBindings.findChildViewById(view, R.id.resOfflineNCV) as NoContentView?
                            if (noContentView != null) {
                                id = R.id.resOfflineProgressBar
                                val progressBar = ViewBindings.findChildViewById(view, R.id.resOfflineProgressBar) as ProgressBar?
                                if (progressBar != null) {
                                    id = R.id.resOfflineRV
                                    val recyclerView = ViewBindings.findChildViewById(view, R.id.resOfflineRV) as RecyclerView?
                                    if (recyclerView != null) {
                                        id = R.id.resOfflineSubtitle
                                        val subtitle = ViewBindings.findChildViewById(view, R.id.resOfflineSubtitle) as SushiTextView?
                                        if (subtitle != null) {
                                            id = R.id.resOfflineTitle
                                            val title = ViewBindings.findChildViewById(view, R.id.resOfflineTitle) as SushiTextView?
                                            if (title != null) {
                                                // The cast assumes the layout root is a LinearLayout
                                                // and throws ClassCastException if it is not.
                                                val root = view as LinearLayout
                                                binding = ResOfflineBinding(
                                                    root, actionButton, separator, bannerImage, container,
                                                    helpfulWidget, noContentView, progressBar, recyclerView,
                                                    subtitle, title
                                                )
                                                // The included header is bound from the same root,
                                                // and the back button comes from this binding.
                                                includeBinding = HeaderActionBinding.bind(root)

                                                binding?.let {
                                                    it.resOfflineRV.run {
                                                        layoutManager = LinearLayoutManager(requireContext())
                                                        // The qualified this is needed because inside run,
                                                        // adapter would resolve to the RecyclerView's own
                                                        // property.
                                                        adapter = this@ResOfflineFragment.adapter
                                                        // This tells the RecyclerView that adapter changes
                                                        // will not change its own size, so it can skip
                                                        // re-measuring itself.
                                                        setHasFixedSize(true)
                                                    }
                                                    includeBinding?.ivBack?.let { backButton ->
                                                        ViewUtils2.setClickListener(backButton, BackClickAction(this))
                                                    }
                                                }

                                                // Every observer is registered with
                                                // viewLifecycleOwner, so it is removed when the view
                                                // is destroyed, and a recreated view registers fresh
                                                // observers without duplicates.
                                                binding?.let {
                                                    viewModel.stateEvent.observe(viewLifecycleOwner, ResOfflineStateObserver(it, this))
                                                    viewModel.dataEvent.observe(viewLifecycleOwner, ResOfflineDataObserver(it, this))
                                                    viewModel.trackingEvent.observe(viewLifecycleOwner, ResOfflineTrackingObserver(this, DEFAULT_MODE))
                                                    viewModel.bindingEvent.observe(viewLifecycleOwner, ItemOosBindingObserver(1, it, this))
                                                    viewModel.loadingEvent.observe(viewLifecycleOwner, ResOfflineStateObserver(this, it))
                                                    viewModel.dialogEvent.observe(viewLifecycleOwner, RejectItemDataObserver(this, 2))
                                                    viewModel.secondaryTrackingEvent.observe(viewLifecycleOwner, ResOfflineTrackingObserver(this, 1))
                                                    viewModel.callEvent.observe(viewLifecycleOwner, ScreenObserver(this, 1))

                                                    // These three streams take plain actions wrapped in
                                                    // LiveDataObserver, which compares observers by the
                                                    // wrapped action.
                                                    viewModel.showTicketEvent.observe(viewLifecycleOwner, LiveDataObserver(ShowTicketAction(this)))
                                                    viewModel.retryEvent.observe(viewLifecycleOwner, LiveDataObserver(RetryAction(this)))
                                                    viewModel.reloadEvent.observe(viewLifecycleOwner, LiveDataObserver(ReloadAction(this)))
                                                }
                                                // Returning here is the only way to skip the throw
                                                // below.
                                                return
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Formats the order id into the success message and passes a Handler on the main looper to the
     * dialog helper.
     */
    override fun showTicketRaisedDialog(orderId: String) {
        ViewUtils2.showDialog(
            this,
            ResourceUtils2.getFormattedString(com.application.services.partner.R.string.ticket_raised_successfully, orderId),
            false,
            Handler(Looper.getMainLooper()),
            ResourceUtils2.getString(com.application.services.partner.R.string.check_status_all_tickets_support),
            null,
            DEFAULT_MODE,
            DEFAULT_MODE,
            false,
            {
                // activity is null once the fragment is detached, and then this callback does
                // nothing.
                activity?.onBackPressed()
            },
            ResourceUtils2.getString(com.application.services.partner.R.string.okay),
            null,
            null,
            null
        )
    }

    /**
     * binding is null after onDestroyView, so feedback that arrives then is dropped.
     */
    override fun onFeedbackSubmitted(data: DialogData) {
        binding?.resOfflineHelpfulWidget?.onFeedbackSubmitted()
    }

    companion object {
        /**
         * Passed as both mode arguments of the ticket-raised dialog and as the mode of the
         * observer on trackingEvent.
         */
        private const val DEFAULT_MODE = 0
    }
}
