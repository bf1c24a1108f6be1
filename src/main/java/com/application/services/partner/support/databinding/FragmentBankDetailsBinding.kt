/*
 * Holds the bank details screen's views as fields passed to its constructor, with the root typed
 * as ConstraintLayout. There is no bind or inflate here, so whoever builds it must pass the root
 * and all nineteen views positionally. Many are SushiTextView, so a swapped pair compiles
 * unnoticed.
 */
package com.application.services.partner.support.databinding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The views of fragment_bank_details that the bank details screen reads (it looks them up itself). */
class FragmentBankDetailsBinding(
    private val rootView: ConstraintLayout,
    val btnEdit: SushiButton,
    val ncv: NoContentView,
    val scrollViewParent: ScrollView,
    val separatorBottom: LineSeparator,
    val toolbar: Toolbar,
    val tvAc: SushiTextView,
    val tvAcNumber: SushiTextView,
    val tvAccountInfo: SushiTextView,
    val tvBeneficiary: SushiTextView,
    val tvBeneficiaryName: SushiTextView,
    val tvBottomMsg: SushiTextView,
    val tvCancelledCheque: SushiTextView,
    val tvDownload: SushiTextView,
    val tvIfsc: SushiTextView,
    val tvIfscCode: SushiTextView,
    val tvIssueHeader: SushiTextView,
    val tvLastUpdated: SushiTextView,
    val tvOldTicketDetails: SushiTextView,
    val tvRaiseRequest: SushiTextView,
) : ViewBinding {

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
