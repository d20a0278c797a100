/*
 * Holds typed references to the loading screen's views and a LoadingViewModel slot. Instances are
 * created by inflating R.layout.loading_fragment or by binding an existing root view. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which calls into ViewDataBinding with the fixed layout id. The view fields are set
 * once in the constructor; only mVm changes later, through the abstract setVm.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.skyfishjy.library.RippleBackground;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.loading.LoadingViewModel;

/**
 * Holds the views of R.layout.loading_fragment. fragmentContainer hosts the doppelganger screen
 * when a locked match is found.
 */
public abstract class LoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeViewUser;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RippleBackground rippleContainer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWaiting;

  /**
   * Set by the subclass's setVm. It is null until that runs.
   */
  @Bindable
  protected LoadingViewModel mVm;

  /**
   * Receives views that are already located; the subclass decides which mapped slot feeds each
   * parameter.
   */
  protected LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView draweeViewUser, FrameLayout fragmentContainer, ProgressBar progressBar,
      RippleBackground rippleContainer, TextView textViewTitle, TextView textViewWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeViewUser = draweeViewUser;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.rippleContainer = rippleContainer;
    this.textViewTitle = textViewTitle;
    this.textViewWaiting = textViewWaiting;
  }

  /**
   * The subclass only stores the model here, so calling this does not schedule a rebind.
   */
  public abstract void setVm(@Nullable LoadingViewModel vm);

  @Nullable
  public LoadingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, null, false, component);
  }

  public static LoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a loading_fragment layout for the cast to hold.
    return (LoadingFragmentBinding)bind(component, view, R.layout.loading_fragment);
  }
}
