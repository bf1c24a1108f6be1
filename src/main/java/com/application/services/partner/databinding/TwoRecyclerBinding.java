/*
 * Binds a layout whose root is a RecyclerView and keeps a second RecyclerView as secondaryList;
 * getRoot returns the first.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoRecyclerBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView secondaryList;

    /**
     * Both arguments share a type, so only their order decides which list is the root.
     */
    public TwoRecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.secondaryList = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
