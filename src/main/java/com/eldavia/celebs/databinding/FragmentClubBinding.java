/*
 * Exposes the views of the fragment_club layout as final fields and holds one bindable
 * ClubFragment variable. The static inflate methods build the view tree from that layout, and bind
 * attaches to a tree that was already inflated from it. Both routes end in ViewDataBinding, which
 * returns the concrete subclass that implements setFragment. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.ClubFragment;

/**
 * Abstract so that setFragment and the rebinding work live in the subclass; each view field is
 * final and is assigned once, in the constructor.
 */
public abstract class FragmentClubBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView followUs;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView pattern;

  @NonNull
  public final TextView powered;

  /**
   * Written by the subclass's setFragment and returned by getFragment; it is null until a fragment
   * is set.
   */
  @Bindable
  protected ClubFragment mFragment;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-object slots to reserve; the views
   * arrive already looked up from the inflated tree.
   */
  protected FragmentClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatImageView close, TextView followUs, AppCompatImageView img,
      AppCompatImageView logo, AppCompatImageView pattern, TextView powered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.followUs = followUs;
    this.img = img;
    this.logo = logo;
    this.pattern = pattern;
    this.powered = powered;
  }

  public abstract void setFragment(@Nullable ClubFragment fragment);

  @Nullable
  public ClubFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClubBinding>inflateInternal(inflater, R.layout.fragment_club, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view is returned unattached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentClubBinding>inflateInternal(inflater, R.layout.fragment_club, null, false, component);
  }

  public static FragmentClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from fragment_club, because the lookup returns the
    // binding class registered for that layout.
    return (FragmentClubBinding)bind(component, view, R.layout.fragment_club);
  }
}
