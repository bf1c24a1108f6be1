/*
 * Wraps a primary and an optional secondary ZTextViewItemData into a recycler snippet. It adds the
 * background, spacing, radius, border, decoration, highlight and identification values that its
 * supertypes declare. Constructor parameters marked override implement members of BaseSnippetData
 * and the provider interfaces. Spacing reaches callers only through the spacingConfiguration
 * getter.
 */
package com.zomato.ui.lib.data.ztextview

import androidx.annotation.Px
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationDataProvider
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.utils.rv.data.SpacingData

/**
 * textViewItemData is the only required argument; position defaults to 0 and padding to
 * Int.MIN_VALUE. The overriding vars, such as bgColor or border, can be reassigned after
 * construction.
 */
class ZTextViewSnippetData(
    val textViewItemData: ZTextViewItemData,
    val position: Int? = 0,
    val secondaryTextViewItemData: ZTextViewItemData? = null,
    val colorResolver: ColorResolver? = null,
    override var bgColor: ColorData? = null,
    private var spacingConfig: SpacingConfig2? = null,
    isSelected: Boolean = false,
    @Px val padding: Int = Int.MIN_VALUE,
    minLines: Int? = null,
    override val id: String? = null,
    maxLines: Int? = null,
    tag: String? = null,
    val containerViewData: ContainerViewData? = null,
    override var identificationData: IdentificationData? = null,
    val spacingData: SpacingData? = null,
    val tintColor: ColorData? = null,
    val elevation: Float? = null,
    val action: ActionItemData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null,
    override var shouldUseDecoration: Boolean? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var shouldUseBorderDecoration: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, ClickActionProvider, SpacingProvider, DecorationDataProvider, IconTagProvider {
    /**
     * spacingConfig is private and never reassigned here, so it keeps its constructor value. This
     * getter returns exactly what was passed in, or null by default.
     */
    override val spacingConfiguration: SpacingConfig2? get() = spacingConfig
}
