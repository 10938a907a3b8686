package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.vellara.driver.BR;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.GrabOrderViewModel;

/**
 * Dirty bits: 0x1 to 0x10 are the useTime, startAddress, startAddressNoName, endAddress and
 * endAddressNoName LiveData, 0x20 a new view model and 0x40 a full invalidate.
 */
public class ActivityGrabOrderBindingImpl extends ActivityGrabOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.route_map, 6);
    sViewsWithIds.put(R.id.grab_back, 7);
    sViewsWithIds.put(R.id.order_location, 8);
    sViewsWithIds.put(R.id.btn_grab_order, 9);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityGrabOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityGrabOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 5
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.amap.api.maps.MapView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEndAddress.setTag(null);
    this.tvEndAddressNoName.setTag(null);
    this.tvStartAddress.setTag(null);
    this.tvStartAddressNoName.setTag(null);
    this.tvUseTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.vellara.driver.viewmodel.GrabOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GrabOrderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId > 4 || fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.vellara.driver.viewmodel.GrabOrderViewModel viewModel = mViewModel;
    java.lang.String viewModelUseTimeValue = null;
    java.lang.String viewModelStartAddressValue = null;
    java.lang.String viewModelStartAddressNoNameValue = null;
    java.lang.String viewModelEndAddressValue = null;
    java.lang.String viewModelEndAddressNoNameValue = null;

    if ((dirtyFlags & 0x61L) != 0) {
      MutableLiveData<java.lang.String> viewModelUseTime = null;
      if (viewModel != null) {
        // read viewModel.useTime
        viewModelUseTime = viewModel.getUseTime();
      }
      updateLiveDataRegistration(0, viewModelUseTime);
      if (viewModelUseTime != null) {
        viewModelUseTimeValue = viewModelUseTime.getValue();
      }
    }
    if ((dirtyFlags & 0x62L) != 0) {
      MutableLiveData<java.lang.String> viewModelStartAddress = null;
      if (viewModel != null) {
        // read viewModel.startAddress
        viewModelStartAddress = viewModel.getStartAddress();
      }
      updateLiveDataRegistration(1, viewModelStartAddress);
      if (viewModelStartAddress != null) {
        viewModelStartAddressValue = viewModelStartAddress.getValue();
      }
    }
    if ((dirtyFlags & 0x64L) != 0) {
      MutableLiveData<java.lang.String> viewModelStartAddressNoName = null;
      if (viewModel != null) {
        // read viewModel.startAddressNoName
        viewModelStartAddressNoName = viewModel.getStartAddressNoName();
      }
      updateLiveDataRegistration(2, viewModelStartAddressNoName);
      if (viewModelStartAddressNoName != null) {
        viewModelStartAddressNoNameValue = viewModelStartAddressNoName.getValue();
      }
    }
    if ((dirtyFlags & 0x68L) != 0) {
      MutableLiveData<java.lang.String> viewModelEndAddress = null;
      if (viewModel != null) {
        // read viewModel.endAddress
        viewModelEndAddress = viewModel.getEndAddress();
      }
      updateLiveDataRegistration(3, viewModelEndAddress);
      if (viewModelEndAddress != null) {
        viewModelEndAddressValue = viewModelEndAddress.getValue();
      }
    }
    if ((dirtyFlags & 0x70L) != 0) {
      MutableLiveData<java.lang.String> viewModelEndAddressNoName = null;
      if (viewModel != null) {
        // read viewModel.endAddressNoName
        viewModelEndAddressNoName = viewModel.getEndAddressNoName();
      }
      updateLiveDataRegistration(4, viewModelEndAddressNoName);
      if (viewModelEndAddressNoName != null) {
        viewModelEndAddressNoNameValue = viewModelEndAddressNoName.getValue();
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTime, viewModelUseTimeValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelStartAddressValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddressNoName, viewModelStartAddressNoNameValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelEndAddressValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddressNoName, viewModelEndAddressNoNameValue);
    }
  }
}
