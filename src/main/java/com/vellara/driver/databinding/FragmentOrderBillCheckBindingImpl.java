/*
 * Binds the order bill-check screen and keeps the billCheckMoney text field in two-way sync with
 * viewModel.totalCost, a MutableLiveData<String>. setViewModel, or a change in totalCost, sets a
 * dirty bit and requests a rebind. executeBindings then reads totalCost, re-registers its LiveData
 * observer and pushes the value into the text field. On the pass after invalidateAll it also
 * installs a text watcher, and that watcher's inverse listener writes user edits back into
 * totalCost. The dirty flags are read and written only inside synchronized(this).
 */
package com.vellara.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public class FragmentOrderBillCheckBindingImpl extends FragmentOrderBillCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.bill_check_tips, 5);
        sViewsWithIds.put(R.id.base_money_recyclerView, 6);
        sViewsWithIds.put(R.id.money_content_layout, 7);
        sViewsWithIds.put(R.id.order_bill_check_money_content_tips1, 8);
        sViewsWithIds.put(R.id.order_bill_check_money_content_tips2, 9);
        sViewsWithIds.put(R.id.money_detail_recyclerView, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.slidingButton, 12);
        sViewsWithIds.put(R.id.fbtnBack, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener billCheckMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.totalCost
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billCheckMoney);
            com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCost = viewModel.getTotalCost();
                if (viewModelTotalCost != null) {
                    viewModelTotalCost.setValue(textString);
                }
            }
        }
    };

    /**
     * Collects the views into a 14-slot array indexed as in sViewsWithIds, then hands it to the
     * private constructor.
     */
    public FragmentOrderBillCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBillCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable sources tracked, the single totalCost LiveData that
        // executeBindings registers at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.vellara.driver.ui.views.CustomFloatingActionButton) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (id.ss564.lib.slidingbutton.SlidingButton) bindings[12]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.billCheckMoney.setTag(null);
        this.checkBillContent.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        // Forces the first binding pass, which sets the initial text and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, the flags with only flag 2, which
                // executeBindings uses both to refresh the text and to install the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2, the viewModel, is accepted; any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        // variable id of viewModel
        if (2 == variableId) {
            setViewModel((com.vellara.driver.viewmodel.ProcessOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.vellara.driver.viewmodel.ProcessOrderViewModel ViewModel) {
        // The model is not compared with the previous one, so setting the same model still marks
        // flag 1 and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the totalCost LiveData registered in executeBindings; returning true
        // tells the runtime to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCost, int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is flag 0 set, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalCostGetValue = null;
        com.vellara.driver.viewmodel.ProcessOrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCost = null;

        // Mask 0x7 covers all three flags. For example, a totalCost change sets only 0x1, so the
        // value is reread and the text refreshed, but the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalCost
                    viewModelTotalCost = viewModel.getTotalCost();
                }
                // Moves the observer to the current totalCost LiveData; when viewModel is null the
                // argument is null and any earlier observer is removed.
                updateLiveDataRegistration(0, viewModelTotalCost);


                if (viewModelTotalCost != null) {
                    // read viewModel.totalCost.getValue()
                    viewModelTotalCostGetValue = viewModelTotalCost.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text adapter leaves the view alone when the content is unchanged, so a value
            // that came from the user's own edit does not reset the cursor or loop through the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCheckMoney, viewModelTotalCostGetValue);
        }
        // Flag 2 is set only by invalidateAll, so the watcher is attached on the first binding
        // pass rather than on every rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billCheckMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , billCheckMoneyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCost
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
