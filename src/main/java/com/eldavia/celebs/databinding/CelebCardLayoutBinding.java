/*
 * Declares the data-binding contract for R.layout.celeb_card_layout: public final references to
 * its twelve views, two bindable variables (a MatchBinding and an OnMatchEventListener), and
 * static factories that inflate the layout or bind an existing view. The setters are abstract, so
 * a concrete subclass decides how a new value marks the layout for rebinding; the getters only
 * return the stored field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and uses DataBindingUtil's default component
 * when none is passed.
 */
package com.eldavia.celebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.R;
import com.eldavia.celebs.binding.data.MatchBinding;
import com.eldavia.celebs.ui.StickerLayout;
import com.eldavia.celebs.ui.home.events.OnMatchEventListener;

public abstract class CelebCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StickerLayout celebCardLayout;

  @NonNull
  public final ImageView celebPic;

  @NonNull
  public final ImageView celebfade1;

  @NonNull
  public final ImageView celebfade2;

  @NonNull
  public final Guideline guidelineCeleb;

  @NonNull
  public final Guideline guidelineUser;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewAlike;

  @NonNull
  public final TextView textViewLookLike;

  @NonNull
  public final ImageView userPic;

  @NonNull
  public final ImageView userfade1;

  @NonNull
  public final ImageView userfade2;

  /**
   * Read by getBinding and written only through the abstract setBinding.
   */
  @Bindable
  protected MatchBinding mBinding;

  @Bindable
  protected OnMatchEventListener mHandler;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks; each view argument
   * is stored unchanged in the field of the same name.
   */
  protected CelebCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickerLayout celebCardLayout, ImageView celebPic, ImageView celebfade1, ImageView celebfade2,
      Guideline guidelineCeleb, Guideline guidelineUser, ImageView imageViewLogo,
      TextView textViewAlike, TextView textViewLookLike, ImageView userPic, ImageView userfade1,
      ImageView userfade2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebCardLayout = celebCardLayout;
    this.celebPic = celebPic;
    this.celebfade1 = celebfade1;
    this.celebfade2 = celebfade2;
    this.guidelineCeleb = guidelineCeleb;
    this.guidelineUser = guidelineUser;
    this.imageViewLogo = imageViewLogo;
    this.textViewAlike = textViewAlike;
    this.textViewLookLike = textViewLookLike;
    this.userPic = userPic;
    this.userfade1 = userfade1;
    this.userfade2 = userfade2;
  }

  public abstract void setBinding(@Nullable MatchBinding binding);

  @Nullable
  public MatchBinding getBinding() {
    return mBinding;
  }

  public abstract void setHandler(@Nullable OnMatchEventListener handler);

  @Nullable
  public OnMatchEventListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static CelebCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CelebCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached through the two-argument component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CelebCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; the
    // returned binding belongs to the layout's own root view either way.
    return ViewDataBinding.<CelebCardLayoutBinding>inflateInternal(inflater, R.layout.celeb_card_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CelebCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CelebCardLayoutBinding>inflateInternal(inflater, R.layout.celeb_card_layout, null, false, component);
  }

  public static CelebCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CelebCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it, so view must be the root of a
    // celeb_card_layout inflation.
    return (CelebCardLayoutBinding)bind(component, view, R.layout.celeb_card_layout);
  }
}
