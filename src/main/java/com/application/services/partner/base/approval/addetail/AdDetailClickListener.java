/*
 * Click listener whose onClick reads GrowthApprovalAdDetailFragment.Companion into a local
 * variable and takes no further action.
 */
package com.application.services.partner.base.approval.addetail;

import android.view.View;

public final class AdDetailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        GrowthApprovalAdDetailFragment.Companion companion = GrowthApprovalAdDetailFragment.Companion;
    }
}
