/*
 * Click listener whose onClick reads GrowthApprovalFragment.Companion into a local variable and
 * takes no further action.
 */
package com.application.services.partner.base.approval.pending;

import android.view.View;

public final class PendingApprovalClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        GrowthApprovalFragment.Companion companion = GrowthApprovalFragment.Companion;
    }
}
