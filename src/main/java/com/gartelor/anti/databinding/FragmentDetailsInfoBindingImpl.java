/*
 * Keeps a bitmask of pending changes and, on each rebind, reads nine LiveData values from
 * DetailsInfoViewModel and writes them into the views. It uses plain text setters and the app's
 * binding adapters. Setting a view model or invalidating everything marks bits and requests a
 * rebind, while a LiveData change arrives through onFieldChange and marks only that source's bit.
 * executeBindings later takes and clears the mask under the object's lock. It then re-reads each
 * source whose own bit or a model or full-refresh bit is set, re-registers its observer, and
 * updates only the views tied to those bits.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gartelor.anti.BR;

public class FragmentDetailsInfoBindingImpl extends FragmentDetailsInfoBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 18 to 26 follow slots 0 to 17, which hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gartelor.anti.R.id.headLayout, 18);
        sViewsWithIds.put(com.gartelor.anti.R.id.cellLayout, 19);
        sViewsWithIds.put(com.gartelor.anti.R.id.cellName0Tv, 20);
        sViewsWithIds.put(com.gartelor.anti.R.id.cellName1Tv, 21);
        sViewsWithIds.put(com.gartelor.anti.R.id.cellName2Tv, 22);
        sViewsWithIds.put(com.gartelor.anti.R.id.cellName3Tv, 23);
        sViewsWithIds.put(com.gartelor.anti.R.id.view, 24);
        sViewsWithIds.put(com.gartelor.anti.R.id.tempIm, 25);
        sViewsWithIds.put(com.gartelor.anti.R.id.cycleIm, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A bound view with no public field. It shows the cycleTimesLiveData text and is reachable
     * only through this reference.
     */
    @NonNull
    private final android.widget.TextView mboundView17;

    /**
     * mapBindings walks root and fills a 27-slot array, one slot per bound or id-carrying view,
     * which the private constructor then unpacks.
     */
    public FragmentDetailsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observed LiveData sources, matching local field ids 0
     * to 8 used in onFieldChange and executeBindings. Each cast relies on the slot order fixed by
     * the layout and sViewsWithIds, so a slot holding another widget type would throw
     * ClassCastException here.
     */
    private FragmentDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.gartelor.anti.widget.PointerRingView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag markers data binding put on the bound views to locate them, leaving those
        // tags free afterwards. Views found only by id are not touched.
        this.aRingProgress.setTag(null);
        this.cell0Im.setTag(null);
        this.cell1Im.setTag(null);
        this.cell2Im.setTag(null);
        this.cell3Im.setTag(null);
        this.cellVoltage0Tv.setTag(null);
        this.cellVoltage1Tv.setTag(null);
        this.cellVoltage2Tv.setTag(null);
        this.cellVoltage3Tv.setTag(null);
        this.currentTv.setTag(null);
        // The root layout and slot 17 are stored here because they are not passed to the base
        // constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.tempTv.setTag(null);
        this.timeDes.setTag(null);
        this.timeIc.setTag(null);
        this.timeTv.setTag(null);
        this.vRingProgress.setTag(null);
        this.voltageTv.setTag(null);
        // Links the root view to this binding so that a later lookup on the same root can find it.
        setRootTag(root);
        // Requests the first pass with the full-refresh bit, so every bound view is written even
        // before a view model is set. With no model, the views receive null text and zero values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.DetailsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 9 (0x200), which is part of every test mask, so the next pass re-reads all nine
     * LiveData from the new model and moves the observers to them. Passing null unregisters them
     * and sends null text and zero values to the views.
     */
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.DetailsInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Announces the change to observers of the viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCellsInfoLiveData((androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>>) object, fieldId);
            case 1 :
                return onChangeViewModelVoltagePercentLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCycleTimesLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRemainingState((androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentPercentLiveData((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelVoltageLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTimeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTempLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, which is how a LiveData change is reported. It
     * ORs its own bit, from 0x1 for the cell list up to 0x100 for temperature, so that only the
     * views tied to that source are refreshed.
     */
    private boolean onChangeViewModelCellsInfoLiveData(androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>> ViewModelCellsInfoLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVoltagePercentLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVoltagePercentLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCycleTimesLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelCycleTimesLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives three views at once: the time description, the time icon and the time text
     * colour.
     */
    private boolean onChangeViewModelRemainingState(androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState> ViewModelRemainingState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPercentLiveData(androidx.lifecycle.LiveData<java.lang.Float> ViewModelCurrentPercentLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVoltageLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelVoltageLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTimeLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTempLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTempLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving mid-pass sets a fresh
        // bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>> viewModelCellsInfoLiveData = null;
        java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>> viewModelCellsInfoLiveDataGetValue = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataGetValue0Pair = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataGetValue1Pair = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataGetValue2Pair = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataGetValue3Pair = null;
        int viewModelCellsInfoLiveDataGetValue0First = 0;
        int viewModelCellsInfoLiveDataGetValue1First = 0;
        int viewModelCellsInfoLiveDataGetValue2First = 0;
        int viewModelCellsInfoLiveDataGetValue3First = 0;
        java.lang.String viewModelCellsInfoLiveDataGetValue0Second = null;
        java.lang.String viewModelCellsInfoLiveDataGetValue1Second = null;
        java.lang.String viewModelCellsInfoLiveDataGetValue2Second = null;
        java.lang.String viewModelCellsInfoLiveDataGetValue3Second = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVoltagePercentLiveData = null;
        java.lang.Integer viewModelVoltagePercentLiveDataGetValue = null;
        int viewModelVoltagePercentLiveDataGetValueUnboxViewModelVoltagePercentLiveDataGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCycleTimesLiveData = null;
        java.lang.String viewModelCycleTimesLiveDataGetValue = null;
        androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState> viewModelRemainingState = null;
        com.gartelor.anti.viewmodel.CurrentState viewModelRemainingStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelCurrentPercentLiveData = null;
        java.lang.Float viewModelCurrentPercentLiveDataGetValue = null;
        float viewModelCurrentPercentLiveDataGetValueUnboxViewModelCurrentPercentLiveDataGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVoltageLiveData = null;
        java.lang.CharSequence viewModelVoltageLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentLiveData = null;
        java.lang.CharSequence viewModelCurrentLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeLiveData = null;
        java.lang.CharSequence viewModelTimeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTempLiveData = null;
        java.lang.CharSequence viewModelTempLiveDataGetValue = null;
        // Read into a local, so this whole pass uses one model even if setViewModel replaces the
        // field meanwhile.
        com.gartelor.anti.viewmodel.DetailsInfoViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven flags, so any set bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block runs when its own bit, the model bit 0x200 or the full-refresh bit
            // 0x400 is set. For example, a cell-list change leaves mask 0x1, and 0x1 & 0x601 is
            // non-zero, while a voltage change (0x20) gives 0x20 & 0x601 == 0 and skips this
            // block.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCellsInfoLiveData()
                        viewModelCellsInfoLiveData = viewModel.getCellsInfoLiveData();
                    }
                    // Registering in slot 0 observes this LiveData and drops any earlier one in
                    // that slot. A null argument only removes the old observer.
                    updateLiveDataRegistration(0, viewModelCellsInfoLiveData);


                    if (viewModelCellsInfoLiveData != null) {
                        // read viewModel.getCellsInfoLiveData().getValue()
                        viewModelCellsInfoLiveDataGetValue = viewModelCellsInfoLiveData.getValue();
                    }


                    // getFromList returns null for an index outside the list. So a list of two
                    // pairs leaves cells 2 and 3 with null pairs, icon value 0 and null text, and
                    // a null list leaves all four that way.
                    if (viewModelCellsInfoLiveDataGetValue != null) {
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 3)
                        viewModelCellsInfoLiveDataGetValue3Pair = getFromList(viewModelCellsInfoLiveDataGetValue, 3);
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 0)
                        viewModelCellsInfoLiveDataGetValue0Pair = getFromList(viewModelCellsInfoLiveDataGetValue, 0);
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 1)
                        viewModelCellsInfoLiveDataGetValue1Pair = getFromList(viewModelCellsInfoLiveDataGetValue, 1);
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 2)
                        viewModelCellsInfoLiveDataGetValue2Pair = getFromList(viewModelCellsInfoLiveDataGetValue, 2);
                    }


                    // safeUnbox turns a null first component into 0, so each cell always has an
                    // int for its icon adapter.
                    if (viewModelCellsInfoLiveDataGetValue3Pair != null) {
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 3).getFirst()
                        viewModelCellsInfoLiveDataGetValue3First = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataGetValue3Pair.getFirst());
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 3).getSecond()
                        viewModelCellsInfoLiveDataGetValue3Second = viewModelCellsInfoLiveDataGetValue3Pair.getSecond();
                    }
                    if (viewModelCellsInfoLiveDataGetValue0Pair != null) {
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 0).getFirst()
                        viewModelCellsInfoLiveDataGetValue0First = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataGetValue0Pair.getFirst());
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 0).getSecond()
                        viewModelCellsInfoLiveDataGetValue0Second = viewModelCellsInfoLiveDataGetValue0Pair.getSecond();
                    }
                    if (viewModelCellsInfoLiveDataGetValue1Pair != null) {
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 1).getSecond()
                        viewModelCellsInfoLiveDataGetValue1Second = viewModelCellsInfoLiveDataGetValue1Pair.getSecond();
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 1).getFirst()
                        viewModelCellsInfoLiveDataGetValue1First = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataGetValue1Pair.getFirst());
                    }
                    if (viewModelCellsInfoLiveDataGetValue2Pair != null) {
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 2).getFirst()
                        viewModelCellsInfoLiveDataGetValue2First = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataGetValue2Pair.getFirst());
                        // read getFromList(viewModel.getCellsInfoLiveData().getValue(), 2).getSecond()
                        viewModelCellsInfoLiveDataGetValue2Second = viewModelCellsInfoLiveDataGetValue2Pair.getSecond();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoltagePercentLiveData()
                        viewModelVoltagePercentLiveData = viewModel.getVoltagePercentLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelVoltagePercentLiveData);


                    // When the model, the LiveData or its value is null, safeUnbox yields 0, so
                    // the voltage ring receives 0 instead of an unboxing failure.
                    if (viewModelVoltagePercentLiveData != null) {
                        // read viewModel.getVoltagePercentLiveData().getValue()
                        viewModelVoltagePercentLiveDataGetValue = viewModelVoltagePercentLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVoltagePercentLiveData().getValue())
                    viewModelVoltagePercentLiveDataGetValueUnboxViewModelVoltagePercentLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoltagePercentLiveDataGetValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCycleTimesLiveData()
                        viewModelCycleTimesLiveData = viewModel.getCycleTimesLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelCycleTimesLiveData);


                    if (viewModelCycleTimesLiveData != null) {
                        // read viewModel.getCycleTimesLiveData().getValue()
                        viewModelCycleTimesLiveDataGetValue = viewModelCycleTimesLiveData.getValue();
                    }
            }
            // remainingState carries a CurrentState rather than text. It stays null when the model
            // or value is missing, and the three time adapters then receive null.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRemainingState()
                        viewModelRemainingState = viewModel.getRemainingState();
                    }
                    updateLiveDataRegistration(3, viewModelRemainingState);


                    if (viewModelRemainingState != null) {
                        // read viewModel.getRemainingState().getValue()
                        viewModelRemainingStateGetValue = viewModelRemainingState.getValue();
                    }
            }
            // The float percentage unboxes to 0f when it is absent.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentPercentLiveData()
                        viewModelCurrentPercentLiveData = viewModel.getCurrentPercentLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelCurrentPercentLiveData);


                    if (viewModelCurrentPercentLiveData != null) {
                        // read viewModel.getCurrentPercentLiveData().getValue()
                        viewModelCurrentPercentLiveDataGetValue = viewModelCurrentPercentLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCurrentPercentLiveData().getValue())
                    viewModelCurrentPercentLiveDataGetValueUnboxViewModelCurrentPercentLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPercentLiveDataGetValue);
            }
            // The text sources are held as CharSequence locals and passed on unchanged, so a null
            // value reaches setText as null.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoltageLiveData()
                        viewModelVoltageLiveData = viewModel.getVoltageLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelVoltageLiveData);


                    if (viewModelVoltageLiveData != null) {
                        // read viewModel.getVoltageLiveData().getValue()
                        viewModelVoltageLiveDataGetValue = viewModelVoltageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentLiveData()
                        viewModelCurrentLiveData = viewModel.getCurrentLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelCurrentLiveData);


                    if (viewModelCurrentLiveData != null) {
                        // read viewModel.getCurrentLiveData().getValue()
                        viewModelCurrentLiveDataGetValue = viewModelCurrentLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeLiveData()
                        viewModelTimeLiveData = viewModel.getTimeLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelTimeLiveData);


                    if (viewModelTimeLiveData != null) {
                        // read viewModel.getTimeLiveData().getValue()
                        viewModelTimeLiveDataGetValue = viewModelTimeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTempLiveData()
                        viewModelTempLiveData = viewModel.getTempLiveData();
                    }
                    // Slot 8 is the last of the nine counted in the constructor. Adding a source
                    // needs a higher count, a new case in onFieldChange, a new bit and masks that
                    // include it.
                    updateLiveDataRegistration(8, viewModelTempLiveData);


                    if (viewModelTempLiveData != null) {
                        // read viewModel.getTempLiveData().getValue()
                        viewModelTempLiveDataGetValue = viewModelTempLiveData.getValue();
                    }
            }
        }
        // In the write phase each view is tested with the same mask as the value it reads, so a
        // view whose source did not change keeps its current content.
        if ((dirtyFlags & 0x610L) != 0) {

            com.gartelor.anti.binding.BindingKt.setPointerRingViewProgress(this.aRingProgress, viewModelCurrentPercentLiveDataGetValueUnboxViewModelCurrentPercentLiveDataGetValue);
        }
        // All four cells come from one list, so a change to any element rewrites all eight cell
        // views.
        if ((dirtyFlags & 0x601L) != 0) {

            com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell0Im, viewModelCellsInfoLiveDataGetValue0First);
            com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell1Im, viewModelCellsInfoLiveDataGetValue1First);
            com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell2Im, viewModelCellsInfoLiveDataGetValue2First);
            com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell3Im, viewModelCellsInfoLiveDataGetValue3First);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage0Tv, viewModelCellsInfoLiveDataGetValue0Second);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage1Tv, viewModelCellsInfoLiveDataGetValue1Second);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage2Tv, viewModelCellsInfoLiveDataGetValue2Second);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage3Tv, viewModelCellsInfoLiveDataGetValue3Second);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTv, viewModelCurrentLiveDataGetValue);
        }
        // mboundView17 has no public field, so this is the only place its text is set.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCycleTimesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempTv, viewModelTempLiveDataGetValue);
        }
        // timeTv is written by two blocks. Here its colour follows remainingState (0x8), and below
        // its text follows timeLiveData (0x80), so either source can change without touching the
        // other.
        if ((dirtyFlags & 0x608L) != 0) {

            com.gartelor.anti.binding.BindingKt.setTimeTextView(this.timeDes, viewModelRemainingStateGetValue);
            com.gartelor.anti.binding.BindingKt.setTimeLiftIcon(this.timeIc, viewModelRemainingStateGetValue);
            com.gartelor.anti.binding.BindingKt.setTimeTextColor(this.timeTv, viewModelRemainingStateGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, viewModelTimeLiveDataGetValue);
        }
        // Voltage uses an int percentage on the CircularProgressBar, while current uses a float
        // percentage on the PointerRingView.
        if ((dirtyFlags & 0x602L) != 0) {

            com.gartelor.anti.binding.BindingKt.setCircularProgress(this.vRingProgress, viewModelVoltagePercentLiveDataGetValueUnboxViewModelVoltagePercentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, viewModelVoltageLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cellsInfoLiveData
        flag 1 (0x2L): viewModel.voltagePercentLiveData
        flag 2 (0x4L): viewModel.cycleTimesLiveData
        flag 3 (0x8L): viewModel.remainingState
        flag 4 (0x10L): viewModel.currentPercentLiveData
        flag 5 (0x20L): viewModel.voltageLiveData
        flag 6 (0x40L): viewModel.currentLiveData
        flag 7 (0x80L): viewModel.timeLiveData
        flag 8 (0x100L): viewModel.tempLiveData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
