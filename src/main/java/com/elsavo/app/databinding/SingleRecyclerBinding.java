/*
 * Abstract binding holder for a layout whose only referenced view is one RecyclerView, supplied by
 * a subclass; it declares no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleRecyclerBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final RecyclerView recyclerView;

    public SingleRecyclerBinding(Object dataBindingComponent, View view, RecyclerView recyclerView) {
        // Passes 0 observable fields, matching localFieldCount.
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
