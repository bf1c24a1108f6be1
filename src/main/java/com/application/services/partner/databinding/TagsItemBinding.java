/*
 * Wraps the tags_item layout: a ConstraintLayout root with title and subtitle texts, two labels,
 * four SushiTag chips, a FlowLayout, an icon text view and two more text views. The static inflate
 * inflates the layout, attaches it if asked, and resolves every child through find, which throws
 * on the first id it cannot locate. The constructor can also be given already-found views
 * directly.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.application.services.uikit.customviews.FlowLayout;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class TagsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final SushiTextView labelOne;

  @NonNull
  public final SushiTextView labelTwo;

  @NonNull
  public final SushiTag tagOne;

  @NonNull
  public final SushiTag tagTwo;

  @NonNull
  public final SushiTag tagThree;

  @NonNull
  public final SushiTag tagFour;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final SushiIconTextView iconText;

  @NonNull
  public final SushiTextView textOne;

  @NonNull
  public final SushiTextView textTwo;

  public TagsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout tagsContainer, @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText, @NonNull LinearLayout secondaryContainer,
      @NonNull SushiTextView labelOne, @NonNull SushiTextView labelTwo, @NonNull SushiTag tagOne,
      @NonNull SushiTag tagTwo, @NonNull SushiTag tagThree, @NonNull SushiTag tagFour,
      @NonNull FlowLayout flowLayout, @NonNull SushiIconTextView iconText,
      @NonNull SushiTextView textOne, @NonNull SushiTextView textTwo) {
    this.rootLayout = rootLayout;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryContainer = secondaryContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagFour = tagFour;
    this.flowLayout = flowLayout;
    this.iconText = iconText;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Inflates tags_item; a view missing from it is named in the exception. */
  @NonNull
  public static TagsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while passing the parent still lets its layout params apply.
    View view = inflater.inflate(R.layout.tags_item, parent, false);
    // A null parent with attachToParent true leaves the view unattached instead of failing.
    if (attachToParent && parent != null) parent.addView(view);
    // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    // Arguments are evaluated left to right, so the first id in this list that cannot be found is
    // the one named in the exception.
    return new TagsItemBinding((ConstraintLayout) view, find(view, R.id.tagsContainer),
        find(view, R.id.titleText), find(view, R.id.subtitleText),
        find(view, R.id.secondaryContainer), find(view, R.id.labelOne), find(view, R.id.labelTwo),
        find(view, R.id.tagOne), find(view, R.id.tagTwo), find(view, R.id.tagThree),
        find(view, R.id.tagFour), find(view, R.id.flowLayout), find(view, R.id.iconText),
        find(view, R.id.textOne), find(view, R.id.textTwo));
  }

  /**
   * The generic return type lets the caller's parameter type drive the cast, so a view of the
   * wrong type fails with ClassCastException at the call site rather than here.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id into its full resource name, so the message shows
      // which view was absent.
      throw new NullPointerException(
          "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
