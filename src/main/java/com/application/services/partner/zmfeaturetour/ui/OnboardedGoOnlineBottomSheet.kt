/*
 * Shows a bottom sheet that lets the merchant either go online now or pick a future date and time
 * and confirm it. onViewCreated fills the title, banner, button and text views from the view
 * model's goOnlineScreenData, keeping the layout's own text wherever a value is null or blank. The
 * date and time pickers both write into the shared selectedDate field, each changing only its own
 * part, so they can be used in either order. Confirm formats that field once and passes it to
 * confirmSpecificDate in the fragment's lifecycle scope.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R as PartnerR
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.FutureDateValidator
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.OnboardedGoOnlineBinding
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OnboardedGoOnlineBottomSheet : BaseBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and onViewCreated returns early if it
     * is null; click handlers use the local copy taken there.
     */
    private var binding: OnboardedGoOnlineBinding? = null
    /**
     * Public and nullable; when it is null the sheet keeps its layout texts and the close button
     * only dismisses.
     */
    var viewModel: OnboardingViewModel? = null
    /**
     * Starts at the current moment; the date picker replaces only year, month and day and the time
     * picker only hour and minute, so each keeps what the other set.
     */
    private var selectedDate: Date = Calendar.getInstance().time
    private val dateFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    private val timeFormat by lazy { SimpleDateFormat("hh:mm a", Locale.getDefault()) }
    companion object {
        const val REQUEST_NONE = 0
    }

    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = OnboardedGoOnlineBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The title bar views are bound from this sheet's own root, so the inflated layout has to
        // contain them.
        val titleBar = TitleBarBinding.bind(binding.root)
        titleBar.titleText.text = getString(R.string.onboarding_completed)

        val onboardingViewModel = viewModel
        if (onboardingViewModel != null) {
            val data = onboardingViewModel.goOnlineScreenData
            if (data != null) {
                var pageTitle: String? = data.pageTitle
                // A blank title counts as missing, so the default string set just above stays in
                // place.
                if (pageTitle?.isBlank() == true) {
                    pageTitle = null
                }
                pageTitle?.let { titleBar.titleText.text = it }
            }
        }

        // Dynamically link ivBanner top to the divider
        binding.ivBanner.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topToBottom = titleBar.divider.id
                // Assigning layoutParams back makes the view take up the changed constraint and
                // lay out again.
                layoutParams = it
            }
        }

        ViewUtils2.setClickListener(titleBar.closeButton) {
            // Dismisses with state loss allowed, so it also works after state is saved, then
            // notifies the view model.
            dismissAllowingStateLoss()
            viewModel?.onCloseClicked()
        }

        if (onboardingViewModel != null) {
            val goOnlineScreenData = onboardingViewModel.goOnlineScreenData
            if (goOnlineScreenData != null) {
                ZImageLoader.o(binding.ivBanner, goOnlineScreenData.imageUrl, null)
                var apiButtonText = goOnlineScreenData.buttonText
                if (apiButtonText?.isBlank() == true) {
                    apiButtonText = null
                }
                apiButtonText?.let { binding.btnGoOnline.text = it }
                val apiInfoText = goOnlineScreenData.header
                // Same rule as the other texts: only a non-null, non-blank header replaces the
                // layout's text.
                if (apiInfoText?.isBlank() != true && apiInfoText != null) {
                    binding.infoTitle.text = apiInfoText
                }
                var apiSubHeader = goOnlineScreenData.subHeader
                if (apiSubHeader?.isBlank() == true) {
                    apiSubHeader = null
                }
                apiSubHeader?.let { binding.tvDate.text = it }
            }
        }

        ViewUtils2.setClickListener(binding.btnGoOnline) {
            AnalyticsEvent2(
                "tour_go_online_click", arrayOf(
                    MerchantPrefs.resId,
                    MerchantPrefs.permissionGroup
                )
            ).send()
            // goOnline runs in the fragment's lifecycle scope, so the coroutine is cancelled when
            // that lifecycle is destroyed.
            lifecycleScope.launch {
                goOnline(this@OnboardedGoOnlineBottomSheet)
            }
        }

        ViewUtils2.setClickListener(binding.btnDate) {
            val calendarStart = Calendar.getInstance()
            // The selectable range runs from today to three months later, for example a start in
            // January gives an end in April, and the picker opens on today's month; the validator
            // filters days inside that range.
            val calendarEnd = Calendar.getInstance().apply { add(Calendar.MONTH, 3) }
            val constraints = CalendarConstraints.Builder()
                .setStart(calendarStart.timeInMillis)
                .setEnd(calendarEnd.timeInMillis)
                .setOpenAt(calendarStart.timeInMillis)
                .setValidator(FutureDateValidator())
                .build()

            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraints)
                .build()
            datePicker.addOnPositiveButtonClickListener {
                // MaterialDatePicker reports the chosen day as midnight UTC, so the fields are
                // read in UTC; reading them in a zone west of UTC would give the previous day.
                // They are then copied into a local-zone calendar that keeps selectedDate's hour
                // and minute.
                val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it }
                selectedDate = Calendar.getInstance().apply {
                    time = selectedDate
                    set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
                }.time
            }
            datePicker.show(childFragmentManager, "MaterialDatePicker")
        }

        ViewUtils2.setClickListener(binding.btnTime) {
            val timePickerDialog = TimePickerDialog(
                context, PartnerR.style.TimePickerDialog,
                { _, hour, minute ->
                    val calendar =
                        Calendar.getInstance().apply { time = selectedDate; set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
                    selectedDate = calendar.time
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false
            )
            timePickerDialog.show()
        }

        ViewUtils2.setClickListener(binding.btnConfirm) {
            // One formatted string feeds both the analytics event and confirmSpecificDate, so both
            // get the same value.
            val enabledDate = GsonProvider.dateFormat.format(selectedDate)
            AnalyticsEvent2(
                "tour_specific_date_confirm", arrayOf(
                    MerchantPrefs.resId,
                    MerchantPrefs.permissionGroup,
                    enabledDate
                )
            ).send()
            // The progress overlay is shown before the coroutine starts; confirmSpecificDate
            // receives the binding, and nothing in this handler hides the overlay again.
            binding.flProgress.visibility = View.VISIBLE
            lifecycleScope.launch {
                confirmSpecificDate(enabledDate, binding, this@OnboardedGoOnlineBottomSheet)
            }
        }
    }
}
