/*
 * Holds the data for a text snippet with a title, two subtitles and left and right icons, mapped
 * from JSON keys such as "title" and "left_icon" through Gson annotations. Alongside those fields
 * are unannotated constructor settings for left-icon spacing, spacing and two tracking switches.
 * The two tracking switches are fed back through BaseTrackingData's overrides.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemInterface

/**
 * Every constructor parameter has a default, so the type can be built with any subset of fields.
 * Being open, it can also be subclassed.
 */
open class TextSnippetType10Data constructor(
  @Expose @SerializedName("title") val titleData: TextData2? = null,
  @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
  @Expose @SerializedName("subtitle2") val subtitle2: TextData2? = null,
  @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
  @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
  @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
  @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
  @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
  @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
  val applyLeftIconSpacing: Boolean = false,
  override var spacingConfiguration: SpacingConfig2? = null,
  val disableSnippetImpressionTracking: Boolean = false,
  val disableSnippetClickTracking: Boolean = false,
) : BaseTrackingData(),
  RecyclerItemData,
  ClickActionProvider,
  BgColorProvider,
  CornerRadiusProvider,
  SpanLayoutHolder,
  SpacingProvider,
  RvItemInterface {
  /** The snippet's margins, which the sheet showing it sets. */
  var layoutConfig: LayoutConfigData? = null

  /**
   * A snippet built with disableSnippetClickTracking = true reports click tracking as off. The
   * default false leaves it on.
   */
  override fun disableClickTracking() = disableSnippetClickTracking
  /**
   * Mirrors the click flag for impressions, defaulting to false.
   */
  override fun disableImpressionTracking() = disableSnippetImpressionTracking
}
