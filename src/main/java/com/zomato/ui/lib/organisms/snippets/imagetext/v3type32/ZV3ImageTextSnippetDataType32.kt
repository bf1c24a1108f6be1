/*
 * Holds one type-32 image-text snippet: an image, a title, five subtitle texts, top and bottom tag
 * lists, stepper data and optional top and bottom containers. Through the interfaces it
 * implements, it overrides clickAction, secondaryClickActions, isSelected and quantity, so
 * recycler, click, selection and quantity code can use it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * isSelected and quantity are var, so they can be changed in place, and as constructor properties
 * they count in equals and hashCode. The heights are non-null Ints, so an absent height is held as
 * Integer.MIN_VALUE rather than null.
 */
data class ZV3ImageTextSnippetDataType32(
    val id: String? = null,
    val image: ImageData? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: TextData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    val stepperData: StepperData? = null,
    val topContainerData: ZV3Type32TopContainerData? = null,
    val bottomContainerData: ZV3Type32BottomContainerData? = null,
    val borderColor: ColorData? = null,
    val borderWidth: Float? = null,
    override var isSelected: Boolean? = null,
    val selectedBgGradient: GradientColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldShowRadioButton: Boolean? = null,
    val topContainerHeight: Int = Integer.MIN_VALUE,
    val bottomContainerHeight: Int = Integer.MIN_VALUE,
    val metadata: Any? = null,
    override var quantity: Int = 0,
    val groupId: String? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    val sectionHeader: SectionHeaderType5Data? = null
) : InteractiveBaseSnippetData(), RvItemData, ClickActionHolder, SelectableData, com.zomato.ui.atomiclib.utils.QuantityHolder, SecondaryClickActionsProvider {
    /**
     * The empty companion object lets extension functions be declared on
     * ZV3ImageTextSnippetDataType32.Companion.
     */
    companion object
}
