/*
 * Builds a list row for an order's extra message, with an optional header, dish name, images,
 * icon, action text and background style. Diffing identity comes from getStableId, while the
 * hand-written equals and hashCode compare every constructor value, including the background and
 * the impression callback. Tracking is per instance: the first trackImpression call sets a private
 * flag, and shouldTrack then returns false.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Leaving out bgConfigData reads a colour through ResourceUtils.mContext at construction time, so
 * that context must be set before such an item is built.
 */
class OrderExtraMessage @JvmOverloads constructor(
  val headerTextData: TextData? = null,
  val message: CharSequence?,
  val isImportant: Boolean,
  val dishName: CharSequence? = null,
  val instructionImages: List<ImageData>? = null,
  val endIconData: IconData? = null,
  val actionTextData: TextData? = null,
  override var bgConfigData: BgConfigData = BgConfigData(
    bgColor = ResourceUtils.mContext.resources.getColor(
      R.color.order_instruction_bg_color,
      ResourceUtils.mContext.theme
    ),
    cornerRadius = R.dimen.sushi_spacing_micro
  ),
  val impressionEventToSend: () -> Any = {}
) : ListItem, BgConfigAccessor by BgConfigHolder(), ImpressionTrackable {


  // The key comes from the message, falling back to the header text.
  override fun getStableId(): String {
    // If both message and header text are null, toString on the null gives the text "null", so all
    // such items share one key.
    return message?.toString() ?: headerTextData?.text.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderExtraMessage) return false

    if (headerTextData != other.headerTextData) return false
    if (message != other.message) return false
    if (isImportant != other.isImportant) return false
    if (dishName != other.dishName) return false
    if (instructionImages != other.instructionImages) return false
    if (endIconData != other.endIconData) return false
    if (actionTextData != other.actionTextData) return false
    if (bgConfigData != other.bgConfigData) return false
    // The callback is compared with !=, so two items made with separate lambda instances are
    // unequal even when everything else matches.
    if (impressionEventToSend != other.impressionEventToSend) return false

    return true
  }

  // Nullable fields use Kotlin's null-safe hashCode, which gives 0 for null, so an absent value
  // adds nothing before the next multiply by 31.
  override fun hashCode(): Int {
    var result = headerTextData.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + isImportant.hashCode()
    result = 31 * result + dishName.hashCode()
    result = 31 * result + instructionImages.hashCode()
    result = 31 * result + endIconData.hashCode()
    result = 31 * result + actionTextData.hashCode()
    result = 31 * result + bgConfigData.hashCode()
    result = 31 * result + impressionEventToSend.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderExtraMessage(headerTextData=$headerTextData, message=$message, isImportant=$isImportant, dishName=$dishName, instructionImages=$instructionImages, endIconData=$endIconData, actionTextData=$actionTextData, bgConfigData=$bgConfigData, impressionEventToSend=$impressionEventToSend)"
  }

  // Kept out of equals and hashCode, so a tracked item still equals an untracked copy.
  private var isTracked = false

  override fun shouldTrack(): Boolean {
    return !isTracked
  }
  override fun trackImpression(position: Int) {
    isTracked = true
    impressionEventToSend.invoke()
  }
}
