/*
 * One binding class used for two list screens, each with a ConstraintLayout root, a RecyclerView,
 * an empty state view, a group and a container. The constructors differ in which widgets fill the
 * broadly typed fields. separatorTop is a Space or a line separator, and headerView a text view or
 * a second separator. actionButton is a button or a check box, bottomView a LinearLayout or a
 * progress bar, and toolbar a plain view or a Toolbar. Nothing records which constructor ran, so
 * callers must know the layout before casting.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

public final class ScreenBinding implements ViewBinding {

    public final Button actionButton;

    public final View bottomView;

    public final FrameLayout containerLayout;

    public final Group contentGroup;

    public final NoContentView emptyView;

    public final View headerView;

    public final RecyclerView listView;

    public final SushiButton primaryButton;

    public final ConstraintLayout rootView;

    public final View separatorTop;

    public final View toolbar;

    /**
     * The text view goes to headerView, the LinearLayout to bottomView and the last plain view to
     * toolbar.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, Space space, SushiTextView sushiTextView, SushiButton sushiButton, SushiButton sushiButton2, Group group, LinearLayout linearLayout, NoContentView noContentView, FrameLayout frameLayout, RecyclerView recyclerView, View view) {
        this.rootView = constraintLayout;
        this.separatorTop = space;
        this.headerView = sushiTextView;
        this.primaryButton = sushiButton;
        this.actionButton = sushiButton2;
        this.contentGroup = group;
        this.bottomView = linearLayout;
        this.emptyView = noContentView;
        this.containerLayout = frameLayout;
        this.listView = recyclerView;
        this.toolbar = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Here the second line separator is headerView, the check box fills actionButton and the
     * progress bar fills bottomView, so casts on those fields must expect these types for this
     * layout.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, LineSeparator lineSeparator, SushiButton sushiButton, LineSeparator lineSeparator2, SushiCheckBox sushiCheckBox, Group group, NoContentView noContentView, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.separatorTop = lineSeparator;
        this.primaryButton = sushiButton;
        this.headerView = lineSeparator2;
        this.actionButton = sushiCheckBox;
        this.contentGroup = group;
        this.emptyView = noContentView;
        this.containerLayout = frameLayout;
        this.bottomView = progressBar;
        this.listView = recyclerView;
        this.toolbar = toolbar;
    }
}
