package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.driver.R;

/**
 * Binding for the fragment_main_test layout; each field is one of its views with an id.
 */
public abstract class FragmentMainTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGrabOrder;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final Button btnOrderHall;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final Button btnStartNavi;

  @NonNull
  public final Button btnStartOrder;

  @NonNull
  public final Button btnStartPlay;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button btnStopRecord;

  @NonNull
  public final Button btnUpdateTest;

  @NonNull
  public final Button btnWebViewRegister;

  @NonNull
  public final Button btnWebViewTest;

  @NonNull
  public final Button btnWebViewUser;

  @NonNull
  public final Button btnWeixin;

  @NonNull
  public final RecyclerView contentList;

  protected FragmentMainTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGrabOrder, Button btnLogout, Button btnOrderDetail, Button btnOrderHall,
      Button btnPermission, Button btnStartNavi, Button btnStartOrder, Button btnStartPlay,
      Button btnStartRecord, Button btnStopRecord, Button btnUpdateTest, Button btnWebViewRegister,
      Button btnWebViewTest, Button btnWebViewUser, Button btnWeixin, RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrabOrder = btnGrabOrder;
    this.btnLogout = btnLogout;
    this.btnOrderDetail = btnOrderDetail;
    this.btnOrderHall = btnOrderHall;
    this.btnPermission = btnPermission;
    this.btnStartNavi = btnStartNavi;
    this.btnStartOrder = btnStartOrder;
    this.btnStartPlay = btnStartPlay;
    this.btnStartRecord = btnStartRecord;
    this.btnStopRecord = btnStopRecord;
    this.btnUpdateTest = btnUpdateTest;
    this.btnWebViewRegister = btnWebViewRegister;
    this.btnWebViewTest = btnWebViewTest;
    this.btnWebViewUser = btnWebViewUser;
    this.btnWeixin = btnWeixin;
    this.contentList = contentList;
  }

  @NonNull
  public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTestBinding>inflateInternal(inflater, R.layout.fragment_main_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTestBinding>inflateInternal(inflater, R.layout.fragment_main_test, null, false, component);
  }

  public static FragmentMainTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainTestBinding)bind(component, view, R.layout.fragment_main_test);
  }
}
