/*
 * Fills one rider row of an order list and builds the view holders for it. createViewHolder
 * inflates item_view_rider, finds each child view by hand, packs them into an OrderCardBinding3,
 * and wires click listeners plus a horizontal list for the extra-rider strip. bindViewHolder runs
 * each time a row is shown. It launches two coroutines on the holder's scope, then sets the delay
 * banner, rider message, images and extra-rider items. Last, it passes the feedback view to the
 * handler. The handler is shared by every holder this renderer creates, and it supplies the click
 * listener, the coroutine scope and the feedback binding logic.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.ExtraRiderInfoData
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.data.model.order.TextMessage
import com.application.services.partner.data.model.order.formatMessage
import com.application.services.partner.order.databinding.OrderCardBinding3
import com.application.services.partner.order.databinding.RatingFeedbackBinding
import com.application.services.partner.order.ui.viewholders.OrderDelayCoroutine
import com.application.services.partner.order.ui.viewholders.RiderMessageCoroutine
import com.application.services.partner.order.ui.viewholders.RiderRowViewHolder
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

/**
 * Registered for RiderRowData items. The handler passed in is reused for the listeners, scope and
 * feedback binding of every row.
 */
class RiderRowRenderer(val riderRowViewHandler: RiderRowViewHandler) :
    ViewRenderer<RiderRowData, RiderRowViewHolder>(RiderRowData::class.java) {

    /**
     * Every view's state is set again on each bind because holders are recycled. A branch that
     * hides a view leaves its old contents in place.
     */
    override fun bindViewHolder(data: RiderRowData, holder: RiderRowViewHolder) {
        holder.binding.apply {
            val order = data.orderItem
            val userOrder = order.orderItemViewModel
            // Default colour for the OTP header, the theme's primary text colour. It is used when
            // no unsubmitted feedback exists.
            var emptyTitleText = ResourceUtils.resolveThemeColor(android.R.attr.textColorPrimary, holder.itemView.context)

            // Started before the synchronous binding below and given the binding itself, so it
            // works on the same views that this method fills.
            holder.scope.launch(block = OrderDelayCoroutine(userOrder, data, this))

            // The icon needs a non-blank URL, but the container only needs a non-null message. A
            // message with no icon shows the container with the icon hidden.
            subtitle2Icon.isVisible = !data.data.message?.icon.isNullOrBlank()

            subtitle2Container.isVisible = data.data.message != null

            ZImageLoader.o(subtitle2Icon, data.data.message?.icon, null)

            // When isOnTimeType is false the banner is only hidden, not reset, so it keeps
            // whatever a previous row put there.
            clOrderDelay.isVisible = userOrder.isOnTimeType
            if(userOrder.isOnTimeType) {
                val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                // The first four entries get the macro spacing radius and the last four are zero,
                // so only the corners covered by the first four values are rounded.
                val radii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    0f,
                    0f,
                    0f,
                    0f
                )
                // Only a case-insensitive "OnTime" (for example "ontime") picks the on-time
                // branch. Any other value, such as "5 mins", or null, goes to the late branch,
                // where the same value is shown as the delay text.
                val isOnTime = order.pickupMessageType.equals("OnTime", ignoreCase = true)
                val textColor: Int
                val timeTextView = tvOrderDelaymsg
                val nameTextView = tvOrderDelay
                val imageView = ivLateImage
                if (isOnTime) {
                    textColor = ResourceUtils.getColor(R.color.rider_box_order_in_time_color)
                    ViewUtils.setRoundedBackground(clOrderDelay, textColor, radii, 0, 0)

                    imageView.isVisible = true
                    imageView.setAnimation(R.raw.lottie_on_time)
                    imageView.playAnimation()

                    // A preference string overrides the resource text. Blank or missing values
                    // become null through takeIf, so the grocery/store or default string is used
                    // instead.
                    val ontimeTitle = AppPreferences.getPreferenceString("kpt_ontime_title", "").takeIf { it.isNotBlank() }
                    nameTextView.text = ontimeTitle ?: if(AppPreferences.isGroceryOutlet() || AppPreferences.isStore()) {
                        // grocery order
                        ResourceUtils.getString(R.string.grocery_order_prepared_in_time)
                    } else {
                        ResourceUtils.getString(R.string.order_prepared_in_time)
                    }

                    val ontimeSubtitle = AppPreferences.getPreferenceString("kpt_ontime_subtitle", "").takeIf { it.isNotBlank() }
                    timeTextView.text = ontimeSubtitle ?: ResourceUtils.getString(R.string.timely_delivery_to_customer)
                } else {
                    textColor = ResourceUtils.getColor(R.color.rider_box_order_late_color)
                    ViewUtils.setRoundedBackground(clOrderDelay, textColor, radii, 0, 0)

                    imageView.isVisible = true
                    imageView.setAnimation(R.raw.lottie_sad_face)
                    imageView.playAnimation()

                    val delayTitle = AppPreferences.getPreferenceString("kpt_delay_title", "").takeIf { it.isNotBlank() }
                    // The stored delay title is used as a format pattern with pickupMessageType as
                    // its argument. For example, a pattern of "Late by %s" and a value of "5 mins"
                    // give "Late by 5 mins". Without a preference, the resource pattern gets the
                    // value or an empty string.
                    nameTextView.text = (delayTitle?.let { String.format(it, order.pickupMessageType) } ?: (if(AppPreferences.isGroceryOutlet() || AppPreferences.isStore()) {
                        // grocery order
                        ResourceUtils.getFormattedString(R.string.grocery_order_was_prepared_late, order.pickupMessageType.orEmpty())
                    } else {
                        ResourceUtils.getFormattedString(R.string.order_was_prepared_late, order.pickupMessageType.orEmpty())
                    }))

                    val delaySubtitle = AppPreferences.getPreferenceString("kpt_delay_subtitle", "").takeIf { it.isNotBlank() }
                    timeTextView.text = delaySubtitle ?: ResourceUtils.getString(R.string.might_get_delayed_to_customer)
                }
            }

            val feedbackData = data.data.feedback
            // True only when feedback exists and has not been submitted. No feedback at all counts
            // as not ignored.
            val hasIgnoredFeedback = feedbackData != null && !feedbackData.isSubmitted
            val newColor = ResourceUtils.resolveThemeColor(android.R.attr.textColorTertiary, holder.itemView.context)
            val emptySubtitleTextColor = if (hasIgnoredFeedback) newColor else null
            // The header turns the tertiary colour for ignored feedback, otherwise the primary
            // colour.
            tvRiderOtpHeader.setTextColor(emptySubtitleTextColor ?: emptyTitleText)


            // Set only when a rider message with visible text is bound below. It drives the
            // visibility of the message group.
            var message : TextMessage? = null
            // Launched with the binding, row data and order, like the delay coroutine above.
            holder.scope.launch(block = RiderMessageCoroutine(this, data, order))

//<!-- RIDER MSG GROUP-->
            findRiderMessage(order.textMessages)?.let{ riderMessage ->
                if(riderMessage.value?.text.orEmpty().isNotBlank()) {
                    // A rider message whose text is blank is skipped entirely, so the group stays
                    // hidden.
                    message = riderMessage
                    holder.binding.apply {
                        val appMessageType = AppMessageType.getTextColor(riderMessage.value?.type)
                        riderMsg.setTextColor(appMessageType)
                        // Drawables are cleared first so a recycled view does not keep the
                        // previous row's icon when this message has no glyph.
                        riderMsg.setCompoundDrawablesRelative(null, null, null, null)
                        // The icon is turned into a glyph code. A blank code means no start
                        // drawable is set.
                        IconConfig.glyph(riderMessage.value?.icon).takeIf { it.isNotBlank() }?.let {
                            val drawableBuilder =
                                SushiIconDrawable.Builder(root.context)
                            drawableBuilder.setCode(it)
                            drawableBuilder.drawable.setColor(appMessageType)
                            // The icon's size is the text size in pixels, so the glyph matches the
                            // height of the message text.
                            drawableBuilder.setSize(riderMsg.textSize.toInt())
                            val drawable = drawableBuilder.drawable
                            drawable?.setTint(appMessageType)
                            riderMsg.setCompoundDrawablesRelative(
                                drawable, null, null, null
                            )
                        }
                        // The ice-cream-bag tag always shows the local bag drawable and ignores
                        // leftIconUrl. Other tags show the URL image only when one is given.
                        if (riderMessage.msgTag.equals(TextMessage.MSG_TAG_ICE_CREAM_BAG, ignoreCase = true)){
                            msgIcon.isVisible = true
                            msgIcon.setImageResource(OrderR.drawable.ic_bag)
                        } else {
                            if (riderMessage.leftIconUrl.isNullOrBlank()) {
                                msgIcon.isVisible = false
                            } else {
                                msgIcon.isVisible = true
                                ZImageLoader.o(msgIcon, riderMessage.leftIconUrl, null)
                            }
                        }
                        riderMsg.text = riderMessage.value?.text
                    }
                }
            }
            // The group is shown only if a rider message with non-blank text was found above.
            grpRiderMsg.isVisible = message != null
            btnCallRider.isVisible = data.isReminderSelected()
            ZImageLoader.l(ivRiderImage, data.data.imageURL, R.drawable.icon_profile, R.drawable.icon_profile)
            clRiderPickupInfo.isVisible = data.isVisible()
            holder.bindRiderRowData(data)
            val viewBinding = itemViewRiderFeedback
            val extraRiderView = viewBinding.extraRiderView
            extraRiderView.bind(data.orderItem, true)
            // Rebuilt on every bind. It stays empty when there are no rider details or no extra
            // rider was requested, which hides the separator and the list below.
            val items = mutableListOf<ListItem>()
            // extra rider
            data.orderItem.orderItemViewModel.getRiderDetails()?.let {
                if(it.isExtraRiderRequested) {
                    items.add(ExtraRiderInfoData(it))
                    // The info text falls back to an empty string when formatMessage returns null.
                    // It is centred vertically with a top margin set by a dimen resource id.
                    items.add(TitleData(
                        title = TextData(
                            text = formatMessage(it.extraRiderRequestInfo)
                                ?: ""
                        ).also { data-> data.layoutConfigData = LayoutConfigData.createDefault().apply {
                            gravity = Gravity.CENTER_VERTICAL
                            marginTop = R.dimen.sushi_spacing_mini
                        } },
                    ))
                }
            }
            viewBinding.extraRiderSeparator.isVisible = items.isNotEmpty()
            viewBinding.extraRiderAutoScrollableRV.isVisible = items.isNotEmpty()
            (viewBinding.extraRiderAutoScrollableRV.adapter as? ListAdapter)?.submitList(items)
            // Auto-scroll is started even when the list is hidden and empty.
            viewBinding.extraRiderAutoScrollableRV.startAutoScroll()
                        holder.bindOrderItem(data.orderItem)
        }
        // The handler binds the feedback view last, after all of this row's views are set.
        holder.binding.apply{ riderRowViewHandler.bindRiderFeedbackView(itemViewRiderFeedback, data)}
    }
    /**
     * Returns the first message whose msgType matches the rider type, ignoring case. A null list,
     * null entries or no match give null.
     */
    private fun findRiderMessage(messages: List<TextMessage?>?): TextMessage? = messages?.find { it?.msgType.equals(TextMessage.MSG_TYPE_RIDER, ignoreCase = true) }


    /**
     * Finds each child view by id instead of using a generated binding. A missing view makes the
     * method throw instead of returning a holder.
     */
    override fun createViewHolder(parent: ViewGroup): RiderRowViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(OrderR.layout.item_view_rider, parent, false)
        // Child views are looked up in order; the id of the first missing one is reported below
        var id = OrderR.id.btnCallRider
        // Each failed lookup returns from this labelled block with id still naming that view.
        // Control then falls through to the throw at the end.
        run bind@{
            // A null result leaves the block, but a view of the wrong type fails at the cast with
            // a ClassCastException instead.
            val btnCallRider = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView? ?: return@bind
            id = OrderR.id.clOrderDelay
            val clOrderDelay = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout? ?: return@bind
            id = OrderR.id.clRiderPickupInfo
            val clRiderPickupInfo = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout? ?: return@bind
            id = OrderR.id.clTop
            // Looked up only to check that the view exists; the result is not kept.
            ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout? ?: return@bind
            id = OrderR.id.goToMapButton
            val goToMapButton = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.grpRiderMsg
            val grpRiderMsg = ViewBindings.findChildViewById<View>(rootView, id) as Group? ?: return@bind
            id = OrderR.id.itemViewRiderFeedback
            val feedbackRoot: View = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            // The feedback child is an included layout, so its own binding is built from the found
            // root.
            val itemViewRiderFeedback = RatingFeedbackBinding.bind(feedbackRoot)
            id = OrderR.id.ivLateImage
            val ivLateImage = ViewBindings.findChildViewById<View>(rootView, id) as LottieAnimationView? ?: return@bind
            id = OrderR.id.ivRiderImage
            val ivRiderImage = ViewBindings.findChildViewById<View>(rootView, id) as SushiCircleImageView? ?: return@bind
            id = OrderR.id.msgDividerTop
            // Checked for presence only, like clTop; the result is not kept.
            ViewBindings.findChildViewById<View>(rootView, id) as LineSeparator? ?: return@bind
            id = OrderR.id.msgIcon
            val msgIcon = ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@bind
            id = OrderR.id.progressBarRiderPickup
            val progressBarRiderPickup = ViewBindings.findChildViewById<View>(rootView, id) as ProgressBar? ?: return@bind
            id = OrderR.id.riderMsg
            val riderMsg = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.subtitle2
            val subtitle2 = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.subtitle2_container
            val subtitle2Container = ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView? ?: return@bind
            id = OrderR.id.subtitle2_icon
            val subtitle2Icon = ViewBindings.findChildViewById<View>(rootView, id) as ZRoundedImageView? ?: return@bind
            id = OrderR.id.tvOrderDelay
            val tvOrderDelay = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.tvOrderDelaymsg
            val tvOrderDelaymsg = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.tvRiderArriving
            val tvRiderArriving = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.tvRiderOtpHeader
            val tvRiderOtpHeader = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.tvRiderPickupMsg
            val tvRiderPickupMsg = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            id = OrderR.id.tvRiderPickupTime
            val tvRiderPickupTime = ViewBindings.findChildViewById<View>(rootView, id) as SushiTextView? ?: return@bind
            // The inflated root must be a ConstraintLayout, or this cast fails.
            val binding = OrderCardBinding3(
                rootView as ConstraintLayout,
                btnCallRider, clOrderDelay, clRiderPickupInfo, goToMapButton, grpRiderMsg,
                itemViewRiderFeedback, ivLateImage, ivRiderImage, msgIcon, progressBarRiderPickup, riderMsg,
                subtitle2, subtitle2Container, subtitle2Icon, tvOrderDelay, tvOrderDelaymsg,
                tvRiderArriving, tvRiderOtpHeader, tvRiderPickupMsg, tvRiderPickupTime
            )
            // Returns from createViewHolder itself, since run is inline. Every holder uses the
            // handler's coroutine scope, so coroutines launched in bindViewHolder for all rows run
            // in that one scope.
            return RiderRowViewHolder(binding, riderRowViewHandler.holder.coroutineScope).also { viewHolder ->
                riderRowViewHandler.apply {
                    // The call button, OTP header, rider image and map button all share the
                    // handler's one click listener.
                    binding.btnCallRider.setOnClickListener(clickListener)
                    binding.tvRiderOtpHeader.setOnClickListener(clickListener)
                    binding.ivRiderImage.setOnClickListener(clickListener)
                    // The lambda reads riderRow from the holder only when it is called, so it sees
                    // the holder's current value at that time, not the value at creation.
                    setAdapterAndListeners(binding.itemViewRiderFeedback) { viewHolder.riderRow }
                    binding.goToMapButton.setOnClickListener(clickListener)
                    val recyclerView = binding.itemViewRiderFeedback.extraRiderAutoScrollableRV
                    val context = recyclerView.context
                    // The extra-rider strip scrolls horizontally. Its adapter has renderers for
                    // the two item types built in bindViewHolder, ExtraRiderInfoData and
                    // TitleData.
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = ListAdapter(arrayListOf(ExtraRiderInfoRenderer(this), TitleVR(null)))
                }
            }
        }
        // Reached only when a lookup failed. The message gives the resource name of the id that
        // was missing.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
