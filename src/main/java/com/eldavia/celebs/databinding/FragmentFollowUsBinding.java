/*
 * Exposes the views of the fragment_follow_us layout as final fields and holds one bindable
 * FollowUsFragment variable. The inflate methods build the view tree from that layout, and bind
 * attaches to a tree already inflated from it. ViewDataBinding returns the concrete subclass,
 * which implements setFragment. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.eldavia.celebs.ui.FollowUsFragment;

/**
 * Abstract so that setFragment and the rebinding work live in the subclass; each view field is
 * final and is set once, in the constructor.
 */
public abstract class FragmentFollowUsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView followUs;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logoOther;

  @NonNull
  public final AppCompatImageView pattern;

  @NonNull
  public final TextView powered;

  /**
   * Written by the subclass's setFragment and returned by getFragment; it is null until a fragment
   * is set.
   */
  @Bindable
  protected FollowUsFragment mFragment;

  /**
   * _localFieldCount sizes the slots for observed objects; the views are passed in already found
   * in the inflated tree.
   */
  protected FragmentFollowUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatImageView close, TextView followUs, AppCompatImageView logo,
      AppCompatImageView logoOther, AppCompatImageView pattern, TextView powered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.followUs = followUs;
    this.logo = logo;
    this.logoOther = logoOther;
    this.pattern = pattern;
    this.powered = powered;
  }

  public abstract void setFragment(@Nullable FollowUsFragment fragment);

  @Nullable
  public FollowUsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path here passes R.layout.fragment_follow_us, so the binding returned belongs
    // to that layout.
    return ViewDataBinding.<FragmentFollowUsBinding>inflateInternal(inflater, R.layout.fragment_follow_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached and without container layout parameters.
    return ViewDataBinding.<FragmentFollowUsBinding>inflateInternal(inflater, R.layout.fragment_follow_us, null, false, component);
  }

  public static FragmentFollowUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentFollowUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from fragment_follow_us.
    return (FragmentFollowUsBinding)bind(component, view, R.layout.fragment_follow_us);
  }
}
