/*
 * Serves as the item type that V3ImageTextViewRendererType12 registers and binds. It has the same
 * fields as the Gson-parsed snippet class, but every field is public. The title, subtitle and
 * bottom text are TextDataFactory values rather than TextData or a plain String. It adds a
 * quantity field that getCurrentQuantity reports, and it carries no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Only bgColor is a var. quantity is the one non-null field and defaults to 0 when no value is
 * passed.
 */
class ZV3ImageTextSnippetDataType12 constructor(
    override val id: String? = null,

    val title1Data: TextDataFactory? = null,

    val subtitle1Data: TextDataFactory? = null,

    val subtitle2Data: TextDataFactory? = null,

    val subtitle3Data: TextDataFactory? = null,

    val subtitle4Data: TextDataFactory? = null,

    val subtitle5Data: TextDataFactory? = null,

    val subtitle6Data: TextDataFactory? = null,

    val image1Data: ImageData? = null,

    val image2Data: ImageData? = null,

    val rightImageData: ImageData? = null,

    val bottomTextData: TextDataFactory? = null,

    var bgColor: ColorData? = null,

    val stepperData: StepperData? = null,

    val metadata: Any? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    val cornerRadius: Int? = null,

    val showImageGradient: Boolean? = null,

    val quantity: Int = 0,

    val imageTopLeftTag: TagData? = null,

    val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,

    val ratingSnippetItem: RatingSnippetItemData? = null,

    ) : InteractiveBaseSnippetData(), IconTagProvider, ClickActionProvider, ImageDataProvider, RecyclerItemData, SpanLayoutHolder {

    /**
     * Returns the quantity set at construction, or 0 if none was passed. quantity is a val, so a
     * different count needs a new instance.
     */
    fun getCurrentQuantity() = quantity

    fun getSecondaryClickActionsList() = secondaryClickActions


    companion object {
    }
}
