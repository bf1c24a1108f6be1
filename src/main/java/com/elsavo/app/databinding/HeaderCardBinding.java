/*
 * Abstract holder of fifteen view references for a header card layout. A concrete subclass's
 * constructor fills them once, and callers then read them as public final fields. It extends
 * ViewDataBinding directly and registers no observable fields, so it keeps no binding state of its
 * own; dirty tracking and rebinding are left to the subclass.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public final View topDivider;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView badgeText;
    public final com.elsavo.app.hpuikit.atom.HPImageView logo;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.Group group;
    public final androidx.appcompat.widget.LinearLayoutCompat headerContainer;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView leadingText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView trailingText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView infoText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionText;
    /**
     * Parameters are positional, and several share a type: seven are HPIconTextView and four are
     * plain View. Swapping two of them still compiles but wires the wrong view to a field, so a
     * subclass must pass its mapped views in exactly this order.
     */
    public HeaderCardBinding(Object dataBindingComponent, View root
        , View topDivider
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText
        , View firstDivider
        , View secondDivider
        , View thirdDivider
        , com.elsavo.app.hpuikit.atom.HPIconTextView badgeText
        , com.elsavo.app.hpuikit.atom.HPImageView logo
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.Group group
        , androidx.appcompat.widget.LinearLayoutCompat headerContainer
        , com.elsavo.app.hpuikit.atom.HPIconTextView leadingText
        , com.elsavo.app.hpuikit.atom.HPIconTextView trailingText
        , com.elsavo.app.hpuikit.atom.HPIconTextView infoText
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionText
    ) {
        // The final 0 is the local observable field count, so ViewDataBinding reserves no listener
        // slots for this binding.
        super(dataBindingComponent, root, 0);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.badgeText = badgeText;
        this.logo = logo;
        this.container = container;
        this.group = group;
        this.headerContainer = headerContainer;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.infoText = infoText;
        this.actionText = actionText;
    }
}
