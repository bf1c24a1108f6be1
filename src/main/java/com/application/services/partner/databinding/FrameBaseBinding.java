package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a FrameLayout and a nested content binding, and observes no fields.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final FrameLayout frameLayout;
    public final androidx.databinding.g_2 contentBinding;

    public FrameBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, androidx.databinding.g_2 contentBinding) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.contentBinding = contentBinding;
    }
}
