/*
 * Implements the club binding by mapping the inflated views into fields, keeping a bitmask of
 * pending changes and, on each binding pass, installing click listeners that forward to the
 * current ClubFragment. setFragment stores the fragment, sets a bit and asks for a rebind.
 * ViewDataBinding later calls executeBindings, which reads and clears the mask and rewires the
 * button, the close image and mboundView1. Nothing is observed, so only setFragment or
 * invalidateAll can start a pass.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;

public class FragmentClubBindingImpl extends FragmentClubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill bindings slots 4 to 8. Slots 0 to 3 hold the root and the three
        // views that get listeners, and mapBindings locates those through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pattern, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.follow_us, 6);
        sViewsWithIds.put(R.id.powered, 7);
        sViewsWithIds.put(R.id.img, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    private OnClickListenerImpl mFragmentOnTryNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnCloseClickedAndroidViewViewOnClickListener;

    public FragmentClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, with one slot for each view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no objects are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings read so they are no longer treated as binding markers.
        // setRootTag then stores this binding on the root, where a later bind on the same view can
        // find it.
        this.button.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the listeners are applied even if setFragment is never called;
        // with a null fragment, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings tests the combined mask 0x3.
                // It also replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the pass that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the same id that setFragment passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (BR.fragment == variableId) {
            setFragment((com.eldavia.celebs.ui.ClubFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.eldavia.celebs.ui.ClubFragment Fragment) {
        // The field is written before the rebind is requested, so the pass that sees bit 0x1 reads
        // the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners on this binding that BR.fragment changed, then requests the pass
        // that applies the change.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A setFragment that arrives during the
            // pass sets its bit again and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnTryNowAndroidViewViewOnClickListener = null;
        com.eldavia.celebs.ui.ClubFragment fragment = mFragment;
        OnClickListenerImpl1 fragmentOnCloseClickedAndroidViewViewOnClickListener = null;

        // Example: after setFragment the mask is 0x1, and after invalidateAll it is 0x2. Both give
        // a nonzero result when masked with 0x3, so any pending change rebuilds both listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment both locals stay null, and the views below lose their
                // listeners. Otherwise each listener object is created once, reused, and pointed
                // at the current fragment through setValue.
                if (fragment != null) {
                    // read fragment::onTryNow
                    fragmentOnTryNowAndroidViewViewOnClickListener = (((mFragmentOnTryNowAndroidViewViewOnClickListener == null) ? (mFragmentOnTryNowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnTryNowAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onCloseClicked
                    fragmentOnCloseClickedAndroidViewViewOnClickListener = (((mFragmentOnCloseClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnCloseClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The listeners are applied even when they are null, which clears the old ones.
        if ((dirtyFlags & 0x3L) != 0) {

            com.eldavia.celebs.extension.ViewExtKt.setDebounceListener(this.button, fragmentOnTryNowAndroidViewViewOnClickListener);
            // The close view and mboundView1 share one listener, so a click on either calls
            // onCloseClicked.
            this.close.setOnClickListener(fragmentOnCloseClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(fragmentOnCloseClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls this directly, so the listener must only reach a view after setValue was
         * given a non-null fragment, which is what executeBindings does.
         */
        private com.eldavia.celebs.ui.ClubFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTryNow(arg0); 
        }
        public OnClickListenerImpl setValue(com.eldavia.celebs.ui.ClubFragment value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener,
            // where it clears the listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.eldavia.celebs.ui.ClubFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the fragment's onCloseClicked.
            this.value.onCloseClicked(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.eldavia.celebs.ui.ClubFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
