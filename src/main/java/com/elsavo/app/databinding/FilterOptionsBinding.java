package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

/**
 * Binding of the filter options sheet, as its callers read it: the sheet's content container and its search
 * field.
 */
public abstract class FilterOptionsBinding extends EmptyBindingBase {
    public final View container;
    public final EditText etSearchKeyword;

    protected FilterOptionsBinding(Object bindingComponent, View root, View container, EditText etSearchKeyword) {
        super(bindingComponent, root, VERSION);
        this.container = container;
        this.etSearchKeyword = etSearchKeyword;
    }
}
