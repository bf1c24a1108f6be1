/*
 * Shows a survey in a bottom sheet and records its impression and submission as analytics events.
 * onCreateView binds the list and empty-state views by hand, and onViewCreated then creates
 * SurveyViewModel, sets up the list adapter, attaches observers and calls loadSurvey. When a list
 * row is clicked, onItemClick handles only ButtonData items: it logs the choice, dismisses the
 * sheet, then either opens the button's deep link or shows a toast. The survey id comes from
 * AppPreferences, so the same id appears in both the impression and load steps.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.openDeepLink
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.SurveyBottomSheetFragmentBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewmodels.SurveyLoadTask
import com.application.services.partner.ui.viewmodels.SurveyViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlin.math.roundToInt

/**
 * The fields stay null until onCreateView and onViewCreated fill them, and the bindings are
 * cleared again in onDestroyView, so code that runs outside that window reads them through safe
 * calls.
 */
class SurveyBottomSheetFragment() : BaseBottomSheetFragment(), ListItemListener {

    val lazyViewModel = lazy {
        TabbedMainViewModel.create(requireActivity())
    }
    var binding: SurveyBottomSheetFragmentBinding? = null
    var footerBinding: BottomSheetBinding? = null
    var viewModel: SurveyViewModel? = null
    var adapter: ListAdapter? = null
    var surveyResponse: SurveyResponse? = null

    // Define the companion object inside the class
    companion object {

        /**
         * The source is stored as null, so arguments?.getString("source") in onViewCreated returns
         * null and the impression event falls back to "notification".
         */
        fun newInstance(): SurveyBottomSheetFragment {
            val fragment = SurveyBottomSheetFragment()
            val args = Bundle()

            // Pass the source parameter in the Bundle
            args.putString("source",null)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onItemChanged(item: ListItem, position: Int, s: String?) {
    }

    /**
     * The third analytics value is the clicked position minus one: a button at adapter position 3
     * is logged as "2".
     */
    override fun onItemClick(item: ListItem, position:Int) {
        if (item is ButtonData) {
            AnalyticsEvent(
                "mx_survey_submission",
                arrayOf(
                    AppPreferences.getResId(),
                    surveyResponse?.id,
                    "${position - 1}"
                )
            ).send()

            // Open the button's deep link if it has one, otherwise confirm the submission
            dismiss()
            val deepLink = item.deeplink
            if (deepLink != null) {
                openDeepLink(requireContext(), deepLink, null)
            } else {
                // The server's message is used when the loaded response has one; when it is
                // missing or no response is stored yet, the bundled rating_submitted_msg string is
                // used.
                val message = surveyResponse?.message
                    ?: ResourceUtils.mContext.getString(R.string.rating_submitted_msg)
                ViewUtils.showToast(requireContext(), message)
            }
        }
    }

    /**
     * Peek height is half the screen height in pixels, rounded: 1920 gives 960, and 1081 gives
     * 540.5, which rounds to 541.
     */
    override fun getPeekHeight(view: View): Int {
        val height = ResourceUtils.mContext.resources.displayMetrics.heightPixels
        return (height * 0.50f).roundToInt()
    }

    /**
     * Does nothing until onViewCreated has assigned viewModel, which is why loadSurvey is called
     * last there; the task runs as a LiveData builder block while the fragment observes it.
     */
    fun loadSurvey() {
        viewModel?.let {
            val task = SurveyLoadTask(it,
                AppPreferences.getPreferenceString("survey_id",""), null)
            liveData(block = task)
                .observe(this, DispatchingObserver(this, 13))
        }
    }

    // Override the onCreateView method to inflate the layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the bottom sheet fragment layout
        val view = inflater.inflate(R.layout.survey_bottom_sheet_fragment, container, false)
        // id tracks which view lookup is in progress, so the exception names the first missing
        // view: list if the RecyclerView is absent, ncvSurvey if only the empty-state view is.
        var id = R.id.list
        val list = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
        if (list != null) {
            id = R.id.ncvSurvey
            val ncvSurvey = androidx.viewbinding.ViewBindings.findChildViewById<NoContentView>(view, R.id.ncvSurvey)
            if (ncvSurvey != null) {
                // The layout root must be a ConstraintLayout, because this cast throws if it is
                // not.
                val root = view as ConstraintLayout
                this.binding = SurveyBottomSheetFragmentBinding(root, list, ncvSurvey)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both bindings are dropped before super so that no view references outlive the destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        footerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(requireContext().applicationContext)
        viewModel = ViewModelProvider(this, factory)[SurveyViewModel::class.java]

        // The footer binding wraps the same inflated view as the main binding, and its title is
        // blanked.
        this.footerBinding = BottomSheetBinding.bind(view)
        (footerBinding?.titleText as? TextView)?.text = ""

        val source = arguments?.getString("source") ?: "notification"
        AnalyticsEvent(
            "mx_survey_impression",
            arrayOf(
                AppPreferences.getResId(),
                AppPreferences.getPreferenceString("survey_id",""),
                source
            )
        ).send()

        val simpleTextViewVR = SimpleTextViewVR()
        val buttonVR = ButtonVR(this)
        // Rows can only be rendered by these two renderers, plain text and buttons; ButtonVR
        // reports clicks back to this fragment as the ListItemListener.
        val listViewAdapter = ListAdapter(arrayListOf(simpleTextViewVR, buttonVR))
        this.adapter = listViewAdapter

        binding?.list?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = listViewAdapter
        }
        footerBinding?.subtitleText?.let {
            ViewUtils.setClickListener(it, SurveyFooterClickListener(this))
        }
        // The view-model event observer is attached before loadSurvey starts, so events emitted by
        // the load already have an observer.
        viewModel?.liveEvent?.observe(this, SwitchingObserver(this, 15))
        loadSurvey()
    }

}
