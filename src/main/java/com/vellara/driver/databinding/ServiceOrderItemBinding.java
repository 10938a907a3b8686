/*
 * Holds the view references and factory methods for the service_order_item layout's binding,
 * leaving the binding logic to a subclass. Every inflate and bind overload ends in inflateInternal
 * or ViewDataBinding.bind with that layout id. Where the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ServiceOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView endAddress;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconPort;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final TextView portName;

  @NonNull
  public final Button serviceBtn;

  @NonNull
  public final TextView serviceTips;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  /**
   * The view references are fixed at construction and are final; _localFieldCount is the number of
   * observation slots the subclass uses.
   */
  protected ServiceOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endAddress, ImageView iconEnd, ImageView iconPhone, ImageView iconPort,
      ImageView iconStart, ImageView iconTime, ImageView iconVip, TextView portName,
      Button serviceBtn, TextView serviceTips, TextView startAddress, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endAddress = endAddress;
    this.iconEnd = iconEnd;
    this.iconPhone = iconPhone;
    this.iconPort = iconPort;
    this.iconStart = iconStart;
    this.iconTime = iconTime;
    this.iconVip = iconVip;
    this.portName = portName;
    this.serviceBtn = serviceBtn;
    this.serviceTips = serviceTips;
    this.startAddress = startAddress;
    this.startTime = startTime;
  }

  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the one set for the whole app, when the caller
    // supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates service_order_item under root. With attachToRoot false, the view takes root's
    // layout parameters but is not added to it.
    return inflateInternal(inflater, R.layout.service_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return a view with no parent; the caller has to add it to
    // a hierarchy.
    return inflateInternal(inflater, R.layout.service_order_item, null, false, component);
  }

  public static ServiceOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component as an Object.
   */
  @Deprecated
  public static ServiceOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the layout id tells the library
    // which binding to build for it.
    return (ServiceOrderItemBinding)bind(component, view, R.layout.service_order_item);
  }
}
