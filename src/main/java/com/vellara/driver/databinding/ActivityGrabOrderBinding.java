package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.GrabOrderViewModel;

public abstract class ActivityGrabOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGrabOrder;

  @NonNull
  public final TextView grabBack;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final MapView routeMap;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndAddressNoName;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartAddressNoName;

  @NonNull
  public final TextView tvUseTime;

  @Bindable
  protected GrabOrderViewModel mViewModel;

  protected ActivityGrabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGrabOrder, TextView grabBack, TextView orderLocation, MapView routeMap,
      TextView tvEndAddress, TextView tvEndAddressNoName, TextView tvStartAddress,
      TextView tvStartAddressNoName, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrabOrder = btnGrabOrder;
    this.grabBack = grabBack;
    this.orderLocation = orderLocation;
    this.routeMap = routeMap;
    this.tvEndAddress = tvEndAddress;
    this.tvEndAddressNoName = tvEndAddressNoName;
    this.tvStartAddress = tvStartAddress;
    this.tvStartAddressNoName = tvStartAddressNoName;
    this.tvUseTime = tvUseTime;
  }

  public abstract void setViewModel(@Nullable GrabOrderViewModel viewModel);

  @Nullable
  public GrabOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabOrderBinding>inflateInternal(inflater, R.layout.activity_grab_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabOrderBinding>inflateInternal(inflater, R.layout.activity_grab_order, null, false, component);
  }

  @NonNull
  public static ActivityGrabOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrabOrderBinding)bind(component, view, R.layout.activity_grab_order);
  }
}
