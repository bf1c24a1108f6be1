/*
 * Abstract data binding that holds a FrameLayout and a ViewStubProxy for lazily inflated content,
 * plus a static inflate that builds the binding for the fragment_lazy_view_stub layout.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final FrameLayout frameLayout;
    public final androidx.databinding.ViewStubProxy contentBinding;

    public FrameBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, androidx.databinding.ViewStubProxy contentBinding) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.contentBinding = contentBinding;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy. DataBindingUtil resolves the binding through the registered mappers, and this
     * package's mapper returns ViewStubLayoutBinding for this layout.
     */
    public static FrameBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_lazy_view_stub, null, false);
    }
}
