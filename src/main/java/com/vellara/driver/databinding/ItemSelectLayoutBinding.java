package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

public abstract class ItemSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivSlt;

  @NonNull
  public final TextView tvName;

  protected ItemSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ImageView ivSlt, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivSlt = ivSlt;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectLayoutBinding>inflateInternal(inflater, R.layout.item_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectLayoutBinding>inflateInternal(inflater, R.layout.item_select_layout, null, false, component);
  }

  @NonNull
  public static ItemSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectLayoutBinding)bind(component, view, R.layout.item_select_layout);
  }
}
