/*
 * Exposes the views of the fragment_doppelganger layout as final fields and holds one bindable
 * DoppelgangerViewModel, which getVm returns. The static inflate methods build the view tree from
 * that layout, and bind attaches to a tree that was already built from it. ViewDataBinding returns
 * the concrete subclass, which implements setVm and wires the view model into the views. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel;

/**
 * Holds ten view references, all final and all assigned in the constructor.
 */
public abstract class FragmentDoppelgangerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ContentLoadingProgressBar doppelgangerProgressBar;

  @NonNull
  public final AppCompatImageView draweeOther;

  @NonNull
  public final AppCompatImageView draweeUser;

  @NonNull
  public final RelativeLayout draweeUserContainer;

  @NonNull
  public final TextView found;

  @NonNull
  public final AppCompatImageButton logo;

  @NonNull
  public final TextView match;

  @NonNull
  public final MaterialButton seeMatchButton;

  /**
   * Null until setVm is called; the subclass writes it together with the registration that watches
   * it for changes.
   */
  @Bindable
  protected DoppelgangerViewModel mVm;

  /**
   * The view arguments come in field order, which differs from their slot order in the bindings
   * array. _localFieldCount reserves the slots for observed objects.
   */
  protected FragmentDoppelgangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, TextView description,
      ContentLoadingProgressBar doppelgangerProgressBar, AppCompatImageView draweeOther,
      AppCompatImageView draweeUser, RelativeLayout draweeUserContainer, TextView found,
      AppCompatImageButton logo, TextView match, MaterialButton seeMatchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.doppelgangerProgressBar = doppelgangerProgressBar;
    this.draweeOther = draweeOther;
    this.draweeUser = draweeUser;
    this.draweeUserContainer = draweeUserContainer;
    this.found = found;
    this.logo = logo;
    this.match = match;
    this.seeMatchButton = seeMatchButton;
  }

  public abstract void setVm(@Nullable DoppelgangerViewModel vm);

  @Nullable
  public DoppelgangerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDoppelgangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoppelgangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path in this class ends in a call that passes R.layout.fragment_doppelganger,
    // so the binding returned always belongs to that layout.
    return ViewDataBinding.<FragmentDoppelgangerBinding>inflateInternal(inflater, R.layout.fragment_doppelganger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoppelgangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoppelgangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentDoppelgangerBinding>inflateInternal(inflater, R.layout.fragment_doppelganger, null, false, component);
  }

  public static FragmentDoppelgangerBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentDoppelgangerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from fragment_doppelganger.
    return (FragmentDoppelgangerBinding)bind(component, view, R.layout.fragment_doppelganger);
  }
}
