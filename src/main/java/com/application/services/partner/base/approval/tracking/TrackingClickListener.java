/*
 * Click listener whose onClick reads GrowthApprovalTrackingFragment.DEFAULT_VALUE into a local and
 * takes no further action.
 */
package com.application.services.partner.base.approval.tracking;

import android.view.View;

public final class TrackingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        int value = GrowthApprovalTrackingFragment.DEFAULT_VALUE;
    }
}
