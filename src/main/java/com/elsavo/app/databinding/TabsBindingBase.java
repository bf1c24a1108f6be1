/*
 * Base for the tabs screen binding: it stores the four views its subclass passes up and registers
 * the root with the data-binding runtime.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of TabsBinding (layout/fragment_hp_tabs): holds the views the binding maps, as its super call hands them in.
 */
public abstract class TabsBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabs;
    public final ViewPager2 tabsVp;
    public final View upperShadow;

    protected TabsBindingBase(Object bindingComponent, View root,
            ConstraintLayout rootLayout,
            TabLayout tabs,
            ViewPager2 tabsVp,
            View upperShadow) {
        // A local field count of 0 means this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.tabsVp = tabsVp;
        this.upperShadow = upperShadow;
    }
}
