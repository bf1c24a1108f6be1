package com.elsavo.app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/activity_hp_cart_v4, as its mapper constructs it: the cart's app bar (toolbar, back icon, open and
 * closed headers with the heading texts, tabs), the status line, the toggle, the empty-cart button, the list under a
 * pull to refresh and the checkout bar with its button; no variables.
 */
public class ActivityHpCartV4Binding extends EmptyBindingBase {
    public final AppBarLayout appBarLayout;
    public final ViewHpToolbarBinding toolbar;
    public final View backHiv;
    public final View headerExpanded;
    public final View headerCollapsed;
    public final TextView headingText;
    public final TextView subheadingText;
    public final HPCartV2TabWidgetView tabWidget;
    public final TextView statusView;
    public final CompoundButton toggle;
    public final View onboardingButton;
    public final HPRefreshView swipeRefresh;
    public final RecyclerView recyclerView;
    public final HPCartCheckoutView checkoutView;
    public final HPCartCheckoutView ctaView;

    public ActivityHpCartV4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        toolbar = new ViewHpToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar));
        backHiv = root.findViewById(R.id.backHiv);
        headerExpanded = root.findViewById(R.id.headerExpanded);
        headerCollapsed = root.findViewById(R.id.headerCollapsed);
        headingText = root.findViewById(R.id.headingText);
        subheadingText = root.findViewById(R.id.subheadingText);
        tabWidget = root.findViewById(R.id.tabWidget);
        statusView = root.findViewById(R.id.statusView);
        toggle = root.findViewById(R.id.toggle);
        onboardingButton = root.findViewById(R.id.onboardingButton);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        checkoutView = root.findViewById(R.id.checkoutView);
        ctaView = root.findViewById(R.id.ctaView);
        setRootTag(root);
    }
}
