/*
 * Declares the public view fields and factory methods of the subscription screen's binding, which
 * FragmentSubscriptionBindingImpl fills in and wires up. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_subscription. Every bind overload ends in
 * the mapper lookup for that same layout, so a view passed to bind must be the root of that layout
 * and still carry its expected tag.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.subscription.SubscriptionFragment;

/**
 * Holds the views of R.layout.fragment_subscription and the SubscriptionFragment their click
 * handlers call. Instances come only from the inflate and bind methods below.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  /**
   * Binding of the included view_loader layout, not a View.
   */
  @NonNull
  public final ViewLoaderBinding loader;

  @NonNull
  public final MaterialButton privacyButton;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final TextView title;

  /**
   * Null until setFragment runs. While null, the buttons have no click listeners.
   */
  @Bindable
  protected SubscriptionFragment mFragment;

  /**
   * Each view arrives already located. _localFieldCount is the number of observed local field
   * slots that the subclass tracks.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewLoaderBinding loader, MaterialButton privacyButton,
      TextView reminder, MaterialButton restoreButton, MaterialButton skipButton,
      MaterialButton startButton, MaterialButton termsButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.privacyButton = privacyButton;
    this.reminder = reminder;
    this.restoreButton = restoreButton;
    this.skipButton = skipButton;
    this.startButton = startButton;
    this.termsButton = termsButton;
    this.title = title;
  }

  public abstract void setFragment(@Nullable SubscriptionFragment fragment);

  /**
   * Returns whatever setFragment last stored, which may be null.
   */
  @Nullable
  public SubscriptionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The app mapper checks the view's tag for "layout/fragment_subscription_0". An untagged view
    // throws RuntimeException, and a tag from another layout throws IllegalArgumentException, both
    // before the cast.
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}
