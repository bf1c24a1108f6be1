/*
 * Models a Gson-parsed type-2 order history snippet as a recycler item made of a top container, a
 * list of items and a bottom container. It also holds primary and secondary click actions, which
 * override members of InteractiveBaseSnippetData. Every field defaults to null, so a missing JSON
 * key leaves that part absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class OrderHistorySnippetType2Data(

  @Expose
  @SerializedName("top_container")
  val topContainer: OrderHistorySnippetType2TopContainer? = null,

  @Expose
  @SerializedName("items")
  val items: List<OrderHistorySnippetType2Item>? = null,

  @Expose
  @SerializedName("bottom_container")
  val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,

  @Expose
  @SerializedName("click_action")
  override val clickAction: ActionItemData? = null,

  @Expose
  @SerializedName("secondary_click_actions")
  override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), RecyclerItemData {
  /**
   * The bottom container's own toString output is nested inside this string.
   */
  override fun toString(): String {
    return "OrderHistorySnippetType2Data(topContainer=$topContainer, items=$items, " +
        "bottomContainer=$bottomContainer, clickAction=$clickAction, " +
        "secondaryClickActions=$secondaryClickActions)"
  }
}
