package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_cart_error_v2, as its mapper constructs it: no variables, nothing bound; the list of the cart's items in error.
 */
public class ActivityHpCartErrorV2Binding extends EmptyBindingBase {
    public final RecyclerView recyclerView;

    public ActivityHpCartErrorV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
