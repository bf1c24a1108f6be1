package com.elsavo.app.user

import com.elsavo.app.v2.base.BaseHPActivity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A supplies credit note list, shown as a dialog; a note's tap opens its detail page and closes the list. */
class CreditNotesListDialogActivity : BaseHPActivity() {

    /** The credit notes' owner the list was opened with (extra [EXTRA_CREDIT_NOTE_INFO]). */
    val creditNoteInfo: CreditNoteInfo?
        get() = intent?.getSerializableExtra(EXTRA_CREDIT_NOTE_INFO) as? CreditNoteInfo

    /** Whose credit notes the list holds. */
    data class CreditNoteInfo(
        @SerializedName("Id") val id: String? = null,
    ) : Serializable

    companion object {
        const val EXTRA_CREDIT_NOTE_INFO = "credit_note_info"
    }
}
