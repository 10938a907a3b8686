package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the dialog_company_select layout; each field is one of its views with an id.
 */
public abstract class DialogCompanySelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final RadioGroup teamGroup;

  protected DialogCompanySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, RadioGroup teamGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.teamGroup = teamGroup;
  }

  @NonNull
  public static DialogCompanySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompanySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompanySelectBinding>inflateInternal(inflater, R.layout.dialog_company_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompanySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompanySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCompanySelectBinding>inflateInternal(inflater, R.layout.dialog_company_select, null, false, component);
  }

  public static DialogCompanySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompanySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompanySelectBinding)bind(component, view, R.layout.dialog_company_select);
  }
}
