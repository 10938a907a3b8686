package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.vellara.driver.BR;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.HeatMapViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityHeatMapBindingImpl extends ActivityHeatMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapview, 4);
    sViewsWithIds.put(R.id.btnBack, 5);
    sViewsWithIds.put(R.id.orderBtnLocation, 6);
    sViewsWithIds.put(R.id.ll_legend, 7);
    sViewsWithIds.put(R.id.bg_one, 8);
    sViewsWithIds.put(R.id.bg_two, 9);
    sViewsWithIds.put(R.id.infoBox, 10);
    sViewsWithIds.put(R.id.tvOrderNumTitle, 11);
    sViewsWithIds.put(R.id.ivNavi, 12);
    sViewsWithIds.put(R.id.fixedMarker, 13);
  }

  private long mDirtyFlags = -1L;

  public ActivityHeatMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityHeatMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[7]
        , (com.amap.api.maps.MapView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    this.heatContent.setTag(null);
    this.tvAddress.setTag(null);
    this.tvOrderNum.setTag(null);
    this.tvTips.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      setViewModel((com.vellara.driver.viewmodel.HeatMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HeatMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessageInfo((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOrderCount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelAddressText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessageInfo(MutableStateFlow<String> ViewModelMessageInfo,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOrderCount(MutableStateFlow<String> ViewModelOrderCount,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddressText(MutableStateFlow<String> ViewModelAddressText,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
    com.vellara.driver.viewmodel.HeatMapViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow viewModelMessageInfo = null;
    java.lang.String viewModelMessageInfoValue = null;
    kotlinx.coroutines.flow.MutableStateFlow viewModelOrderCount = null;
    java.lang.String viewModelOrderCountValue = null;
    kotlinx.coroutines.flow.MutableStateFlow viewModelAddressText = null;
    java.lang.String viewModelAddressTextValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelMessageInfo = viewModel.getMessageInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageInfo);

                if (viewModelMessageInfo != null) {
                    viewModelMessageInfoValue = (java.lang.String) viewModelMessageInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelOrderCount = viewModel.getOrderCount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOrderCount);

                if (viewModelOrderCount != null) {
                    viewModelOrderCountValue = (java.lang.String) viewModelOrderCount.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelAddressText = viewModel.getAddressText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAddressText);

                if (viewModelAddressText != null) {
                    viewModelAddressTextValue = (java.lang.String) viewModelAddressText.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressTextValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, viewModelOrderCountValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, viewModelMessageInfoValue);
    }
  }
}
