/*
 * Binds the layout's nine alarm indicator views to an AlarmViewModel, painting each of nine
 * Integer LiveData values as the background color of one view. Changes are tracked in an 11-bit
 * dirty mask held in mDirtyFlags. setViewModel, invalidateAll and the LiveData observer callbacks
 * set bits under the object's lock and request a rebind. executeBindings later takes and clears
 * the mask, re-registers observers and repaints only the views whose bits were set. The
 * constructor maps the inflated views into an array once, then invalidates everything so the first
 * pass draws all nine.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentAlarmBindingImpl extends FragmentAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slots run from 10 to 38,
        // leaving 0 to 9 for the root view and the views the constructor reads at indices 1 to 9,
        // which is why mapBindings is asked for 39 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 10);
        sViewsWithIds.put(R.id.image1, 11);
        sViewsWithIds.put(R.id.text1, 12);
        sViewsWithIds.put(R.id.layout2, 13);
        sViewsWithIds.put(R.id.image2, 14);
        sViewsWithIds.put(R.id.text2, 15);
        sViewsWithIds.put(R.id.layout3, 16);
        sViewsWithIds.put(R.id.image3, 17);
        sViewsWithIds.put(R.id.text3, 18);
        sViewsWithIds.put(R.id.layout4, 19);
        sViewsWithIds.put(R.id.image4, 20);
        sViewsWithIds.put(R.id.text4, 21);
        sViewsWithIds.put(R.id.layout5, 22);
        sViewsWithIds.put(R.id.image5, 23);
        sViewsWithIds.put(R.id.text5, 24);
        sViewsWithIds.put(R.id.layout6, 25);
        sViewsWithIds.put(R.id.image6, 26);
        sViewsWithIds.put(R.id.text6, 27);
        sViewsWithIds.put(R.id.layout7, 28);
        sViewsWithIds.put(R.id.image7, 29);
        sViewsWithIds.put(R.id.text7, 30);
        sViewsWithIds.put(R.id.layout8, 31);
        sViewsWithIds.put(R.id.image8, 32);
        sViewsWithIds.put(R.id.text8, 33);
        sViewsWithIds.put(R.id.layout9, 34);
        sViewsWithIds.put(R.id.image9, 35);
        sViewsWithIds.put(R.id.text9, 36);
        sViewsWithIds.put(R.id.good_view, 37);
        sViewsWithIds.put(R.id.protection_view, 38);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array and kept so its binding tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills an array of 39 views indexed as in
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields this binding observes, one per LiveData, matching ids 0
        // to 8 in onFieldChange and updateLiveDataRegistration; the views are passed in the order
        // of the base constructor's parameters, not in slot order.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tags used to locate these views while mapping, so no binding tag stays on
        // them once the binding exists.
        this.errorView1.setTag(null);
        this.errorView2.setTag(null);
        this.errorView3.setTag(null);
        this.errorView4.setTag(null);
        this.errorView5.setTag(null);
        this.errorView6.setTag(null);
        this.errorView7.setTag(null);
        this.errorView8.setTag(null);
        this.errorView9.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the root's binding can be looked up
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 10 (0x400) is in every mask tested in executeBindings (for
        // example 0x601 & 0x400 is nonzero), so this one bit makes the next pass re-read all nine
        // LiveData and repaint all nine views, which covers any bits already set.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, whether it came from a LiveData
        // change, a new view model or invalidateAll.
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
            setViewModel((com.gartelor.anti.viewmodel.AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.AlarmViewModel ViewModel) {
        // The field is written before bit 0x200 is set; bit 9 is in every per-LiveData mask, so a
        // new or null model makes all nine LiveData be fetched and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverCurrentLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOverDischargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChargingLowTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDisChargingHighTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelChargingHighTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCellOverChargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShortCircuitLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCellOverDischargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOverChargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) only for a whole-object change (BR._all), the form in which a LiveData
     * change is reported; returning true signals that a rebind is needed. The other eight handlers
     * follow the same pattern with bits 0x2 through 0x100.
     */
    private boolean onChangeViewModelOverCurrentLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverCurrentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverDischargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverDischargeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingLowTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargingLowTemLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisChargingHighTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDisChargingHighTemLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingHighTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargingHighTemLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCellOverChargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCellOverChargeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortCircuitLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShortCircuitLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCellOverDischargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCellOverDischargeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the highest LiveData bit; bits 9 and 10 belong to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelOverChargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverChargeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each LiveData and value starts as null; with no view model or no LiveData the value
        // stays null and later unboxes to 0.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverCurrentLiveData = null;
        java.lang.Integer viewModelOverChargeLiveDataValue = null;
        java.lang.Integer viewModelOverCurrentLiveDataValue = null;
        java.lang.Integer viewModelOverDischargeLiveDataValue = null;
        java.lang.Integer viewModelDisChargingHighTemLiveDataValue = null;
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        com.gartelor.anti.viewmodel.AlarmViewModel viewModel = mViewModel;
        java.lang.Integer viewModelChargingHighTemLiveDataValue = null;
        java.lang.Integer viewModelCellOverChargeLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDisChargingHighTemLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelChargingLowTemLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCellOverChargeLiveData = null;
        java.lang.Integer viewModelShortCircuitLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelChargingHighTemLiveData = null;
        java.lang.Integer viewModelChargingLowTemLiveDataValue = null;
        java.lang.Integer viewModelCellOverDischargeLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShortCircuitLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverChargeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverDischargeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCellOverDischargeLiveData = null;


        // 0x7ff covers all 11 flag bits (0 to 10); each inner block tests its own LiveData bit
        // together with 0x600, the view-model and invalidate-all bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only overCurrentLiveData emitted, dirtyFlags is 0x1, so 0x1 & 0x601 is
            // nonzero and this block runs, while every other mask, such as 0x602, gives 0 and its
            // block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overCurrentLiveData
                        viewModelOverCurrentLiveData = viewModel.getOverCurrentLiveData();
                    }
                    // Runs even when the LiveData is null, so replacing or clearing the model
                    // stops observing the previous LiveData under id 0 and starts observing the
                    // new one; the id must match case 0 of onFieldChange.
                    updateLiveDataRegistration(0, viewModelOverCurrentLiveData);


                    if (viewModelOverCurrentLiveData != null) {
                        // read ViewModel.overCurrentLiveData.getValue()
                        viewModelOverCurrentLiveDataValue = viewModelOverCurrentLiveData.getValue();
                    }
            }
            // The over-charge block tests 0x700 because its bit 8 is 0x100, and 0x100 | 0x600 =
            // 0x700.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overChargeLiveData
                        viewModelOverChargeLiveData = viewModel.getOverChargeLiveData();
                    }
                    // Id 8 pairs with case 8 in onFieldChange and with bit 0x100.
                    updateLiveDataRegistration(8, viewModelOverChargeLiveData);


                    if (viewModelOverChargeLiveData != null) {
                        // read ViewModel.overChargeLiveData.getValue()
                        viewModelOverChargeLiveDataValue = viewModelOverChargeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overDischargeLiveData
                        viewModelOverDischargeLiveData = viewModel.getOverDischargeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelOverDischargeLiveData);


                    if (viewModelOverDischargeLiveData != null) {
                        // read ViewModel.overDischargeLiveData.getValue()
                        viewModelOverDischargeLiveDataValue = viewModelOverDischargeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.chargingLowTemLiveData
                        viewModelChargingLowTemLiveData = viewModel.getChargingLowTemLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelChargingLowTemLiveData);


                    if (viewModelChargingLowTemLiveData != null) {
                        // read ViewModel.chargingLowTemLiveData.getValue()
                        viewModelChargingLowTemLiveDataValue = viewModelChargingLowTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.disChargingHighTemLiveData
                        viewModelDisChargingHighTemLiveData = viewModel.getDisChargingHighTemLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelDisChargingHighTemLiveData);


                    if (viewModelDisChargingHighTemLiveData != null) {
                        // read ViewModel.disChargingHighTemLiveData.getValue()
                        viewModelDisChargingHighTemLiveDataValue = viewModelDisChargingHighTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.chargingHighTemLiveData
                        viewModelChargingHighTemLiveData = viewModel.getChargingHighTemLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelChargingHighTemLiveData);


                    if (viewModelChargingHighTemLiveData != null) {
                        // read ViewModel.chargingHighTemLiveData.getValue()
                        viewModelChargingHighTemLiveDataValue = viewModelChargingHighTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cellOverChargeLiveData
                        viewModelCellOverChargeLiveData = viewModel.getCellOverChargeLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelCellOverChargeLiveData);


                    if (viewModelCellOverChargeLiveData != null) {
                        // read ViewModel.cellOverChargeLiveData.getValue()
                        viewModelCellOverChargeLiveDataValue = viewModelCellOverChargeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shortCircuitLiveData
                        viewModelShortCircuitLiveData = viewModel.getShortCircuitLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelShortCircuitLiveData);


                    if (viewModelShortCircuitLiveData != null) {
                        // read ViewModel.shortCircuitLiveData.getValue()
                        viewModelShortCircuitLiveDataValue = viewModelShortCircuitLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cellOverDischargeLiveData
                        viewModelCellOverDischargeLiveData = viewModel.getCellOverDischargeLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelCellOverDischargeLiveData);


                    if (viewModelCellOverDischargeLiveData != null) {
                        // read ViewModel.cellOverDischargeLiveData.getValue()
                        viewModelCellOverDischargeLiveDataValue = viewModelCellOverDischargeLiveData.getValue();
                    }
            }
        }
        // View updates test the same masks as the reads above, so a view is repainted only when
        // its LiveData was re-read in this pass; the views are not in flag order, e.g. errorView1
        // follows cellOverChargeLiveData (0x20) and errorView8 follows overCurrentLiveData (0x1).
        if ((dirtyFlags & 0x620L) != 0) {

            // The Integer from the LiveData is treated as a color and wrapped in a drawable for
            // the background; a missing value unboxes to 0, a transparent one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellOverChargeLiveDataValue)));
        }
        // errorView2 follows overChargeLiveData, gated by 0x700.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverChargeLiveDataValue)));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargingHighTemLiveDataValue)));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView4, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellOverDischargeLiveDataValue)));
        }
        // errorView5 follows overDischargeLiveData, bit 1 (0x2).
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView5, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverDischargeLiveDataValue)));
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView6, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisChargingHighTemLiveDataValue)));
        }
        // errorView7 follows shortCircuitLiveData, bit 6 (0x40).
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView7, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShortCircuitLiveDataValue)));
        }
        // In the overCurrent example above, this is the only view repainted, since 0x1 & 0x601 is
        // nonzero and every other view's mask gives 0.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView8, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverCurrentLiveDataValue)));
        }
        // errorView9 follows chargingLowTemLiveData, bit 2 (0x4).
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView9, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargingLowTemLiveDataValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overCurrentLiveData
        flag 1 (0x2L): viewModel.overDischargeLiveData
        flag 2 (0x4L): viewModel.chargingLowTemLiveData
        flag 3 (0x8L): viewModel.disChargingHighTemLiveData
        flag 4 (0x10L): viewModel.chargingHighTemLiveData
        flag 5 (0x20L): viewModel.cellOverChargeLiveData
        flag 6 (0x40L): viewModel.shortCircuitLiveData
        flag 7 (0x80L): viewModel.cellOverDischargeLiveData
        flag 8 (0x100L): viewModel.overChargeLiveData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
