package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_gst_details, as its mapper constructs it: the list of GST numbers; no variables,
 * nothing bound.
 */
public class ActivityHpGstDetailsBinding extends EmptyBindingBase {
    public final RecyclerView recyclerView;

    public ActivityHpGstDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
