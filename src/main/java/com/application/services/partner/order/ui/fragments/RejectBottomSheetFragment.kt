/*
 * Runs a step-by-step order rejection screen: the user picks a reason, may then tick out-of-stock
 * dishes or choose when the outlet turns back on, and the choices go to the host through
 * FragmentNavigator.dispatchOrderActionWithList. Each step redraws the same rgReasons group and
 * pushes its number onto stepHistory, which refreshUi reads to set the button label, colours,
 * warning colour and title. One click listener handles the reject button, which either opens a
 * follow-up step or, on the last step, tracks analytics and dispatches; back pops the history and
 * redraws an earlier step. onViewCreated loads the reasons, the order and the view model, and must
 * run before any step is drawn. selectedReasonIndex, selectedDishIds, selectedOption and
 * selectedDate carry the user's choices from one step to the next.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.data.model.OpenTimings
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectReason
import com.application.services.partner.order.databinding.CompensationPolicyBottomSheetBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.getTimeOfDay
import com.application.services.partner.utils.logException
import com.application.services.partner.utils.toSafeInt
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.DateTimePicker
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateItemListener
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.showToast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Also serves as the DateItemListener of its own date-time picker, so picker changes land in
 * selectedDate.
 */
class RejectBottomSheetFragment : Fragment(), DateItemListener {


    /**
     * Set in onCreateView and cleared in onDestroyView; later uses go through ?., so calls made
     * after the view is gone do nothing.
     */
    private var binding: CompensationPolicyBottomSheetBinding? = null
    /**
     * Bound to the same root view in onViewCreated; it holds the back and close buttons and the
     * title that refreshUi changes.
     */
    private var headerBinding: TitleBarBinding? = null

    /**
     * A reason's index in this list is also the id of its radio button, which is how the checked
     * id maps back to a reason.
     */
    private var rejectReasons: List<RejectReason?> = emptyList()
    private var orderItem: OrderItem? = null
    /**
     * Index into rejectReasons, or -1 while nothing is picked. The dish and option steps do not
     * reset it, so they still act on the reason picked in step 1.
     */
    private var selectedReasonIndex = -1
    /**
     * Ids of ticked dishes. It is cleared whenever the dish or option step is drawn, and dishes
     * with a null id are never added.
     */
    private val selectedDishIds = ArrayList<Any?>()
    /**
     * Non-null between onAttach and onDetach; every call on it uses ?., so calls outside that
     * window are skipped.
     */
    private var interactionListener: FragmentNavigator? = null
    private var orderId: String = ""
    private lateinit var viewModel: OrdersVM
    /**
     * Each step method pushes its own number when it draws, so the last entry names the step being
     * shown, and refreshUi needs at least one entry.
     */
    internal val stepHistory = ArrayList<Int>() // 1 = radio reason, 2 = dish selection, 5 = turn-on options
    /**
     * Holds reason ids, not list indices, read lazily from the "reason_list_to_hide" argument; a
     * matching reason gets no radio button.
     */
    private val reasonsToHide: List<Int>? by lazy {
        arguments?.getIntegerArrayList("reason_list_to_hide")
    }

    /**
     * Starts four hours after creation, so creation at 10:00 gives 14:00. The picker callbacks and
     * reason 12's preset durations overwrite it.
     */
    private var selectedDate: Date = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 4)
    }.time
    private var selectedOption: AutoTurnOnOption? = null

    /**
     * One picker is built on first use and then reused; it is bound to selectedDate as it stands
     * at that moment.
     */
    private val dateTimeSelector: DateTimePicker by lazy {
        DateTimePicker(requireContext()).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.setDateTimeSelectorListener(this@RejectBottomSheetFragment)
            val dateData = DateItemData(selectedDate)
            dateData.layoutConfigData.apply {
                marginTop = PartnerR.dimen.sushi_spacing_femto
                marginBottom = PartnerR.dimen.sushi_spacing_femto
                marginStart = PartnerR.dimen.sushi_spacing_femto
            }
            bind(dateData)
        }
    }

    /**
     * One listener serves back, close and reject, telling them apart by view id.
     */
    private val clickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            when (v.id) {
                R.id.ivBack -> {
                    // Pop last step and previous step
                    if (stepHistory.isNotEmpty()) {
                        stepHistory.removeAt(stepHistory.lastIndex)
                    }
                    // The earlier step is removed too because the show method called below pushes
                    // it again. For example, [1, 2] pops 2, then 1, and showReasonRadioButtons
                    // leaves [1]. With only [1], both pops leave the list empty, lastStep is null
                    // and the else branch runs.
                    val lastStep = if (stepHistory.isNotEmpty()) {
                        stepHistory.removeAt(stepHistory.lastIndex)
                    } else null

                    // Cleared so a warning from the step being left does not carry over to the
                    // earlier step.
                    binding?.tvWarningMessage?.text = ""
                    binding?.tvWarningMessage?.visibility = View.GONE
                    // Decide where to go back
                    when (lastStep) {
                        1 -> showReasonRadioButtons()
                        2 -> showDishCheckboxes()
                        5 -> {
                            // Going back to the options step resets the chosen time to four hours
                            // from now, then redraws the options.
                            selectedDate = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 4) }.time
                            setupReasonOptions()
                        }
                        4 -> showReasonRadioButtons()
                        else -> {
                            // No previous step, go back
                            if (interactionListener?.handleBackNavigation() == false) interactionListener?.dismiss()
                        }
                    }
                }

                R.id.ivClose -> {
                    // Closes the whole sheet regardless of stepHistory, passing "rejection_flow"
                    // as the source.
                    interactionListener?.dismiss(source = "rejection_flow")
                }

                R.id.btnRejectOrder -> {
                    // getOrNull returns null for -1 or any index past the list, so the click does
                    // nothing until a reason is chosen.
                    val reason = rejectReasons.getOrNull(selectedReasonIndex)
                    if (reason != null) {
                        // From the reasons' step, a reason that takes more opens its step first: the dishes out of
                        // stock (1), or when the outlet comes back online (its turn-on options).
                        if (stepHistory.lastOrNull() == 1 && reason.reasonId == 1) return showDishCheckboxes()
                        // Both checks need step 1 on top, so pressing the button on the dish or
                        // option step skips them and goes on to analytics and dispatch with the
                        // same reason.
                        if (stepHistory.lastOrNull() == 1 && !reason.autoTurnOnOptions.isNullOrEmpty()) return setupReasonOptions()
                        // Tracked before the reason-specific branches, so it is also sent when
                        // reason 12's check below stops with a toast. The app id is included only
                        // while the fragment has a context.
                        AnalyticsEvent2(
                            "reject_order_confirm",
                            arrayOf(
                                "rejection_flow",
                                AppPreferences.getResId(),
                                orderId,
                                if (context != null) AppPreferences.getAppId() else null,
                                reason.analyticsName,
                                selectedOption?.actionId,
                            )
                        ).track()

                        // Out-of-stock reason: the ticked dish ids travel with the dispatch, and
                        // both branches return, so the generic dispatch at the end never runs for
                        // this reason.
                        if (reason.reasonId == 1) {
                            val cOrderItem = orderItem
                            val selectedDishes = selectedDishIds
                            // The direct path needs both the order's flag and the
                            // "remove_call_customer" remote config boolean. If either is false,
                            // the items are first marked out of stock through the view model.
                            if (cOrderItem?.isDirectRejectionEnabled() == true &&
                                FirebaseRemoteConfig.getInstance().getBoolean("remove_call_customer")
                            ) {
                                cOrderItem.let { orderItem ->
                                    orderItem.orderActionEvent
                                        .observe(viewLifecycleOwner) {
                                            // When the order's action event fires, the reasons
                                            // step is drawn again, which pushes 1 and clears the
                                            // picked reason.
                                            showReasonRadioButtons()
                                        }
                                    interactionListener?.dispatchOrderActionWithList(
                                        errorCode = reason.reasonId,
                                        popupPosition = selectedReasonIndex,
                                        cOrderItem,
                                        selectedDishes,
                                        shouldTriggerReplacementFlow = arguments?.getBoolean("should_trigger_replacement_flow") == true,
                                        replaceTurnOnOption =
                                            viewModel.outletAutoTurnOnUseCase.getTurnOnTime(
                                                selectedOption?.actionId,
                                                selectedDate
                                            ),
                                        serverPayloadSignal = selectedOption?.actionId.toSafeInt()
                                    )
                                }
                                return
                            } else {
                                // The dispatch waits for SUCCESS from this call. Any other status,
                                // failure included, leaves the sheet unchanged with no message.
                                viewModel.markItemsOutOfStock(selectedDishes, orderId)
                                    .observe(viewLifecycleOwner) { resource ->
                                        // Go on with the rejection once the items are marked out of stock
                                        when (resource?.status) {
                                            // Uses the orderItem field as it stands when success
                                            // arrives, and skips the dispatch if that field is
                                            // null.
                                            Resource.Status.SUCCESS -> orderItem?.let { updatedOrderItem ->
                                                interactionListener?.dispatchOrderActionWithList(
                                                    errorCode = reason.reasonId,
                                                    popupPosition = selectedReasonIndex,
                                                    updatedOrderItem,
                                                    selectedDishes,
                                                    shouldTriggerReplacementFlow = arguments?.getBoolean("should_trigger_replacement_flow") == true,
                                                    replaceTurnOnOption =
                                                        viewModel.outletAutoTurnOnUseCase.getTurnOnTime(
                                                            selectedOption?.actionId,
                                                            selectedDate
                                                        ),
                                                    serverPayloadSignal = selectedOption?.actionId.toSafeInt()
                                                )
                                            }
                                            else -> Unit
                                        }
                                    }
                            }
                            return
                        }

                        // Turn-on reason: a preset option sets selectedDate to now plus its
                        // duration, while actionId "21" keeps the date chosen in the picker.
                        if (reason.reasonId == 12) {
                            if (selectedOption?.actionId != "21") {
                                reason.autoTurnOnOptions
                                    ?.firstOrNull { it?.actionId == selectedOption?.actionId }
                                    ?.let { it.durationInSeconds?.let { str ->
                                        val sec = str.toInt()
                                        val currentCalendar = Calendar.getInstance().apply {
                                            add(Calendar.SECOND, sec)
                                        }
                                        selectedDate = currentCalendar.time
                                    } }
                            }
                            // A non-null message is shown as a toast, and the click ends without
                            // dispatching, so the user stays on the options step.
                            viewModel.outletAutoTurnOnUseCase.getValidationError(selectedOption?.actionId, selectedDate)?.let {
                                context?.showToast(it)
                                return
                            }
                        }
                        // Generic dispatch for every other reason, and for reason 12 once it
                        // passes the check; no dish list is sent, and nothing is sent while the
                        // order is null.
                        orderItem?.let {cOrderItem->
                            cOrderItem.orderActionEvent
                                .observe(viewLifecycleOwner) {
                                    showReasonRadioButtons()
                                }
                            interactionListener?.dispatchOrderActionWithList(
                                errorCode = reason.reasonId,
                                popupPosition = selectedReasonIndex,
                                cOrderItem,
                                shouldTriggerReplacementFlow = arguments?.getBoolean("should_trigger_replacement_flow") == true,
                                replaceTurnOnOption =
                                    viewModel.outletAutoTurnOnUseCase.getTurnOnTime(selectedOption?.actionId,selectedDate),
                                serverPayloadSignal = selectedOption?.actionId.toSafeInt()
                            )
                        }

                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the host context. If neither implements
        // FragmentNavigator, attaching fails with a RuntimeException.
        interactionListener = parentFragment as? FragmentNavigator ?: context as? FragmentNavigator
                ?: throw RuntimeException("$context must implement OrderItemInteraction")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.reject_bottom_sheet_fragment, container, false)
        // The binding is bound onto reject_bottom_sheet_fragment's root, so that layout must hold
        // the views the binding expects.
        binding = CompensationPolicyBottomSheetBinding.bind(root)
        return binding!!.root

    }

    override fun onDestroyView() {
        // Dropping the bindings here keeps view references from outliving the view; later step or
        // refresh calls see null and skip their work.
        binding = null
        headerBinding = null
        super.onDestroyView()

    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reasons are read before any step is drawn; when the host has no rejection info, the list
        // is empty and no radio buttons appear.
        rejectReasons =
            interactionListener?.getOrderRejectionInfo()?.rejectReasons.orEmpty()
        headerBinding = TitleBarBinding.bind(view)

        binding?.let { binding ->
            orderId = arguments?.getString("order_id").orEmpty()
            viewModel = OrdersVM.get(requireActivity())
            // Falls back to the view model's current order when no order matches the "order_id"
            // argument.
            orderItem = viewModel.getOrderById(orderId) ?: viewModel.currentOrder

            // Start with reason radiobuttons
            orderItem?.let {
                // Only an existing order gets the first step; without one, stepHistory stays empty
                // and refreshUi is never reached.
                showReasonRadioButtons()
            }
            binding.btnRejectOrder.setOnClickListener(clickListener)
            headerBinding?.apply {
                backButton.apply {
                    // With one back-stack entry or none, the back arrow is hidden, so the back
                    // handler is only reachable when an earlier entry exists.
                    visibility = if (parentFragmentManager.backStackEntryCount > 1) View.VISIBLE else View.GONE // Show back only when there is an earlier entry in the back stack
                    setOnClickListener(clickListener)
                }
                closeButton.setOnClickListener(clickListener)
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    internal fun showReasonRadioButtons() {
        // Clearing the index means a reason from an earlier pass cannot be submitted until the
        // user picks again.
        selectedReasonIndex = -1
        binding?.tvWarningMessage?.text = ""
        binding?.tvWarningMessage?.visibility = View.GONE
        binding?.let { binding ->
            binding.rgReasons.apply {
                // The listener is removed before clearCheck, because clearCheck would otherwise
                // report id -1, overwrite selectedReasonIndex and enable the button.
                setOnCheckedChangeListener(null)
                removeAllViews()
                clearCheck()
                // Inflate or add radio buttons from rejectReasons
                orderItem?.let {
                    val textSize =
                        ResourceUtils2.getDimension(PartnerR.dimen.sushi_textsize_400)
                    val radioDpad = ResourceUtils2.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)
                    val lp = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, radioDpad, 0, radioDpad)
                    }
                    val textColor = ResourceUtils2.resolveThemeColor(
                        android.R.attr.textColorPrimary,
                        requireContext()
                    )
                    // Ids come from list indices, so hidden or skipped reasons leave gaps in the
                    // ids, but the checked id still points at the right entry.
                    for (i in rejectReasons.indices) {
                        if (reasonsToHide?.contains(rejectReasons[i]?.reasonId) == true) continue
                        val reasonItem = rejectReasons[i]
                        // Reason 3 is only offered close to today's closing time, or when no timings are known
                        if (reasonItem != null && reasonItem.reasonId == 3) {
                            // Today's timings come from the JSON stored under "res_open_timings";
                            // when nothing parses, or today has no timings, reason 3 is shown.
                            val openTimings = GsonProvider.getInstance().fromJson(
                                OpenTimings::class.java,
                                AppPreferences.getString(
                                    "res_open_timings",
                                    ""
                                )
                            )
                            // Calendar.DAY_OF_WEEK is passed as is, running from 1 for Sunday to 7
                            // for Saturday.
                            val todayTimings = openTimings?.getTimingsForDay(
                                Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                            )
                            if (todayTimings != null) {
                                val isNearClosing = todayTimings.any { timing ->
                                    try {
                                        val endTime = getTimeOfDay(
                                            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(
                                                timing.endTime
                                            )
                                        )
                                        val currentTime =
                                            getTimeOfDay(Calendar.getInstance().time)
                                        // A slot counts when the current time lies between its end
                                        // time minus the window and the end time. The stored
                                        // window goes through TimeUnit.SECONDS.toMinutes, so the
                                        // default 900 becomes 15.
                                        currentTime <= endTime && (endTime - TimeUnit.SECONDS.toMinutes(
                                            AppPreferences.getInt(
                                                "near_closing_time_in_minutes",
                                                900
                                            ).toLong()
                                        )) <= currentTime
                                    } catch (e: Exception) {
                                        "RejectBottomSheet".logException(Throwable("End Date parsing error"), "Error occured")
                                        // A slot whose end time fails to parse is logged and
                                        // counted as not near closing; the other slots are still
                                        // checked.
                                        false
                                    }
                                }
                                // When today's timings are known but no slot is near closing,
                                // reason 3 gets no button.
                                if (!isNearClosing) continue
                            }
                        }
                        this@RejectBottomSheetFragment.context?.let { rbContext ->
                            addView(
                                SushiRadioButton(rbContext).apply {
                                    id = i
                                    text = rejectReasons[i]?.title
                                    setTextColor(textColor)
                                    typeface = ResourcesCompat.getFont(
                                        context,
                                        PartnerR.font.okra_regular
                                    )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                                    layoutParams = RadioGroup.LayoutParams(lp).apply {
                                        // The top margin is zero only for the reason at index 0;
                                        // if that reason is hidden, the first button shown keeps
                                        // the normal spacing.
                                        topMargin = if (i == 0) 0 else radioDpad
                                    }
                                }
                            )
                        }
                    }
                    // The listener is attached only after all buttons exist, so adding them does
                    // not trigger it.
                    setOnCheckedChangeListener { _, checkedId ->
                        selectedReasonIndex = checkedId
                        // Enable the button once a reason is selected
                        binding.btnRejectOrder.isEnabled = true
                    }
                }
                // Disable button until an option is selected
                binding.btnRejectOrder.isEnabled = false
                // Pushed even when the order is null, so back navigation still finds this step.
                stepHistory.add(1)
                refreshUi()
            }
        }
    }

    private fun showDishCheckboxes() {
        // Clearing first means every checkbox below starts unchecked and the button starts
        // disabled.
        selectedDishIds.clear()
        val cOrderItem = orderItem
        binding?.let { binding ->
            cOrderItem?.let {
                binding.rgReasons.apply {
                    setOnCheckedChangeListener(null)
                    removeAllViews()
                    clearCheck()
                    val textSize =
                        ResourceUtils2.getDimension(PartnerR.dimen.sushi_textsize_400)
                    val radioDpad = ResourceUtils2.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)
                    val textColor = ResourceUtils2.resolveThemeColor(
                        android.R.attr.textColorPrimary,
                        requireContext()
                    )
                    // One checkbox per dish of the order, drawn into the same group the reasons
                    // used.
                    cOrderItem.orderItemViewModel.dishes.forEach { dish ->
                        addView(SushiCheckBox(requireContext()).apply {
                            text = dish.name
                            setTextColor(textColor)
                            typeface = ResourcesCompat.getFont(
                                context,
                                PartnerR.font.okra_regular
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                            setPadding(radioDpad, 0, 0, 0)
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, radioDpad, 0, radioDpad)
                            }
                            isChecked =
                                selectedDishIds.contains(dish.id)
                            // Keeps selectedDishIds in step with the boxes; the button stays
                            // enabled while at least one id is held.
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    dish.id?.let { selectedDishIds.add(it) }
                                } else {
                                    dish.id?.let { selectedDishIds.remove(it) }
                                }
                                // Enable the button if any checkbox is selected
                                binding.btnRejectOrder.isEnabled = selectedDishIds.isNotEmpty()
                            }
                        })
                    }
                    // Disable button until an option is selected
                    binding.btnRejectOrder.isEnabled = selectedDishIds.isNotEmpty()
                    stepHistory.add(2)
                    refreshUi()
                }

            }
        }
    }

    private fun refreshUi() {
        binding?.let { binding ->
            val currentStep = stepHistory.last()
            binding.btnRejectOrder.text =
                when (currentStep) {
                    // Steps 2, 3 and 5 get a Confirm label with blue, type-0 styling; any other
                    // step, such as 1, gets Reject in red with type 1.
                    3, 2, 5 -> ResourceUtils2.getString(PartnerR.string.confirm)
                    else ->
                        ResourceUtils2.getString(PartnerR.string.reject)
                }
            val buttonColor =
                ResourceUtils2.getColor(
                    when (currentStep) {
                        3, 2, 5 -> PartnerR.color.sushi_blue_500
                        else -> PartnerR.color.sushi_red_500
                    }
                )
            val buttonType =
                when (currentStep) {
                    3, 2, 5 -> 0
                    else -> 1
                }
            binding.btnRejectOrder.setButtonTypeAndColor(buttonType, buttonColor, 1)
            // Reads the type back from the button after setting it. Type 1 gets the
            // enabled/disabled colour list on both text and stroke; other types get it on the
            // stroke only.
            if (binding.btnRejectOrder.buttonType == 1) {
                val disabledColor =
                    ResourceUtils2.getColor(
                        PartnerR.color.sushi_button_bg_color_disabled
                    )
                // The first matching state wins: an enabled button uses buttonColor, and the empty
                // state set catches a disabled one.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(
                        buttonColor,
                        disabledColor
                    )
                )
                binding.btnRejectOrder.setTextColor(colorStateList)
                binding.btnRejectOrder.setStrokeColor(colorStateList)
            } else {
                val disabledColor =
                    ResourceUtils2.getColor(
                        PartnerR.color.sushi_button_bg_color_disabled
                    )
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(
                        buttonColor,
                        disabledColor
                    )
                )
                binding.btnRejectOrder.setStrokeColor(colorStateList)
            }
            with(binding.tvWarningMessage){
                // Only step 3 sets text here; on other steps the message keeps its current text,
                // and only its colour changes.
                when(currentStep){
                    2 -> {
                        setTextColor(ResourceUtils2.getColor(PartnerR.color.textColorSecondaryVariant))
                    }
                    3 -> {
                        text = ResourceUtils2.getString(PartnerR.string.penalty_extra_amount_text)
                        setTextColor(ResourceUtils2.resolveThemeColor(android.R.attr.textColorPrimary,requireContext()))
                    }
                    else -> {
                        setTextColor(ResourceUtils2.getColor(PartnerR.color.sushi_red_500))
                    }
                }
            }
            // The title follows the step; step 1 and any step not listed show the rejection-reason
            // title.
            headerBinding?.titleText?.text =
                when (currentStep) {
                    3-> {
                        ResourceUtils2.getString(PartnerR.string.penalty_amount_updated)
                    }
                    2 -> {
                        ResourceUtils2.getString(PartnerR.string.items_out_of_stock)
                    }
                    5 -> {
                        ResourceUtils2.getString(PartnerR.string.when_will_you_come_back)
                    }
                    else -> {
                        ResourceUtils2.getString(PartnerR.string.reason_for_rejection)
                    }
                }
        }

    }

    private fun setupReasonOptions() {
        // Indexes directly, so selectedReasonIndex must be valid here; the reject handler calls
        // this only after getOrNull has found a reason.
        val reason = rejectReasons[selectedReasonIndex]
        selectedDishIds.clear()
        orderItem?.let {
            binding?.let { binding ->
                binding.rgReasons.apply {
                    setOnCheckedChangeListener(null)
                    removeAllViews()
                    clearCheck()

                    val textSize =
                        ResourceUtils2.getDimension(PartnerR.dimen.sushi_textsize_400)
                    val radioDpad = ResourceUtils2.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)

                    val textColor = ResourceUtils2.resolveThemeColor(
                        android.R.attr.textColorPrimary,
                        requireContext()
                    )

                    // One radio button per non-null option; a reason whose options are null leaves
                    // an empty group with a disabled button.
                    reason?.autoTurnOnOptions?.let { options ->
                        options.forEach { option ->
                            option?.let { it1 ->
                                SushiRadioButton(requireContext()).apply {
                                    isChecked = false
                                    text = option.title
                                    setTextColor(textColor)
                                    setPadding(radioDpad, 0, 0, 0)
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(0, radioDpad, 0, radioDpad)
                                    }
                                    typeface = ResourcesCompat.getFont(
                                        context,
                                        PartnerR.font.okra_regular
                                    )
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                                    // The tag holds the option's action id converted with
                                    // toSafeInt.
                                    tag = it1.actionId.toSafeInt()
                                    // Only the checked transition acts; unchecking needs no work,
                                    // since checking another option replaces selectedOption.
                                    setOnCheckedChangeListener { _, isChecked ->
                                        if (isChecked) {
                                            selectedOption = it1
                                            binding.btnRejectOrder.isEnabled = true
                                            (dateTimeSelector.parent as? ViewGroup)?.removeView(dateTimeSelector)
                                            if (it1.actionId == "21") binding.rgReasons.addView(dateTimeSelector)
                                        }
                                    }
                                }.also { addView(it) }
                            }
                        }
                    }
                    // Disable button until an option is selected
                    binding.btnRejectOrder.isEnabled = false

                    // Add to stepHistory and refresh UI
                    stepHistory.add(5)
                    refreshUi()
                }
            }
        }
    }

    /**
     * Picker callbacks overwrite selectedDate, which the reject handler reads for reason 12's
     * check and for getTurnOnTime.
     */
    override fun onDateSelected(date: Date) {
        selectedDate = date
    }

    override fun onTimeSelected(date: Date) {
        selectedDate = date
    }

    /**
     * A picker reset leaves selectedDate unchanged.
     */
    override fun onDateReset(date: Date) {}
}
