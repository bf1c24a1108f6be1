/*
 * Drives a two-step bottom sheet for scheduling an outlet's time off. In the time step (type 1),
 * the user picks the start and end date and time. The proceed button validates the range and
 * pushes a new instance in the reason step (type 2), carrying the same calendars. The reason step
 * asks for a reason from a list stored as JSON in preferences, then submits through the host's
 * observeStatus LiveData. A five-bit BitSet of filled slots, together with the start, end and
 * minimum-start calendars, controls which selectors are clickable and what they show;
 * updateButtons re-applies that state.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.OffReason
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.RadioFormBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.NetworkUtils2
import com.application.services.partner.utils.RoleStrings
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.isWithinHoursOf
import com.application.services.partner.utils.reformatServerDateTime
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.customviews.IntervalTimePickerDialog
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.application.services.uikit.customviews.TextChangeCallbackHolder
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.onClick
import com.application.services.uikit.utils.showAlert
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Locale

class ScheduleTimeOffFragment() : BaseFragment(R.layout.schedule_off_bottom_sheet) {

    /**
     * Comes from the parent fragment when there is one, otherwise from the hosting context;
     * requestScheduleOff does nothing while it is null.
     */
    private var listener: OutletStatusProvider? = null

    private var parentListener: ResStatusToggleListener? = null

    private var binding: RadioFormBinding? = null

    /**
     * Read once from the arguments. It is forwarded to every analytics event and to the
     * reason-step instance.
     */
    val sourceScreen: String? by lazy {
        arguments?.getString(ARG_SOURCE_SCREEN)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is a hard cast, so a parent fragment or context that does not implement
        // OutletStatusProvider throws here rather than leaving the listener null.
        parentFragment?.let { this.listener = it as OutletStatusProvider } ?: run {
            this.listener = context as OutletStatusProvider
        }
        // Soft cast: a parent that is not a ResStatusToggleListener leaves this null, and the
        // subtitle click then does nothing.
        this.parentListener = parentFragment as? ResStatusToggleListener
    }

    override fun onDetach() {
        listener = null
        parentListener = null
        super.onDetach()
    }

    private var headerBinding: BottomSheetBinding? = null

    /**
     * Assigned only in the reason-step proceed path, just before the analytics event reads them.
     */
    private lateinit var startTime: String

    private lateinit var endTime: String

    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    /**
     * Locale.US keeps the server format fixed regardless of device locale; all preference times
     * are parsed and sent with this pattern.
     */
    private val apiFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * The doubled quote is a literal apostrophe, so dates render as a two-digit day, a month
     * abbreviation, an apostrophe and a two-digit year, followed by a 12-hour time.
     */
    private val displayFormat =
        SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())

    var startCalendar = Calendar.getInstance()

    /**
     * The default range is one hour, starting at construction time.
     */
    var endCalendar = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 1)
    }

    /**
     * A clone, so later changes to startCalendar do not move the minimum. It is the lower bound
     * for the start date picker and for validation.
     */
    private var minimumStartCalendar: Calendar = startCalendar.clone() as Calendar

    /**
     * Five flags whose count (cardinality) drives updateButtons. Setting bits 0 to 3 gives 4,
     * meaning all four selectors are filled. Setting bits 0 to 4 gives 5, which makes every
     * selector non-clickable.
     */
    val selectedSlots = BitSet(5)

    /**
     * Parsed once when the fragment is constructed; a blank preference yields an empty list. Its
     * order is the order the reasons are bound to the radio group.
     */
    private val offReasons: List<OffReason> = run {
        val offReasonJson = AppPreferences.getPreferenceString("schedule_off_reason", "")
        if (offReasonJson.isNotBlank()) {
            GsonProvider.getGson().fromJson(offReasonJson, Array<OffReason>::class.java).asList()
        } else {
            listOf()
        }
    }

    /**
     * Captured at construction, so both date pickers always open on this day rather than on the
     * currently selected date.
     */
    private val initialDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    private val initialMonth = Calendar.getInstance()[Calendar.MONTH]
    private val initialYear = Calendar.getInstance()[Calendar.YEAR]

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback to the time type applies only
     * when there are no arguments at all.
     */
    private val scheduleOffTypeValue: Int by lazy {
        arguments?.getInt(ARG_SCHEDULE_OFF) ?: SCHEDULE_OFF_TIME_TYPE
    }

    fun getScheduleOffType(): Int {
        return scheduleOffTypeValue
    }

    /**
     * Checks run in a fixed order and only the first failure's message is returned; null means the
     * range passed every check. A start or end already in the past wins over an end before the
     * start, then come the one-hour gap check, the minimum-start check and the 30 * 24 = 720 hour
     * check, whose message is given 30.
     */
    fun getValidationError(): String? {
        return if (startCalendar.time.before(Calendar.getInstance().time) || endCalendar.time.before(
                Calendar.getInstance().time
            )
        ) {
            getString(R.string.past_time_error_msg)
        } else if (endCalendar.time.before(startCalendar.time)) {
            getString(R.string.end_slot_greater_than_start_slot)
        } else if (!(startCalendar.clone() as Calendar).isWithinHoursOf(endCalendar, MINIMUM_GAP_IN_HOURS)) {
            getString(R.string.minimum_time_slot_difference, MINIMUM_GAP_IN_HOURS)
        } else if (startCalendar.time.before(minimumStartCalendar.time)) {
            getString(
                R.string.restaurant_already_switched_off_warning,
                RoleStrings.getOutletRoleName(false),
                reformatServerDateTime(
                    displayFormat,
                    apiFormat.format(minimumStartCalendar.time)
                )
            )
        } else if ((startCalendar.clone() as Calendar).isWithinHoursOf(endCalendar, 30 * 24)) {
            getString(R.string.difference_in_start_time_and_end_time_slot, 30)
        } else {
            null
        }

    }

    /**
     * -1 means no reason chosen.
     */
    var selectedReasonIndex = -1

    private val loadingState by lazy { MutableLiveData<Boolean>(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RadioFormBinding.bind(view)

        // Calendars passed by newInstance replace the defaults. This is how the reason step
        // receives the range picked in the time step.
        arguments?.let {
            (it.getSerializable(ARG_START_CAlENDER) as? Calendar)?.let { calendar ->
                startCalendar = calendar
            }
            (it.getSerializable(ARG_END_CAlENDER) as? Calendar)?.let { calendar ->
                endCalendar = calendar
            }

            (it.getSerializable(ARG_MINIMUM_START_CAlENDER) as? Calendar)?.let { calendar ->
                minimumStartCalendar = calendar
            }
        }

        binding?.apply {

            // When delivery is not enabled and a restaurant off time is stored, the minimum start
            // and the start become that time and the end is one hour after it. A saved schedule
            // starting after that minimum then overrides the start and end.
            if (!AppPreferences.isDeliveryEnabled()) {
                val currentCalender = Calendar.getInstance()
                if (AppPreferences.getRestaurantOffTime().isNotEmpty()) {
                    StringUtils.parseDate(AppPreferences.getRestaurantOffTime(), apiFormat)?.let {
                        minimumStartCalendar.time = it
                    }

                    StringUtils.parseDate(AppPreferences.getRestaurantOffTime(), apiFormat)?.let {
                        endCalendar.time = it
                    }
                    // Adds one hour to the parsed off time, for example an off time of 14:00 gives
                    // an end of 15:00.
                    endCalendar.add(Calendar.HOUR_OF_DAY, 1)
                    startCalendar.time = minimumStartCalendar.time
                }

                if (AppPreferences.isScheduleSet() && AppPreferences.getStartTime().isNotEmpty()) {
                    StringUtils.parseDate(AppPreferences.getStartTime(), apiFormat)?.let {
                        currentCalender.time = it
                    }
                    if (currentCalender.time.after(minimumStartCalendar.time)) {
                        StringUtils.parseDate(AppPreferences.getStartTime(), apiFormat)?.let {
                            startCalendar.time = it
                        }

                        StringUtils.parseDate(AppPreferences.getEndTime(), apiFormat)?.let {
                            endCalendar.time = it
                        }

                    }

                }
            }
            // With an existing schedule, the four filled slots are marked and the saved start and
            // end are loaded again. This overrides whatever the block above chose whenever a saved
            // start time exists.
            if (AppPreferences.isScheduleSet()) {
                // if we had any previous schedule then set the start date and time to selected
                selectedSlots.set(0, 4)

                if (AppPreferences.getStartTime().isNotEmpty()) {
                    StringUtils.parseDate(AppPreferences.getStartTime(), apiFormat)?.let {
                        startCalendar.time = it
                    }

                    StringUtils.parseDate(AppPreferences.getEndTime(), apiFormat)?.let {
                        endCalendar.time = it
                    }
                }

                // If the saved start is no more than a minute from now, or already past, the fifth
                // bit is set so every date and time selector becomes non-clickable.
                if (Calendar.getInstance().apply { add(Calendar.MINUTE, 1) }.time.after(startCalendar.time))
                    selectedSlots.set(
                        0,
                        5
                    )
            }

            // The header views are bound from the same root, so both bindings cover one layout.
            headerBinding = BottomSheetBinding.bind(root)

            header.isVisible = getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE
            btnDelete.isVisible = AppPreferences.isScheduleSet()
            (headerBinding!!.titleText as TextView).setText(ResourceUtils2.getString2(R.string.schedule_off_time))

            val buttonText =
                if (AppPreferences.isScheduleSet()) getString(R.string.edit_and_proceed) else getString(
                    R.string.proceed
                )

            btnProceed.setText(buttonText)

            // Built even when no off time is stored; visibility below hides it in that case.
            val textMsg =
                getString(
                    R.string.already_offline_till,
                    reformatServerDateTime(displayFormat, AppPreferences.getRestaurantOffTime())
                )
            offlineMessage.setText(textMsg)
            offlineMessage.isVisible = AppPreferences.getRestaurantOffTime().isNotBlank()

            tvWarningMessage.isVisible = AppPreferences.isDeliveryEnabled()

            dateSelectorStart.apply {
                (dateHeading as TextView).setText(ResourceUtils2.getString2(R.string.start_date))
                (timeHeading as TextView).setText(ResourceUtils2.getString2(R.string.start_time))

                // The picker forbids days before the minimum start by setting minDate to its epoch
                // milliseconds.
                tvDate.onClick {
                    context?.let {
                        val datePickerDialog = DatePickerDialog(
                            it,
                            R.style.MxDateDialog,
                            ScheduleStartDateSetListener(this@ScheduleTimeOffFragment, this),
                            initialYear,
                            initialMonth,
                            initialDay
                        )
                        datePickerDialog.datePicker.minDate = minimumStartCalendar.time.time
                        datePickerDialog.show()

                    }
                }
                // Opens with the current hour and minute passed in, not the selected start time.
                tvTime.onClick {
                    IntervalTimePickerDialog(
                        requireContext(),
                        ScheduleStartTimeSetListener(this@ScheduleTimeOffFragment, this),
                        Calendar.getInstance()[Calendar.HOUR_OF_DAY],
                        Calendar.getInstance()[Calendar.MINUTE],
                        false,
                        15
                    ).show()
                }
            }
            dateSelectorEnd.apply {

                (dateHeading as TextView).setText(ResourceUtils2.getString2(R.string.end_date))
                (timeHeading as TextView).setText(ResourceUtils2.getString2(R.string.end_time))

                tvDate.onClick {

                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        R.style.MxDateDialog,
                        ScheduleEndDateSetListener(this@ScheduleTimeOffFragment, this),
                        initialYear,
                        initialMonth,
                        initialDay
                    )
                    // End dates earlier than the currently selected start are blocked.
                    datePickerDialog.datePicker.minDate = startCalendar.time.time

                    datePickerDialog.show()
                }

                tvTime.onClick {
                    IntervalTimePickerDialog(
                        requireContext(),
                        ScheduleEndTimeSetListener(this@ScheduleTimeOffFragment, this),
                        Calendar.getInstance()[Calendar.HOUR_OF_DAY],
                        Calendar.getInstance()[Calendar.MINUTE],
                        false,
                        15
                    ).show()
                }
            }


            // updateButtons enables the proceed button, so it is disabled right after. Only a
            // later updateButtons call, such as the one in the reason-step branch below, enables
            // it again.
            updateButtons()
            btnProceed.isEnabled = false
            btnProceed.onClick {
                // In the reason step, a reason is required, then validation and a network check
                // run, and any failure stops before the request. In the time step, validation
                // alone gates pushing the reason step.
                if (getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE) {
                    if (rgReasons.selectedIndex == -1) {
                        context?.showToast(getString(R.string.one_reason_warning))
                    } else {
                        getValidationError()?.let {
                            context?.showAlert(it)
                            return@onClick
                        }
                        // Network Check
                        if (!NetworkUtils2.isNetworkConnected()) {
                            context?.showToast(
                                ResourceUtils2.mContext.resources.getString(R.string.no_internet)
                            )
                            return@onClick
                        }

                        startTime = apiFormat.format(startCalendar.time)
                        endTime = apiFormat.format(endCalendar.time)

                        AnalyticsEvent2(
                            if (AppPreferences.isScheduleSet()) "schedule_edit_and_confirm_tap" else "schedule_confirm_tap",
                            arrayOf(
                                "more_screen",
                                AppPreferences.getResId(),
                                startTime,
                                endTime,
                                // reason
                                offReasons[selectedReasonIndex].message ?: "",
                                sourceScreen
                            )
                        ).send()
                        // Sends the selected reason's id as scheduleId, falling back to 0 when the
                        // index is negative or the id is null; the request is not silent.
                        requestScheduleOff(
                            apiFormat.format(startCalendar.time),
                            apiFormat.format(endCalendar.time),
                            false,
                            (if (selectedReasonIndex >= 0) offReasons[selectedReasonIndex].id else null) ?: 0
                        )
                    }
                } else {
                    getValidationError()?.let {
                        context?.showAlert(it)
                        return@onClick
                    }
                    AnalyticsEvent2(
                        if (AppPreferences.isScheduleSet()) "schedule_edit_and_proceed_tap" else "schedule_proceed_tap",
                        arrayOf("more_screen", AppPreferences.getResId(), sourceScreen)
                    ).send()
                    // The new instance gets the same calendar objects and source screen, and the
                    // reason type is passed as the third argument to pushFragment.
                    pushFragment(
                        newInstance(
                            SCHEDULE_OFF_REASON_TYPE,
                            startCalendar,
                            endCalendar,
                            minimumStartCalendar,
                            sourceScreen
                        ),
                        parentFragmentManager,
                        SCHEDULE_OFF_REASON_TYPE
                    )
                }

            }
            headerBinding!!.subtitleText.onClick {
                parentListener?.onPanelDismissed()
            }

            headerBinding!!.closeIcon.onClick {
                parentFragmentManager.popBackStack()
            }

            // delete button
            btnDelete.onClick {
                context?.let {
                    val boxDialog = BoxDialog(
                        it,
                        getString(R.string.delete_schedule_off),
                        getString(R.string.delete_schedule_warning)
                    )
                    // Not cancelable, so the user must tap cancel or delete; delete is handled by
                    // ScheduleDeleteClickHandler.
                    boxDialog.setCancelable(false)
                    boxDialog.setNegativeButton(getString(R.string.cancel))
                    boxDialog.setPositiveButtonListener(
                        getString(R.string.delete), null,
                        ScheduleDeleteClickHandler(this@ScheduleTimeOffFragment)
                    )
                    boxDialog.show()
                }
            }

            // Inside this branch the type is always the reason type. So the date selectors and
            // warning are hidden, the close icon and reasons group are shown, the title is the
            // reason prompt and the button reads apply_schedule.
            if (getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE) {

                dateSelectorEnd.root.isVisible = getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE
                dateSelectorStart.root.isVisible = getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE

                headerBinding!!.closeIcon.isVisible = getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE

                val titleText = headerBinding!!.titleText as TextView
                titleText.text = if (getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE)
                    getString(R.string.schedule_off_time)
                else
                    getString(R.string.reason_to_go_offline)

                val buttonText =
                    if (getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE)
                        if (AppPreferences.isScheduleSet())
                            getString(R.string.edit_and_proceed) else getString(R.string.proceed)
                    else getString(R.string.apply_schedule)

                btnProceed.setText(buttonText)

                rgReasons.isVisible = getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE

                tvWarningMessage.isVisible =
                    getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE && AppPreferences.isDeliveryEnabled()

                offlineMessage.isVisible =
                    getScheduleOffType() == SCHEDULE_OFF_TIME_TYPE && !AppPreferences.isDeliveryEnabled()
                            && AppPreferences.getRestaurantOffTime().isNotBlank()

                updateButtons()


                // Start of Reason Binding
                rgReasons.removeAllViews()

                if (getScheduleOffType() == SCHEDULE_OFF_REASON_TYPE) {
                    binding?.apply {

                        context ?: return@apply

                        // Extract the messages of the reasons.
                        val reasonsMessages =
                            offReasons.mapNotNull { offReason -> offReason.message }

                        // Bind the options to the group.
                        rgReasons.bindOptions(reasonsMessages, false)

                        // Highlight the button when a reason is selected.
                        val selectedButtonColor = ResourceUtils2.mContext
                            .resources
                            .getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
                            .takeIf { rgReasons.selectedIndex != -1 }
                            ?: ResourceUtils2.mContext.resources
                                .getColor(
                                    R.color.textColorTertiaryVariant,
                                    ResourceUtils2.mContext.theme
                                )

                        btnProceed.setButtonColor(selectedButtonColor)

                        // Registered after the initial colour is set, so later selection changes
                        // go through ScheduleButtonColorUpdater.
                        rgReasons.listener = TextChangeCallbackHolder(
                            ScheduleButtonColorUpdater(
                                this,
                                this@ScheduleTimeOffFragment
                            )
                        )
                    }
                }
            }

        }

    }

    /**
     * Re-applies selector and button state from the slot count and calendars, skipping all of it
     * before the lifecycle reaches CREATED, and returns the binding it used. The start date is
     * clickable for counts 0 to 4, the start time for 1 to 4, the end date for 2 to 4 and the end
     * time for 3 to 4. Each label shows its calendar once the count exceeds that field's lower
     * bound.
     */
    fun updateButtons(): RadioFormBinding? {
        val radioFormBinding = binding
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // Grey when the end is before the start, otherwise blue; the check at the end of this
            // method can still turn it grey.
            radioFormBinding?.btnProceed?.setButtonColor(
                if (endCalendar.time.before(startCalendar.time)) ResourceUtils2.getColor(
                    R.color.textColorTertiaryVariant
                ) else ResourceUtils2.getColor(R.color.sushi_blue_500)
            )

            binding?.dateSelectorStart?.let {

                it.tvDate.setButtonState(selectedSlots.cardinality() in 0..4)

                // The else branch evaluates null ?: the current text, so a field keeps its
                // existing label until its slot is reached.
                it.tvDate.text = if (selectedSlots.cardinality() > 0) {
                    dateFormat.format(startCalendar.time)
                } else null ?: it.tvDate.text

                it.tvTime.setButtonState(selectedSlots.cardinality() in 1..4)

                it.tvTime.text = if (selectedSlots.cardinality() > 1) {
                    timeFormat.format(startCalendar.time)
                } else null ?: it.tvTime.text
            }

            binding?.dateSelectorEnd?.let {

                it.tvDate.setButtonState(selectedSlots.cardinality() in 2..4)
                it.tvDate.text = if (selectedSlots.cardinality() > 2) {
                    dateFormat.format(endCalendar.time)
                } else null ?: it.tvDate.text

                it.tvTime.setButtonState(selectedSlots.cardinality() in 3..4)
                it.tvTime.text = if (selectedSlots.cardinality() > 3) {
                    timeFormat.format(endCalendar.time)
                } else null ?: it.tvTime.text
            }

            binding?.let {

                it.btnProceed.isEnabled = !((selectedSlots.cardinality() == 0) &&
                        (selectedSlots.cardinality() == 5))
            }

            // Fewer than four filled slots always leaves the proceed button grey, overriding the
            // colour set above.
            if (selectedSlots.cardinality() < 4) {
                radioFormBinding?.btnProceed?.setButtonColor(
                    ResourceUtils2.getColor(R.color.textColorTertiaryVariant)
                )
            }
        }

        return radioFormBinding
    }

    /**
     * Enabling makes the button clickable and focusable in touch mode, colours it blue and
     * installs a ButtonFocusListener. Disabling only changes the clickability, focus and colour,
     * so a listener installed earlier stays attached.
     */
    private fun SushiButton.setButtonState(enabled: Boolean) {
        this.isFocusableInTouchMode = enabled
        this.isClickable = enabled
        if (enabled)
            this.apply {
                setTextColor(
                    ResourceUtils2.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        ResourceUtils2.mContext.theme
                    )
                )
                onFocusChangeListener = ButtonFocusListener()
            }
        else
            setTextColor(
                ResourceUtils2.mContext.resources.getColor(
                    R.color.textColorDisabled,
                    ResourceUtils2.mContext.theme
                )
            )
    }

    /**
     * Gets a LiveData from the host's observeStatus and observes it for the view's lifetime with a
     * ScheduleRequestFunction holding the same times, flag and id. The two nulls are passed to
     * both calls.
     */
    fun requestScheduleOff(
        starTime: String, endTime: String, silent: Boolean, scheduleId: Int = 0
    ) {
        listener?.observeStatus(
            scheduleId,
            starTime,
            endTime,
            null, null, silent
        )?.observe(viewLifecycleOwner, ScheduleRequestFunction(this, starTime, endTime, silent, scheduleId, null)
        )
    }

    companion object FACTORY {
        const val ARG_SCHEDULE_OFF = "arg_schedule_off"
        const val ARG_START_CAlENDER = "arg_start_calender"
        const val ARG_END_CAlENDER = "arg_end_calender"
        const val ARG_MINIMUM_START_CAlENDER = "arg_minimum_start_calender"
        const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * Values stored under ARG_SCHEDULE_OFF: 1 is the date and time step and 2 is the reason
         * step.
         */
        const val SCHEDULE_OFF_TIME_TYPE = 1
        const val SCHEDULE_OFF_REASON_TYPE = 2

        /**
         * The gap used by getValidationError and passed into its error message.
         */
        const val MINIMUM_GAP_IN_HOURS = 1

        /**
         * A null type leaves ARG_SCHEDULE_OFF absent. Null calendars are still stored under their
         * keys, and the as? casts in onViewCreated then keep the defaults.
         */
        fun newInstance(
            scheduleOffType: Int?, startTime: Calendar?, endTime: Calendar?,
            minimumStartCalendar: Calendar?, sourceScreen: String?
        ): ScheduleTimeOffFragment {
            val bundle = Bundle()
            scheduleOffType?.let {
                bundle.putInt(ARG_SCHEDULE_OFF, it)
            }
            bundle.putSerializable(ARG_START_CAlENDER, startTime)
            bundle.putSerializable(ARG_END_CAlENDER, endTime)
            bundle.putSerializable(ARG_MINIMUM_START_CAlENDER, minimumStartCalendar)
            bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)

            return ScheduleTimeOffFragment().apply {
                arguments = bundle
            }
        }
    }
}
