package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * The views of layout/layout_issue_cancellation_reason (included in a ticket's page): the refund status block with
 * its title and subtitle, and the estimate's warning image.
 */
public class LayoutIssueCancellationReasonBinding {
    private final View root;
    public final ConstraintLayout ConstraintLayoutIncidentReason;
    public final ImageView ImageViewEstimateWarning;
    public final HPIconTextView refundOrderStatusTitleHitv;
    public final HPIconTextView refundOrderStatusSubtitleHitv;

    public LayoutIssueCancellationReasonBinding(View root) {
        this.root = root;
        ConstraintLayoutIncidentReason = root.findViewById(R.id.ConstraintLayoutIncidentReason);
        ImageViewEstimateWarning = root.findViewById(R.id.ImageViewEstimateWarning);
        refundOrderStatusTitleHitv = root.findViewById(R.id.refundOrderStatusTitleHitv);
        refundOrderStatusSubtitleHitv = root.findViewById(R.id.refundOrderStatusSubtitleHitv);
    }

    public View getRoot() {
        return root;
    }
}
