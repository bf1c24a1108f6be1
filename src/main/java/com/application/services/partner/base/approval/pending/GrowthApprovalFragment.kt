package com.application.services.partner.base.approval.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.base.ViewModelFactory
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.databinding.AdsTrackingBinding
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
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
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

class GrowthApprovalFragment : BaseFragment() {

    private var binding: AdsTrackingBinding? = null
    /**
     * Lazy, so requireContext() only runs on first access, which must come after the fragment is
     * attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        ).get(GrowthApprovalViewModel::class.java)
    }

    /**
     * Held on the fragment, not the view, so the same adapter is reused when the view is
     * recreated. The card container gets its own delegate list for the rows nested inside it.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragmetn_growth_approval, container, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Any layout change that drops one of these ids fails here with the missing resource name.
        // A root that is not a ConstraintLayout fails the cast.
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
        // Cleared so the destroyed view hierarchy is not retained. Later code reaches the views
        // only through the nullable binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setOnClickListener(PendingApprovalClickListener())
        binding?.rvApproval?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GrowthApprovalFragment.adapter
            setHasFixedSize(true)
        }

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

        val observableState = viewModel.observableState
        val lifecycleOwner = viewLifecycleOwner

        // Collection is tied to the view lifecycle. It is cancelled below STARTED and restarted on
        // return, so updates never reach a stopped or destroyed view.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observableState.collect(StateObserver(this@GrowthApprovalFragment))
            }
        }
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
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer(NavigationObserver(this))
        )
        // This listener is on the child fragment manager and the one below is on the parent. Each
        // key only receives results posted to that same manager.
        childFragmentManager.setFragmentResultListener(
            "result_approval_detail_action",
            viewLifecycleOwner,
            FragmentCallbacks(this, 3)
        )
        viewModel.toastEvent.observe(
            viewLifecycleOwner,
            Observer(ToastObserver(this))
        )
        viewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer(DialogObserver(this))
        )
        parentFragmentManager.setFragmentResultListener(
            "growth_approval_result",
            viewLifecycleOwner,
            GrowthApprovalFragmentCallback(this, 0)
        )

        // Set before refresh() and before the impression event, which reports this value.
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
            // A view tag that is not a String becomes null, which still matches items whose tag is
            // null. If nothing matches, no dialog is shown.
            val tag = view.tag as? String
            val item =
                fragment.viewModel.dialogItems?.firstOrNull { it.tag == tag }
                    ?: return
            item.showDialog(
                fragment.requireContext(),
                listener = ApprovalDialogListener(fragment, tag)
            )
        }

        // Closes the screen once no pending offers remain
        @JvmStatic
        fun finishWithResult(
            fragment: GrowthApprovalFragment,
        ) {
            // The result is posted on every call, even when the screen stays open. The count is
            // read from the current state value at the moment of the call.
            fragment.parentFragmentManager.n0(Bundle(), "result_approval_action")
            if (fragment.viewModel.observableState.value.fullOffersCount == 0) {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
