/*
 * Copies a BasicInfoViewModel's five LiveData values into the basic-info layout. Capacity,
 * voltage, status and the perfect value go to four text views, and the integer soc value drives
 * the colour, progress and centre title of a WaveLoadingView. The constructor resolves the views
 * into a 22-slot array, passes them to the superclass and calls invalidateAll for a first full
 * pass. setViewModel and the LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, re-reads only
 * the flagged LiveData, re-registers their observers and writes the values into the views.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentBasicInfoBindingImpl extends FragmentBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by ID and stored at the slot given here, 6
        // through 21. Slots 0 to 5 hold the root layout and the five bound views, which the
        // constructor reads from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backView, 6);
        sViewsWithIds.put(R.id.alarmBt, 7);
        sViewsWithIds.put(R.id.view_vertical, 8);
        sViewsWithIds.put(R.id.view_horizontal, 9);
        sViewsWithIds.put(R.id.voltageLayout, 10);
        sViewsWithIds.put(R.id.voltageIm, 11);
        sViewsWithIds.put(R.id.voltageDe, 12);
        sViewsWithIds.put(R.id.capacityLayout, 13);
        sViewsWithIds.put(R.id.capacityIm, 14);
        sViewsWithIds.put(R.id.capacityDe, 15);
        sViewsWithIds.put(R.id.statusLayout, 16);
        sViewsWithIds.put(R.id.statusIm, 17);
        sViewsWithIds.put(R.id.statusDe, 18);
        sViewsWithIds.put(R.id.perfectLayout, 19);
        sViewsWithIds.put(R.id.perfectIm, 20);
        sViewsWithIds.put(R.id.perfectDe, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 22 entries from the view tree, so the size must stay one
        // above the highest slot, 21, used here and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields and matches localFieldId 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls. The casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (me.itangqi.waveloadingview.WaveLoadingView) bindings[1]
            );
        this.capacityTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.perfectTv.setTag(null);
        this.statusTv.setTag(null);
        this.voltageTv.setTag(null);
        this.waveLoadingView.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by bit 6
                // alone. That is enough because 0x40 is part of every mask in executeBindings: for
                // example, 0x40 & 0x61 is nonzero, so capacity is re-read and rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves state untouched and
        // returns false, so the caller can tell the variable was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.BasicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.BasicInfoViewModel ViewModel) {
        // Bit 5 (0x20) is part of every per-LiveData mask. A new view model, or null, therefore
        // makes the next pass re-read all five LiveData from it and move each observer
        // registration to the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so each case pairs with that slot: 0 capacity, 1 voltage, 2 status, 3 soc, 4 perfect.
        // Each case ORs in its own bit, 0x1 through 0x10. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCapacityLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoltageLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSocLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPerfectLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCapacityLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelCapacityLiveData, int fieldId) {
        // Only a BR._all notice sets the bit. Returning true tells the base class to request a
        // rebind; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltageLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelVoltageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSocLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPerfectLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelPerfectLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared while holding the lock. A change that arrives
            // during this pass therefore sets fresh bits and schedules another pass instead of
            // being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCapacityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVoltageLiveData = null;
        java.lang.String viewModelVoltageLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusLiveData = null;
        java.lang.Integer viewModelSocLiveDataValue = null;
        java.lang.String viewModelStatusLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSocLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPerfectLiveData = null;
        java.lang.String viewModelSocLiveDataResourcesGetString = null;
        com.gartelor.anti.viewmodel.BasicInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelPerfectLiveDataValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSocLiveDataGetValue = 0;
        java.lang.String viewModelCapacityLiveDataValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines bit 0 (capacity changed), bit 5 (view model replaced) and bit 6
            // (invalidateAll). The blocks below follow the same shape with their own bit: 0x62
            // voltage, 0x64 status, 0x68 soc, 0x70 perfect.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacityLiveData
                        viewModelCapacityLiveData = viewModel.getCapacityLiveData();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 stops observing
                    // the previous view model's object when the model is cleared or replaced.
                    updateLiveDataRegistration(0, viewModelCapacityLiveData);


                    // With no view model or no LiveData the value stays null, and that null is
                    // what reaches capacityTv below.
                    if (viewModelCapacityLiveData != null) {
                        // read viewModel.capacityLiveData.getValue()
                        viewModelCapacityLiveDataValue = viewModelCapacityLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltageLiveData
                        viewModelVoltageLiveData = viewModel.getVoltageLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelVoltageLiveData);


                    if (viewModelVoltageLiveData != null) {
                        // read viewModel.voltageLiveData.getValue()
                        viewModelVoltageLiveDataValue = viewModelVoltageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLiveData
                        viewModelStatusLiveData = viewModel.getStatusLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelStatusLiveData);


                    if (viewModelStatusLiveData != null) {
                        // read viewModel.statusLiveData.getValue()
                        viewModelStatusLiveDataValue = viewModelStatusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.socLiveData
                        viewModelSocLiveData = viewModel.getSocLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelSocLiveData);


                    // If the LiveData or its value is null, safeUnbox turns the null Integer into
                    // 0. The wave view then shows 0 instead of failing on unboxing.
                    if (viewModelSocLiveData != null) {
                        // read viewModel.socLiveData.getValue()
                        viewModelSocLiveDataValue = viewModelSocLiveData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.socLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSocLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSocLiveDataValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.perfectLiveData
                        viewModelPerfectLiveData = viewModel.getPerfectLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPerfectLiveData);


                    if (viewModelPerfectLiveData != null) {
                        // read viewModel.perfectLiveData.getValue()
                        viewModelPerfectLiveDataValue = viewModelPerfectLiveData.getValue();
                    }
            }
            // Uses the same 0x68 mask as the soc block, so the unboxed value is always fresh here.
            // It is turned into text and the R.string.percent resource is appended; for example,
            // soc 75 gives "75" followed by that string.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.socLiveData.getValue())) + (waveLoadingView.getResources().getString(R.string.percent))
                    viewModelSocLiveDataResourcesGetString = (java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxViewModelSocLiveDataGetValue)) + (waveLoadingView.getResources().getString(R.string.percent));
            }
        }
        // Each view is written only when its own bit, bit 5 or bit 6 is set. The values come from
        // the reads above under the identical mask, so nothing is written that was not read in
        // this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityTv, viewModelCapacityLiveDataValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, viewModelStatusLiveDataValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.perfectTv, viewModelPerfectLiveDataValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, viewModelVoltageLiveDataValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Colour, progress and centre title all come from the one unboxed soc value, so they
            // cannot disagree within a pass.
            com.gartelor.anti.binding.BindingKt.setBatteryColor(this.waveLoadingView, androidxDatabindingViewDataBindingSafeUnboxViewModelSocLiveDataGetValue);
            com.gartelor.anti.binding.BindingKt.setWaveViewProgressValue(this.waveLoadingView, androidxDatabindingViewDataBindingSafeUnboxViewModelSocLiveDataGetValue);
            com.gartelor.anti.binding.BindingKt.setWaveViewCenterTitle(this.waveLoadingView, viewModelSocLiveDataResourcesGetString);
        }
    }
    /**
     * The field initializer runs before the constructor body, whose invalidateAll call replaces
     * this all-ones value with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.capacityLiveData
        flag 1 (0x2L): viewModel.voltageLiveData
        flag 2 (0x4L): viewModel.statusLiveData
        flag 3 (0x8L): viewModel.socLiveData
        flag 4 (0x10L): viewModel.perfectLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
