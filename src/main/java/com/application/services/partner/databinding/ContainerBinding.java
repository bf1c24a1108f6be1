/*
 * Abstract data binding that exposes one container ViewGroup, either a ConstraintLayout or a
 * RecyclerView depending on the constructor used. Subclasses cast it back to the concrete type.
 * Both constructors pass 0 as ViewDataBinding's count of observed fields.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding extends ViewDataBinding {
    public final ViewGroup container;

    public ContainerBinding(Object _bindingComponent, View _root, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public ContainerBinding(Object _bindingComponent, View _root, RecyclerView container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
