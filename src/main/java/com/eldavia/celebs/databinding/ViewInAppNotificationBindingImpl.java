/*
 * Copies titles, bodies and visibility flags from an InAppNotificationViewModel into the two
 * notification cards. The view model is observed through local field slot 0: setViewModel
 * registers it and marks flag 0x1, and each later property change marks one flag through
 * onChangeViewModel. Changes collect as bits in mDirtyFlags until executeBindings takes and clears
 * them under the lock. It then reads and writes only the groups whose bits are set. invalidateAll
 * sets 0x20, which forces every group to rebind.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.binding.adapter.VisibilityBindingConverter;
import com.eldavia.celebs.managers.inappnotification.InAppNotificationViewModel;
import com.eldavia.celebs.managers.inappnotification.InAppNotificationsViewModelLogic;

public class ViewInAppNotificationBindingImpl extends ViewInAppNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ViewInAppNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all found by tag: 0 is the root, 1-3 the previous card with its title and
        // body, 4-6 the foreground card with its title and body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewInAppNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Tags used to find the views are cleared once each view is held in a field.
        this.foregroundNotification.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.previousNotification.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other bits. 0x20 alone still passes every
                // group test in executeBindings, because each mask includes it: 0x20 & 0x23 is
                // nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including those left from the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // that is not an InAppNotificationViewModel or null throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((InAppNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InAppNotificationViewModel ViewModel) {
        // updateRegistration swaps the object observed in slot 0. Property changes from the old
        // model stop reaching onFieldChange and those from the new one start.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every group mask, so a new model rebinds all four groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InAppNotificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InAppNotificationViewModel ViewModel, int fieldId) {
        // Each @Bindable property the layout reads marks its own flag. Other ids, such as
        // animateEnter and animateOut, are ignored and schedule no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.notification) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.notificationVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.previousNotification) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.previousNotificationVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAppNotificationViewModel viewModel = mViewModel;
        InAppNotificationsViewModelLogic viewModelNotification = null;
        CharSequence viewModelNotificationTitle = null;
        CharSequence viewModelNotificationBody = null;
        boolean viewModelNotificationVisible = false;
        InAppNotificationsViewModelLogic viewModelPreviousNotification = null;
        CharSequence viewModelPreviousNotificationTitle = null;
        CharSequence viewModelPreviousNotificationBody = null;
        boolean viewModelPreviousNotificationVisible = false;

        // 0x3f covers all six flags. When viewModel or a notification is null, the matching locals
        // keep these null or false defaults.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x23 is the model, notification and force-all bits. Example: a notification
            // change sets 0x2; 0x2 & 0x23 is nonzero, so title and body are read again, while 0x2
            // & 0x25 is zero and the foreground visibility is left alone.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notification
                        viewModelNotification = viewModel.getNotification();
                    }


                    // With a null notification, title and body stay null and both text views are
                    // set to null.
                    if (viewModelNotification != null) {
                        // read viewModel.notification.title
                        viewModelNotificationTitle = viewModelNotification.getTitle();
                        // read viewModel.notification.body
                        viewModelNotificationBody = viewModelNotification.getBody();
                    }
            }
            // With a null viewModel the flag stays false.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationVisible
                        viewModelNotificationVisible = viewModel.getNotificationVisible();
                    }
            }
            // 0x29 joins previousNotification with the model and force-all bits, mirroring the
            // foreground group.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousNotification
                        viewModelPreviousNotification = viewModel.getPreviousNotification();
                    }


                    if (viewModelPreviousNotification != null) {
                        // read viewModel.previousNotification.title
                        viewModelPreviousNotificationTitle = viewModelPreviousNotification.getTitle();
                        // read viewModel.previousNotification.body
                        viewModelPreviousNotificationBody = viewModelPreviousNotification.getBody();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousNotificationVisible
                        viewModelPreviousNotificationVisible = viewModel.getPreviousNotificationVisible();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Each write uses the same mask as its read above, so a local left at its default
            // because its group was clean is never written to a view.
            VisibilityBindingConverter.convertBooleanToVisibility(this.foregroundNotification, viewModelNotificationVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // mboundView2 and mboundView3 are slots 2 and 3, the previous card's title and body.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPreviousNotificationTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPreviousNotificationBody);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // mboundView5 and mboundView6 are slots 5 and 6, the foreground card's title and body.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNotificationTitle);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelNotificationBody);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            VisibilityBindingConverter.convertBooleanToVisibility(this.previousNotification, viewModelPreviousNotificationVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.notification
        flag 2 (0x4L): viewModel.notificationVisible
        flag 3 (0x8L): viewModel.previousNotification
        flag 4 (0x10L): viewModel.previousNotificationVisible
        flag 5 (0x20L): null
    flag mapping end*/
}
