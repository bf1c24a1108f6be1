/*
 * Gives one contact's name and number fields and its delete button as fields, found by id once in
 * the constructor, and inflates the row through DataBindingUtil with or without a parent.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/layout_outlet_item_contact_edit, as its mapper constructs it: one contact's name and number and its delete button; no variables, nothing bound.
 */
public class LayoutOutletItemContactEditBinding extends EmptyBindingBase {
    public final EditText nameInput;
    public final EditText numberInput;
    /**
     * No listener is set here; the caller wires the delete button and reads both inputs.
     */
    public final ImageView deleteButton;

    public LayoutOutletItemContactEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        nameInput = root.findViewById(R.id.name_input);
        numberInput = root.findViewById(R.id.number_input);
        deleteButton = root.findViewById(R.id.delete_button);
        // The root is tagged only after all three lookups.
        setRootTag(root);
    }

    public static LayoutOutletItemContactEditBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are dropped, so the caller
        // supplies them when adding the row.
        return DataBindingUtil.inflate(inflater, R.layout.layout_outlet_item_contact_edit, null, false);
    }

    public static LayoutOutletItemContactEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent applies the XML layout params; attachToParent true also adds the row
        // at once.
        return DataBindingUtil.inflate(inflater, R.layout.layout_outlet_item_contact_edit, parent, attachToParent);
    }
}
