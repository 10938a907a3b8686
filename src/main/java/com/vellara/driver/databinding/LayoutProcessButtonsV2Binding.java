/*
 * Declares the view fields and two bindable variables, an isBackground flag and a
 * ProcessOrderViewModel, for the layout_process_buttons_v2 layout. It also provides static
 * factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;
import com.vellara.driver.viewmodel.ProcessOrderViewModel;

public abstract class LayoutProcessButtonsV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView orderBtnDetail;

    @NonNull
    public final LinearLayout orderBtnsMenu;

    @NonNull
    public final TextView tvUnreadMsgCount;

    /**
     * getIsBackground reads this field back; it is changed only through the abstract setter.
     */
    @Bindable
    protected boolean mIsBackground;

    @Bindable
    protected ProcessOrderViewModel mViewModel;

    /**
     * Stores the views that the subclass located; the local field count goes to the base class,
     * which uses it to size its observer tracking.
     */
    protected LayoutProcessButtonsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnCancel, ImageView orderBtnDetail, LinearLayout orderBtnsMenu,
        TextView tvUnreadMsgCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.orderBtnDetail = orderBtnDetail;
        this.orderBtnsMenu = orderBtnsMenu;
        this.tvUnreadMsgCount = tvUnreadMsgCount;
    }

    public abstract void setIsBackground(boolean IsBackground);

    public boolean getIsBackground() {
        return mIsBackground;
    }

    public abstract void setViewModel(@Nullable ProcessOrderViewModel ViewModel);

    @Nullable
    public ProcessOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutProcessButtonsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutProcessButtonsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutProcessButtonsV2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_process_buttons_v2, null, false, component);
    }

    @NonNull
    public static LayoutProcessButtonsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutProcessButtonsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (LayoutProcessButtonsV2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_process_buttons_v2, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutProcessButtonsV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutProcessButtonsV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutProcessButtonsV2Binding)bind(component, view, R.layout.layout_process_buttons_v2);
    }
}
