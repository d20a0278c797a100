/*
 * Declares the share screen's binding type: public references to its buttons, close button, icon,
 * title, confetti view and the nested binding for the included card layout, plus a bindable
 * ShareViewModel. The subclass fills these fields through the protected constructor and implements
 * setVm to store the model in mVm. The static inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or
 * bind R.layout.share_fragment through ViewDataBinding.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.share.ShareViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final MaterialButton imageButtonInsta;

  @NonNull
  public final MaterialButton imageButtonSnap;

  @NonNull
  public final ImageView imageIconSnap;

  /**
   * This is a binding object for the included card layout, not a view. The subclass takes it from
   * slot 7 and registers it as a contained binding.
   */
  @NonNull
  public final CelebCardLayoutBinding stickerLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  @NonNull
  public final KonfettiView viewKonfetti;

  @Bindable
  protected ShareViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots that the subclass registers.
   * ShareFragmentBindingImpl passes 3, matching the three cases in its onFieldChange.
   */
  protected ShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton downloadButton, ImageButton imageButtonClose, MaterialButton imageButtonInsta,
      MaterialButton imageButtonSnap, ImageView imageIconSnap, CelebCardLayoutBinding stickerLayout,
      TextView textViewTitle, MaterialButton tryAgainButton, KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.imageButtonClose = imageButtonClose;
    this.imageButtonInsta = imageButtonInsta;
    this.imageButtonSnap = imageButtonSnap;
    this.imageIconSnap = imageIconSnap;
    this.stickerLayout = stickerLayout;
    this.textViewTitle = textViewTitle;
    this.tryAgainButton = tryAgainButton;
    this.viewKonfetti = viewKonfetti;
  }

  public abstract void setVm(@Nullable ShareViewModel vm);

  @Nullable
  public ShareViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are passed through unchanged, and only the binding
    // component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This path uses a null parent with attachToRoot false, so the inflated view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated share_fragment layout. Its binding is
   * created or looked up for that layout id and then cast to this type.
   */
  public static ShareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates share_fragment into root and returns the binding created for the
    // inflated layout.
    return ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, null, false, component);
  }

  @Deprecated
  public static ShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to share_fragment. The cast relies on the binding
    // for that layout being this type.
    return (ShareFragmentBinding)bind(component, view, R.layout.share_fragment);
  }
}
