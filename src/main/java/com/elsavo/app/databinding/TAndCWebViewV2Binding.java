/*
 * Creates the binding for the t_and_c_web_view_v2 layout, either from a view tree the runtime maps
 * by id or through the two inflate helpers. Both helpers go through DataBindingUtil, which
 * inflates the layout and returns the binding built for it, typed as this class.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/**
 * Binding of layout/t_and_c_web_view_v2, as its mapper constructs it: the views of TAndCWebViewV2Binding2 by id
 * (slot 0 is the root); no variables, nothing bound.
 */
public class TAndCWebViewV2Binding extends TAndCWebViewV2Binding2 {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public TAndCWebViewV2Binding(DataBindingComponent bindingComponent, View root) {
        // The array has four entries: slot 0 plus web_view, progress_bar and iv_close at slots 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TAndCWebViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type under one of these ids throws ClassCastException here.
        super(bindingComponent, root, (WebView) bindings[1], (ContentLoadingProgressBar) bindings[2], (View) bindings[3]);
        setRootTag(root);
    }

    public static TAndCWebViewV2Binding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the new root gets no layout params from a parent.
        // The caller adds it to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.t_and_c_web_view_v2, null, false);
    }

    public static TAndCWebViewV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.t_and_c_web_view_v2, parent, attachToParent);
    }
}
