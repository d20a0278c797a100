/*
 * Declares typed fields for the home screen's views and a HomeViewModel slot. It also offers
 * static factories that either inflate R.layout.home_fragment or attach to an already inflated
 * root. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin. That twin hands the fixed layout id to
 * ViewDataBinding's inflateInternal or bind. setVm is left abstract so the subclass can register
 * the model and schedule a rebind, while getVm only reads mVm.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.home.HomeViewModel;

/**
 * Holds the views of R.layout.home_fragment and the HomeViewModel their click and refresh handlers
 * call. Instances come only from the inflate and bind methods below.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final TextView listPlaceholder;

  /**
   * Binding of the included view_loader layout, not a View.
   */
  @NonNull
  public final ViewLoaderBinding loader;

  @NonNull
  public final MaterialButton paywallButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton settingsButton;

  /**
   * Written by the subclass's setVm, which also sends a BR.vm property-change notice. getVm
   * returns null until setVm has run.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * The component and local-field count go straight to ViewDataBinding. The view arguments become
   * final public fields, so they stay fixed for the binding's lifetime.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cameraButton, TextView listPlaceholder, ViewLoaderBinding loader,
      MaterialButton paywallButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ImageButton settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.listPlaceholder = listPlaceholder;
    this.loader = loader;
    this.paywallButton = paywallButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingsButton = settingsButton;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, the parent only
    // supplies layout parameters and the caller still adds the view.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a home_fragment layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
