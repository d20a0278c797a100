/*
 * Exposes the login screen's three buttons as typed fields plus a LoginViewModel slot. Instances
 * are built from R.layout.login_fragment, either by inflating it or by binding an existing root.
 * The plain overloads pick DataBindingUtil's default component and delegate to deprecated
 * overloads that take it explicitly. setVm is abstract; the subclass uses it to register the model
 * and schedule the click wiring.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.login.LoginViewModel;

/**
 * Holds the views of R.layout.login_fragment and the LoginViewModel their click handlers call.
 * Instances come only from the inflate and bind methods below.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton privacyButton;

  @NonNull
  public final MaterialButton termsButton;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * Stores the three buttons in constructor order: continue, privacy, terms.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, MaterialButton privacyButton, MaterialButton termsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Null until setVm has run.
    return mVm;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view is not attached anywhere even if attachToRoot is
    // true.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the view to a container.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a login_fragment layout for this cast to hold.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
