/*
 * Shows the order listing inside a tabbed host: like the activity version it feeds a horizontal
 * top list and a vertical bottom list from OrderListingVM LiveData, but the view model comes from
 * the host activity's provider and observers are tied to viewLifecycleOwner, so they stop with the
 * view while the view model lives on. binding is set in onCreateView and viewModel in
 * onViewCreated, and the callbacks rely on both. Reloads come from tab selection, a chosen payment
 * method type and OK activity results; pull to refresh is disabled.
 */
package com.elsavo.app.v2.orderlising

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.OrderListingBinding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.safeClick
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPOrderListingFragment : BaseHPFragment() {
    companion object
    /**
     * requireContext throws if the fragment is not attached, so these must first be touched after
     * attach; here that happens in onViewCreated.
     */
    private val topLayoutManager by lazy { LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val scrollListener: EndlessScrollListener by lazy { FragmentScrollListener(this, linearLayoutManager) }
    private var topAdapter: HPWidgetAdapter? = null
    private var bottomAdapter: HPWidgetAdapter? = null
    lateinit var viewModel: OrderListingVM
    lateinit var tabsViewModel: HPTabsVM
    lateinit var binding: OrderListingBinding

    override fun onPaymentMethodTypeSelected(type: String) {
        viewModel.updateUiAndLoadOrders()
    }

    /**
     * Stores the instrument without reloading; the cast throws ClassCastException for any other
     * interactor type.
     */
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.interactor as OrderListingInteractor).paymentInstrument = paymentInstrument
    }

    override fun onPaymentMessageReceived(message: String?) {
        if (message != null) {
            showToast(HPToastPOJO(message))
        }
    }

    // Reload the orders when a launched screen finishes successfully
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // As in the activity, codes 1, 3, 11 and 13 reload only on Activity.RESULT_OK, and other
        // codes go to the base class.
        when (requestCode) {
            1, 3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUiAndLoadOrders()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderListingBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerLayout.setBackClickListener {
            activity?.onBackPressed()
        }
        // Animate size changes of the content
        try {
            binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (ex: Exception) {
        }
        binding.swipeLayout.apply {
            // Pull to refresh is disabled; the listener would only show the spinner without
            // loading, and the isRefreshing observer drives the spinner instead.
            isEnabled = false
            setOnRefreshListener { binding.swipeLayout.isRefreshing = true }
        }
        binding.tabsLayout.tvNotification.setOnClickListener { HPNotificationManager.onActionPerformed(this) }
        topAdapter = HPWidgetAdapter()
        binding.rvTop.layoutManager = topLayoutManager
        binding.rvTop.adapter = topAdapter
        bottomAdapter = HPWidgetAdapter()
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = bottomAdapter
        binding.rv.addOnScrollListener(scrollListener)
        // Taps on the credit nudger image go to the view model; its picture comes from the
        // creditNudger observer below.
        binding.creditNudgerHmv.safeClick({
            viewModel.onCreditNudgerClick()
        })
        binding.llOrder.setOnPayNowClick(object : HPPayNowEpoxyView.OnPayNowClick {
            override val text: String
                get() = "PayNow"

            override fun onPayNowClick() {
                HPOrderManager.handlePayNowClick(this@HPOrderListingFragment)
            }

        })
        // Scoped to the host activity, so the same instance is returned each time the view is
        // recreated, and onArguments runs again each time, with null when no arguments were set.
        viewModel = ViewModelProvider(requireActivity())[OrderListingVM::class.java]
        viewModel.onArguments(arguments)
        // Both headerWidgets and filterWidgetsLiveData submit to topAdapter, so the top list shows
        // whichever of the two was submitted last.
        viewModel.headerWidgets.observe(viewLifecycleOwner) {
            topAdapter?.submitList(it)
        }
        viewModel.filterWidgetsLiveData.observe(viewLifecycleOwner) {
            topAdapter?.submitList(it)
        }
        viewModel.clearListEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                bottomAdapter?.submitList(emptyList())
            }
        }
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) {
            bottomAdapter?.submitList(it)
        }
        viewModel.hidePayNow.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.llOrder.visibility = View.GONE
            }
        }
        viewModel.headerEvent.observe(viewLifecycleOwner) {
            binding.setData(it)
        }
        viewModel.titleText.observe(viewLifecycleOwner) {
            binding.tabsLayout.tvTitle.text = it
        }
        viewModel.showMainLayout.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.tabsLayout.llMain.visibility = View.VISIBLE
            }
        }
        viewModel.descriptionText.observe(viewLifecycleOwner) {
            binding.tabsLayout.tvDesc.text = it
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swipeLayout.isRefreshing = it == true
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(it)
            }
        }
        viewModel.creditNudger.observe(viewLifecycleOwner) {
            HPMediaView.loadImage(binding.creditNudgerHmv, it)
        }
        setTabs(viewModel)
        tabsViewModel =
            ViewModelProvider(requireActivity())[HPTabsVM::class.java]
        setScreenName("order")
        viewModel.updateUiAndLoadOrders()
        // The order load starts first; communication data loads separately in viewModelScope with
        // the view model's launchContext, so that coroutine is not cancelled with the view and
        // ends only when it finishes or the view model is cleared.
        val orderListingVM = viewModel
        orderListingVM.viewModelScope.launch(orderListingVM.launchContext) {
            orderListingVM.loadCommunicationData()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // Only a fragment becoming visible refreshes the status bar; hiding it does nothing.
        if (menuVisible) refreshStatusBar()
    }

    override fun onTabSelected(tab: String?) {
        // Reloads only when shouldRefresh accepts the tab name, which may be null.
        if (viewModel.shouldRefresh(tab)){
            viewModel.updateUiAndLoadOrders()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches scrollListener from rv, so the list no longer holds the listener built with
        // this fragment.
        binding.rv.clearOnScrollListeners()
    }
}
