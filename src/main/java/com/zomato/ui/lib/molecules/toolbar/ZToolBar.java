/*
 * Builds a horizontal toolbar entirely in code: a padded left icon, then a column holding the
 * title and a hidden subtitle, then a padded action text. The column takes the spare width, and
 * the action text is shown only for the text-action type. Most setters store their value in a
 * field for the matching getter and push it straight onto the child view, so they can be called in
 * any order after construction. setLeftIconType and setToolbarIconsColor share the icon tint
 * through applyIconColor.
 */
package com.zomato.ui.lib.molecules.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The kit's screen toolbar, set as an action bar's custom view: a left icon (back or close), a
 * title with an optional subtitle under it and, for {@link ToolbarType#SINGLE_TITLE_TEXT_ACTION},
 * a text action at the end. Written as a Java bean so its settings read both as properties and as
 * setter calls.
 */
public class ZToolBar extends LinearLayout {

    /** What the bar holds besides its title. */
    public enum ToolbarType {
        SINGLE_TITLE_NO_ACTION,
        /**
         * The only type that makes the action text visible.
         */
        SINGLE_TITLE_TEXT_ACTION
    }

    /** Left icon types: 0 a back arrow, anything else a close cross. */
    public static final int LEFT_ICON_BACK = 0;

    private final ImageView leftIcon;
    private final ZTextView titleView;
    private final ZTextView subtitleView;
    private final ZTextView actionView;

    /**
     * Apart from toolbarIconsColor, which applyIconColor reads, these fields only back the
     * getters; the child views hold what is displayed.
     */
    private String titleString;
    private String actionString;
    private View.OnClickListener actionStringClickListener;
    private int leftIconType = LEFT_ICON_BACK;
    private int toolbarTextColor;
    private int toolbarIconsColor;
    private int subtitleStringColor;
    private int customFeedbackForActions;

    public ZToolBar(Context context, ToolbarType type) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp turned into pixels with the screen density, truncated to an int; at density 3.0
        // this is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        leftIcon = new ImageView(context);
        leftIcon.setPadding(padding, padding, padding, padding);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        titleView = new ZTextView(context);
        subtitleView = new ZTextView(context);
        subtitleView.setVisibility(GONE);
        titles.addView(titleView);
        titles.addView(subtitleView);
        // Zero width with weight 1 gives the title column all the width the icon and action leave,
        // so a long title cannot push the action out of the bar.
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        actionView = new ZTextView(context);
        actionView.setPadding(padding, padding, padding, padding);
        // The type is read only here, so the action's visibility is fixed at construction;
        // setActionString alone does not show the action.
        actionView.setVisibility(type == ToolbarType.SINGLE_TITLE_TEXT_ACTION ? VISIBLE : GONE);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Starts with the back arrow; toolbarIconsColor is still 0 here, so no tint is applied
        // yet.
        setLeftIconType(LEFT_ICON_BACK);
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String title) {
        titleString = title;
        titleView.setText(title);
    }

    /** An indented title starts after the left icon's width; otherwise it is centred in the bar. */
    public void setTitleLeftIndent(boolean indent) {
        titleView.setGravity(indent ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        subtitleView.setGravity(indent ? Gravity.START : Gravity.CENTER_HORIZONTAL);
    }

    public void setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getLeftIconType() {
        return leftIconType;
    }

    public void setLeftIconType(int type) {
        leftIconType = type;
        // Any type other than LEFT_ICON_BACK, such as 1, shows the AppCompat clear cross.
        leftIcon.setImageResource(type == LEFT_ICON_BACK
                ? androidx.appcompat.R.drawable.abc_ic_ab_back_material
                : androidx.appcompat.R.drawable.abc_ic_clear_material);
        // Reapplies the stored icon colour to the newly set image.
        applyIconColor();
    }

    public void setOnLeftIconClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public String getActionString() {
        return actionString;
    }

    public void setActionString(String action) {
        actionString = action;
        actionView.setText(action);
    }

    public View.OnClickListener getActionStringClickListener() {
        return actionStringClickListener;
    }

    public void setActionStringClickListener(View.OnClickListener listener) {
        actionStringClickListener = listener;
        // Passing null clears both the stored listener and the action's click handling.
        actionView.setOnClickListener(listener);
    }

    public void setCustomToolbarColor(int color) {
        setBackgroundColor(color);
    }

    public int getToolbarTextColor() {
        return toolbarTextColor;
    }

    public void setToolbarTextColor(int color) {
        // One colour covers the title and the action but not the subtitle, which has its own
        // setter.
        toolbarTextColor = color;
        titleView.setTextColor(color);
        actionView.setTextColor(color);
    }

    public int getToolbarIconsColor() {
        return toolbarIconsColor;
    }

    public void setToolbarIconsColor(int color) {
        toolbarIconsColor = color;
        applyIconColor();
    }

    public int getSubtitleStringColor() {
        return subtitleStringColor;
    }

    public void setSubtitleStringColor(int color) {
        subtitleStringColor = color;
        subtitleView.setTextColor(color);
    }

    public int getCustomFeedbackForActions() {
        return customFeedbackForActions;
    }

    /** The pressed-state background (a drawable resource) of the left icon and the action. */
    public void setCustomFeedbackForActions(int drawableRes) {
        customFeedbackForActions = drawableRes;
        Drawable iconFeedback = ContextCompat.getDrawable(getContext(), drawableRes);
        // Each view gets its own drawable from a separate lookup, because a single drawable set as
        // the background of two views would follow both views' pressed states.
        Drawable actionFeedback = ContextCompat.getDrawable(getContext(), drawableRes);
        leftIcon.setBackground(iconFeedback);
        actionView.setBackground(actionFeedback);
    }

    private void applyIconColor() {
        // A colour of 0 counts as unset, so the icon keeps whatever tint it already has; setting 0
        // later does not clear an earlier tint.
        if (toolbarIconsColor != 0) {
            leftIcon.setImageTintList(ColorStateList.valueOf(toolbarIconsColor));
        }
    }
}
