package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout/fragment_hp_home, as its mapper constructs it: the toolbar with its placeholder (shimmer) and
 * serviceable views, and the container of the home's page; no variables, nothing bound.
 */
public class FragmentHpHomeBindingImpl extends EmptyBindingBase {
    public final Toolbar toolbar;
    public final ShimmerFrameLayout semiServiceableView;
    public final FrameLayout serviceableView;
    public final FrameLayout fragContainer;

    public FragmentHpHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        toolbar = root.findViewById(R.id.toolbar);
        semiServiceableView = root.findViewById(R.id.semi_serviceable_view);
        serviceableView = root.findViewById(R.id.serviceable_view);
        fragContainer = root.findViewById(R.id.frag_container);
        setRootTag(root);
    }
}
