/*
 * Keeps the single list view of layout fragment_side_nav, found by id in the constructor, and a
 * static inflate that goes through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_side_nav: the drawer's list; no variables, nothing bound.
 */
public abstract class FragmentSideNavBinding extends EmptyBindingBase {
    public final RecyclerView recyclerView;

    protected FragmentSideNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Null if the layout has no view with this id; a view of another type under it throws
        // ClassCastException here.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentSideNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_side_nav, parent, attachToParent);
    }
}
