package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the dialog_version_update layout; each field is one of its views with an id.
 */
public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView tvVersionName;

  protected DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, Button negativeButton, Button positiveButton, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
  }

  public static DialogVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
  }
}
