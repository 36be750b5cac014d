/*
 * Implements the home binding around a set of dirty flags. The flags fill when the view model is
 * set or when either of its two LiveData sources emits, and each rebind recomputes only the views
 * whose inputs changed. A rebind reads deviceStateLiveData and bleStateLiveData from the model and
 * registers them as local fields 0 and 1, so later emissions come back through onFieldChange. It
 * then pushes the battery level, percent text, device name, address and connected-layout
 * visibility. The flags are swapped out under a lock at the start of executeBindings, so a change
 * during a pass triggers a fresh pass.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to pull in.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 10 of the bindings array; slots 0 to 5 are located by their
        // binding tags instead, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBtn, 6);
        sViewsWithIds.put(R.id.scanBtn, 7);
        sViewsWithIds.put(R.id.connectedTv, 8);
        sViewsWithIds.put(R.id.connectSwitch, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills an 11-slot array, with each view placed at its index from
     * sViewsWithIds or from its tag.
     */
    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: deviceStateLiveData as field 0 and
        // bleStateLiveData as field 1. Array indices pick each view, for example slot 4 for the
        // battery view and slots 9 and 10 for the switch and the list.
        super(bindingComponent, root, 2
            , (com.gartelor.anti.widget.BatteryView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            );
        // Views found by tag have their tags cleared once mapping is done.
        this.batteryView.setTag(null);
        this.connectedLayout.setTag(null);
        this.deviceAddressTv.setTag(null);
        this.deviceNameTv.setTag(null);
        this.levelTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full bind; invalidateAll replaces the all-ones initial value with just
        // the rebind-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both binding masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observed LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.gartelor.anti.MainViewModel) variable);
        }
        else {
            // An unknown variable id leaves the state untouched and reports false, so the caller
            // can tell the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.gartelor.anti.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x4 is in both binding masks, so a new model refreshes the battery views and the
            // connection views together.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its bindable mainViewModel property changed.
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 is
        // deviceStateLiveData and 1 is bleStateLiveData. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelDeviceStateLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState>) object, fieldId);
            case 1 :
                return onChangeMainViewModelBleStateLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelDeviceStateLiveData(androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState> MainViewModelDeviceStateLiveData, int fieldId) {
        // Only BR._all is handled, which is the id for a whole-value LiveData change; returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelBleStateLiveData(androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> MainViewModelBleStateLiveData, int fieldId) {
        // Marks bit 0x2, so a bleStateLiveData emission recomputes only the device name, address
        // and connected-layout visibility.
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
        // Copying and clearing under the lock keeps a change that lands mid-pass from being lost,
        // because that change sets a new bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelBleStateLiveDataName = null;
        java.lang.String mainViewModelBleStateLiveDataAddress = null;
        com.gartelor.anti.protocol.BatteryState mainViewModelDeviceStateLiveDataGetValue = null;
        com.gartelor.anti.database.entity.Device mainViewModelBleStateLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState> mainViewModelDeviceStateLiveData = null;
        com.gartelor.anti.MainViewModel mainViewModel = mMainViewModel;
        int mainViewModelDeviceStateLiveDataSoc = 0;
        java.lang.String mainViewModelDeviceStateLiveDataSocResourcesGetString = null;
        int mainViewModelBleStateLiveDataConnectState = 0;
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> mainViewModelBleStateLiveData = null;
        int connectedLayoutVisibility = 0;

        // 0xf covers all four flags; when none is set there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd means deviceStateLiveData, mainViewModel or rebind-all, so a
                // bleStateLiveData emission alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read mainViewModel != null
                        boolean mainViewModelJavaLangObjectNull = false;
                        // read mainViewModel.deviceStateLiveData
                        mainViewModelDeviceStateLiveData = null;
                        // read mainViewModel.deviceStateLiveData.getValue()
                        mainViewModelDeviceStateLiveDataGetValue = null;
                        // read mainViewModel.deviceStateLiveData.getValue().soc
                        mainViewModelDeviceStateLiveDataSoc = 0;
                        // read Integer.toString(mainViewModel.deviceStateLiveData.getValue().soc)
                        java.lang.String integerToStringMainViewModelDeviceStateLiveDataSoc = null;
                        // read levelTv.getResources()
                        android.content.res.Resources levelTvResources = levelTv.getResources();
                        // read levelTv.getResources().getString(R.string.percent)
                        java.lang.String levelTvResourcesPercent = null;

                        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                        if (mainViewModelJavaLangObjectNull) {


                                // read mainViewModel.deviceStateLiveData
                                mainViewModelDeviceStateLiveData = mainViewModel.getDeviceStateLiveData();
                        }
                        // Runs even when the LiveData is null; registering null drops any earlier
                        // observation, so switching models stops listening to the old source.
                        updateLiveDataRegistration(0, mainViewModelDeviceStateLiveData);


                        if (mainViewModelDeviceStateLiveData != null) {
                            // read mainViewModel.deviceStateLiveData.getValue()
                            mainViewModelDeviceStateLiveDataGetValue = mainViewModelDeviceStateLiveData.getValue();
                        }


                        // With no model, no LiveData or no value, soc stays 0 and the text reads
                        // "0" followed by the R.string.percent text; soc 85 gives "85" followed by
                        // that text.
                        if (mainViewModelDeviceStateLiveDataGetValue != null) {
                            // read mainViewModel.deviceStateLiveData.getValue().soc
                            mainViewModelDeviceStateLiveDataSoc = mainViewModelDeviceStateLiveDataGetValue.getSoc();
                        }
                        // read Integer.toString(mainViewModel.deviceStateLiveData.getValue().soc)
                        integerToStringMainViewModelDeviceStateLiveDataSoc = Integer.toString(mainViewModelDeviceStateLiveDataSoc);
                        // read levelTv.getResources().getString(R.string.percent)
                        levelTvResourcesPercent = levelTvResources.getString(R.string.percent);

                        // read Integer.toString(mainViewModel.deviceStateLiveData.getValue().soc) + levelTv.getResources().getString(R.string.percent)
                        mainViewModelDeviceStateLiveDataSocResourcesGetString = (integerToStringMainViewModelDeviceStateLiveDataSoc) + (levelTvResourcesPercent);
                }
                // 0xe means bleStateLiveData, mainViewModel or rebind-all.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read mainViewModel != null
                        boolean mainViewModelJavaLangObjectNull = false;
                        // read mainViewModel.bleStateLiveData
                        mainViewModelBleStateLiveData = null;
                        // read mainViewModel.bleStateLiveData.getValue()
                        mainViewModelBleStateLiveDataGetValue = null;
                        // read mainViewModel.bleStateLiveData.getValue().name
                        mainViewModelBleStateLiveDataName = null;
                        // read mainViewModel.bleStateLiveData.getValue().connectState
                        mainViewModelBleStateLiveDataConnectState = 0;
                        // read mainViewModel.bleStateLiveData.getValue().connectState == 2
                        boolean mainViewModelBleStateLiveDataConnectStateIntEquals2 = false;
                        // read mainViewModel.bleStateLiveData.getValue().address
                        mainViewModelBleStateLiveDataAddress = null;

                        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                        if (mainViewModelJavaLangObjectNull) {


                                // read mainViewModel.bleStateLiveData
                                mainViewModelBleStateLiveData = mainViewModel.getBleStateLiveData();
                        }
                        // Registering as field 1 routes later bleStateLiveData emissions to
                        // onChangeMainViewModelBleStateLiveData.
                        updateLiveDataRegistration(1, mainViewModelBleStateLiveData);


                        if (mainViewModelBleStateLiveData != null) {
                            // read mainViewModel.bleStateLiveData.getValue()
                            mainViewModelBleStateLiveDataGetValue = mainViewModelBleStateLiveData.getValue();
                        }


                        // A null Device leaves the name and address null and connectState at 0.
                        // Only connectState 2 makes connectedLayout VISIBLE; any other value,
                        // including that default 0, sets it to GONE.
                        if (mainViewModelBleStateLiveDataGetValue != null) {
                            // read mainViewModel.bleStateLiveData.getValue().name
                            mainViewModelBleStateLiveDataName = mainViewModelBleStateLiveDataGetValue.getName();
                            // read mainViewModel.bleStateLiveData.getValue().connectState
                            mainViewModelBleStateLiveDataConnectState = mainViewModelBleStateLiveDataGetValue.getConnectState();
                            // read mainViewModel.bleStateLiveData.getValue().address
                            mainViewModelBleStateLiveDataAddress = mainViewModelBleStateLiveDataGetValue.getAddress();
                        }
                        // read mainViewModel.bleStateLiveData.getValue().connectState == 2
                        mainViewModelBleStateLiveDataConnectStateIntEquals2 = mainViewModelBleStateLiveDataConnectState == 2;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(mainViewModelBleStateLiveDataConnectStateIntEquals2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read mainViewModel.bleStateLiveData.getValue().connectState == 2 ? View.VISIBLE : View.GONE
                        connectedLayoutVisibility = ((mainViewModelBleStateLiveDataConnectStateIntEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The writes reuse the same masks as the computations, so a view is written only when its
        // inputs were dirty.
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw soc int goes to setBatteryLevel, while levelTv gets the formatted string.
            com.gartelor.anti.binding.BindingKt.setBatteryLevel(this.batteryView, mainViewModelDeviceStateLiveDataSoc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTv, mainViewModelDeviceStateLiveDataSocResourcesGetString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility, address and name all come from the one Device value read in this pass,
            // so they match each other.
            this.connectedLayout.setVisibility(connectedLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAddressTv, mainViewModelBleStateLiveDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, mainViewModelBleStateLiveDataName);
        }
    }
    // dirty flag: 0x1 deviceStateLiveData, 0x2 bleStateLiveData, 0x4 mainViewModel, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
