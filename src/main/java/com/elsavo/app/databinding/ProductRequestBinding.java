package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

/** Binding of the "request a product" form, as its clear button reads it: the product name field. */
public abstract class ProductRequestBinding extends EmptyBindingBase {
    public final EditText etProductRequest;

    protected ProductRequestBinding(Object bindingComponent, View root, EditText etProductRequest) {
        super(bindingComponent, root, VERSION);
        this.etProductRequest = etProductRequest;
    }
}
