/*
 * Describes a restaurant card whose constructor fields carry no Gson annotations and whose texts
 * are TextDataFactory values. Most of its getter functions return null. The single
 * rightToggleButton answers as both the primary and the secondary button, and rating rows pass
 * through unchanged. The bookmark state that CardBookmarkState requires is stored in position and
 * is read and written through currentAnimationState. Several overrides stay open, so a subclass
 * can supply a title, an image or other values that this class leaves null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

open class ZV2ResCardData15(
    val titleData: TextDataFactory? = null,
    val subtitleData: TextDataFactory? = null,
    val subtitle2Data: TextDataFactory? = null,
    val subtitle3Data: TextDataFactory? = null,
    val subtitle4Data: TextDataFactory? = null,
    val bgGradientColorData: GradientColorData? = null,
    val topTitleData: TextDataFactory? = null,
    val topSubtitleData: TextDataFactory? = null,
    val topSubtitle2Data: TextDataFactory? = null,
    val topGradientColorData: GradientColorData? = null,
    val topSeparatorData: SnippetConfigSeparator? = null,
    val bottomSubtitle: TextDataFactory? = null,
    val bottomImageData: ImageData2? = null,
    val circularIconData: IconData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    final override val clickAction: ActionItemData? = null,
    final override val id: String? = null,
) : BaseSnippetData(), Serializable, RecyclerItemData, CardItem,
    SecondaryClickActionsProvider, ResCardData, CardBookmarkState, IconTagProvider, RvDataMarker {

    /**
     * This getter is open and returns null, like getTopTitle, getIsInteractive and getTitle below,
     * so a subclass may override these to return values.
     */
    override fun getSubtitle1(): TextData2? = null

    override var bgColor: ColorData? = null

    // The view writes the animation state to position; the toggle helper reads it here.
    override var currentAnimationState: Int
        get() = position
        set(value) { position = value }

    /**
     * The bookmark animation's state (0 idle, 3 playing, 2 ended), starting at 0. It is final, so
     * subclasses cannot redefine it.
     */
    final var position: Int = 0

    override fun getBorderColor(): ColorData? = null

    /** The tap area whose action comes before the card's own; this card has none of its own. */
    open val clickContainer: ClickActionProvider? get() = null

    /**
     * Both button getters return the same rightToggleButton, but only this one is open. A subclass
     * that overrides it changes the primary button, while the secondary button keeps the
     * constructor value.
     */
    override fun getRightButton(): ToggleButtonData? = rightToggleButton

    final override fun getSecondaryRightButton(): ToggleButtonData? = rightToggleButton

    override fun getTopTitle(): TextData2? = null

    /**
     * This getter is final and returns null, so no subclass can mark this card inactive through
     * the interface.
     */
    final override fun getInActiveFlag(): Boolean? = null

    override fun getIsInteractive(): Boolean? = null

    /**
     * A computed getter with no backing field, returning null on every read.
     */
    override val imageData: ImageData2? get() = null

    override fun getTitle(): TextData2? = null

    override fun getRatingSnippets(): List<RatingSnippetItemData>? = this.ratingSnippetItemData

    init {
        // The created instance is not kept.
        LayoutConfigData()
    }

    /**
     * The empty companion object lets extension functions be declared on it and called through the
     * class name.
     */
    companion object {}
}
