/*
 * Gives the bottom sheet layout's views to callers as typed final fields, each found by id under
 * the root when the binding is constructed. The inflate helper lets DataBindingUtil create the
 * concrete binding the mapper registers for universal_bottom_sheet, and returns it typed as this
 * abstract class.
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
 * Binding of layout/universal_bottom_sheet (the supplies consent sheet), as the sheet reads it: the card with its
 * banner, icon, title, subtitle, primary button and the secondary button in its frame; no variables, nothing bound.
 */
public abstract class UniversalBottomSheetBinding extends EmptyBindingBase {
    public final View container;
    public final ImageView bannerImage;
    public final ImageView iconImage;
    public final TextView title;
    public final TextView subtitle;
    public final TextView primaryCta;
    public final View secondaryCtaLayout;
    public final HPIconTextView secondaryCta;

    /**
     * The lookups run before any subclass body, so the fields are ready when a subclass
     * constructor continues. Tagging the root is left to the subclass;
     * UniversalBottomSheetBinding2 does it after this call. A missing id leaves its field null,
     * and a view of the wrong type under an id fails the implicit cast.
     */
    protected UniversalBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        container = root.findViewById(R.id.container);
        bannerImage = root.findViewById(R.id.banner_image);
        iconImage = root.findViewById(R.id.icon_image);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        primaryCta = root.findViewById(R.id.primary_cta);
        secondaryCtaLayout = root.findViewById(R.id.secondary_cta_layout);
        secondaryCta = root.findViewById(R.id.secondary_cta);
    }

    public static UniversalBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates into parent and attaches only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.universal_bottom_sheet, parent, attachToParent);
    }
}
