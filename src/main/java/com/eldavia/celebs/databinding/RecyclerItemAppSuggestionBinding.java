/*
 * Gives typed access to the four views of one app-suggestion list row. A row is created by
 * inflating R.layout.recycler_item_app_suggestion or by binding an existing row view. With nothing
 * to bind, its work is locating the logo, name, description and action button once so the caller
 * can fill them per row. The convenience overloads add DataBindingUtil's default component and
 * forward to deprecated overloads that pass the layout id to ViewDataBinding.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;

/**
 * Binding for R.layout.recycler_item_app_suggestion, with no variables. The adapter fills the
 * views itself.
 */
public abstract class RecyclerItemAppSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appDescription;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final MaterialButton getOpenButton;

  /**
   * The views arrive already located; they are stored once and never replaced.
   */
  protected RecyclerItemAppSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appDescription, AppCompatImageView appLogo,
      AppCompatTextView appName, MaterialButton getOpenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDescription = appDescription;
    this.appLogo = appLogo;
    this.appName = appName;
    this.getOpenButton = getOpenButton;
  }

  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass the parent with attachToRoot false. RecyclerView adds the row
    // itself and rejects a view that already has a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemAppSuggestionBinding>inflateInternal(inflater, R.layout.recycler_item_app_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemAppSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the row's XML root are not applied.
    return ViewDataBinding.<RecyclerItemAppSuggestionBinding>inflateInternal(inflater, R.layout.recycler_item_app_suggestion, null, false, component);
  }

  public static RecyclerItemAppSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemAppSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a recycler_item_app_suggestion layout for the cast to succeed.
    return (RecyclerItemAppSuggestionBinding)bind(component, view, R.layout.recycler_item_app_suggestion);
  }
}
