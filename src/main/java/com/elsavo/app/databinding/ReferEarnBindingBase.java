/*
 * Stores the seven views of the referral screen: a back image, the code text inside a copy wrapper
 * layout, a header, a message, the screen's layout and a share button. A subclass supplies them
 * once through the constructor, and callers then read the final fields directly.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base of ReferEarnBinding (layout/activity_referral): holds the views the binding maps, as its super call hands them in.
 */
public abstract class ReferEarnBindingBase extends ViewDataBinding {
    public final HPImageView backHiv;
    public final HPIconTextView referEarnCodeTv;
    public final ConstraintLayout referEarnCopyWrapper;
    /**
     * The header is a platform TextView, while the code and message use the HP kit's text views.
     */
    public final TextView referEarnHeaderTv;
    public final HPTextView referEarnMessageTv;
    public final ConstraintLayout referralCl;
    public final HPIconTextView shareBtn;

    protected ReferEarnBindingBase(Object bindingComponent, View root,
            HPImageView backHiv,
            HPIconTextView referEarnCodeTv,
            ConstraintLayout referEarnCopyWrapper,
            TextView referEarnHeaderTv,
            HPTextView referEarnMessageTv,
            ConstraintLayout referralCl,
            HPIconTextView shareBtn) {
        // Zero observable fields: nothing on this screen refreshes itself from observed data.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.referEarnCodeTv = referEarnCodeTv;
        this.referEarnCopyWrapper = referEarnCopyWrapper;
        this.referEarnHeaderTv = referEarnHeaderTv;
        this.referEarnMessageTv = referEarnMessageTv;
        this.referralCl = referralCl;
        this.shareBtn = shareBtn;
    }
}
