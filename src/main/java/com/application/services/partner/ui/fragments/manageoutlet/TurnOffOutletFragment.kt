/*
 * Step 1 and step 2 are separate instances of this fragment. The step, the reason index and the
 * typed text travel between them in arguments, and each instance reads them back when its view is
 * created. Clicks only change the picks, and the footer acts on them. At step 2 it builds a
 * turn-on time and hands the offline request to the listener, which was found on attach. After the
 * first request the fragment observes the listener's status data once. A success answer whose
 * status is "success" dismisses the sheet.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.data.model.ResOffReason
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.FragmentTurnOffOutletBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.viewmodels.ResStatusToggleViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.RadioItemRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateItemListener
import com.application.services.uikit.snippet.DatePickerRenderer
import com.application.services.uikit.snippet.TextInputWithLoaderViewRenderer
import com.application.services.uikit.snippet.TextInputWithRightLoaderData
import com.application.services.uikit.utils.hideKeyboard
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.showToast
import java.util.Calendar
import java.util.Date

/**
 * The go-offline sheet's page that turns the outlet off now: step 1 asks why (a free-text row under the
 * "other" reason), step 2, pushed for a reason that offers them, when the outlet comes back online by itself
 * (an option without a time opens the date row; an option of time 0 waits until the outlet is turned on).
 * The host takes the outlet offline; its rows are drawn by `SwitchingObserver` case 16 from the loaded data.
 */
class TurnOffOutletFragment : Fragment(), ListItemListener, DateItemListener, TextInputWithLoaderViewRenderer.TextInputListener {

    var binding: FragmentTurnOffOutletBinding? = null
    var viewModel: ResStatusToggleViewModel? = null
    /**
     * The loaded off-config; reasons, turn-on options and the step screens are read from it, and
     * while it is null they fall back to null, empty or default strings.
     */
    var restaurantOff: RestaurantOff? = null

    /** When the outlet comes back online for an option without a time of its own. */
    var selectedDate: Date = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 4) }.time
    /**
     * Index into getReasons(), -1 for no pick; both a missing reason and a not-found id leave it
     * at -1.
     */
    var selectedReasonIndex = -1
    /**
     * Passed to step 2 through its arguments so the typed text survives the push.
     */
    var otherReasonText: String? = null
    /**
     * Set only at step 2, by clicking an option row.
     */
    private var selectedOption: AutoTurnOnOption? = null
    /**
     * Taken from the parent fragment if it implements the interface, else from the activity;
     * cleared on detach.
     */
    private var listener: ResStatusToggleBottomSheet.ResStatusToggleListener? = null
    /**
     * Keeps the status data observed only once, however many times the footer sends a request.
     */
    private var statusObserved = false

    /**
     * One date row reused across option clicks, so it keeps the picked date when the row is
     * removed and added back.
     */
    val dateSnippetDataLazy = lazy { DateItemData(selectedDate, getString(R.string.turn_on_at)) }

    /** The turn-on options by id. */
    val autoTurnOnOptionsMap: Map<String, AutoTurnOnOption>
        get() = restaurantOff?.autoTurnOnOptions.orEmpty().filter { it.id != null }.associateBy { it.id!! }

    /**
     * Radio rows for reasons and options, the free-text row and the date row share this one
     * adapter.
     */
    private val listAdapter = ListAdapter(
        listOf(RadioItemRenderer(this), TextInputWithLoaderViewRenderer(this, emptyList()), DatePickerRenderer(this))
    )

    /**
     * The same adapter seen as the androidx ListAdapter type.
     */
    @Suppress("UNCHECKED_CAST")
    val mAdapter: androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>
        get() = listAdapter as androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>

    /**
     * Lazy because getString needs the fragment attached; the same instance is returned on every
     * call.
     */
    private val otherReasonRow by lazy {
        TextInputWithRightLoaderData(OTHER_REASON_ID, getString(R.string.other_reason_hint), isSingleLine = false, isAllCaps = false)
    }

    /**
     * Step 1 when there are no arguments or no step in them.
     */
    fun getStep(): Int = arguments?.getInt(ARG_STEP, 1) ?: 1

    fun getReasons(): List<ResOffReason>? = restaurantOff?.reasons

    fun getOtherReasonItem(): TextInputWithRightLoaderData = otherReasonRow

    /** The free-text row leaves the list: it keeps what was typed, and the keyboard goes. */
    @Suppress("UNUSED_PARAMETER")
    fun hideOtherReasonInput(item: TextInputWithRightLoaderData) {
        activity?.hideKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity when both implement the listener.
        listener = parentFragment as? ResStatusToggleBottomSheet.ResStatusToggleListener
            ?: context as? ResStatusToggleBottomSheet.ResStatusToggleListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTurnOffOutletBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored from arguments each time a view is created, so a step 2 instance starts with
        // the reason and text chosen at step 1.
        selectedReasonIndex = arguments?.getInt(ARG_REASON_INDEX, -1) ?: -1
        otherReasonText = arguments?.getString(ARG_OTHER_REASON)
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        binding.footerButton.setOnClickListener { onFooterClick() }
        binding.noContentView.setState(5)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[ResStatusToggleViewModel::class.java].also {
            // The observer is attached before the fetch so the fetched data reaches it.
            it.restaurantOffData.observe(viewLifecycleOwner, SwitchingObserver(this, 16))
            it.fetchRestaurantOff()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupHeader() {
        // Step 1 reads screenOne and any other step reads screenTwo; a missing header title falls
        // back to the local string.
        val screen = if (getStep() == 1) restaurantOff?.screenOne else restaurantOff?.screenTwo
        binding?.headerTitle?.text = screen?.headerTitle ?: getString(R.string.reason_to_go_offline)
        binding?.subHeaderText?.text = screen?.subHeader?.title
        // The subheader is hidden when its title is null or blank.
        binding?.subHeaderText?.visibility = if (screen?.subHeader?.title.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setupFooter() {
        val screen = if (getStep() == 1) restaurantOff?.screenOne else restaurantOff?.screenTwo
        // Without server text the button says proceed at step 1 and go offline at step 2.
        binding?.footerButton?.text = screen?.cta?.text ?: getString(if (getStep() == 1) R.string.proceed else R.string.go_offline)
    }

    /** A reason picked redraws the reasons (the free-text row follows the "other" reason); an option picked is marked, with the date row under an option without a time. */
    override fun onItemClick(item: ListItem?, position: Int) {
        // Clicks on rows other than radio rows are ignored.
        val id = (item as? TextWithRightRadioModel)?.id ?: return
        if (getStep() == 1) {
            selectedReasonIndex = getReasons()?.indexOfFirst { it.id == id } ?: -1
            // Setting the data to its own value makes LiveData notify its observers again, so the
            // list is redrawn with the new reason selected.
            viewModel?.restaurantOffData?.let { it.value = it.value }
            return
        }
        selectedOption = autoTurnOnOptionsMap[id]
        // Any date row is dropped first and only the clicked option stays selected, so at most one
        // date row is ever shown.
        val rows = listAdapter.currentList.filterNot { it is DateItemData }.map {
            if (it is TextWithRightRadioModel) it.copy(isSelected = it.id == id) else it
        }.toMutableList()
        // An option whose time is null gets the date row just below it; a click on the row at
        // index 2 puts the date row at index 3.
        if (selectedOption?.time == null) rows.add(rows.indexOfFirst { it.getStableId() == id } + 1, dateSnippetDataLazy.value)
        listAdapter.submitList(rows)
    }

    override fun onInputChanged(position: Int, id: String, value: String) {
        // Only the text is kept; the position and id are not needed because there is a single
        // free-text row.
        otherReasonText = value
    }

    override fun onDateSelected(date: Date) {
        selectedDate = date
        // The date row's data is updated along with selectedDate, so a redraw shows the date that
        // was picked.
        dateSnippetDataLazy.value.date = date
    }

    /**
     * Time picks take the same path as date picks.
     */
    override fun onTimeSelected(date: Date) = onDateSelected(date)

    private fun onFooterClick() {
        // With index -1 or an index out of range there is no reason, so a warning toast is shown
        // and nothing else happens.
        val reason = getReasons()?.getOrNull(selectedReasonIndex)
            ?: return requireContext().showToast(getString(R.string.one_reason_warning))
        if (getStep() == 1) {
            // A reason without turn-on options goes offline from step 1 with no option.
            if (reason.autoTurnOnOptions.isNullOrEmpty()) return goOffline(reason, null)
            activity?.hideKeyboard()
            // Step 2 replaces this page with tag 2 on the back stack, so back returns to the
            // reason list.
            pushFragment(newInstance(2, selectedReasonIndex, otherReasonText), parentFragmentManager, 2)
            return
        }
        // Step 2 cannot go offline until an option is picked.
        val option = selectedOption ?: return requireContext().showToast(getString(R.string.pick_turn_on_option))
        goOffline(reason, option)
    }

    /**
     * Asks the host to take the outlet offline for [reason] (the typed text for the "other" reason) until
     * [option]'s time: seconds from now, the picked date when it has none, none (until turned on) for 0 or
     * no option. The server's answer is shown; an accepted one closes the sheet.
     */
    private fun goOffline(reason: ResOffReason, option: AutoTurnOnOption?) {
        // Worked cases: time "3600" gives seconds 3600 and a date one hour from now, with the
        // option id kept; time "0" gives a date of now and a null option id; a null or non-numeric
        // time keeps the option id and uses selectedDate; no option at all gives a null id and
        // selectedDate.
        val seconds = option?.time?.toLongOrNull()
        val optionId = option?.id?.takeIf { seconds != 0L }
        val date = seconds?.let { Date(System.currentTimeMillis() + it * 1000) } ?: selectedDate
        // A validation message from the view model is shown and stops the request.
        viewModel?.getValidationError(optionId, date)?.let { return requireContext().showToast(it) }
        // The "other" reason sends the typed text, or an empty string if nothing was typed; every
        // other reason sends its title.
        val reasonText = if (reason.id == OTHER_REASON_ID) otherReasonText.orEmpty() else reason.title
        // A reason id or option id that is missing or not numeric is sent as 0.
        listener?.onGoOfflineConfirmed(0, 0, reason.id?.toIntOrNull() ?: 0, option?.id?.toIntOrNull() ?: 0,
            viewModel?.getTurnOnTime(optionId, date), reasonText, optionId)
        // Later requests reuse the observer already attached to the listener's status data.
        if (statusObserved) return
        statusObserved = true
        listener?.getStatusLiveData()?.observe(viewLifecycleOwner) { result -> onStatus(result) }
    }

    private fun onStatus(result: Resource<Pair<Int, ResStatusToggleResponse>>?) {
        // A status that arrives after the fragment is detached is dropped.
        val context = context ?: return
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                val response = result.data?.second
                context.showToast(response?.message)
                if (response?.status == "success") {
                    // The sheet is the parent fragment, or else the first container fragment in
                    // the parent's manager, and only a "success" status in the answer dismisses
                    // it.
                    val sheet = parentFragment ?: parentFragmentManager.fragments.firstOrNull { it is ResStatusToggleBottomSheetContainer }
                    (sheet as? ResStatusToggleListener)?.onPanelDismissed()
                }
            }
            // An error result shows its message and leaves the sheet open.
            Resource.Status.ERROR -> context.showToast(result.message)
            else -> Unit
        }
    }

    companion object {
        const val ARG_STEP = "arg_step"
        const val ARG_REASON_INDEX = "arg_reason_index"
        const val ARG_OTHER_REASON = "arg_other_reason"

        /** The reason that takes free text. */
        const val OTHER_REASON_ID = "1007"

        /**
         * Defaults mean no reason picked and no typed text, which is how step 1 starts.
         */
        fun newInstance(step: Int, reasonIndex: Int = -1, otherReason: String? = null) = TurnOffOutletFragment().apply {
            arguments = bundleOf(ARG_STEP to step, ARG_REASON_INDEX to reasonIndex, ARG_OTHER_REASON to otherReason)
        }
    }
}
