/*
 * Declares the data-binding contract for R.layout.fragment_app_suggestions: final references to a
 * close button, a RecyclerView and two TextViews, one bindable AppSuggestionsFragment variable,
 * and factories that inflate or bind. setFragment is abstract, so a concrete subclass decides how
 * a new fragment triggers rebinding, while getFragment returns the stored field. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and uses
 * DataBindingUtil's default component when none is given.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.appsuggestions.AppSuggestionsFragment;

public abstract class FragmentAppSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by getFragment and written only through setFragment.
   */
  @Bindable
  protected AppSuggestionsFragment mFragment;

  protected FragmentAppSuggestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeButton, RecyclerView recyclerView,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setFragment(@Nullable AppSuggestionsFragment fragment);

  @Nullable
  public AppSuggestionsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAppSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSuggestionsBinding>inflateInternal(inflater, R.layout.fragment_app_suggestions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is left unattached.
    return ViewDataBinding.<FragmentAppSuggestionsBinding>inflateInternal(inflater, R.layout.fragment_app_suggestions, null, false, component);
  }

  public static FragmentAppSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_app_suggestions inflation.
    return (FragmentAppSuggestionsBinding)bind(component, view, R.layout.fragment_app_suggestions);
  }
}
