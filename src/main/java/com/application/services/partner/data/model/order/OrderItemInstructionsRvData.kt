/*
 * List row that groups an item's extra message and an optional cake image instruction, both
 * OrderExtraMessage, under one layout config. The key uses the extra message text first, then the
 * cake instruction text, then the content hash. equals and hashCode cover all four values, and
 * impressions fire once per instance.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OrderItemInstructionsRvData @JvmOverloads constructor(
  val extraMessage: OrderExtraMessage? = null,
  val cakeItemImageInstruction: OrderExtraMessage? = null,
  override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
  val impressionEventToSend: () -> Any
) :
  ListItem, LayoutConfigAccessor by ConfigHolder(), ImpressionTrackable {
  // item key should depend upon the extra message's message and the cake message
  override fun getStableId(): String {
    // With both messages null, the fallback hash includes the callback's hash, so copies built
    // with different lambdas get different keys.
    return extraMessage?.message?.toString() ?: cakeItemImageInstruction?.message?.toString()
    ?: hashCode().toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderItemInstructionsRvData) return false

    if (extraMessage != other.extraMessage) return false
    if (cakeItemImageInstruction != other.cakeItemImageInstruction) return false
    if (layoutConfigData != other.layoutConfigData) return false
    if (impressionEventToSend != other.impressionEventToSend) return false

    return true
  }

  /**
   * Null messages hash to 0 through Kotlin's null-safe hashCode, and the nested OrderExtraMessage
   * hashes include their own callbacks.
   */
  override fun hashCode(): Int {
    var result = extraMessage.hashCode()
    result = 31 * result + cakeItemImageInstruction.hashCode()
    result = 31 * result + layoutConfigData.hashCode()
    result = 31 * result + impressionEventToSend.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderItemInstructionsRvData(extraMessage=$extraMessage, cakeItemImageInstruction=$cakeItemImageInstruction, layoutConfigData=$layoutConfigData, impressionEventToSend=$impressionEventToSend)"
  }

  private var isTracked = false

  override fun shouldTrack(): Boolean {
    return !isTracked
  }
  /**
   * The flag is set before the callback runs, so shouldTrack is already false even if the callback
   * throws; the position argument is not used.
   */
  override fun trackImpression(position: Int) {
    isTracked = true
    impressionEventToSend.invoke()
  }
}
