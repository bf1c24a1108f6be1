/*
 * Shows a wallet screen from three widget lists (header, shortcuts and a paged list) whose data
 * comes from a WalletVM shared at activity scope. onCreateView inflates the binding, and
 * onViewCreated then creates the adapters, subscribes observer objects to the view model's
 * LiveData streams, and attaches click, text and done-key listeners. After that it hands the
 * arguments to the view model and resets transactions. Payment, code-entry and activity-result
 * callbacks are forwarded to the view model, so they rely on onViewCreated having assigned
 * viewModel first.
 */
package com.elsavo.app.v2.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.elsavo.app.databinding.FragmentHpWalletBinding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.cartv4.CartLifecycleListener
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData

class HPWalletFragment : BaseHPFragment() {

    companion object {}

    /**
     * Assigned in onCreateView, while viewModel and tabsViewModel are assigned in onViewCreated;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHpWalletBinding
    lateinit var viewModel: WalletVM
    lateinit var tabsViewModel: HPTabsVM
    /**
     * Recreated on every onViewCreated, so each new view gets fresh adapters.
     */
    var headerAdapter: HPWidgetAdapter? = null
    var shortcutAdapter: HPWidgetAdapter? = null
    var listAdapter: HPWidgetAdapter? = null

    /**
     * Created once per fragment instance and reused when the view is recreated, which is why
     * onDestroyView detaches it from listRv.
     */
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * Shares the single layoutManager with listRv so paging can read the visible positions of that
     * list.
     */
    val scrollListener: EndlessScrollListener by lazy {
        WalletScrollListener(this, layoutManager)
    }

    override fun applyHeaderColor(fromConfigApplied: Boolean, gradientColorData: GradientColorData?) {
        updateStatusBarColor(ViewUtils2.parseColorOrNull("#E4EEFA")!!, true)
    }

    /**
     * Re-applies the status bar color only when the fragment becomes visible; hiding it changes
     * nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            updateStatusBarColor(ViewUtils2.parseColorOrNull("#E4EEFA")!!, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHpWalletBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching lets the reused layoutManager be attached to the next listRv, because
        // RecyclerView rejects a LayoutManager already attached to another RecyclerView.
        binding.listRv.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderColor(false, null)
        // Activity scope keeps the same WalletVM across view recreation and shares it with other
        // users of this activity's ViewModelProvider.
        viewModel = ViewModelProvider(requireActivity()).get(WalletVM::class.java)
        // Lets binding expressions in the layout refer to this fragment.
        binding.setFragment(this)
        tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)
        headerAdapter = HPWidgetAdapter()
        shortcutAdapter = HPWidgetAdapter()
        listAdapter = HPWidgetAdapter()
        binding.headerRv.adapter = headerAdapter
        binding.shortcutRv.adapter = shortcutAdapter
        binding.listRv.apply {
            layoutManager = this@HPWalletFragment.layoutManager
            adapter = listAdapter
            addOnScrollListener(scrollListener)
        }
        setScreenName("wallet")
        // Bound to viewLifecycleOwner, so these subscriptions end in onDestroyView and are not
        // duplicated when the view is recreated.
        viewModel.backButtonEvent.observe(
            viewLifecycleOwner,
            WalletFragmentObserver(this, 0)
        )
        viewModel.widgetsLive.observe(
            viewLifecycleOwner,
            WalletErrorObserver(this, 1)
        )
        viewModel.filterWidgetsLive.observe(
            viewLifecycleOwner,
            WalletFragmentObserver(this, 2)
        )
        viewModel.transactionWidgetsLive.observe(
            viewLifecycleOwner,
            WalletFragmentEventObserver(this, 2)
        )
        viewModel.amountEvent.observe(
            viewLifecycleOwner,
            WalletStateObserver(this, 2)
        )
        viewModel.rechargeErrorEvent.observe(
            viewLifecycleOwner,
            WalletErrorObserver(this, 2)
        )
        viewModel.walletEvent.observe(
            viewLifecycleOwner,
            WalletFragmentObserver(this, 3)
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            WalletFragmentEventObserver(this, 3)
        )
        viewModel.paymentCancelledEvent.observe(
            viewLifecycleOwner,
            WalletStateObserver(this, 3)
        )
        viewModel.refundEvent.observe(
            viewLifecycleOwner,
            WalletErrorObserver(this, 3)
        )
        viewModel.rechargeResultEvent.observe(
            viewLifecycleOwner,
            WalletFragmentEventObserver(this, 0)
        )
        viewModel.refundBannerLive.observe(
            viewLifecycleOwner,
            WalletStateObserver(this, 0)
        )
        viewModel.transactionsEmptyEvent.observe(
            viewLifecycleOwner,
            WalletErrorObserver(this, 0)
        )
        viewModel.amountValidEvent.observe(
            viewLifecycleOwner,
            WalletFragmentObserver(this, 1)
        )
        viewModel.toastLiveData.observe(
            viewLifecycleOwner,
            WalletFragmentEventObserver(this, 1)
        )
        viewModel.loaderLiveData.observe(
            viewLifecycleOwner,
            WalletStateObserver(this, 1)
        )
        observeBaseEvents(viewModel)
        ViewUtils2.setSafeClickListener(binding.backHiv, WalletCloseLambda(this))
        binding.primaryCta.setOnClickListener(
            WalletClickListener(
                this,
                0
            )
        )
        binding.secondaryCta.setOnClickListener(
            NpsClickDispatcher(this, 29)
        )
        binding.amountEditText.addTextChangedListener(AmountTextWatcher(this))
        ViewUtils2.setOnDoneAction(
            binding.amountEditText,
            WalletSubmitAction(this)
        )
        viewModel.redirectionEvent.observe(viewLifecycleOwner, WalletStateObserver(this, 4))
        // Receives the same bundle that HPWalletActivity copied from its intent extras.
        viewModel.onArguments(arguments)
        // Runs on every view creation, so recreating the view resets transactions again.
        viewModel.resetTransactions()
        binding.headerLayout.addOnOffsetChangedListener(CartLifecycleListener(this, 2))

    }

    /**
     * Request code 0 posts "WALLET_RECHARGE" to refreshTrigger whatever resultCode is; postValue
     * may be called from any thread. Other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            0 -> {
                viewModel.refreshTrigger.postValue("WALLET_RECHARGE")
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCodeEntered(code: String?) {
        // A resetting refresh happens only when shouldRefresh accepts the code.
        if (viewModel.shouldRefresh(code)) {
            viewModel.resetTransactions()
        }
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        // For a guid "g1" this builds {"PaymentGuid":"g1"}, serializes it, and sends it with the
        // UPDATE_PAYMENT_STATUS redirection before the view model is told of the success.
        val stateParams = JsonObject().apply {
            addProperty("PaymentGuid", paymentGuidStr)
        }
        RedirectionController.redirect(
            this,
            RedirectionController.RedirectionRequest(
                "UPDATE_PAYMENT_STATUS",
                JsonUtils.toJson(stateParams),
                emptyArray()
            )
        )
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        viewModel.onPaymentFailure(paymentGuidStr, msg)
    }

    /**
     * A pending payment is reported to the view model as a cancellation, and msg may be null.
     */
    override fun onPaymentPending(paymentGuidStr: String, msg: String?) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg)
    }

    override fun onPaymentMethodTypeSelected(type: String) {
        // Any selected type resets transactions, whatever its value.
        viewModel.resetTransactions()
    }

    /**
     * color must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
     * size is in sp, so 16f gives 16sp, and spacing is in ems.
     */
    fun styleTitleText(text: String?, color: String?, size: Float, spacing: Float) {
        binding.titleTv.text = text
        binding.titleTv.setTextColor(Color.parseColor(color))
        binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        binding.titleTv.setLetterSpacing(spacing)
    }

}
