/*
 * Holds the input layout, number field and verify button of a document item, looked up by id when
 * the binding is built. Either inflate overload has DataBindingUtil inflate the layout and return
 * this binding.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/view_outlet_document_item, as its mapper constructs it: a document's number under its title and its verify button; no variables, nothing bound.
 */
public class ViewOutletDocumentItemBinding extends EmptyBindingBase {
    /**
     * The wrapping input layout, its number field and the verify button, each assigned once in the
     * constructor.
     */
    public final TextInputLayout hintInputGSTNumber;
    public final TextInputEditText tvInputGSTNumber;
    public final HPIconTextView btnVerify;

    public ViewOutletDocumentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById gives null for any id missing under root, leaving that field null.
        hintInputGSTNumber = root.findViewById(R.id.hint_input_GST_number);
        tvInputGSTNumber = root.findViewById(R.id.tv_input_GST_number);
        btnVerify = root.findViewById(R.id.btn_verify);
        setRootTag(root);
    }

    /**
     * No parent is given, so the root is left unattached and its XML layout params are not
     * resolved against a container; the caller adds the root itself.
     */
    public static ViewOutletDocumentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_outlet_document_item, null, false);
    }

    /**
     * Passing a parent lets the root's layout params be resolved against it, and it is added only
     * when attachToParent is true.
     */
    public static ViewOutletDocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_outlet_document_item, parent, attachToParent);
    }
}
