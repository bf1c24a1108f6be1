/*
 * Turns a parsed RadioButton3Data into the object the radio-button view renders. Most fields pass
 * through unchanged, while the title texts and the image are rebuilt by the ZTextData and
 * ZImageData factories. After construction, state inherited from InteractiveBaseSnippetData is
 * copied from the source. isDefaultSelected is var, so a selection change can be written onto the
 * same instance without rebuilding it.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Render-ready form of RadioButton3Data. Text and image fields use the ZTextData and ZImageData
 * types, and isDefaultSelected is a non-null Boolean.
 */
class RadioButton3ViewData(
    val id: String?,
    val titleData: ZTextData?,
    val tagData: TagData?,
    val subtitleData: ZTextData?,
    val buttonData: ButtonData?,
    val imageData: ZImageData?,
    var isDefaultSelected: Boolean,
    val selectedBorderColor: ColorData?,
    val postBody: String?,
    val rightTitle: ZTextData?,
    val iconColor: ColorData?,
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var bgColor: ColorData?,
    val bottomRightTitle: ZTextData?,
    val elevation: Float?

) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, BgColorProvider, ClickActionProvider, SecondaryClickActionsProvider {
    /**
     * fromData is the only builder shown that also carries over the inherited tracking data and
     * radii. Calling the constructor directly skips that step, so the new object would not get
     * those values from the source.
     */
    companion object {
        /**
         * Builds the view model from parsed data. A null or false isDefaultSelected both become
         * false. The text fields go through ZTextData.create with fixed arguments (35 for title, 22
         * for subtitle and rightTitle, 33 for bottomRightTitle).
         */
        fun fromData(data: RadioButton3Data) = RadioButton3ViewData(
            id = data.id,
            titleData = ZTextData.create(35, data.titleData),
            tagData = data.tagData,
            subtitleData = ZTextData.create(22, data.subtitleData, colorResId = R.color.sushi_grey_700),
            buttonData = data.buttonData,
            imageData = ZImageData.create(data.imageData),
            isDefaultSelected = data.isDefaultSelected == true,
            selectedBorderColor = data.selectedBorderColor,
            postBody = data.postBody,
            rightTitle = ZTextData.create(22, data.rightTitle, colorResId = R.color.sushi_grey_700),
            iconColor = data.iconColor,
            clickAction = data.clickAction,
            secondaryClickActions = data.secondaryClickActions,
            bgColor = data.bgColor,
            bottomRightTitle = ZTextData.create(33, data.bottomRightTitle, colorResId = R.color.sushi_grey_900),
            elevation = data.elevation
        ).apply {
            // apply runs on the freshly built object, so this inherited state lands on the new
            // instance. The tracking data is not a constructor parameter, so it has to be carried
            // over from the source here.
            extractAndSaveBaseTrackingData(data)
            // The corner radii are inherited properties, not constructor arguments. Without these
            // two assignments, the view object would not pick up the radii set on the parsed data.
            topRadius = data.topRadius
            bottomRadius = data.bottomRadius
        }
    }

    /**
     * Returns the constant true for every instance, whatever the source data held.
     * RadioButton3Data does not override this method, so the parsed type and the view type can
     * answer differently.
     */
    override fun disableClickTracking(): Boolean = true
}
