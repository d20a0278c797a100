/*
 * Abstract binding for the in-app notification layout, holding its two notification containers and
 * the view model bound to them. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with this layout's id. Overloads without a component pass
 * DataBindingUtil's default component. setViewModel is left to the subclass, which also stores the
 * value in mViewModel that getViewModel returns.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.R;
import com.eldavia.celebs.managers.inappnotification.InAppNotificationViewModel;

/**
 * Binding for R.layout.view_in_app_notification. The foreground card shows viewModel.notification
 * and the card behind it viewModel.previousNotification, each while its visible flag is true.
 */
public abstract class ViewInAppNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout foregroundNotification;

  @NonNull
  public final LinearLayout previousNotification;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored, null included.
   */
  @Bindable
  protected InAppNotificationViewModel mViewModel;

  protected ViewInAppNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout foregroundNotification,
      LinearLayout previousNotification) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1 for
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.foregroundNotification = foregroundNotification;
    this.previousNotification = previousNotification;
  }

  public abstract void setViewModel(@Nullable InAppNotificationViewModel viewModel);

  @Nullable
  public InAppNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated view is added to root.
    return ViewDataBinding.<ViewInAppNotificationBinding>inflateInternal(inflater, R.layout.view_in_app_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ViewInAppNotificationBinding>inflateInternal(inflater, R.layout.view_in_app_notification, null, false, component);
  }

  public static ViewInAppNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInAppNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view against this layout id and casts the result to this
    // type.
    return (ViewInAppNotificationBinding)bind(component, view, R.layout.view_in_app_notification);
  }
}
