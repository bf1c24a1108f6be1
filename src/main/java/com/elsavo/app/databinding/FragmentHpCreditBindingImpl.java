/*
 * Holds the credit page's single RecyclerView, found once by id at construction; inflate routes
 * through DataBindingUtil so the generated mapper builds this class.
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
 * Binding of layout/fragment_hp_credit, as its mapper constructs it: the credit page's list; no variables, nothing bound.
 */
public class FragmentHpCreditBindingImpl extends EmptyBindingBase {
    public final RecyclerView recyclerView;

    public FragmentHpCreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Null when the inflated layout has no view with id recycler_view.
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static FragmentHpCreditBindingImpl inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_credit, null, false);
    }

    /**
     * With attachToParent true the root is added to parent; with false, parent only supplies
     * layout params.
     */
    public static FragmentHpCreditBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_credit, parent, attachToParent);
    }
}
