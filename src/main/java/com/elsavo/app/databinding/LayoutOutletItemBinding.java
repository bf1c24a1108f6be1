/*
 * Gives an outlet row's name, edit button, address, status and email views as fields, found by id
 * once in the constructor, and inflates the row through DataBindingUtil with or without a parent.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/layout_outlet_item, as its mapper constructs it: an outlet's name with its edit button, its address, status and email; no variables, nothing bound.
 */
public class LayoutOutletItemBinding extends EmptyBindingBase {
    public final HPIconTextView outletNameHitv;
    public final HPIconTextView editHitv;
    public final HPIconTextView outletAddressHitv;
    public final HPIconTextView outletStatusHitv;
    public final HPIconTextView emailHitv;

    public LayoutOutletItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        outletNameHitv = root.findViewById(R.id.outlet_name_hitv);
        editHitv = root.findViewById(R.id.edit_hitv);
        outletAddressHitv = root.findViewById(R.id.outlet_address_hitv);
        outletStatusHitv = root.findViewById(R.id.outlet_status_hitv);
        emailHitv = root.findViewById(R.id.email_hitv);
        // The root is tagged only after every field is filled.
        setRootTag(root);
    }

    /**
     * With a null parent the root's layout params from the XML are not applied, so the caller must
     * supply them when adding the row.
     */
    public static LayoutOutletItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_outlet_item, null, false);
    }

    /**
     * Use this form when the parent is known, so the root's layout params from the XML apply.
     */
    public static LayoutOutletItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_outlet_item, parent, attachToParent);
    }
}
