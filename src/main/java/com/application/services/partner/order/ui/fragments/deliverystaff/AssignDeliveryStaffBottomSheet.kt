/*
 * Shows a bottom sheet that loads a list of delivery staff for one order, lets the user pick one
 * staff row and passes that choice to a host listener. onCreateView builds the view bindings and
 * the close action. onViewCreated gets the view model, observes its staffState and starts the
 * first load. On each SUCCESS emission the adapter is rebuilt, and the sheet either fills the
 * list, with the primary button disabled until onItemClick marks a row, or shows the empty view
 * with the button enabled for its deep link. ERROR shows a retry that sets loading again and
 * refetches.
 */
package com.application.services.partner.order.ui.fragments.deliverystaff

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.ExtraRiderBottomSheetBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.ui.viewrenderers.DeliveryStaffViewRenderer
import com.application.services.partner.order.viewmodels.ViewModelFactory
import com.application.services.partner.order.viewmodels.deliverystaff.DeliveryStaffViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own ListItemListener, so both row renderers send taps back to onItemClick.
 */
class AssignDeliveryStaffBottomSheet : BaseBottomSheetFragment(), ListItemListener {

    /**
     * Set in onViewCreated. It stays null when the fragment has no activity, and then nothing is
     * observed or loaded.
     */
    private var viewModel: DeliveryStaffViewModel? = null
    /**
     * Replaced on every SUCCESS emission. Both the primary button and onItemClick read selection
     * state from its currentList.
     */
    private var adapter: ListAdapter? = null
    private var binding: ExtraRiderBottomSheetBinding? = null
    /**
     * Title bar bound over the same root view. The observer writes the response title into it.
     */
    private var sheetBinding: TitleBarBinding? = null

    private val sourceArg: String? by lazy { arguments?.getString("source") }
    private val selectedOrderIdArg: String? by lazy { arguments?.getString("selected_order_id") }
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when the fragment has
     * no arguments at all. The -1 fallback in the button handler applies only in that case.
     */
    private val selectedOrderPositionArg: Int? by lazy { arguments?.getInt("selected_order_position") }
    val source: String? get() = sourceArg
    val selectedOrderId: String? get() = selectedOrderIdArg
    /**
     * If this is unset, confirming a picked staff member still dismisses the sheet but reports
     * nothing.
     */
    var listener: OnStaffAssignListener? = null

    interface OnStaffAssignListener {
        /**
         * orderPosition is -1 only when no arguments were passed, and orderId is empty when
         * selected_order_id is missing.
         */
        fun onStaffAssigned(orderPosition: Int, orderId: String, staffId: String)
    }

    override fun getPeekHeight(view: View): Int {
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        // The sheet peeks at 80% of the screen height; for example, a 2000 px tall screen gives
        // 1600 px.
        return (displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_assign_rider, container, false)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The binding is built positionally from the looked-up children, so the argument order
        // must match the binding's constructor.
        val rootBinding = ExtraRiderBottomSheetBinding(
            view as ConstraintLayout,
            requireChild<Group>(R.id.btnGroup),
            requireChild<ZButton>(R.id.btnPrimaryButton),
            requireChild<ImageView>(R.id.imgEmptyPlaceHolder),
            requireChild<LinearLayout>(R.id.llNoContentView),
            requireChild<NoContentView>(R.id.ncv),
            requireChild<FrameLayout>(R.id.pbDeliveryStaff),
            requireChild<RecyclerView>(R.id.rvDeliveryStaff),
            requireChild<LineSeparator>(R.id.separator1),
            requireChild<SushiTextView>(R.id.tvEmptyText),
            requireChild<SushiTextView>(R.id.tvSecondaryMsg)
        )

        // Bind title bar
        val titleBinding = TitleBarBinding.bind(rootBinding.root)
        // The close tap logs its event before dismissing. dismissAllowingStateLoss lets the
        // dismissal go through even after the state has been saved.
        ClickUtils.setClickListener(titleBinding.closeButton) {
            com.application.services.partner.analytics.AnalyticsEvent2(
                "assign_rider_close_tap",
                arrayOf(
                    source, AppPreferences.resId, selectedOrderId
                ),
            ).send()

            dismissAllowingStateLoss()
        }
        sheetBinding = titleBinding
        binding = rootBinding
        return rootBinding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Without an attached activity, no view model is created and the sheet stays as inflated.
        val app = activity?.application ?: return
        val factory = ViewModelFactory(app)
        val provider = ViewModelProvider(this, factory)
        val vm = provider.get(DeliveryStaffViewModel::class.java)
        viewModel = vm

        // Runs for each staffState change while the view lifecycle is active. It returns early if
        // the binding is already cleared.
        vm.staffState.observe(viewLifecycleOwner) { res ->
            val b = binding ?: return@observe

            // --- Handle Loading ---
            b.pbDeliveryStaff.visibility =
                if (res.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            // A SUCCESS with null data leaves the earlier content as it is; the progress view is
            // already hidden by the line above.
            if (res.status == ResourceStatus.SUCCESS) {
                val data = res.data as DeliveryStaffListResponse?
                if (data == null) return@observe
                val btn = b.button

                sheetBinding?.titleText?.text = data.title

                val btnData = data.button
                // The button group shows only when the response gives non-empty button text.
                b.btnGroup.visibility =
                    if (!btnData?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                btn.text = data.button?.text

                val dpLink = btnData?.deepLink
                // A selection is checked before the deep link. With neither a selection nor a
                // non-blank link, the tap does nothing and the sheet stays open.
                ClickUtils.setClickListener(btn) {
                    // With a staff row picked, the order goes to that staff (the host hears it) and the sheet closes.
                    val picked = adapter?.currentList?.firstNotNullOfOrNull { (it as? DeliveryStaffListRVData)?.takeIf { staff -> staff.isSelected } }
                    if (picked != null) {
                        listener?.onStaffAssigned(selectedOrderPositionArg ?: -1, selectedOrderId.orEmpty(), picked.id)
                        return@setClickListener dismissAllowingStateLoss()
                    }
                    // The link opens only if the activity is a DeepLinkHandler, but the sheet is
                    // dismissed either way.
                    dpLink?.takeIf { link -> link.isNotBlank() }?.let { link ->
                        (activity as? DeepLinkHandler)?.let { handler ->
                            PartnerUtils.navigateToDeepLink(handler, Uri.parse(link))
                        }
                        dismissAllowingStateLoss()
                    }
                }

                // Staff rows and button rows each have their own renderer, and both report taps to
                // this fragment.
                val adapterList =
                    arrayListOf(DeliveryStaffViewRenderer(this), ButtonVR(this))
                // A new adapter for each SUCCESS drops any selection made on an earlier list.
                adapter = ListAdapter(adapterList)
                with(b.rvDeliveryStaff) {
                    layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                    adapter = this@AssignDeliveryStaffBottomSheet.adapter
                }

                // Launched on viewModelScope, whose default dispatcher is the main thread, so the
                // view updates after withContext run on it.
                vm.viewModelScope.launch {
                // Stays false when the view model is gone or the built list is empty; either case
                // falls through to the empty state below.
                var showStaff = false
                viewModel?.let { vm ->
                    // Build the staff list items from the response
                    val rvData = ArrayList<ListItem>()
                    // The list is built on the Default pool and the coroutine resumes on the
                    // main thread, so rvData is complete before the emptiness check.
                    withContext(Dispatchers.Default) {
                        rvData.addAll(vm.populateDeliveryStaffData(data))
                    }
                    if (rvData.isNotEmpty()) {
                        showStaff = true
                        b.llNoContentView.visibility = View.GONE
                        // When a list is shown, the button confirms a selection, so it starts
                        // disabled until a staff row is tapped.
                        btn.isEnabled = false
                        adapter?.submitList(rvData)
                        com.application.services.partner.analytics.AnalyticsEvent2(
                            "assign_rider_screen_impression",
                            arrayOf(
                                source,
                                AppPreferences.resId,
                                selectedOrderId
                            ),
                        ).send()
                    }
                }
                // In the empty state the button stays enabled so its deep link, if any, can be
                // reached.
                if (!showStaff) {
                    b.llNoContentView.visibility = View.VISIBLE
                    btn.isEnabled = true

                    // The image loads only when a URL is given. The title and subtitle are passed
                    // through as they are, possibly null.
                    data.noStaffConfig?.imageUrl?.let {
                        ZImageLoader.loadImage(b.image, it, null)
                    }
                    ViewUtils2.setText(b.tvEmptyText, (data.noStaffConfig?.title))
                    ViewUtils2.setText(b.tvSecondaryMsg, ((data.noStaffConfig?.subtitle)))
                    com.application.services.partner.analytics.AnalyticsEvent2(
                        "assign_rider_blank_screen_impression",
                        arrayOf(
                            source,
                            AppPreferences.resId,
                            selectedOrderId
                        ),
                    ).send()
                }
                }
            } else if (res.status == ResourceStatus.ERROR) {

                // On error, the empty view and the button group are hidden and the message goes to
                // the no-content view instead.
                b.llNoContentView.visibility = View.GONE
                b.btnGroup.visibility = View.GONE

                // The retry callback first sets staffState to loading, which this observer turns
                // into the progress view, and then fetches again.
                b.ncv.setState(
                    2,
                    "",
                    res.message,
                    null,
                    { _: Int ->
                        // Retry: reset to loading and fetch again
                        viewModel?.let { vm ->
                            vm.staffState.value = Resource.loading()

                            vm.viewModelScope.launch {
                                vm.loadDeliveryStaff()
                            }
                        }
                    }
                )
            }

        }
        // Loading is set before the fetch so the progress view shows at once; the observer
        // registered above receives it.
        vm.staffState.value = Resource.loading()
        vm.viewModelScope.launch {
            vm.loadDeliveryStaff()
        }
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        when(item){
            is DeliveryStaffListRVData -> {
                // Any staff tap enables the confirm button, including the first tap after the list
                // was shown with the button disabled.
                binding?.button?.isEnabled = true
                // The selection changes only while the view model exists, but the button is
                // enabled in either case.
                if (viewModel != null) {
                    // Clear the previous selection and mark the tapped staff as selected
                    adapter?.currentList?.takeIf { it.isNotEmpty() }?.forEach { listItem ->
                        (listItem as? DeliveryStaffListRVData)?.isSelected = false
                    }
                    // After this, at most one row is selected, which the button handler's
                    // firstNotNullOfOrNull scan relies on.
                    item.isSelected = true
                }
                // The rows are changed in place rather than through a new submitted list, so a
                // full refresh is needed for them to redraw.
                adapter?.notifyDataSetChanged()
            }
            is ButtonData -> {
                // The tap is logged together with its deep link before any navigation.
                com.application.services.partner.analytics.AnalyticsEvent2(
                    "assign_rider_second_btn_tap",
                    arrayOf(
                        source,
                        AppPreferences.resId,
                        selectedOrderId,
                        item.deeplink
                    ),
                ).send()
                // With a blank or missing link nothing happens and the sheet stays open. Otherwise
                // it dismisses, even when the activity cannot handle deep links.
                item.deeplink?.takeIf { it.isNotBlank() }?.let { dpLink ->
                    val deeplinkHandler = activity as? DeepLinkHandler
                    deeplinkHandler?.let {
                        PartnerUtils.navigateToDeepLink(it, Uri.parse(dpLink))
                    }
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    companion object {

    }

    /**
     * Does nothing, so dismissed rows leave the list and the current selection unchanged.
     */
    fun onItemDismissed(item: ListItem?, position: Int, direction: String?) {
        // No-op
    }
}
