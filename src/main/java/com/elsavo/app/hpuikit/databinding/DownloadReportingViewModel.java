package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/hp_full_screen_progress_dialog, as its mapper constructs it: no variables, nothing bound.
 */
public class DownloadReportingViewModel extends EmptyBindingBase {
    public DownloadReportingViewModel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
