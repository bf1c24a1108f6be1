package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A form page from the server: its snippets, an optional consent checkbox and the submit button. */
class GenericFormData : Serializable {
    @Expose @SerializedName("items")
    var items: List<GenericFormItem>? = null

    @Expose @SerializedName("checkbox_data")
    var checkBoxData: CheckBoxData? = null

    @Expose @SerializedName("bottom_button")
    var bottomButtonData: BottomButtonData? = null

    /** The consent checkbox under the form: its id, whether it starts checked and its label. */
    class CheckBoxData : Serializable {
        @Expose @SerializedName("id")
        var id: String? = null

        @Expose @SerializedName("checked")
        var checked: Boolean? = null

        @Expose @SerializedName("title")
        var title: TextData? = null
    }

    class BottomButtonData : Serializable {
        @Expose @SerializedName("button")
        var buttonData: ButtonData? = null
    }
}

/** One snippet of the form with how the page frames it (corners, highlight, border). */
class GenericFormItem : SnippetResponseData() {
    @Expose @SerializedName("snippet_config")
    var snippetConfig: GenericFormSnippetConfig? = null
}

/** The frame of a form snippet: corner radii in dp, highlight and border. */
class GenericFormSnippetConfig : Serializable {
    @Expose @SerializedName("top_radius")
    var topRadius: Float? = null

    @Expose @SerializedName("bottom_radius")
    var bottomRadius: Float? = null

    @Expose @SerializedName("highlight_data")
    var highlightData: SnippetHighlightData? = null

    @Expose @SerializedName("border")
    var border: Border? = null
}

/** What the form page's load hands the screen: the form, or an action to run instead (a dismiss, a redirect). */
class GenericFormEvent(val formData: GenericFormData?, val actionData: ActionItemData? = null)

/** The form call's answer: the form and, when the page only acts, the action to run. */
class GenericFormResponse : Serializable {
    @Expose @SerializedName("form_data")
    var formData: GenericFormData? = null

    @Expose @SerializedName("action_data")
    var actionData: ActionItemData? = null
}
