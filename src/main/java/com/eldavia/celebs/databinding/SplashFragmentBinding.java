/*
 * Declares the splash screen's binding type: public references to its root ConstraintLayout, two
 * images, the version text and a gradient view, plus a bindable SplashViewModel. The subclass
 * fills these through the protected constructor and implements setVm. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind R.layout.splash_fragment.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.splash.SplashViewModel;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  /**
   * SplashFragmentBindingImpl fills this field from slot 0, so it is also the layout's root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSplash;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView versionNbTxtView;

  @NonNull
  public final View viewGradient;

  @Bindable
  protected SplashViewModel mVm;

  /**
   * _localFieldCount sizes the subclass's observer slots. SplashFragmentBindingImpl passes 1,
   * matching its single onFieldChange case.
   */
  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutSplash, ImageView imageView, ImageView imageViewLogo,
      TextView versionNbTxtView, View viewGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutSplash = constraintLayoutSplash;
    this.imageView = imageView;
    this.imageViewLogo = imageViewLogo;
    this.versionNbTxtView = versionNbTxtView;
    this.viewGradient = viewGradient;
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments pass through unchanged, and only the default component
    // is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with a null parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated splash_fragment layout. The binding for that layout
   * is cast to this type.
   */
  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates splash_fragment into root and returns the binding created for it.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
