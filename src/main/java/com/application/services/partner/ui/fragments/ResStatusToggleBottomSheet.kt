/*
 * Lets the user choose when the restaurant turns back on and, for toggle type 2, a reason, and
 * then hands the choice to a listener through onGoOfflineConfirmed. The listener is found in
 * onAttach, the views are bound by hand in onCreateView, and onViewCreated wires the radio groups,
 * the pickers and the buttons. The cardinality of selectionFlags is the current step. For type 2,
 * the first confirm checks the time and then shows the reasons, and the second confirm sends the
 * result. Other types send on the first confirm. The date and time pickers both write
 * selectedDate, and each keeps the part the other set.
 */
package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OffReason
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.DateTimeHeaderBinding
import com.application.services.partner.databinding.OtpScreenBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DateFormatUtils
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.RoleStrings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/** The date and time picker of the "specific date and time" option. */
private val OtpScreenBinding.panel: DateTimeHeaderBinding get() = extra as DateTimeHeaderBinding

class ResStatusToggleBottomSheet : BaseBottomSheetFragment() {

    /**
     * Implemented by the parent fragment or, failing that, by the host context, as resolved in
     * onAttach.
     */
    interface ResStatusToggleListener {
        /**
         * Called from the confirm button once the time has passed validation. The sheet may
         * already be dismissed when this runs, because dismiss only happens while the fragment is
         * resumed.
         */
        fun onGoOfflineConfirmed(
            itemPosition: Int,
            toggleType: Int,
            reasonId: Int,
            slotSelected: Int,
            scheduledTime: String?,
            reasonText: String?,
            slotCode: String?
        ) {}

        fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>?
        fun onSheetDismissed() {}

    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access after
     * onDestroyView would throw.
     */
    private var binding: OtpScreenBinding? = null
    private var headerBinding: BottomSheetBinding? = null
    private var listener: ResStatusToggleListener? = null
    private var toggleType: Int = 0
    private var itemPosition: Int = 0
    /**
     * Written by the date picker, the time picker or a preset option on confirm. Confirm falls
     * back to now if nothing has set it, and now then fails validation.
     */
    private lateinit var selectedDate: Date
    private var selectedSlot: Int = 0
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Read from the preference JSON once, when the fragment is constructed, so later preference
     * changes are not seen by this instance. A blank string gives no reasons, which means no
     * reason buttons are added for type 2.
     */
    private val offReasons: List<OffReason> = run {
        val reasonsJson =
            AppPreferences.getPreferenceString("ad_off_reason", "")
        if (reasonsJson.isNotBlank()) {
            GsonProvider.getGson().fromJson(reasonsJson, Array<OffReason>::class.java).toList()
        } else {
            emptyList()
        }
    }

    /**
     * Holds the checked id from the reason group. Reason buttons use their list index as id, so
     * this doubles as an index into offReasons; -1 means no reason is chosen, and reasonId then
     * falls back to 0.
     */
    private var selectedReasonIndex: Int = -1
    /**
     * Minimum lead time in minutes that validateSelectedTime demands beyond now.
     */
    private val timeGapMinutes = 30
    /**
     * Only the number of set bits matters. Bits are always set from index 0 upward: 0 means the
     * time step after a close, 1 means the time step or the reason list, and 2 means ready to
     * send.
     */
    private val selectionFlags = BitSet(2)
    private val checkedCount = 1
    private val requiredCount = 2
    private var source = "more_screen"

    companion object {
        /**
         * Always sends itemPos 0 and source "more_screen", so only the toggle type varies between
         * instances built here.
         */
        fun newInstance(toggleType: Int): ResStatusToggleBottomSheet {
            val args = Bundle().apply {
                putInt("type_toggle_switch", toggleType)
                putInt("itemPos", 0)
                putString("source","more_screen")
            }
            return ResStatusToggleBottomSheet().apply {
                arguments = args
            }
        }
    }

    /**
     * Called whenever the time option changes. For type 2 at step 1 the button reads "proceed",
     * because the reason step still follows; otherwise it reads "confirm".
     */
    private fun updateConfirmButtonText() {
        binding!!.confirmButton.text =
            if (toggleType == 2 && selectionFlags.cardinality() == checkedCount) {
                getString(R.string.proceed)
            } else {
                getString(R.string.confirm)
            }
    }

    /**
     * Opens the sheet at 90 percent of the screen height, for example 2000 px gives 1800 px.
     */
    override fun getPeekHeight(view: View): Int {
        val screenHeight = ResourceUtils2.mContext.resources.displayMetrics.heightPixels
        return (screenHeight.toFloat() * 0.9f).roundToInt()
    }

    /**
     * Shows the views for the current step and then moves one step on. The final set call writes
     * the bit at the index equal to the current count, so for example count 1 sets bit 1 and
     * becomes 2. A call at count 0 shows the time options, and a call at count 1 shows the reason
     * group, the close icon and the reason title.
     */
    fun refreshViews() {
        headerBinding!!.closeIcon.isVisible = selectionFlags.cardinality() == checkedCount

        binding!!.panel.root.isVisible =
            selectionFlags.cardinality() == 0 && (binding!!.groupView as RadioGroup).checkedRadioButtonId == R.id.rb4

        binding!!.auxContainer.isVisible =
            selectionFlags.cardinality() == checkedCount

        val validTime = selectionFlags.cardinality() == 0
        binding!!.bodyView.isVisible = validTime

        binding!!.confirmButton.isEnabled =
            ((binding!!.groupView as RadioGroup).checkedRadioButtonId != -1).takeIf { validTime }
                ?: ((binding!!.auxContainer as RadioGroup).checkedRadioButtonId != -1)

        binding!!.confirmButton.text =
            getString(R.string.proceed).takeIf { validTime } ?: getString(R.string.confirm)

        (headerBinding!!.titleText as TextView).text = getString(R.string.reason_to_go_offline).takeIf {
            selectionFlags.cardinality() == checkedCount
        } ?: getString(R.string.go_offline)

        // Advances to the next step of the flow
        selectionFlags.set(selectionFlags.cardinality())
    }

    /**
     * Returns an error text or null. Any time before now is refused as past. Any time less than 30
     * minutes ahead is refused as too soon, so at 10:00 the earliest accepted time is 10:30.
     */
    fun validateSelectedTime(selectedDate: Date): String? {
        val selectedDateStr = selectedDate.toString()

        if (selectedDate.before(Calendar.getInstance().time)) {
            return getString(R.string.past_time_error_msg)
        }

        val minDate = Calendar.getInstance().apply {
            add(Calendar.MINUTE, timeGapMinutes)
        }.time
        if (selectedDate.before(minDate)) {
            return getString(R.string.time_gap_more_than_half_hour)
        }
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if neither the parent fragment nor the context implements the
        // listener.
        listener =
            (parentFragment ?: context) as ResStatusToggleListener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.res_status_toggle_bottom_sheet, container, false)

        // Names the absent view's resource in the exception, so a layout lacking a required id
        // fails at inflation with that name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val confirmButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnConfirm)
            ?: missing(R.id.btnConfirm)
        val dateSelector = ViewBindings.findChildViewById<View>(view, R.id.dateSelector)
            ?: missing(R.id.dateSelector)
        val panel = DateTimeHeaderBinding.bind(dateSelector)
        // Checked only for presence; the view itself is not kept.
        ViewBindings.findChildViewById<View>(view, R.id.divider2) ?: missing(R.id.divider2)
        val dateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDate)
            ?: missing(R.id.llDate)
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
            ?: missing(R.id.nestedScrollView)
        val radioButton1 = ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rb1)
            ?: missing(R.id.rb1)
        val radioButton2 = ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rb2)
            ?: missing(R.id.rb2)
        val radioButton3 = ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rb3)
            ?: missing(R.id.rb3)
        ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rb4) ?: missing(R.id.rb4)
        val radioButton5 = ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rb5)
            ?: missing(R.id.rb5)
        val dateGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rgDate)
            ?: missing(R.id.rgDate)
        val reasonsGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rgReasons)
            ?: missing(R.id.rgReasons)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator) ?: missing(R.id.separator)
        val manualText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvManual)
            ?: missing(R.id.tvManual)
        val offlineMessage = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvResOfflineMsg)
            ?: missing(R.id.tvResOfflineMsg)

        val rootLayout = view as ConstraintLayout
        // The constructor arguments are positional, so their order must match the parameter order
        // of OtpScreenBinding.
        binding = OtpScreenBinding(
            rootLayout,
            confirmButton,
            panel,
            dateLayout,
            scrollView,
            radioButton1,
            radioButton2,
            radioButton3,
            radioButton5,
            dateGroup,
            reasonsGroup,
            manualText,
            offlineMessage
        )
        // Binds the header views from the same root, so both bindings share one view tree.
        headerBinding = BottomSheetBinding.bind(rootLayout)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
        binding = null
    }

    override fun onDetach() {
        // Cleared before super so that no callback reaches a detached host.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to type 0, position 0 and source "more_screen". Type 0
        // matches neither branch of the when below.
        toggleType = arguments?.getInt("type_toggle_switch") ?: 0
        itemPosition = arguments?.getInt("itemPos") ?: 0
        source=arguments?.getString("source")?:"more_screen"
        // Kept hidden until refreshViews reaches the reason step.
        binding!!.auxContainer.visibility = View.GONE
        // Starts at the time step, so a first confirm validates the time before moving on.
        selectionFlags.set(0,checkedCount)
        val messageArgs = arrayOf<Any>(RoleStrings.getFoodRoleName(true))
        binding!!.titleText.text = ResourceUtils2.mContext.resources.getString(
            R.string.res_turned_off_msg, *messageArgs)

        (headerBinding!!.titleText as TextView).text =getString(R.string.auto_turn_on_after)

        // Type 1 only changes the header title and hides the message. Type 2 builds one radio
        // button per stored reason, and the reason group's listener enables confirm once a reason
        // is checked.
        when (toggleType) {
            1 -> {
                (headerBinding!!.titleText as TextView).text = getString(R.string.switch_on_self_delivery)
                binding!!.titleText.visibility = View.GONE
            }
            2 -> {
                (headerBinding!!.titleText as TextView).text = getString(R.string.auto_turn_on_after)
                binding!!.confirmButton.text=getString(R.string.confirm)
                offReasons.forEachIndexed { index, reason ->
                    context?.let {
                        val radioButton = SushiRadioButton(it).apply {
                            // Uses the list index as the view id, which lets the checked id be
                            // used directly to index offReasons when confirming.
                            id = index
                            text = reason.message
                        }
                        val layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        val spacing = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        layoutParams.apply {
                            // Only the top margin is replaced with the base spacing, and the other
                            // margins keep their current values.
                            setMargins(
                                leftMargin,
                                spacing,
                                rightMargin,
                                bottomMargin
                            )
                        }
                        radioButton.apply {
                            setPadding(spacing,spacing,spacing,spacing)
                            this.layoutParams = layoutParams
                        }

                        binding!!.auxContainer.addView(radioButton)
                    }
                }
                (binding!!.auxContainer as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
                    selectedReasonIndex = checkedId
                    binding!!.confirmButton.isEnabled = checkedId != -1
                }
            }
        }

        (binding!!.groupView as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
            updateConfirmButtonText()
            // The date and time panel appears only while the specific date and time option is
            // checked.
            binding!!.panel.root.isVisible = checkedId == R.id.rb4
        }

        (binding!!.actionButton as CompoundButton).setOnCheckedChangeListener { _, _ ->
            refreshViews()
        }

        // Taken once, when the view is created, as the date the picker opens on.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The picker refuses days before today, and it is shown only while the fragment is resumed
        // so it does not open over a paused screen.
        binding!!.panel.dateButton.setOnClick {
            val datePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    R.style.MxDialog,
                    { _, pickedYear, pickedMonth, pickedDay ->
                        selectedDate = Calendar.getInstance().apply {
                            // Keeps an earlier picked time of day. Without one, the current time applies.
                            if (this@ResStatusToggleBottomSheet::selectedDate.isInitialized) {
                                // Keeps any earlier picked time of day, so choosing the date after
                                // the time does not lose the time.
                                time = selectedDate
                            }
                            set(pickedYear, pickedMonth, pickedDay)
                        }.time
                        (binding!!.panel.dateButton as TextView).text = dateFormat.format(selectedDate)
                    }, year, month, day
                )
            // Today is the earliest selectable day.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().time.time
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                datePickerDialog.show()
            }
        }
        binding!!.panel.timeButton.setOnClick {
            // Opens on the current time in 12-hour mode, because the last argument is false. The
            // picked hour and minute are applied to any earlier picked date, and otherwise to
            // today.
            val timePickerDialog = TimePickerDialog(
                context,
                { _, hourOfDay, minute ->
                    selectedDate = Calendar.getInstance().apply {
                        if (this@ResStatusToggleBottomSheet::selectedDate.isInitialized) {
                            time = selectedDate
                        }
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }.time
                    (binding!!.panel.timeButton as TextView).text = timeFormat.format(selectedDate)
                },
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE),
                false
            )
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                timePickerDialog.show()
            }
        }

        // Closes the sheet and informs the listener. The listener is informed even when the state
        // is already saved and dismiss is skipped.
        headerBinding!!.subtitleText.setOnClick {
            if(fragmentManager?.isStateSaved == false) {
                dismiss()
            }
            listener?.onSheetDismissed()
        }

        // Resets to count 0. refreshViews then shows the time options again and advances the count
        // to 1, so the next confirm repeats the time check.
        headerBinding!!.closeIcon.setOnClick {
            selectionFlags.clear()
            refreshViews()
        }

        // Preset options map to hours from now, so rb1 at 10:00 gives 12:00 (7,200,000 ms later).
        binding!!.confirmButton.setOnClick {
            // After 2 hours, after 4 hours and tomorrow count from now; a specific date and time keeps the picked one.
            mapOf(R.id.rb1 to 2, R.id.rb2 to 4, R.id.rb3 to 24)[(binding!!.groupView as RadioGroup).checkedRadioButtonId]
                ?.let { selectedDate = Date(System.currentTimeMillis() + it * 3_600_000L) }
            // No option, or a specific date not yet picked, is checked as now and refused; turning on
            // by oneself has no time to check or send.
            if (!this::selectedDate.isInitialized) selectedDate = Date()
            val turnOnMyself = (binding!!.groupView as RadioGroup).checkedRadioButtonId == R.id.rb5
            // Other types skip the reason step by jumping straight to count 2.
            if (toggleType != 2) {
                selectionFlags.set(0, requiredCount)
            }
            // At count 2 the time is checked once more and, if it is valid, the choice is sent;
            // otherwise the time is checked and the flow moves on to the reason step.
            if (selectionFlags.cardinality() == requiredCount) {
                val errorMessage = if (turnOnMyself) null else validateSelectedTime(selectedDate)
                if (errorMessage != null) {
                    context?.showToast(errorMessage)
                } else {
                    // Dismiss only while the fragment is resumed; the listener call below runs
                    // either way.
                    if(lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        dismiss()
                    }
                    // reasonId is the chosen reason's id, or 0 with no reason. scheduledTime is
                    // null when turning on by oneself, and otherwise the chosen time formatted by
                    // DateFormatUtils.
                    listener?.onGoOfflineConfirmed(
                        itemPosition = itemPosition,
                        toggleType = toggleType,
                        reasonId = offReasons.takeIf { selectedReasonIndex >= 0 }
                            ?.get(selectedReasonIndex)?.id ?:0,
                        slotSelected = selectedSlot,
                        scheduledTime = if (turnOnMyself) null else DateFormatUtils.getDateFormat(null).format(this@ResStatusToggleBottomSheet.selectedDate),
                        reasonText = "",
                        slotCode = null
                    )
                    // Sends an analytics event with the source, the restaurant id, the label of
                    // the chosen time option (blank if none) and the chosen reason's message
                    // (blank if none).
                    if (toggleType == 2) {
                        AnalyticsEvent2(
                            eventName = "go_offline_tap",
                            storeIds = arrayOf(
                                source,
                                AppPreferences.getResId(),
                                when ((binding!!.groupView as RadioGroup).checkedRadioButtonId) {
                                    R.id.rb1 -> getString(R.string.after_2_hours)
                                    R.id.rb2 -> getString(R.string.after_4_hours)
                                    R.id.rb3 -> getString(R.string.tomorrow_1_slot)
                                    R.id.rb4 -> getString(R.string.specific_date_and_time)
                                    R.id.rb5 -> getString(R.string.i_will_turn_res_on_myself)
                                    else -> ""
                                },
                                offReasons.takeIf { selectedReasonIndex >= 0 }
                                    ?.get(selectedReasonIndex)?.message.orEmpty()
                            )
                        ).send()
                    }
                }
            } else {
                // At the time step, a valid time (or turning on by oneself) moves on to the reason
                // list; an invalid one shows a toast and keeps the current step.
                val error = if (turnOnMyself) null else validateSelectedTime(selectedDate)
                if (error != null) {
                    context?.showToast(error)
                } else {
                    refreshViews()
                }
            }
        }
    }
}
