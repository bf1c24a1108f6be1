/*
 * Describes a ticket-style snippet as plain data: optional title, scallop position, five optional
 * content sections (top, middle, second middle, right, bottom), a bottom tag row, background
 * gradient, border color and separator. Each section is a nested ZContainerData holding its own
 * text, image, button, colors, icon and separator, while TagContainerData pairs a left and a right
 * tag.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import java.io.Serializable

/**
 * Every property except id defaults to null, so callers may omit any section; id has no default
 * and must always be passed, though null is allowed.
 */
data class ZTicketSnippetType5Data(
    val titleData: TextDataFactory? = null,
    val scallopPositionPercent: Float? = null,
    val topContainerData: ZContainerData? = null,
    val bottomContainerData: ZContainerData? = null,
    val middleContainerData: ZContainerData? = null,
    val middleContainer2Data: ZContainerData? = null,
    val rightContainerData: ZContainerData? = null,
    val bottomTagContainer: TagContainerData? = null,
    val bgGradientData: GradientColorData? = null,
    val borderColorData: ColorData? = null,
    val separator: SnippetConfigSeparator? = null,
    override val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    override val secondaryClickActions: List<com.zomato.ui.atomiclib.data.action.ActionItemData>? = null,
    override val id: String?
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, IconTagProvider {

    companion object

    /**
     * Java serialization of this class succeeds only when the runtime values of its properties are
     * serializable too.
     */
    data class ZContainerData(
        val titleData: TextDataFactory? = null,
        val subtitleData: TextDataFactory? = null,
        val leftImageData: ImageData2? = null,
        val buttonData: ButtonData? = null,
        val bgColor: ColorData? = null,
        val bgGradientData: GradientColorData? = null,
        val iconData: IconData? = null,
        val separator: SnippetConfigSeparator? = null
    ) : Serializable

    /**
     * Both tags are optional, so a row may show one side only.
     */
    data class TagContainerData(
        val leftTagData: TagData? = null,
        val rightTagData: TagData? = null,
        val separator: SnippetConfigSeparator? = null
    )
}
