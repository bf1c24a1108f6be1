/*
 * Holds the views of the side menu's header layout, each looked up once by id when the binding is
 * built. Callers get an instance through inflate, where DataBindingUtil inflates the layout and
 * builds this binding for its root.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/view_menu_item_header, as its mapper constructs it: the side menu's header (its content's
 * background, title, subtitle, banner picture and action text); no variables, nothing bound.
 */
public class ViewMenuItemHeaderBinding extends EmptyBindingBase {
    public final View contentLayout;
    public final HPIconTextView titleHitv;
    public final HPIconTextView subtitleHitv;
    public final ImageView bannerImage;
    public final TextView actionTextView;

    /**
     * Each field is set once here from the inflated root; an id absent from the layout leaves its
     * field null, as findViewById returns.
     */
    public ViewMenuItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        contentLayout = root.findViewById(R.id.content_layout);
        titleHitv = root.findViewById(R.id.title_hitv);
        subtitleHitv = root.findViewById(R.id.subtitle_hitv);
        bannerImage = root.findViewById(R.id.banner_image);
        actionTextView = root.findViewById(R.id.action_text_view);
        setRootTag(root);
    }

    /**
     * With attachToParent true the root is added to parent; the binding's type comes from this
     * method's return type.
     */
    public static ViewMenuItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_menu_item_header, parent, attachToParent);
    }
}
