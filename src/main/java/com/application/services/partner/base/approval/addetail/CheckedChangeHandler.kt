/*
 * Forwards a checkbox's checked state according to kind. Kind 0 writes it into
 * GrowthApprovalAdDetailFragment's view-model state as tncIsChecked, and any other kind passes it
 * to a CheckableLinkVR's listener.
 */
package com.application.services.partner.base.approval.addetail

import android.widget.CompoundButton
import com.application.services.partner.promos.viewrenderers.CheckableLinkVR
import kotlinx.coroutines.flow.update

class CheckedChangeHandler(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (kind) {
            0 -> {
                // The kind must match the owner's real type, because the unchecked cast throws
                // ClassCastException otherwise.
                val fragment = owner as GrowthApprovalAdDetailFragment
                fragment.viewModel.mutableUiState.update { it.copy(tncIsChecked = isChecked) }
            }
            else -> (owner as CheckableLinkVR).listener?.onCheckChanged(isChecked)
        }
    }
}
