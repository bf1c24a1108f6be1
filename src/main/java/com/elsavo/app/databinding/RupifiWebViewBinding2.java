package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_rupifi_web_view, as its mapper constructs it: the views of RupifiWebViewBinding by id
 * (slot 0 is the root); no variables, nothing bound.
 */
public class RupifiWebViewBinding2 extends RupifiWebViewBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public RupifiWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RupifiWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (WebView) bindings[2], (View) bindings[3]);
        setRootTag(root);
    }
}
