/*
 * Binds the sticker layout's views by id, without any data variables. inflate always inflates with
 * attachToParent set to false and then adds the root to the parent itself when asked. bind looks
 * up the two required ImageViews under the root and builds the binding. If either view is absent,
 * it throws a NullPointerException that names the missing id.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldavia.celebs.R;

public final class SocialnetworkStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView matchCardContainer;

  private SocialnetworkStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView matchCardContainer) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.matchCardContainer = matchCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialnetworkStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialnetworkStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, while the parent, if
    // present, still supplies the layout params.
    View root = inflater.inflate(R.layout.socialnetwork_sticker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialnetworkStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labelled block, leaving id set to the first id
    // that could not be found.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.match_card_container;
      ImageView matchCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCardContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new SocialnetworkStickerBinding((LinearLayout) rootView, imageView2,
          matchCardContainer);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
