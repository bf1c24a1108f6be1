/*
 * Runs the outlet timings editing screen. It checks for the required views, wraps them in a
 * RaiseConcernBinding, gets a fragment-scoped DiyTimingsViewModel, and renders its items in a
 * RecyclerView through four renderers. Nearly all behaviour is driven by LiveData from the view
 * model: loading and error states, save outcomes, close and back events, tab changes, and the
 * edit-time event that opens EditTimeFragment. Every exit path goes through sendEditedResult,
 * which posts whether anything changed under RESULT_EDITED and pops the back stack. Save outcomes
 * are handled with a delay on a Handler whose callbacks are removed when the view is destroyed.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.RaiseConcernBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DaySlotAdapter
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragment
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DiyTimingsRowRenderer
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import kotlinx.coroutines.launch

/**
 * When a fragment result arrives under this key, the tabs are rebuilt through changeTabs.
 */
const val RESULT_EDITED_TIME = "result_edited_time"
/**
 * Result key posted by sendEditedResult; its Boolean sits under ARG_IS_EDITED.
 */
const val RESULT_EDITED = "is_edited"
const val ARG_IS_EDITED = "arg_is_edited"

class DIYRestaurantTimingsFragment : BaseFragment(R.layout.fragment_update_timings_diy) {

	companion object

	private var binding: RaiseConcernBinding? = null
	private var adapter: ListAdapter? = null
	/**
	 * Created on first use; Handler() binds to that thread's looper, which here is the main
	 * thread.
	 */
	private val handler: Handler by lazy {
		Handler()
	}
	private var viewModel: DiyTimingsViewModel? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Required child views of the layout; a missing one is reported by its resource name.
		val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
			?: throw missingViewException(view, R.id.ncv)
		val pbRaiseTicket = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbRaiseTicket)
			?: throw missingViewException(view, R.id.pbRaiseTicket)
		val rvTiming = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvTiming)
			?: throw missingViewException(view, R.id.rvTiming)
		val tabsTimings = ViewBindings.findChildViewById<SushiTabLayout>(view, R.id.tabsTimings)
			?: throw missingViewException(view, R.id.tabsTimings)
		val tbUpdateTimings = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbUpdateTimings)
			?: throw missingViewException(view, R.id.tbUpdateTimings)
		val timingsYoutubePreviewView = ViewBindings.findChildViewById<YoutubeVideoPreviewView>(view, R.id.timingsYoutubePreviewView)
			?: throw missingViewException(view, R.id.timingsYoutubePreviewView)
		binding = RaiseConcernBinding(
			view as FrameLayout,
			ncv,
			pbRaiseTicket,
			rvTiming,
			tabsTimings,
			tbUpdateTimings,
			timingsYoutubePreviewView
		)
		// The event carries AppPreferences.getAnalyticsId() and is flagged as containing sensitive info.
		AnalyticsEvent2(
			"screen_impression",
			arrayOf("support_restaurant_timings_screen", AppPreferences.getAnalyticsId()),
			containsSensitiveInfo = true
		).send()

		// Everything below runs only when the fragment has an activity. The activity goes to the
		// ViewModelFactory, while the view model is scoped to this fragment.
		activity?.let { factory ->
			val vm = ViewModelProvider(this, ViewModelFactory(factory))[DiyTimingsViewModel::class.java]
			viewModel = vm
			vm.initUi()
			adapter = ListAdapter(
				arrayListOf(
					SimpleTextViewVR(vm),
					DaySlotAdapter(vm),
					DiyTimingsRowRenderer(vm),
					SpaceVR()
				)
			)
			vm.items.observe(viewLifecycleOwner) { adapter?.submitList(it) }
			binding?.rvTiming?.let {
				it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
				it.adapter = adapter
			}
			// Finds the toolbar again from the fragment's view; the variable named tabLayout holds
			// the Toolbar.
			val tabLayout = this.view?.findViewById<Toolbar>(R.id.tbUpdateTimings)
			tabLayout?.navigationIcon = ResourceUtils2.mContext.resources.getDrawable(
				com.application.services.partner.R.drawable.ic_back_arrow,
				ResourceUtils2.mContext.theme
			)
			val option =
				arguments?.getParcelable<SupportOption?>("support_option")

			// The title is chosen in order: the SupportOption title, then a non-blank page_title
			// argument, then the outlet_timings string lower-cased with its first letter raised,
			// e.g. "OUTLET TIMINGS" becomes "Outlet timings".
			tabLayout?.title =
				option?.title?.text ?: arguments?.getString("page_title")?.takeIf { it.isNotBlank() }
				?: ResourceUtils2.mContext.resources.getString(com.application.services.partner.R.string.outlet_timings)
					.lowercase().replaceFirstChar { it.uppercase() }

			tabLayout?.setNavigationOnClickListener { sendEditedResult() }
			// While loading, only the progress bar changes. Once loaded, the no-content view shows
			// only when an error model exists, and it is filled from the same state.
			viewModel?.ncvData?.observe(viewLifecycleOwner) {
				val isLoading = it.isLoading
				binding?.pbRaiseTicket?.visibility = if (isLoading) View.VISIBLE else View.GONE
				if (isLoading) return@observe
				val errorUiModel = it.errorUiModel
				if (errorUiModel?.errorModel == null) {
					binding?.ncv?.visibility = View.GONE
					return@observe
				}
				binding?.ncv?.visibility = View.VISIBLE
				binding?.ncv?.updateNcv(
					title = it.titleText?.text,
					desc = it.subtitle?.text,
					imageUrl = it.imageUrl,
					buttonText = it.buttonText?.text,
					showCta = it.shouldShowButton,
					errorModel = errorUiModel.errorModel
				)
			}
			// Each update is acted on 500 ms later. Loading shows the progress bar; otherwise the
			// bar is hidden and, with no error, the screen leaves with its result.
			viewModel?.updatedTiming?.observe(viewLifecycleOwner) { delegateParsingStrategy ->
				handler.postDelayed({
					if (delegateParsingStrategy.isLoading) {
						binding?.pbRaiseTicket?.visibility = View.VISIBLE
						return@postDelayed
					}
					binding?.pbRaiseTicket?.visibility = View.GONE
					if (delegateParsingStrategy.error == null) {
						sendEditedResult()
					}
				}, 500)
			}
			viewModel?.closeEvent?.observe(viewLifecycleOwner) {
				sendEditedResult()
			}
			// The YouTube player setup runs in a coroutine tied to the view lifecycle, and the
			// preview view is bound with what the callback delivers.
			viewLifecycleOwner.lifecycleScope.launch {
				viewModel?.initiateYoutubePlayer(viewLifecycleOwner.lifecycle) {
					binding?.timingsYoutubePreviewView?.bind(it)
				}
			}
			// Only a true value triggers sending the timings; false is ignored.
			viewModel?.hasAllSlots?.observe(viewLifecycleOwner) {
				if (!it) return@observe
				viewModel?.sendUpdatedTimings()
			}
			viewModel?.hasPendingChanges?.observe(viewLifecycleOwner) {
				if (!it) return@observe
				sendEditedResult()
			}
			viewModel?.isToolbarVisible?.observe(viewLifecycleOwner) {
				binding?.tbUpdateTimings?.visibility = if (it) View.VISIBLE else View.GONE
			}
			viewModel?.timingsOperationFailure?.observe(viewLifecycleOwner) {
				binding?.pbRaiseTicket?.visibility = View.GONE
			}
			viewModel?.backPressTracker?.observe(viewLifecycleOwner) {
				sendEditedResult()
			}
			viewModel?.onShowMoreEventListener?.observe(viewLifecycleOwner) {
				binding?.rvTiming?.scrollToPosition(0)
			}
			viewModel?.editTimeEvent?.observe(viewLifecycleOwner) {
				openFragment(EditTimeFragment().apply { arguments = bundleOf("key_edit_time_data" to it) })
			}

			// System back is taken over for as long as the view lives, so it also leaves through
			// sendEditedResult.
			activity?.onBackPressedDispatcher?.addCallback(
				viewLifecycleOwner,
				object : OnBackPressedCallback(true) {
					override fun handleOnBackPressed() {
						sendEditedResult()
					}
				}
			)
			// Listens on the activity's fragment manager, not this fragment's, for a result under
			// RESULT_EDITED_TIME.
			activity?.supportFragmentManager?.setFragmentResultListener(RESULT_EDITED_TIME, viewLifecycleOwner) { _, _ ->
				viewModel?.changeTabs()
			}
			viewModel?.tabItems?.observe(viewLifecycleOwner) {
				binding?.tabsTimings?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
			// The tabs are first built here, after every observer is registered.
			viewModel?.changeTabs()
		}
	}

	private fun missingViewException(view: View, id: Int): NullPointerException {
		return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onDestroyView() {
		// Drops pending delayed save callbacks so none runs against a destroyed view.
		handler.removeCallbacksAndMessages(null)
		binding = null
		super.onDestroyView()
	}

	/**
	 * Posts and pops only when the fragment is at least RESUMED; in any other state the call does
	 * nothing. The flag is true only when the view model exists and its hasChanges is true.
	 */
	fun sendEditedResult() {
		activity?.supportFragmentManager?.let { fm ->
			if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
				fm.setFragmentResult(
					RESULT_EDITED,
					bundleOf(ARG_IS_EDITED to (viewModel?.hasChanges == true))
				)
				fm.popBackStack()
			}
		}
	}
}
