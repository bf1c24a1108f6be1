package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.FlowLayout;

/**
 * View binding for a pair of FlowLayout views.
 * <p>
 * - flowContainer: the root FlowLayout
 * - flowContent: the second FlowLayout
 */
public final class FlowPairBinding implements ViewBinding {
    public final FlowLayout flowContainer;
    public final FlowLayout flowContent;

    /**
     * Both arguments are FlowLayout, so swapping them still compiles but changes which one getRoot
     * returns.
     */
    public FlowPairBinding(FlowLayout flowContainer, FlowLayout flowContent) {
        this.flowContainer = flowContainer;
        this.flowContent = flowContent;
    }

    @Override
    public View getRoot() {
        return this.flowContainer;
    }
}
