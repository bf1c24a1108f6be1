/*
 * Wraps the ordered items' list, found by id in the protected constructor;
 * FragmentHpOrderDetailsItemsBindingImpl is the concrete class and calls setRootTag.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;

/** Binding of layout/fragment_hp_order_details_items: the ordered items' list; no variables, nothing bound. */
public abstract class FragmentHpOrderDetailsItemsBinding extends EmptyBindingBase {
    public final RecyclerView itemsRv;

    protected FragmentHpOrderDetailsItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Shares the id name itemsRv with the ticket details binding; each lookup is scoped to its
        // own root, so the two never clash.
        itemsRv = root.findViewById(R.id.itemsRv);
    }

    public static FragmentHpOrderDetailsItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details_items, parent, attachToParent);
    }
}
