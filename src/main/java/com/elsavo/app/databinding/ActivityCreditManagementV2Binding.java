package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_credit_management_v2 (the credit management page), as the page reads it: the back
 * button and the list of rows; no variables, nothing bound.
 */
public abstract class ActivityCreditManagementV2Binding extends EmptyBindingBase {
    public final ImageView backButton;
    public final RecyclerView recyclerView;

    protected ActivityCreditManagementV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.back_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
