/*
 * Implements FragmentAppSuggestionsBinding by wiring the close button's click to the bound
 * fragment's onCloseButtonClicked. setFragment ORs 0x1 into mDirtyFlags and invalidateAll sets
 * 0x2, each under the object's lock, and both request a rebind. executeBindings snapshots and
 * clears the flags and, when either bit was set, installs or clears the click listener. A single
 * OnClickListenerImpl is created lazily and then reused, retargeted to each new fragment.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.appsuggestions.AppSuggestionsFragment;

public class FragmentAppSuggestionsBindingImpl extends FragmentAppSuggestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the views with ids but no expression to their slots. Slot 0 is the root
        // ConstraintLayout and slot 1 is the close button, which carries the click expression.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickListener;

    public FragmentAppSuggestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppSuggestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots, onFieldChange has nothing to react to and always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the close button and the root.
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment matches the notifyPropertyChanged id that setFragment uses.
        if (BR.fragment == variableId) {
            setFragment((AppSuggestionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable AppSuggestionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSuggestionsFragment fragment = mFragment;
        View.OnClickListener fragmentOnCloseButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment::onCloseButtonClicked
                    fragmentOnCloseButtonClickedAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener replaces any earlier one, so after setFragment(null) the button no
            // longer calls a fragment.
            this.closeButton.setOnClickListener(fragmentOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AppSuggestionsFragment value;
        public OnClickListenerImpl setValue(AppSuggestionsFragment value) {
            this.value = value;
            // Returns null for a null target, so the caller passes null to setOnClickListener
            // instead of a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the fragment given by the latest setValue.
            this.value.onCloseButtonClicked(view);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
