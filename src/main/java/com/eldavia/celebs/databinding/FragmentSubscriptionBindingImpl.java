/*
 * Binds the subscription screen. It finds the views by tag and by id, wraps the included loader as
 * a child binding, and turns the SubscriptionFragment given to setFragment into click listeners on
 * five buttons. Changes are recorded as bits in mDirtyFlags while holding the object's lock.
 * executeBindings later reads and clears those bits, sets or removes the listeners, and then runs
 * the loader's own pending bindings.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.subscription.SubscriptionFragment;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1-5 are buttons found by tag, 6 is the included loader, and
        // 7-8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, holds one include: view_loader lands in slot 6 as a ViewLoaderBinding
        // rather than as a View.
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {6},
            new int[] {R.layout.view_loader});
        // Each key is a view id and each value a slot in the bindings array. For example,
        // R.id.title becomes the title field through slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.reminder, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mFragmentOnStartButtonClickedAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first bind that has a fragment and are then
     * reused. Later binds only replace the fragment they call.
     */
    private OnClickListenerImpl1 mFragmentOnSkipButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnRestoreButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnTermsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentOnPrivacyClickedAndroidViewViewOnClickListener;

    public FragmentSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-element array by slot number, which the
        // private constructor then casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the included loader. The fragment is not observed.
        super(bindingComponent, root, 1
            , (ViewLoaderBinding) bindings[6]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[7]
            );
        // Marks this binding as the loader's container before the first bind runs.
        setContainedBinding(this.loader);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Binding tags are cleared once the views have been found, so these views no longer carry
        // the tags that the mapper checked.
        this.mboundView0.setTag(null);
        this.privacyButton.setTag(null);
        this.restoreButton.setTag(null);
        this.skipButton.setTag(null);
        this.startButton.setTag(null);
        this.termsButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets every flag and schedules the first bind, so executeBindings runs once even if
        // setFragment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of the invalidate-all bit 0x4, which still matches the 0x6
                // mask in executeBindings, so the listeners are applied again.
                mDirtyFlags = 0x4L;
        }
        // The included loader keeps its own dirty flags, so it is invalidated separately.
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included loader has changes that
            // are not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment (5) is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((SubscriptionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SubscriptionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets bit 0x2, one of the two bits that executeBindings tests with the mask 0x6
            // before it rewires the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding and then queues a rebind, so the listeners change on
        // the next bind pass, not inside this call.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included loader uses the same lifecycle owner as this binding.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loader, and no other field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoader((ViewLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoader(ViewLoaderBinding Loader, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any single-property
        // change of the loader returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnStartButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnSkipButtonClickedAndroidViewViewOnClickListener = null;
        SubscriptionFragment fragment = mFragment;
        OnClickListenerImpl2 fragmentOnRestoreButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentOnTermsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 fragmentOnPrivacyClickedAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the fragment bit 0x2 and the invalidate-all bit 0x4. Example: after
        // setFragment alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt.
        // A loader-only change leaves the flags at 0x1, and 0x1 & 0x6 = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the listener locals stay null, so the block below removes
                // all five click listeners.
                if (fragment != null) {
                    // read fragment::onStartButtonClicked
                    fragmentOnStartButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnStartButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnStartButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnStartButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onSkipButtonClicked
                    fragmentOnSkipButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnSkipButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSkipButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnSkipButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onRestoreButtonClicked
                    fragmentOnRestoreButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnRestoreButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnRestoreButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnRestoreButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onTermsClicked
                    fragmentOnTermsClickedAndroidViewViewOnClickListener = (((mFragmentOnTermsClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnTermsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnTermsClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onPrivacyClicked
                    fragmentOnPrivacyClickedAndroidViewViewOnClickListener = (((mFragmentOnPrivacyClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnPrivacyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentOnPrivacyClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Uses the same mask as above. A null local passed here clears that button's listener
        // instead of leaving the old one attached.
        if ((dirtyFlags & 0x6L) != 0) {

            this.privacyButton.setOnClickListener(fragmentOnPrivacyClickedAndroidViewViewOnClickListener);
            this.restoreButton.setOnClickListener(fragmentOnRestoreButtonClickedAndroidViewViewOnClickListener);
            this.skipButton.setOnClickListener(fragmentOnSkipButtonClickedAndroidViewViewOnClickListener);
            this.startButton.setOnClickListener(fragmentOnStartButtonClickedAndroidViewViewOnClickListener);
            this.termsButton.setOnClickListener(fragmentOnTermsClickedAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags, so the loader's own pending changes are applied
        // in the same pass.
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SubscriptionFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's start handler. Value is set through
            // setValue before the listener is attached.
            this.value.onStartButtonClicked(arg0); 
        }
        /**
         * Stores the fragment and returns this listener, or returns null when the fragment is
         * null.
         */
        public OnClickListenerImpl setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but calls the skip handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SubscriptionFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipButtonClicked(arg0); 
        }
        public OnClickListenerImpl1 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but calls the restore handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SubscriptionFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRestoreButtonClicked(arg0); 
        }
        public OnClickListenerImpl2 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but calls the terms handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SubscriptionFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClicked(arg0); 
        }
        public OnClickListenerImpl3 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl but calls the privacy handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SubscriptionFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClicked(arg0); 
        }
        public OnClickListenerImpl4 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
