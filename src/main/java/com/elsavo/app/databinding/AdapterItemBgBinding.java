/*
 * Finds a spacer row's container by id once, when the binding is built, and keeps it in a public
 * final field.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/adapter_item_bg (a coloured spacer row): its container.
 */
public abstract class AdapterItemBgBinding extends EmptyBindingBase {
    public final LinearLayoutCompat containerLlc;

    protected AdapterItemBgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Null if the layout has no container_llc view.
        containerLlc = root.findViewById(R.id.container_llc);
    }
}
