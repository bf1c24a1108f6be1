/*
 * Renders one day of a weekly timings editor as a RecyclerView row. createViewHolder inflates the
 * day layout and checks that each required child view exists. It wires clicks on the add link,
 * each slot's edit icon, the header and the open switch, so that they send DIYTimingsEvent values
 * to the DiyTimingsListener. bindViewHolder then fills the row from a DIYDaySlotRVData: the title,
 * the switch and its colors, the slot rows and the collapsed or expanded header. The edit clicks
 * rely on bindViewHolder storing each slot's data in its view's tag, and every click handler reads
 * the holder's item and position only when the click happens.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.support.databinding.ItemDayTimeSlotsDiyBinding
import com.application.services.partner.support.databinding.TimeSlotItemBinding
import com.application.services.partner.support.screens.timings.diyedittimings.DiyTimingsListener
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.logException
import com.application.services.partner.zmfeaturesupport.R as SupportR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Row renderer for DIYDaySlotRVData. It reports user actions only through communicator and never
 * changes the model itself, except for focussedIndex during binding.
 */
class DaySlotAdapter(
    val communicator: DiyTimingsListener
) : ViewRenderer<DIYDaySlotRVData, BindingViewHolder<DIYDaySlotRVData>>(DIYDaySlotRVData::class.java) {

    /**
     * Runs once for each new holder. Listeners and card styling set here stay attached while the
     * holder is recycled, so anything that depends on the item must be read inside the lambdas or
     * set in bindViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DIYDaySlotRVData> {
        val view = LayoutInflater.from(parent.context)
            .inflate(SupportR.layout.item_view_day_time_slots_diy, parent, false)

        // Look up every required child view; the id being looked up is reported if one is missing
        var missingId = SupportR.id.daySlotToggle
        // Each failed lookup returns null from the whole run block, which reaches the throw below
        // with missingId still naming that view.
        val binding = run {
            val daySlotToggle = ViewBindings.findChildViewById<SwitchMaterial>(view, SupportR.id.daySlotToggle) ?: return@run null
            missingId = SupportR.id.daySlotToggleText
            val daySlotToggleText = ViewBindings.findChildViewById<SushiTextView>(view, SupportR.id.daySlotToggleText) ?: return@run null
            missingId = SupportR.id.incTimeSlot1
            // The three include bindings are not kept. These lines only confirm that each include
            // is present, because a null lookup aborts the block like the others.
            TimeSlotItemBinding.bind(ViewBindings.findChildViewById<View>(view, SupportR.id.incTimeSlot1) ?: return@run null)
            missingId = SupportR.id.incTimeSlot2
            TimeSlotItemBinding.bind(ViewBindings.findChildViewById<View>(view, SupportR.id.incTimeSlot2) ?: return@run null)
            missingId = SupportR.id.incTimeSlot3
            TimeSlotItemBinding.bind(ViewBindings.findChildViewById<View>(view, SupportR.id.incTimeSlot3) ?: return@run null)
            missingId = SupportR.id.llBottomFooterContainer
            val llBottomFooterContainer = ViewBindings.findChildViewById<LinearLayout>(view, SupportR.id.llBottomFooterContainer) ?: return@run null
            missingId = SupportR.id.llTimeSlotContainer
            val llTimeSlotContainer = ViewBindings.findChildViewById<LinearLayout>(view, SupportR.id.llTimeSlotContainer) ?: return@run null
            missingId = SupportR.id.llTopHeaderContainer
            val llTopHeaderContainer = ViewBindings.findChildViewById<LinearLayout>(view, SupportR.id.llTopHeaderContainer) ?: return@run null
            missingId = SupportR.id.tvAddTimeSlot
            val tvAddTimeSlot = ViewBindings.findChildViewById<SushiTextView>(view, SupportR.id.tvAddTimeSlot) ?: return@run null
            missingId = SupportR.id.tvArrow
            val tvArrow = ViewBindings.findChildViewById<SushiTextView>(view, SupportR.id.tvArrow) ?: return@run null
            missingId = SupportR.id.tvDayTitle
            val tvDayTitle = ViewBindings.findChildViewById<SushiTextView>(view, SupportR.id.tvDayTitle) ?: return@run null
            // The cast needs the inflated root of the day layout to be a LinearLayout, or it
            // throws ClassCastException.
            ItemDayTimeSlotsDiyBinding(
                view as LinearLayout,
                daySlotToggle,
                daySlotToggleText,
                llBottomFooterContainer,
                llTimeSlotContainer,
                llTopHeaderContainer,
                tvAddTimeSlot,
                tvArrow,
                tvDayTitle
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Click lambdas below capture holder0 rather than a model. At click time they read its
        // current item and adapterPosition, so a recycled holder reports the day it is showing
        // now.
        val holder0 = BindingViewHolder<DIYDaySlotRVData>(binding)

        ViewUtils2.setOnClick(binding.tvAddTimeSlot) {
            communicator.onRendererSelected(
                DIYTimingsEvent.AddTimeSlot(holder0.item, holder0.adapterPosition)
            )
        }

        // Runs over the container's children as they exist at inflation. index is fixed per child
        // view, so each edit listener always reports that child's position in the container. A
        // child that fails to bind as a time slot is logged and gets no edit listener.
        binding.llTimeSlotContainer.children.forEachIndexed { index, childView ->
            try {
                val timeSlotEdit = TimeSlotItemBinding.bind(childView).timeSlotEdit
                ViewUtils2.setOnClick(timeSlotEdit) {
                    // The slot comes from the view's tag, which bindViewHolder sets. Before any
                    // bind, or if the tag holds another type, the safe cast passes null.
                    communicator.onRendererSelected(
                        DIYTimingsEvent.EditTimeSlot(
                            holder0.item,
                            childView.tag as? DIYTimeSlotRVData,
                            holder0.adapterPosition,
                            index
                        )
                    )
                }
            } catch (ex: Exception) {
                "MerchantLogger".logException(ex, "Error occured")
            }
        }
        ViewUtils2.setOnClick(binding.llTopHeaderContainer) {
            communicator.onRendererSelected(
                DIYTimingsEvent.DayHeaderTapped(holder0.item, holder0.adapterPosition)
            )
        }
        // Nothing is sent when there is no item or isOpen is null. Otherwise the switch is reset
        // to the model's current value and the listener is asked for the opposite state. The
        // switch only shows the new state after the model changes and the row is bound again.
        ViewUtils2.setOnClick(binding.daySlotToggle) {
            holder0.item?.isOpen?.let { isOpen ->
                binding.daySlotToggle.isChecked = isOpen
                communicator.onRendererSelected(
                    DIYTimingsEvent.ToggleDayOpen(
                        holder0.item,
                        holder0.adapterPosition,
                        !isOpen
                    )
                )
            }
        }

        // The card style does not depend on the item, so it is applied once here and not on every
        // bind.
        ViewUtils2.setCardStyle(
            holder0.itemView,
            ResourceUtils2.getColor(R.color.colorPrimary),
            ResourceUtils2.getDimension2(R.dimen.sushi_spacing_mini),
            ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_pico),
            ResourceUtils2.getColor(R.color.colorTertiary)
        )

        return holder0
    }

    override fun bindViewHolder(model: DIYDaySlotRVData, viewHolder: BindingViewHolder<DIYDaySlotRVData>) {
        val dayItem = model
        val holder = viewHolder
        // If the holder carries some other binding type, the bind does nothing.
        val binding = holder.binding as? ItemDayTimeSlotsDiyBinding
        if (binding != null) {
            // When isOpen or enabled is null, they count as true in the local values used for the
            // accent and title colors. The checks below that compare with == true treat null as
            // false.
            val isOpen = dayItem.isOpen ?: true
            val enabled = dayItem.enabled ?: true

            val slots = dayItem.timeSlots
            // True when the day has at least one slot. This one flag decides the title form,
            // whether slot rows and the switch are shown, and whether the slot container is shown.
            val hasOpenZeroSlots = !slots.isNullOrEmpty()
           // With no slots, the title becomes the title, then a bullet separator, then the
           // no-timings string. For a title of "Mon", the separator brings the length to 8, so str
           // is 8 and the red span runs from 8 to the end, which colors only the appended string.
           binding.tvDayTitle.text = if(hasOpenZeroSlots){dayItem.title} else {SpannableStringBuilder(StringUtils.safeString(dayItem.title)).apply {
               this.append("  •  ")
               val span = ForegroundColorSpan(
                   ResourceUtils2.mContext.resources.getColor(R.color.sushi_red_500, ResourceUtils2.mContext.theme)
               )
               val str = this.length
               this.append(ResourceUtils2.mContext.resources.getString(R.string.no_timings))
               this.setSpan(span, str, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
           }}
            // The label reads open only when isOpen is exactly true. A null value shows closed.
            binding.daySlotToggleText.text = if (dayItem.isOpen == true) ResourceUtils2.mContext.resources.getString(R.string.open) else ResourceUtils2.mContext.resources.getString(R.string.closed)

            // Reset all slot views
            val timeSlotContainer = binding.llTimeSlotContainer
            // Every slot view is hidden first, so a recycled row that showed more slots before
            // does not keep stale ones.
            for (i in 0 until timeSlotContainer.childCount) {
                timeSlotContainer.getChildAt(i).visibility = View.GONE
            }
            // It ends as -1 for an empty or null slot list. Otherwise it becomes the last index of
            // the list, even when that index has no matching child view.
            dayItem.focussedIndex = -1
            var textColorRes = R.color.textColorPrimary

            // Slots past the container's child count get getChildAt null and are skipped without
            // error. For example, five slots with three children fill indexes 0 to 2 only.
            slots?.forEachIndexed { idx, slotData ->

                timeSlotContainer.getChildAt(idx)?.let { view ->
                    try {
                        val vb = TimeSlotItemBinding.bind(view)


                        view.visibility = if (hasOpenZeroSlots) View.VISIBLE else View.GONE
                        // The tag is what the edit click listener reads later, so it must be set
                        // on every bind.
                        view.tag = slotData

                        // Slot labels are numbered from 1, so index 0 shows as slot 1.
                        vb.timeSlotTitle.text = ResourceUtils2.getStringWithInt(
                            com.application.services.partner.zmfeaturesupport.R.string.slot_no,
                            idx + 1
                        )

                        ViewUtils2.setTextOrHide(vb.txtTimeDiff, slotData.timeDiff)
                        vb.btnStartTime.text = slotData.startTime.orEmpty()
                        vb.btnEndTime.text = slotData.endTime.orEmpty()

                        // Primary text color only when isOpen and enabled are both exactly true.
                        // Any false or null value dims the times.
                        val placeholderColor = ResourceUtils2.getColor(
                            if (dayItem.isOpen == true && dayItem.enabled == true) R.color.textColorPrimary
                            else R.color.textColorTertiary
                        )

                        vb.btnStartTime.setTextColor(placeholderColor)
                        vb.tvTo.setTextColor(placeholderColor)
                        vb.btnEndTime.setTextColor(placeholderColor)
                        val tintList = ColorStateList.valueOf(ResourceUtils2.getColor(R.color.textColorTertiary))
                        vb.tvDelete.imageTintList = tintList
                        vb.timeSlotEdit.imageTintList = tintList

                        // The delete listener is replaced on each bind. It receives this renderer,
                        // the slot, the day, the holder and the index as they are now.
                        ViewUtils2.setOnClick(vb.tvDelete, DeleteTimeSlotListener(this, slotData, dayItem, holder, idx))
                    } catch (ex: Exception) {
                        "MerchantLogger".logException(ex, "Error occured")
                    }
                }

                dayItem.focussedIndex = idx
            }

            // Apply styles based on isOpen & isEnabled
            val accentColorRes = when {
                // enabled is the defaulted local value, so only an explicit false dims the add
                // link. Otherwise it is blue when open and tertiary when closed.
                enabled == false -> R.color.textColorTertiary
                isOpen -> R.color.sushi_blue_500
                else -> R.color.textColorTertiary
            }

            val dayTitleColorRes = when {
                enabled == false -> R.color.textColorTertiary
                // textColorRes still holds its starting value here, so an open, enabled day uses
                // primary text.
                isOpen -> textColorRes
                else -> R.color.textColorTertiary
            }

            binding.tvAddTimeSlot.setTextColor(ResourceUtils2.getColor(accentColorRes))
            binding.daySlotToggleText.setTextColor(ResourceUtils2.getColor(dayTitleColorRes))

            // Toggle visibility
            val visibility = if(hasOpenZeroSlots) View.VISIBLE else View.GONE
            // The switch and its label are hidden for a day without slots.
            binding.daySlotToggle.visibility = visibility
            binding.daySlotToggleText.visibility = visibility

            // Toggle colors
            binding.daySlotToggle.isChecked = dayItem.isOpen == true

            // The thumb uses three shades: neutral when explicitly disabled, green when open, red
            // otherwise.
            val thumbColor = when {
                enabled == false -> R.color.colorTertiaryVariant
                dayItem.isOpen == true -> R.color.sushi_green_600
                else -> R.color.sushi_red_600
            }
            binding.daySlotToggle.thumbTintList = ColorStateList.valueOf(ResourceUtils2.getColor(thumbColor))

            val trackColor = when {
                enabled == false -> R.color.colorTertiary
                dayItem.isOpen == true -> R.color.sushi_green_300
                else -> R.color.sushi_red_300
            }
            val trackColorInt = ResourceUtils2.getColor(trackColor)
            binding.daySlotToggle.trackTintList = ColorStateList.valueOf(trackColorInt)
            // The highlight reuses the same resolved track color, so it matches the track.
            binding.daySlotToggle.highlightColor = trackColorInt
            // The switch accepts taps only when enabled is exactly true, so a null value also
            // blocks the click listener above.
            binding.daySlotToggle.isClickable = dayItem.enabled == true

            // Expand/collapse slots
            val isCollapsed = dayItem.isCollapsed ?: false
            // The slot list shows only when the row is expanded and has slots. The footer below
            // depends on collapse alone, so an expanded empty day still shows the add link.
            binding.llTimeSlotContainer.visibility = if (!isCollapsed && hasOpenZeroSlots) View.VISIBLE else View.GONE
            binding.llBottomFooterContainer.visibility = if (!isCollapsed) View.VISIBLE else View.GONE

            val paddingMiniSpacing = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_mini)
            // The last four of the eight values shrink from mini to femto spacing when the row is
            // expanded, while the first four stay mini. The header fill also switches to
            // colorSecondary when expanded.
            val collapsedPadding = ResourceUtils2.getDimension2(if(!isCollapsed)R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_mini)
            ViewUtils2.setRoundedBackground(
                binding.llTopHeaderContainer,
                ResourceUtils2.getColor(if(isCollapsed)R.color.colorPrimary else R.color.colorSecondary),
                floatArrayOf(
                    paddingMiniSpacing,
                    paddingMiniSpacing,
                    paddingMiniSpacing,
                    paddingMiniSpacing,
                    collapsedPadding,
                    collapsedPadding,
                    collapsedPadding,
                    collapsedPadding
                ),
                ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_pico),
                ResourceUtils2.getColor(R.color.colorTertiary)
            )

            // Rotate expand icon
            binding.tvArrow.rotation = if (isCollapsed) 0f else 180f
        }
    }

}
