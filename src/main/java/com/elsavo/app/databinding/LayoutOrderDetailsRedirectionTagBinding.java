/*
 * Exposes a redirection tag's container and its image, title and subtitle views as fields, looked
 * up by id once in the constructor, and inflates the tag through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/layout_order_details_redirection_tag, as its mapper constructs it: a redirection tag (its image, title and subtitle); no variables, nothing bound.
 */
public class LayoutOrderDetailsRedirectionTagBinding extends EmptyBindingBase {
    /**
     * The container is found by id rather than taken as the root, so it can be null if the layout
     * has no view with that id.
     */
    public final LinearLayout container;
    public final HPIconTextView orderDetailsRedirectionTagImageHitv;
    public final HPIconTextView orderDetailsRedirectionTagTitleHitv;
    public final HPIconTextView orderDetailsRedirectionTagSubtitleHitv;

    public LayoutOrderDetailsRedirectionTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        container = root.findViewById(R.id.container);
        // The image slot is an HPIconTextView, like the title and subtitle, not an ImageView.
        orderDetailsRedirectionTagImageHitv = root.findViewById(R.id.orderDetailsRedirectionTagImageHitv);
        orderDetailsRedirectionTagTitleHitv = root.findViewById(R.id.orderDetailsRedirectionTagTitleHitv);
        orderDetailsRedirectionTagSubtitleHitv = root.findViewById(R.id.orderDetailsRedirectionTagSubtitleHitv);
        // The root is tagged last, after every field is set.
        setRootTag(root);
    }

    /**
     * With attachToParent false the tag returns detached for the caller to add; parent still
     * supplies layout params.
     */
    public static LayoutOrderDetailsRedirectionTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_order_details_redirection_tag, parent, attachToParent);
    }
}
