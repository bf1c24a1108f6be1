/*
 * Abstract base for an image-items card that stores eleven view references: two ConstraintLayout
 * containers, one HPImageItemsView and eight HPIconTextView fields. A subclass constructor passes
 * them in once, and because they are final they stay fixed for the binding's life. The zero passed
 * to ViewDataBinding means no observable fields are tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemsBinding extends ViewDataBinding {
    public static final int sDefault = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyContainer;
    public final com.elsavo.app.hpuikit.organism.HPImageItemsView itemsView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView primaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView quaternaryText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView hintText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView footerText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView buttonText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView extraText;
    /**
     * Eight consecutive parameters share the HPIconTextView type, and the two containers share
     * ConstraintLayout. Only argument position decides which view lands in which field, so a
     * misordered call compiles silently.
     */
    public ImageItemsBinding(Object dataBindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , androidx.constraintlayout.widget.ConstraintLayout bodyContainer
        , com.elsavo.app.hpuikit.organism.HPImageItemsView itemsView
        , com.elsavo.app.hpuikit.atom.HPIconTextView primaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView quaternaryText
        , com.elsavo.app.hpuikit.atom.HPIconTextView hintText
        , com.elsavo.app.hpuikit.atom.HPIconTextView footerText
        , com.elsavo.app.hpuikit.atom.HPIconTextView buttonText
        , com.elsavo.app.hpuikit.atom.HPIconTextView extraText
    ) {
        // A local field count of 0 means no listeners are registered for observable data.
        super(dataBindingComponent, root, 0);
        this.rootContainer = rootContainer;
        this.bodyContainer = bodyContainer;
        this.itemsView = itemsView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.buttonText = buttonText;
        this.extraText = extraText;
    }
}
