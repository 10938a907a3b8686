package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellara.driver.R;

/**
 * Binding for the dialog_country_code layout; each field is one of its views with an id.
 */
public abstract class DialogCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCodeCh;

  @NonNull
  public final TextView countryCodeHk;

  protected DialogCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCodeCh, TextView countryCodeHk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeCh = countryCodeCh;
    this.countryCodeHk = countryCodeHk;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCountryCodeBinding>inflateInternal(inflater, R.layout.dialog_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCountryCodeBinding>inflateInternal(inflater, R.layout.dialog_country_code, null, false, component);
  }

  public static DialogCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCountryCodeBinding)bind(component, view, R.layout.dialog_country_code);
  }
}
