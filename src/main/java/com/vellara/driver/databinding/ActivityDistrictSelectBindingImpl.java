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
import com.vellara.driver.viewmodel.DistrictSelectViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityDistrictSelectBindingImpl extends ActivityDistrictSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.mapview, 3);
    sViewsWithIds.put(R.id.region_box, 4);
    sViewsWithIds.put(R.id.region_title, 5);
    sViewsWithIds.put(R.id.rv_district, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.tv_save_title, 8);
    sViewsWithIds.put(R.id.tv_save_title_sub, 9);
    sViewsWithIds.put(R.id.btn_ok, 10);
  }

  private long mDirtyFlags = -1L;

  public ActivityDistrictSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityDistrictSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        , (com.amap.api.maps.MapView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.btnRetry.setTag(null);
    this.regionContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
      setViewModel((com.vellara.driver.viewmodel.DistrictSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DistrictSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowRetryBtn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowRetryBtn(MutableStateFlow<Boolean> ViewModelIsShowRetryBtn,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelIsShowRetryBtnViewVISIBLEViewGONE = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.vellara.driver.viewmodel.DistrictSelectViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow viewModelIsShowRetryBtn = null;
    java.lang.Boolean viewModelIsShowRetryBtnValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          viewModelIsShowRetryBtn = viewModel.isShowRetryBtn();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShowRetryBtn);

        if (viewModelIsShowRetryBtn != null) {
          viewModelIsShowRetryBtnValue = (java.lang.Boolean) viewModelIsShowRetryBtn.getValue();
        }

        if((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRetryBtnValue)
                ? 0x10L
                : 0x8L;
        }
        viewModelIsShowRetryBtnViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRetryBtnValue)
            ? android.view.View.VISIBLE
            : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.btnRetry.setVisibility(viewModelIsShowRetryBtnViewVISIBLEViewGONE);
    }
  }
}
