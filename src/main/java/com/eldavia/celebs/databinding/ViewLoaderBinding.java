/*
 * Abstract binding for the loader layout, with a single Boolean variable and no child view fields.
 * The inflate and bind overloads all pass the loader layout id to the data binding library's
 * inflateInternal or bind. DataBindingUtil's default component is used when none is given.
 * setLoading belongs to the subclass, which writes mLoading and schedules a rebind; getLoading
 * returns the stored value, null included.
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

import com.eldavia.celebs.R;

/**
 * Binding for R.layout.view_loader, the loader included by home_fragment and
 * fragment_subscription. Its only variable, loading, shows or hides the loader.
 */
public abstract class ViewLoaderBinding extends ViewDataBinding {
  /**
   * Null until setLoading runs. Null counts as false, so the loader starts hidden.
   */
  @Bindable
  protected Boolean mLoading;

  protected ViewLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count through; the subclass gives 0, since a plain Boolean is not
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated view is added to root.
    return ViewDataBinding.<ViewLoaderBinding>inflateInternal(inflater, R.layout.view_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ViewLoaderBinding>inflateInternal(inflater, R.layout.view_loader, null, false, component);
  }

  public static ViewLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view against the loader layout id and casts it to this
    // type.
    return (ViewLoaderBinding)bind(component, view, R.layout.view_loader);
  }
}
