/*
 * Keeps the settings layout in step with a BltSettingViewModel. connectStatusLiveData sets the
 * visibility of the layout and the sleep button, and batteryNameLiveData supplies a Device whose
 * name and address go to two text views. Change callbacks and setViewModel mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the flagged LiveData, re-registers observers and updates just the affected views.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentBltSettingBindingImpl extends FragmentBltSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without binding expressions are listed here, at slots 5 to 7. The
        // root and the bound views take slots 0 to 4.
        sViewsWithIds.put(R.id.blueIm, 5);
        sViewsWithIds.put(R.id.renameBtn, 6);
        sViewsWithIds.put(R.id.renameProgressBar, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBltSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 array slots, one above the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBltSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: slot 0 for connect status and slot 1 for battery name,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            );
        this.addressTv.setTag(null);
        this.bltLayout.setTag(null);
        this.bltSleepBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 3 alone. Both masks, 0xd and 0xe, contain bit
                // 3, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.BltSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.BltSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 appears in both masks, so a new or null view model re-reads both LiveData and
            // moves both observer registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectStatusLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                // Slot 1 is cast to MutableLiveData of Device, the type held in executeBindings,
                // while slot 0 is LiveData of Integer.
                return onChangeViewModelBatteryNameLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectStatusLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelConnectStatusLiveData, int fieldId) {
        // Only BR._all sets bit 0x1; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryNameLiveData(androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> ViewModelBatteryNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes during this pass set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelConnectStatusLiveData = null;
        com.gartelor.anti.database.entity.Device viewModelBatteryNameLiveDataGetValue = null;
        java.lang.Integer viewModelConnectStatusLiveDataGetValue = null;
        com.gartelor.anti.viewmodel.BltSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelBatteryNameLiveDataGetValueName = null;
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> viewModelBatteryNameLiveData = null;
        int viewModelConnectStatusLiveDataGetValueInt0 = 0;
        java.lang.String viewModelBatteryNameLiveDataGetValueAddress = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines bit 0 (connect status), bit 2 (view model) and bit 3 (invalidate). The
            // 0xe mask below swaps bit 0 for bit 1, the battery name.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectStatusLiveData
                        viewModelConnectStatusLiveData = viewModel.getConnectStatusLiveData();
                    }
                    updateLiveDataRegistration(0, viewModelConnectStatusLiveData);


                    // A null LiveData or a null value becomes 0 through safeUnbox, and 0 is
                    // View.VISIBLE when passed to setVisibility below.
                    if (viewModelConnectStatusLiveData != null) {
                        // read viewModel.connectStatusLiveData.getValue()
                        viewModelConnectStatusLiveDataGetValue = viewModelConnectStatusLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connectStatusLiveData.getValue())
                    viewModelConnectStatusLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectStatusLiveDataGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryNameLiveData
                        viewModelBatteryNameLiveData = viewModel.getBatteryNameLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelBatteryNameLiveData);


                    if (viewModelBatteryNameLiveData != null) {
                        // read viewModel.batteryNameLiveData.getValue()
                        viewModelBatteryNameLiveDataGetValue = viewModelBatteryNameLiveData.getValue();
                    }


                    // Name and address stay null when the Device is null, so both text views
                    // receive null together.
                    if (viewModelBatteryNameLiveDataGetValue != null) {
                        // read viewModel.batteryNameLiveData.getValue().name
                        viewModelBatteryNameLiveDataGetValueName = viewModelBatteryNameLiveDataGetValue.getName();
                        // read viewModel.batteryNameLiveData.getValue().address
                        viewModelBatteryNameLiveDataGetValueAddress = viewModelBatteryNameLiveDataGetValue.getAddress();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, viewModelBatteryNameLiveDataGetValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, viewModelBatteryNameLiveDataGetValueName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The status integer is passed unchanged as a visibility constant, so both views
            // always share one visibility. For example, View.GONE (8) hides both.
            this.bltLayout.setVisibility(viewModelConnectStatusLiveDataGetValueInt0);
            this.bltSleepBtn.setVisibility(viewModelConnectStatusLiveDataGetValueInt0);
        }
    }
    /**
     * The initial all-ones value lasts only until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectStatusLiveData
        flag 1 (0x2L): viewModel.batteryNameLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
