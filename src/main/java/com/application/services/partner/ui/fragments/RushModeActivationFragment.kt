/*
 * Builds the screen for turning on rush mode, checks that every view the layout needs is present,
 * and sends an impression event when the screen opens. onCreateView inflates the layout, looks up
 * each child view by id and wraps them in a binding, then creates the fragment-scoped view model.
 * onViewCreated then sets up the toolbar, buttons and radio group through that binding and starts
 * observing the view model. The binding is cleared in onDestroyView, so views are only reached
 * between those two callbacks. The caller's "key_source" argument controls whether the toolbar
 * shows a back arrow or the screen shows a close icon.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.databinding.GrowthApprovalBinding
import com.application.services.partner.databinding.LabelBinding
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.RushModeViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setOnClickHandler
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Acts as a ViewInteractionListener, and its view only exists between onCreateView and
 * onDestroyView.
 */
class RushModeActivationFragment : Fragment(), ViewInteractionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    var binding: GrowthApprovalBinding? = null

    /** Activity-scoped view model. */
    private val activityViewModel: TabbedMainViewModel? by lazy {
        // The view model is shared with the host activity. Lazy keeps the first result, so if this
        // is first read while the fragment has no activity, null is kept for good.
        activity?.let { ViewModelProvider(it, ViewModelFactory(it)).get(TabbedMainViewModel::class.java) }
    }

    val source: String? by lazy {
        // This is null when the fragment has no arguments or the key is missing. It is read once
        // and then cached.
        arguments?.getString("key_source")
    }
    var viewModel: RushModeViewModel? = null
    /**
     * Holds the id of the last checked radio option and stays null until the user picks one.
     */
    var selectedId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rush_hour, container, false)
        // Each lookup throws a NullPointerException that names the missing id, so a layout that
        // lacks a view fails here when inflated rather than later on first use.
        val banner = ViewBindings.findChildViewById<View>(view, R.id.banner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner))
        // The title and icon views are searched under the banner, not the root, so they must be
        // children of it.
        val ivRushMode = ViewBindings.findChildViewById<SushiTextView>(banner, R.id.ivRushMode)
            ?: throw NullPointerException("Missing required view with ID: " + banner.resources.getResourceName(R.id.ivRushMode))
        val txtTitle = ViewBindings.findChildViewById<SushiTextView>(banner, R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: " + banner.resources.getResourceName(R.id.txtTitle))
        val bannerBinding = LabelBinding(banner as ConstraintLayout, ivRushMode, txtTitle, 0)
        val btnConfirm = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnConfirm))
        val btnEdit = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnEdit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnEdit))
        val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider1))
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider2))
        val ncvRushHour = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncvRushHour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncvRushHour))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val rgOptions = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rgOptions)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rgOptions))
        val rushModeDesc = ViewBindings.findChildViewById<SushiTextView>(view, R.id.rushModeDesc)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rushModeDesc))
        val rvRushModeDetails = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvRushModeDetails)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRushModeDetails))
        val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.separator))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val tvCloseIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.tvCloseIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvCloseIcon))
        val txtActivateRusMode = ViewBindings.findChildViewById<SushiTextView>(view, R.id.txtActivateRusMode)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtActivateRusMode))
        binding = GrowthApprovalBinding(
            view as ConstraintLayout,
            bannerBinding,
            btnConfirm,
            btnEdit,
            divider1,
            divider2,
            ncvRushHour,
            progressBar,
            rgOptions,
            rushModeDesc,
            rvRushModeDetails,
            separator,
            toolbar,
            tvCloseIcon,
            txtActivateRusMode,
        )
        // Scoped to this fragment and built with the application context. It is created here so it
        // exists before onViewCreated starts observing it.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext)).get(RushModeViewModel::class.java)
        // Returns the inflated root. The cast above requires that root to be a ConstraintLayout.
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped before super, so a fragment kept on the back stack does not hold
        // on to destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding?.toolbar as? Toolbar)?.navigationIcon = if (source == "new_order_flow") {
            null
        } else {
            // The drawable comes from ResourceUtils2's stored context, not from this fragment's
            // context.
            val appResources = ResourceUtils2.mContext.resources
            PartnerUtils.getDrawable(ResourceUtils2.mContext, appResources, R.drawable.ic_back_arrow, "getDrawable(...)")
        }
        (binding?.toolbar as? Toolbar)?.setNavigationOnClickListener {
            // Back handling goes to the activity view model. If that model is null, the tap does
            // nothing.
            activityViewModel?.handleBackPress()
        }

        binding?.primaryButton?.setOnClickHandler(ConfirmClickHandler(this))
        // This pairs with the toolbar above. With source "new_order_flow", the back arrow is
        // removed and this icon is shown. Any other source, including null, keeps the arrow and
        // hides the icon.
        binding?.iconText?.visibility = if (source == "new_order_flow") View.VISIBLE else View.GONE
        binding?.iconText?.setOnClickHandler(RushModeCloseClickHandler(this))

        // Each click handler is given this fragment so it can call back into it.
        binding?.secondaryButton?.setOnClickHandler(RushModeSkipClickHandler(this))
        // Remembers the chosen option
        (binding?.filterGroup as? RadioGroup)?.setOnCheckedChangeListener { _, checkedId ->
            selectedId = checkedId
        }
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel?.liveData?.observe(viewLifecycleOwner, androidx.camera.camera2.internal.t(this, 12))
        viewModel?.liveEvent?.observe(viewLifecycleOwner, DispatchingObserver(this, 12))

        // Screen impression
        viewModel?.trackScreenEntry("activate")
        // The impression carries the screen key and the stored id from AppPreferences.
        AnalyticsEvent2(
            eventName       = "screen_impression",
            storeIds        = arrayOf("mx_rush_hour_activate_screen", AppPreferences.getResId()),
            isImpression    = true,
        ).send()
    }

    /**
     * This always answers false to the ViewInteractionListener query.
     */
    override fun consumesBackPress() = false

    companion object
}
