/*
 * Wraps a root view and one inner view, with variant deciding how getRoot casts the root: 0 as a
 * ProgressBar, any other value as a ConstraintLayout.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    // 0: the root is a ProgressBar, otherwise a ConstraintLayout
    public final int variant;

    public final View rootView;

    public final View secondView;

    /**
     * Nothing ties i to the root's class, so a mismatch only shows up as ClassCastException in
     * getRoot. MultiLayoutBinding.bind passes 1, the camera overlay as root and its rectangle as
     * secondView.
     */
    public SwitchableRootBinding(View view, View view2, int i) {
        this.variant = i;
        this.rootView = view;
        this.secondView = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ProgressBar) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
