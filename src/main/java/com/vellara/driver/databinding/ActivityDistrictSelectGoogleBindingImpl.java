/*
 * Locates the layout's views once and keeps one view property, the retry button's visibility, in
 * step with a boolean state flow on the view model. Setting a model, a flow emission or
 * invalidateAll only sets a bit in mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears those bits, re-reads the flow and re-registers for its emissions. Emissions arrive
 * through onFieldChange under local field 0, so the registration index and the switch case must
 * stay equal.
 */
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

public class ActivityDistrictSelectGoogleBindingImpl extends ActivityDistrictSelectGoogleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1, the root
    // and the retry button, are absent because they are located through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.region_box, 3);
    sViewsWithIds.put(R.id.region_title, 4);
    sViewsWithIds.put(R.id.rv_district, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.tv_save_title, 7);
    sViewsWithIds.put(R.id.tv_save_title_sub, 8);
    sViewsWithIds.put(R.id.btn_ok, 9);
  }

  /**
   * Bit 0x1 means the retry flow emitted, 0x2 that a new view model was set, and 0x4 that
   * everything must be rebound. The constructor's invalidateAll replaces the initial all-ones
   * value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityDistrictSelectGoogleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, one slot for each view index from 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityDistrictSelectGoogleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields: the isShowRetryBtn flow only.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The binding tags were needed only to locate these two views, so they are removed once the
    // references are stored.
    this.btnRetry.setTag(null);
    this.regionContent.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to read the model and set the button's visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, including the initial all-ones value before invalidateAll
   * runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns true only for BR.viewModel; any other id is reported as not set. A value of the wrong
   * type fails the cast with a ClassCastException.
   */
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

  /**
   * Marks bit 0x2, which falls inside the 0x7 mask, so the next pass re-reads the flow from the
   * new model.
   */
  @Override
  public void setViewModel(@Nullable DistrictSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Returning true makes ViewDataBinding schedule a rebind; an unknown local field index returns
   * false.
   */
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
    // Only a whole-object change, fieldId BR._all, marks the flow dirty; any other field id is
    // reported as no change.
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
    // Copying and then zeroing under the lock means changes that arrive during this pass set fresh
    // bits and get their own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.vellara.driver.viewmodel.DistrictSelectViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow viewModelIsShowRetryBtn = null;
    java.lang.Boolean viewModelIsShowRetryBtnValue = null;

    // 0x7 covers all three dirty bits, so any of them leads to re-reading the flow.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.isShowRetryBtn
          viewModelIsShowRetryBtn = viewModel.isShowRetryBtn();
        }
        // Points local field 0 at the current flow, or drops the observation when the model is
        // null, so later emissions reach onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShowRetryBtn);


        if (viewModelIsShowRetryBtn != null) {
          // read viewModel.isShowRetryBtn.getValue()
          viewModelIsShowRetryBtnValue = (java.lang.Boolean) viewModelIsShowRetryBtn.getValue();
        }

        if((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRetryBtnValue)
                ? 0x10L
                : 0x8L;
        }
        // safeUnbox turns a null value, from a missing model or flow, into false, so the button
        // becomes GONE; a value of true gives VISIBLE.
        viewModelIsShowRetryBtnViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRetryBtnValue)
            ? android.view.View.VISIBLE
            : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.btnRetry.setVisibility(viewModelIsShowRetryBtnViewVISIBLEViewGONE);
    }
  }
}
