/*
 * Wraps an included empty-state view: bind keeps the root and looks up its message text and button
 * once by id, with no data-binding machinery behind it.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.application.services.partner.R;

/**
 * Views of layout/layout_hp_empty_state (included, not data-bound): its message and its button.
 */
public final class LayoutHpEmptyStateBinding {
    public final View root;
    public final TextView emptyStateText;
    public final View emptyStateButton;

    private LayoutHpEmptyStateBinding(View root) {
        this.root = root;
        emptyStateText = root.findViewById(R.id.emptyStateText);
        emptyStateButton = root.findViewById(R.id.emptyStateButton);
    }

    /**
     * Each call builds a new wrapper and repeats the lookups; nothing is cached on the view.
     */
    public static LayoutHpEmptyStateBinding bind(View root) {
        return new LayoutHpEmptyStateBinding(root);
    }
}
