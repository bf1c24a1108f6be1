/*
 * A bottom sheet that shows a list of date options as radio buttons and reports the chosen
 * option's dateId to its parent fragment, which must implement DateRangeListener. The options
 * arrive as a parcelable "dates" array in the arguments. onCreateView inflates the layout and
 * builds the binding, onViewCreated builds one button per option, and the binding's close view
 * dismisses the sheet. The listener lives from onAttach to onDetach, and the binding lives from
 * onCreateView to onDestroyView. The companion's helpers clamp a Date to the first or last
 * millisecond of its day.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentDateBottomsheetBinding
import com.application.services.partner.ui.viewinteractions.DateRangeListener
import com.application.services.uikit.utils.ResourceUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.util.Calendar
import java.util.Date

class DateBottomSheetFragment : BaseBottomSheetFragment() {

    companion object Companion {
        const val TAG = "DateBottomSheetFragment"

        /**
         * Works in the default time zone of Calendar.getInstance(), so 14:35:10.250 on a day
         * becomes 00:00:00.000 on that same local day.
         */
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }

        /**
         * Pairs with startOfDay to give an inclusive range: 14:35 becomes 23:59:59.999 on the same
         * local day.
         */
        fun endOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            return calendar.time
        }
    }

    /**
     * The measured height is only non-zero after the view has been through a measure pass.
     */
    override fun getContentHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * The parent fragment is assigned here in onAttach and cleared in onDetach, and clicks that
     * arrive while it is null are ignored.
     */
    var listener: DateRangeListener? = null
    /**
     * The labels are read through ResourceUtils2 once, when this object is first initialized, and
     * they are kept after that.
     */
    object DateTypes {
        const val TODAY = 1
        const val YESTERDAY = 2
        const val SELECT_DATE = 3
        const val LAST_SEVEN_DAYS = 4
        const val LAST_THIRTY_DAYS = 5

        val TODAY_LABEL: String = ResourceUtils2.getString2(R.string.today)
        val YESTERDAY_LABEL: String = ResourceUtils2.getString2(R.string.yesterday)
        val SELECT_DATE_LABEL: String = ResourceUtils2.getString2(R.string.select_date)
        val LAST_SEVEN_DAYS_LABEL: String = ResourceUtils2.getString2(R.string.last_seven_days)
        val LAST_THIRTY_DAYS_LABEL: String = ResourceUtils2.getString2(R.string.last_thirty_days)

        /**
         * Parcelable, so that a list of options can travel in the fragment arguments.
         * writeToParcel writes the int and then the string, and createFromParcel must read them
         * back in that same order.
         */
        class DateType(
            val dateId: Int, val text: String
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(dateId)
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DateType> {
                override fun createFromParcel(parcel: Parcel): DateType {
                    return DateType(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DateType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Stays empty when the arguments carry no "dates" array, and in that case no buttons are
     * built.
     */
    private var dates: MutableList<DateTypes.DateType> = mutableListOf()
    /** The option rows in the order shown, as the rows' click listener reads them. */
    val dateTypes: List<DateTypes.DateType> get() = dates
    /**
     * The row whose dateId matches this value starts checked. With this default, that is the TODAY
     * row if the list has one; otherwise no row starts checked.
     */
    private var selectedDateId: Int = DateTypes.TODAY
    private var binding: FragmentDateBottomsheetBinding? = null

    /**
     * Throws RuntimeException unless the parent fragment implements DateRangeListener, so the
     * sheet has to be shown from a fragment's childFragmentManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        listener = if (parentFragment is DateRangeListener) {
            parentFragment
        } else {
            throw RuntimeException("$context must implement DateRangeListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_date_bottomsheet, container, false)
        val rootView = root as ConstraintLayout
        val divider: View? = root.findViewById(R.id.divider3)
        val ibCloseDates: SushiTextView? = root.findViewById(R.id.ibCloseDates)
        val rgDatesBottomSheet: RadioGroup? = root.findViewById(R.id.rgDatesBottomSheet)
        val scrollView: NestedScrollView? = root.findViewById(R.id.scrollView)

        // Only the first missing view is reported, checked in this order. A value of 0 means all
        // four were found, because Android resource ids are never 0.
        var missingId = 0
        if (divider == null) { missingId = R.id.divider3 }
        else if (ibCloseDates == null) { missingId = R.id.ibCloseDates }
        else if (rgDatesBottomSheet == null) { missingId = R.id.rgDatesBottomSheet }
        else if (scrollView == null) { missingId = R.id.scrollView }
        if (missingId != 0) {
            val resourceName = root.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The casts cannot fail here, because the check above throws if any of these views is
        // null.
        binding = FragmentDateBottomsheetBinding(
            rootView,
            rootView,
            divider as View,
            ibCloseDates as SushiTextView,
            rgDatesBottomSheet as RadioGroup,
            scrollView as NestedScrollView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated's binding!! depends on the binding having been set in onCreateView and not
        // yet cleared here.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the DateType entries of the stored array are taken
        arguments?.getParcelableArray("dates")?.filterIsInstance<DateTypes.DateType>()?.let {
            // If the "dates" argument is absent, dates keeps whatever it held before.
            dates = it.toMutableList()
        }

        // The loop calls requireContext(), which throws when the fragment is detached, so buttons
        // are only built while a context exists.
        if (context != null) {

            val radioGroup: RadioGroup = view.findViewById(R.id.rgDatesBottomSheet)

            // A single LayoutParams instance is shared by every button, with pico spacing on the
            // sides and base spacing above and below.
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            )

            // These two values are captured by every button's click handler and act as their
            // shared selection state. selectedPosition starts at -1 even when a row is
            // pre-checked, so the first tap on the TODAY row at index 0 still passes -1 != 0 and
            // reports id 1. A second tap on that row does nothing.
            var selectedRadioButton: SushiRadioButton? = null
            var selectedPosition = -1

            for (i in dates.indices) {

                val radioButton = SushiRadioButton(requireContext())
                radioButton.text = dates[i].text

                if (dates[i].dateId == selectedDateId) {
                    radioButton.isChecked = true
                    selectedRadioButton = radioButton
                }

                radioButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.rdbtn_text_selector
                    )
                )
                radioButton.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    16f
                )
                radioButton.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.okra_medium
                )

                radioButton.layoutParams = layoutParams
                // The handler moves the checked state itself and calls the listener only when the
                // tapped index differs from the last one selected.
                radioButton.setOnClickListener {
                    if (listener != null) {
                        if (selectedPosition != i) {
                            selectedRadioButton?.isChecked = false
                            radioButton.isChecked = true
                            listener!!.onItemSelected(dates[i].dateId)
                            selectedRadioButton = radioButton
                            selectedPosition = i
                        }
                    }
                }

                radioGroup.addView(radioButton)
            }
        }

        binding!!.ivClose
            .setOnClickListener { view1: View? -> dismiss() }
    }
}
