package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Timeline type 3: a header (titles, right button, separator) over a list of timeline entries. */
data class TimelineType3Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("timeline_list") val timelineList: List<TimelineData?>? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData

/**
 * One timeline entry: its anchor (a dot or titled circle on a vertical line), rows of texts, an
 * icon by the first row, instruction buttons, a check box on a coloured block and a separator.
 */
data class TimelineData(
    @Expose @SerializedName("anchor_config") val anchorConfig: AnchorConfig? = null,
    @Expose @SerializedName("rows") val rows: List<Row>? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("instruction_data") val instructionData: InstructionData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("checkbox_bg_color") val checkBoxBgColor: ColorData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
) : Serializable {

    /** The anchor: its title (the circle's text and fill), its line, top margin and side padding (dp). */
    data class AnchorConfig(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("margin_top") val marginTop: Int? = null,
        @Expose @SerializedName("horizontal_padding") val horizontalPadding: Int? = null
    ) : Serializable

    /** One row of texts side by side (a "right" aligned one pushed to the end); bottom margin in dp. */
    data class Row(
        @Expose @SerializedName("texts") val texts: List<TextData>? = null,
        @Expose @SerializedName("bottom_margin") val bottomMargin: Int? = null
    ) : Serializable

    data class InstructionData(
        @Expose @SerializedName("primary_button") val primaryButton: ButtonData? = null,
        @Expose @SerializedName("secondary_button") val secondaryButton: ButtonData? = null
    ) : Serializable
}
