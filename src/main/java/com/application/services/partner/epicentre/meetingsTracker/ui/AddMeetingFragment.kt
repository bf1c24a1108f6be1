/*
 * Drives a meeting form. The form is a list of snippets built from AddMeetingViewModel's UI state,
 * and each pick the user makes (radio item, address, photo, date, time, duration, selected values,
 * text input) is sent back to the view model in a coroutine on the view model's own scope.
 * onViewCreated starts the meeting load, then collects uiState while the view is at least STARTED
 * to redraw the list, toasts, action button and no-content view. Picks arrive either through
 * listener callbacks or through fragment results keyed by request strings, and every click action
 * goes through one ClickActionHandler. The time and duration pickers read view model fields set by
 * earlier steps, so a date is needed before a time and a time before a duration.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.PhotoData
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.ListFragmentBinding
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingViewModel
import com.application.services.partner.network.AlertManager
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.ActionListener
import com.application.services.partner.ui.listeners.SelectionListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.formatDurationFull
import com.application.services.partner.utils.getParcelableArrayListUniversal
import com.application.services.partner.utils.getParcelableUniversal
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.TextInputSnippetData
import com.application.services.uikit.snippet.TextInputSnippetView
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.singleClick
import com.application.services.uikit.utils.visibleOrGone
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The listener interfaces let the list renderers, the click action handler and the pickers call
 * back into this fragment. The form's values live in the view model, not here.
 */
class AddMeetingFragment : BaseFragment(R.layout.fragment_add_meetings),
    ListItemListener,
    ActionListener,
    SelectionListener,
    ValueSelectionView,
    TextInputSnippetView.ChangeListener,
    ViewInteractionListener {

    /**
     * Non-null only between onViewCreated and onDestroyView. Every use goes through ?., so a state
     * emission or click that arrives after teardown touches no views.
     */
    private var binding: ListFragmentBinding? = null

    /**
     * Lazy because the renderers come from the view model's snippet curator with this fragment as
     * their listener. The first use therefore creates the view model and needs the fragment
     * attached.
     */
    private val adapter: ListAdapter by lazy {
        ListAdapter(viewModel.snippetCurator.createRenderers(this))
    }

    /**
     * Gets the hosting activity as its ViewHost when it implements one, and null otherwise.
     * "add_meeting_page" is passed as the screen tag. getItems reads its snippets.
     */
    private val actionHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, this, "add_meeting_page")
    }

    companion object

    /**
     * Scoped to the fragment rather than its view, so the same view model survives view
     * recreation. requireContext makes the first access fail if the fragment is detached.
     */
    val viewModel: AddMeetingViewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext()),
        )[AddMeetingViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment holds no views while on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Ignored here; the action button is shown or hidden from state.container in the uiState
     * collector instead.
     */
    override fun showButton(data: ButtonData?) = Unit

    override fun getItems(): List<ListItem> {
        return actionHandler.snippets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on viewModelScope, not the view's scope, so the load keeps running if the view
        // is destroyed before it finishes. The same holds for every other view model call in this
        // class.
        viewModel.viewModelScope.launch {
            viewModel.loadMeeting()
        }
        // toolbar is nullable in the binding, so the back arrow and its click handler are only set
        // up when the layout has one.
        binding = ListFragmentBinding.bind(view).apply {
            toolbar?.navigationIcon =
                ResourceUtils2.mContext.resources.getDrawable(
                    PartnerR.drawable.ic_back_arrow,
                    ResourceUtils2.mContext.theme
                )
            toolbar?.setNavigationOnClickListener {
                this@AddMeetingFragment.dismiss()
            }
        }
        // The view's lifecycle owner is captured once. repeatOnLifecycle then cancels the collect
        // below STARTED and starts a fresh one on return, which resubmits the latest items.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    adapter.submitList(state.items)
                    // The message is read through the SingleUseValue's take(); a null result shows
                    // no toast.
                    state.messageText?.take()?.let { context?.showToast(it) }
                    binding?.apply {
                        // The list is hidden for as long as the state reports loading.
                        val shouldShowList = !state.isLoading
                        recyclerView?.visibleOrGone(shouldShowList)

                        if (state.container != null) {
                            val button = state.container.button
                            actionButton?.visibleOrGone(true)
                            // A blank label falls back to the save string: "" or "  " becomes the
                            // save string, while "Submit" stays as it is. A null button skips
                            // ifBlank entirely, and orEmpty turns it into "".
                            val buttonText =
                                button?.ifBlank { ResourceUtils2.getString2(R.string.save) }.orEmpty()
                            actionButton?.text = buttonText
                            actionButton?.setSnippetData(state.container)
                        } else {
                            actionButton?.visibleOrGone(false)
                        }

                        if (state.ncv != null) {
                            // The no-content view's button forwards its click action to the
                            // handler; a null buttonData passes a null action through.
                            noContentView.setData(state.ncv) {
                                actionHandler.handleClickAction(state.ncv.buttonData?.clickAction)
                            }
                            noContentView.visibleOrGone(true)
                        } else {
                            noContentView.visibleOrGone(false)
                        }
                    }
                }
            }
        }

        // Radio picks come back on the parent manager under "result_selected_radio" and reuse
        // showRadioItem. The listener is bound to the view's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "result_selected_radio",
            viewLifecycleOwner
        ) { requestKey, result ->
            val item = result.getParcelableUniversal<FilterTypeItem.FilterRadioItem>(
                Constant.SELECTED_RADIO_ITEM
            )
            item?.let {
                showRadioItem(it)
            }
        }

        // Registered on the child fragment manager, so only a location search shown as a child of
        // this fragment reaches it. A null address is ignored.
        childFragmentManager.setFragmentResultListener(
            "location_search",
            viewLifecycleOwner
        ) { requestKey, result ->
            val address = result.getParcelableUniversal<Address?>(Constant.SELECTED_ADDRESS)
            if (address != null) {
                viewModel.viewModelScope.launch {
                    viewModel.selectAddress(address)
                }
            }
        }

        // One result bundle may carry a photo list, a single path, or both. Each present value is
        // sent to the view model in its own coroutine.
        parentFragmentManager.setFragmentResultListener(
            "pick_photo_request",
            viewLifecycleOwner
        ) { key, bundle ->
            val photoList = bundle.getParcelableArrayListUniversal<PhotoData>("pick_photos")
            photoList?.let {
                viewModel.viewModelScope.launch {
                    viewModel.selectPhoto(photoList)
                }
            }
            // The picker's pages (its crop, a direct import) hand back one photo's path.
            bundle.getString("arg_photo_path")?.let { path ->
                viewModel.viewModelScope.launch { viewModel.addPhotoFromPath(path) }
            }
        }

        // Setting itemAnimator to null keeps rows from animating each time the collector resubmits
        // the list.
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddMeetingFragment.adapter
            setHasFixedSize(true)
            itemAnimator = null
        }
        // Validation runs first. Only when it passes are the queued actions for the current
        // messageText run through the handler, and messageText is then cleared so a later tap does
        // not replay them.
        binding?.actionButton?.singleClick {
            viewModel.viewModelScope.launch {
                val valid = viewModel.validate()
                if(valid) {
                    AlertManager.getActionsOnQueue(viewModel.messageText).forEach {
                        actionHandler.handleClickAction(it)
                    }
                    viewModel.messageText = null
                }
            }
        }

        // Tracked on every view creation, with the resource id from AppPreferences.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("add_meeting_page", AppPreferences.getResId())
        ).track()
    }

    override fun onItemChanged(item: ListItem?, position: Int, userComment: String?) = Unit

    /**
     * The identity config is stored as pendingConfig before the action is handed over, so it is
     * already set when the handler acts.
     */
    override fun showClickAction(
        clickAction: ClickAction?,
        identityConfig: IdentityConfig?
    ) {
        viewModel.pendingConfig  = identityConfig
        actionHandler.handleClickAction(clickAction)
    }

    override fun showSelectedValues(item: Map<String, Set<String>>) {
        viewModel.viewModelScope.launch {
            viewModel.setSelectedValues(item)
        }
    }

    /**
     * The item's title serves as both label and selected text. The identity config's key and value
     * pass through, as null when the config is absent.
     */
    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        val isOnline = item.extraText?.contains("online") == true
        viewModel.viewModelScope.launch {
            viewModel.selectRadioItem(
                radioValue = item.identityConfig?.value,
                radioKey = item.identityConfig?.key,
                label = item.title?.toString(),
                selectedText = item.title?.toString()
            )
        }
    }

    /**
     * The picked timestamp goes to selectDate unchanged.
     */
    override fun onDateSelected(timestamp: Long, clickAction: OpenDatePickerAction?) {
        val dateStart = timestamp

        viewModel.viewModelScope.launch {
            viewModel.selectDate(dateStart)
        }
    }

    // A back press with unsaved values asks before leaving.
    override fun onBackPressed(): Boolean = hasUnsavedChanges()

    /**
     * Only non-empty sets count as changes: {"type": {}} counts as none, while {"type": {"a"}}
     * counts. With changes, a non-cancelable dialog is shown with a 10000 ms autoDismissDelay, and
     * Discard closes the form. Returning true consumes the back press.
     */
    fun hasUnsavedChanges(): Boolean {
        val hasValues = viewModel.selectedValues.filterValues { it.isNotEmpty() }
        if (hasValues.isNotEmpty()) {
            DialogData(
                title = ResourceUtils2.getString2(PartnerR.string.unsaved_changes),
                message = ResourceUtils2.getString2(PartnerR.string.discard_msg),
                isCancelable = false,
                neutralButton = DialogButtonData(text = ResourceUtils2.getString2(PartnerR.string.continue_editing)),
                positiveButton = DialogButtonData(text = ResourceUtils2.getString2(PartnerR.string.discard)),
            ).showDialog(
                requireContext(),
                autoDismissDelay = 10000L,
                onPositiveButtonClick = { this@AddMeetingFragment.dismiss() }
            )
            return true
        }
        return false
    }

    override fun onTextInputDone(snippet: TextInputSnippetData?, position: Int, text: String) {
        // A missing snippet or maxLength compares against Int.MAX_VALUE, so any text counts as
        // short. With maxLength 10, nine characters call updateNumber(position) without the text,
        // while ten characters pass the text to updateNumberText.
        if (text.length < (snippet?.maxLength ?: Int.MAX_VALUE)) {
            viewModel.viewModelScope.launch {
                viewModel.updateNumber(position)
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.updateNumberText(position, text)
            }
        }
    }

    override fun onInputCleared() = Unit

    // Closes the form, as its back arrow does.
    override fun dismiss() {
        // Pops the entry from the parent manager's back stack. The discard dialog's positive
        // button also ends here.
        parentFragmentManager.popBackStack()
    }

    override fun onListItemClicked(clickedView: ListItem, position: Int) {
        when (clickedView) {
            is FormElementSelectorData -> {
                // selectedConfig and pendingClickAction are only recorded when the state is not
                // loading. The click action itself is still handled either way, using the tapped
                // item's own action.
                val config = clickedView.identityConfig
                if (!viewModel.stateFlow.value.isLoading)
                    viewModel.selectedConfig = config

                val clickAction = clickedView.clickActionData
                if (!viewModel.stateFlow.value.isLoading)
                    viewModel.pendingClickAction = clickAction
                // The "open_gallery" action bypasses the handler and shows a single-select
                // SelectPhotoFragment. Nothing happens when the activity is not a BaseActivity.
                if (clickAction?.title == "open_gallery") {
                    if (activity?.supportFragmentManager != null) {
                        (activity as? BaseActivity)?.showFragment(
                            SelectPhotoFragment.newInstance(
                                multiSelect = false,
                                sourceTag = "AddMeetingFragment",
                                sourceScreen = "outlet_info_screen"
                            )
                        )
                    }
                } else {
                    actionHandler.handleClickAction(clickAction)
                }
            }
            is ClickableItem -> {
                actionHandler.handleClickAction(clickedView.clickAction)
            }

        }
    }

    override fun onTimePicked(calendar: Calendar) {
        // Acts only when the pending action is "show_time_picker". With a date, a previous time
        // and a duration all set, the new time is tried first so isTimeValid sees it.
        if (viewModel.pendingClickAction?.title == "show_time_picker") {
            val selectedDate = viewModel.selectedDate
            // Error messages are pushed straight into the view model's state flow, and the uiState
            // collector turns them into toasts.
            val currentState = viewModel.stateFlow
            if (selectedDate != null) {
                val selectedTime = viewModel.selectedTime
                if (selectedTime != null && viewModel.selectedDuration != null) {
                    // The old value is cloned so the rollback restores a separate copy of the
                    // previous time.
                    val oldCalendar = selectedTime.clone() as? Calendar
                    viewModel.selectedTime = calendar
                    if (!viewModel.isTimeValid()) {
                        // Roll back
                        viewModel.selectedTime = oldCalendar
                        currentState.update {
                            it.copy(messageText = SingleUseValue(ResourceUtils2.mContext.resources.getString(R.string.future_time_cannot_be_selected)))
                        }
                        return
                    }
                }
            }
            // Without a date nothing is stored, and the user is told to select a date first.
            if (viewModel.selectedDate == null) {
                currentState.update {
                    it.copy(messageText = SingleUseValue(ResourceUtils2.mContext.resources.getString(R.string.select_date_first)))
                }
                return
            }

            viewModel.selectedTime = calendar
            // Formatted as a 12-hour time in the default locale; for example, 14:05 becomes "02:05
            // PM" in English.
            val startTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)

            viewModel.viewModelScope.launch {
                viewModel.setTime(startTime)
            }
        }
    }

    override fun onDurationPicked(calendar: Calendar) {
        // Acts only when the pending action is "duration_picker". The new value is assigned first
        // so isTimeValid sees it. If no time is set it is cleared; if it fails the check it falls
        // back to the cloned previous value.
        if (viewModel.pendingClickAction?.title == "duration_picker") {
            val selectedDuration = viewModel.selectedDuration
            val cloned = selectedDuration?.clone() as? Calendar

            viewModel.selectedDuration = calendar
            if (viewModel.selectedTime == null) {
                viewModel.selectedDuration = null
                viewModel.stateFlow.update {
                    it.copy(messageText = SingleUseValue(ResourceUtils2.mContext.resources.getString(R.string.select_time_first)))
                }
                return
            }
            if (!viewModel.isTimeValid()) {
                // Roll back
                viewModel.selectedDuration = cloned
                viewModel.stateFlow.update {
                    it.copy(messageText = SingleUseValue(ResourceUtils2.mContext.resources.getString(R.string.future_time_cannot_be_selected)))
                }
                return
            }
            // This is the same object just stored as selectedDuration, so the stored value also
            // loses its seconds and milliseconds.
            calendar.apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // The duration is the picked moment minus now. For example, picked 15:30:00 with now
            // at 14:00:20 gives 5,380,000 ms (1 h 29 min 40 s), which formatDurationFull turns
            // into text before saving.
            val durationMillis = calendar.timeInMillis - TimeFormatter.toMillis(Calendar.getInstance().time)
            val formattedDuration = formatDurationFull(durationMillis)
            viewModel.viewModelScope.launch {
                viewModel.saveDuration(formattedDuration)
            }
        }
    }

}
