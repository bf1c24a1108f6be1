/*
 * Wraps a single LinearLayout as a ViewBinding: the constructor stores it as root, and getRoot
 * returns that same view.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
