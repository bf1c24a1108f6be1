package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_download_statement, as its mapper constructs it: no variables, nothing bound.
 */
public class DialogDownloadStatementBinding extends EmptyBindingBase {
    public DialogDownloadStatementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
