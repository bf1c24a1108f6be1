/*
 * Abstract binding holder that keeps final references to seven views of one layout (a button, a
 * constraint layout, a linear layout, a recycler, and image and text atoms), which a concrete
 * subclass hands in at construction; it binds no variables and observes no fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ActionFooterBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final LinearLayoutCompat linearLayout;
    public final RecyclerView recyclerView;
    public final HPIconTextView subtitleView;
    public final HPIconTextView titleView;
    public final HPImageView imageView;

    /**
     * Views arrive in a different order than the fields are declared, so callers must match the
     * parameter positions, not the field order.
     */
    public ActionFooterBinding(Object dataBindingComponent, View view, RecyclerView recyclerView, ConstraintLayout layout,
            HPImageView imageView, HPIconTextView titleView, MaterialButton button, LinearLayoutCompat linearLayout,
            HPIconTextView subtitleView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.button = button;
        this.linearLayout = linearLayout;
        this.subtitleView = subtitleView;
    }
}
