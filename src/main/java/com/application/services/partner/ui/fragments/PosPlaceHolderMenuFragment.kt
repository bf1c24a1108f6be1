/*
 * Fills a tab screen with a title, image and message taken from a PosDetails object, plus toolbar
 * navigation and an optional app-update bar. onViewStubInflated binds the view, creates the view
 * model and subscribes to its info and event streams and to network state. It then either binds
 * details passed in the arguments or asks the view model to fetch them by tab id. bindDetails
 * needs a live binding, so it must run between onViewStubInflated and onDestroyView.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.databinding.AppUpdateBarBinding
import com.application.services.partner.databinding.PosSettingsBinding
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.screens.onboardingplaceholder.MultiCaseObserver
import com.application.services.partner.screens.onboardingplaceholder.PlaceholderActionListener
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.viewmodels.PosInfoViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.NetworkLiveData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setOnClick
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.FunctionAdapter

class PosPlaceHolderMenuFragment: TabsBaseFragment() {
    /**
     * layout
     */
    override fun getLayoutResId(): Int = R.layout.tab_pos_info_fragment
    /**
     * Set in onViewStubInflated and cleared in onDestroyView, so it is non-null only while the
     * view exists.
     */
    var binding: PosSettingsBinding? = null

    /**
     * view model
     */
    var posViewModel: PosInfoViewModel? = null

    /** Whether the tab was opened as a page with a back button (null until its details are bound). */
    var showBackButton: Boolean? = null
        private set

    override fun onViewStubInflated(rootView: View, args: Bundle?) {
        binding = PosSettingsBinding.bind(rootView)
        // Without a context nothing is observed or fetched, but the binding is already set.
        val context = this.context ?: return
        posViewModel = ViewModelProvider(this, ViewModelFactory(context))[PosInfoViewModel::class.java]
        posViewModel?.infoData?.observe(viewLifecycleOwner, DispatchingObserver(this, 11))
        posViewModel?.event?.observe(viewLifecycleOwner, LiveDataObserverWrapper(PosPlaceHolderTabObserver(this@PosPlaceHolderMenuFragment)))
        NetworkLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 11))
        // Details passed in the arguments take priority and skip the network fetch.
        val presetDetails = arguments?.getParcelable<PosDetails>("pos_details")
        if (presetDetails != null) {
            bindDetails(presetDetails)
        } else {
            // getInt gives 0 when arguments exist but lack "tab_id", so the fetch then runs with
            // id 0. Nothing is fetched only when arguments are null.
            arguments?.getInt("tab_id")?.let { posViewModel?.fetchPosDetails(it) }
        }
    }

    fun bindDetails(details: PosDetails) {
        // Throws if called before the view is bound or after onDestroyView.
        binding!!.let { posSettingsBinding ->
            posSettingsBinding.toolbar.title = details.title.orEmpty()
            // getBoolean already defaults to false for a missing key. The elvis operator only
            // covers null arguments.
            showBackButton = arguments?.getBoolean("show_back_button") ?: false
            if (showBackButton == true) {
                val resources = ResourceUtils.mContext.resources
                posSettingsBinding.toolbar.navigationIcon = PartnerUtils.getDrawable(ResourceUtils.mContext, resources, R.drawable.ic_back_arrow, "getDrawable(...)")
                posSettingsBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            } else {
                posSettingsBinding.navDrawerImage.visibility = View.VISIBLE
                // The click does nothing if the host activity is not a BaseActivity.
                posSettingsBinding.navDrawerImage.setOnClick { (activity as? BaseActivity)?.openNavDrawer() }
                if (AppPreferences.isAppUpdateAvailable()) {
                    (activity as? BaseActivity)?.let { baseActivity ->
                        (posSettingsBinding.appUpdateBar as? AppUpdateBarBinding)?.root?.visibility = View.VISIBLE
                        // The update button is looked up in the activity's view hierarchy, not in
                        // this binding.
                        baseActivity.findViewById<SushiButton>(R.id.updateAppBtn).run {
                            setTextColor(ContextCompat.getColor(baseActivity, R.color.sushi_teal_500))
                            setOnClickListener(PlaceholderActionListener(baseActivity, 1))
                        }
                        // Clearing earlier observers first keeps repeated bindDetails calls from
                        // stacking update-state observers on the same owner.
                        baseActivity.inAppUpdateManager?.state?.removeObservers(viewLifecycleOwner)
                        baseActivity.inAppUpdateManager?.state?.observe(viewLifecycleOwner, MultiCaseObserver(1, this@PosPlaceHolderMenuFragment, baseActivity))
                    }
                } else {
                    (posSettingsBinding.appUpdateBar as? AppUpdateBarBinding)?.root?.visibility = View.GONE
                }

            }
            ZImageLoader.loadImage(posSettingsBinding.posInfoImage as? ImageView, details.posEmptyImageUrl, 2, null, null, null)
            posSettingsBinding.posMessage.text = details.posMessage.orEmpty()
        }
    }

    companion object

    /**
     * Adapts PosPlaceHolderTabObserver to a LiveData Observer. Each emitted value is cast to
     * NoContentViewStateData? before it is passed on.
     */
    class LiveDataObserverWrapper(private val action: PosPlaceHolderTabObserver) : Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(t: Any?) {
            // A non-null value of any other type throws ClassCastException here.
            action.invoke(t as NoContentViewStateData?)
        }

        override fun getFunctionDelegate(): Function<*> = action

        /**
         * Two wrappers count as equal when they wrap equal actions. So a fresh wrapper around the
         * same action matches the one already registered.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter && action == other.functionDelegate
        }

        /**
         * Hashes the same action that equals compares, keeping the two consistent.
         */
        override fun hashCode() = action.hashCode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not kept past the view's lifetime. Later bindDetails
        // calls will then throw.
        binding = null
    }
}
