/*
 * Locates the heat-map layout's thirteen views once and keeps three text views in step with three
 * string state flows on the view model: messageInfo feeds tvTips, orderCount feeds tvOrderNum, and
 * addressText feeds tvAddress. Each flow has its own local field index and dirty bit, so one
 * emission rebinds only its own text view. Setting a new model or calling invalidateAll rebinds
 * all three. Changes only set bits and schedule a rebind; executeBindings later takes and clears
 * the bits, re-reads the affected flows and re-registers for their emissions.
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
import com.vellara.driver.viewmodel.HeatMapViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityHeatMapGoogleBindingImpl extends ActivityHeatMapGoogleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3, the root and the three
    // text views, are located through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.orderBtnLocation, 5);
    sViewsWithIds.put(R.id.ll_legend, 6);
    sViewsWithIds.put(R.id.bg_one, 7);
    sViewsWithIds.put(R.id.bg_two, 8);
    sViewsWithIds.put(R.id.infoBox, 9);
    sViewsWithIds.put(R.id.tvOrderNumTitle, 10);
    sViewsWithIds.put(R.id.ivNavi, 11);
    sViewsWithIds.put(R.id.fixedMarker, 12);
  }

  /**
   * Bits: 0x1 messageInfo emitted, 0x2 orderCount emitted, 0x4 addressText emitted, 0x8 new view
   * model, and 0x10 rebind everything. The constructor's invalidateAll replaces the initial
   * all-ones value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivityHeatMapGoogleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the bindings array, one slot for each view index from 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityHeatMapGoogleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed local fields, one per string flow. Their indexes 0, 1 and 2 must match the cases
    // in onFieldChange and the registrations in executeBindings.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags were needed only to locate these four views, so they are removed once the
    // references are stored.
    this.heatContentGoogle.setTag(null);
    this.tvAddress.setTag(null);
    this.tvOrderNum.setTag(null);
    this.tvTips.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings read all three flows and fill all three text views.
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

  /**
   * Returns true only for BR.viewModel, and a wrong-typed value fails the cast with a
   * ClassCastException.
   */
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

  /**
   * Sets only bit 0x8, which is part of every per-flow mask, so all three flows are re-read and
   * re-registered against the new model.
   */
  @Override
  public void setViewModel(@Nullable HeatMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Routes an emission by local field index to the handler that sets that flow's dirty bit. A true
   * result tells ViewDataBinding to schedule a rebind, and an unknown index returns false.
   */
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
    // Only fieldId BR._all counts as a change; the two handlers below follow the same rule.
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
    // Snapshotting and clearing under the lock means changes arriving mid-pass set new bits for a
    // later rebind instead of being lost.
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

    // 0x1f is all five dirty bits; when none of them is set, nothing is read or written.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is 0x10, 0x8 and 0x1: a full rebind, a new model, or a messageInfo emission. For
        // example, an orderCount emission alone sets 0x2, so this block and the addressText block
        // are skipped and only tvOrderNum is updated.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageInfo
                    viewModelMessageInfo = viewModel.getMessageInfo();
                }
                // Points local field 0 at the current messageInfo flow, or clears the observation
                // when the model is null, so later emissions reach onFieldChange with index 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageInfo);


                if (viewModelMessageInfo != null) {
                    // read viewModel.messageInfo.getValue()
                    viewModelMessageInfoValue = (java.lang.String) viewModelMessageInfo.getValue();
                }
        }
        // 0x1a adds the orderCount bit 0x2 to the full-rebind and new-model bits.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderCount
                    viewModelOrderCount = viewModel.getOrderCount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOrderCount);


                if (viewModelOrderCount != null) {
                    // read viewModel.orderCount.getValue()
                    viewModelOrderCountValue = (java.lang.String) viewModelOrderCount.getValue();
                }
        }
        // 0x1c adds the addressText bit 0x4 to the same two shared bits.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAddressText);


                if (viewModelAddressText != null) {
                    // read viewModel.addressText.getValue()
                    viewModelAddressTextValue = (java.lang.String) viewModelAddressText.getValue();
                }
        }
    }
    // Each setText uses the same mask as its read block, so a text view is written only when its
    // value was just read. A null model or flow leaves that value null.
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
