package com.elsavo.app.user

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityCreditNoteDetailsV2Binding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CreditNote
import java.io.Serializable

/** A supplies credit note's detail page (layout `activity_credit_note_details_v2`); its back click closes it. */
class CreditNoteDetailActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCreditNoteDetailsV2Binding>(this, R.layout.activity_credit_note_details_v2)
    }

    /** What the page shows (extra "intent_credit_notes_detail"): the note [creditNote] of the list [creditNoteId]. */
    data class CreditNoteDetail(val creditNoteId: String, val creditNote: CreditNote) : Serializable
}
