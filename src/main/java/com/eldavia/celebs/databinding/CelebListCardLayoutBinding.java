/*
 * Provides view binding for R.layout.celeb_list_card_layout with no data variables. It inflates
 * the layout or takes an existing root, looks up eleven child views by id, and exposes them
 * together with the root as final fields. bind walks the ids in a fixed order inside a labelled
 * block; the first lookup that returns null breaks out, and the id last written to the shared id
 * variable names the missing view in the thrown exception. The root must itself be a
 * StickerLayout, since it is cast and serves both as getRoot and as celebCardLayout.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.StickerLayout;

public final class CelebListCardLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as celebCardLayout and is kept separately to answer getRoot.
   */
  @NonNull
  private final StickerLayout rootView;

  @NonNull
  public final StickerLayout celebCardLayout;

  @NonNull
  public final ImageView celebPic;

  @NonNull
  public final ImageView celebfade1;

  @NonNull
  public final ImageView celebfade2;

  @NonNull
  public final Guideline guidelineCeleb;

  @NonNull
  public final Guideline guidelineUser;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewAlike;

  @NonNull
  public final TextView textViewLookLike;

  @NonNull
  public final ImageView userPic;

  @NonNull
  public final ImageView userfade1;

  @NonNull
  public final ImageView userfade2;

  /**
   * Private, so instances come only from bind after every view lookup has succeeded.
   */
  private CelebListCardLayoutBinding(@NonNull StickerLayout rootView,
      @NonNull StickerLayout celebCardLayout, @NonNull ImageView celebPic,
      @NonNull ImageView celebfade1, @NonNull ImageView celebfade2,
      @NonNull Guideline guidelineCeleb, @NonNull Guideline guidelineUser,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewAlike,
      @NonNull TextView textViewLookLike, @NonNull ImageView userPic, @NonNull ImageView userfade1,
      @NonNull ImageView userfade2) {
    this.rootView = rootView;
    this.celebCardLayout = celebCardLayout;
    this.celebPic = celebPic;
    this.celebfade1 = celebfade1;
    this.celebfade2 = celebfade2;
    this.guidelineCeleb = guidelineCeleb;
    this.guidelineUser = guidelineUser;
    this.imageViewLogo = imageViewLogo;
    this.textViewAlike = textViewAlike;
    this.textViewLookLike = textViewLookLike;
    this.userPic = userPic;
    this.userfade1 = userfade1;
    this.userfade2 = userfade2;
  }

  @Override
  @NonNull
  public StickerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebListCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view below, so both cases reach the
    // same bind path; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.celeb_list_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebListCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a StickerLayout throws ClassCastException here, before any child
      // lookup.
      StickerLayout celebCardLayout = (StickerLayout) rootView;

      // id is written before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.celebPic;
      ImageView celebPic = ViewBindings.findChildViewById(rootView, id);
      if (celebPic == null) {
        // Breaking skips the constructor call and lands on the exception after the block.
        break missingId;
      }

      id = R.id.celebfade1;
      ImageView celebfade1 = ViewBindings.findChildViewById(rootView, id);
      if (celebfade1 == null) {
        break missingId;
      }

      id = R.id.celebfade2;
      ImageView celebfade2 = ViewBindings.findChildViewById(rootView, id);
      if (celebfade2 == null) {
        break missingId;
      }

      id = R.id.guidelineCeleb;
      Guideline guidelineCeleb = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCeleb == null) {
        break missingId;
      }

      id = R.id.guidelineUser;
      Guideline guidelineUser = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUser == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewAlike;
      TextView textViewAlike = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlike == null) {
        break missingId;
      }

      id = R.id.textViewLookLike;
      TextView textViewLookLike = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookLike == null) {
        break missingId;
      }

      id = R.id.userPic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.userfade1;
      ImageView userfade1 = ViewBindings.findChildViewById(rootView, id);
      if (userfade1 == null) {
        break missingId;
      }

      id = R.id.userfade2;
      ImageView userfade2 = ViewBindings.findChildViewById(rootView, id);
      if (userfade2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new CelebListCardLayoutBinding((StickerLayout) rootView, celebCardLayout, celebPic,
          celebfade1, celebfade2, guidelineCeleb, guidelineUser, imageViewLogo, textViewAlike,
          textViewLookLike, userPic, userfade1, userfade2);
    }
    // getResourceName gives the full resource name of the missing id, for example celebPic's when
    // that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
