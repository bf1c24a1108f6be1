package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Submits a form after confirming its changed fields: the first listed field whose value changed runs its own
 * action; when none changed, [submitAction] runs.
 */
class ConfirmAndSubmitActionData : Serializable {
    @Expose @SerializedName("field_actions")
    var fieldActions: List<FieldAction>? = null

    @Expose @SerializedName("submit_action")
    var submitAction: ActionItemData? = null

    class FieldAction : Serializable {
        @Expose @SerializedName("field_id")
        var fieldId: String? = null

        @Expose @SerializedName("click_action")
        var clickAction: ActionItemData? = null
    }
}
