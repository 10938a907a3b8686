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
import com.liys.view.LineProView;
import com.vellara.driver.R;
import com.vellara.driver.viewmodel.GrabRealTimeOrderViewModel;

public abstract class ActivityGrabRealtimeOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGrabOrder;

  @NonNull
  public final TextView grabBack;

  @NonNull
  public final LineProView lineProgressView;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final MapView routeMap;

  @NonNull
  public final TextView startDistance;

  @Bindable
  protected GrabRealTimeOrderViewModel mViewModel;

  protected ActivityGrabRealtimeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGrabOrder, TextView grabBack, LineProView lineProgressView,
      TextView orderLocation, MapView routeMap, TextView startDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrabOrder = btnGrabOrder;
    this.grabBack = grabBack;
    this.lineProgressView = lineProgressView;
    this.orderLocation = orderLocation;
    this.routeMap = routeMap;
    this.startDistance = startDistance;
  }

  public abstract void setViewModel(@Nullable GrabRealTimeOrderViewModel viewModel);

  @Nullable
  public GrabRealTimeOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGrabRealtimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabRealtimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabRealtimeOrderBinding>inflateInternal(inflater, R.layout.activity_grab_realtime_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGrabRealtimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabRealtimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabRealtimeOrderBinding>inflateInternal(inflater, R.layout.activity_grab_realtime_order, null, false, component);
  }

  @NonNull
  public static ActivityGrabRealtimeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabRealtimeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrabRealtimeOrderBinding)bind(component, view, R.layout.activity_grab_realtime_order);
  }
}
