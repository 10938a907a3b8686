package com.vellara.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellara.driver.R;
import com.vellara.driver.ui.views.StrokeTextView;
import com.vellara.driver.viewmodel.MainViewModel;
import com.youth.banner.Banner;

/**
 * Binding for fragment_main, the home page. The two service time rows are included layout_service_time bindings.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actContentView;

  @NonNull
  public final TextView actTotalDetail;

  @NonNull
  public final TextView actTotalPrice;

  @NonNull
  public final LinearLayout actView;

  @NonNull
  public final Button active;

  @NonNull
  public final RecyclerView activeRecyclerView;

  @NonNull
  public final ConstraintLayout bgWhite;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView currentServiceOrders;

  @NonNull
  public final ImageView driverIcon;

  @NonNull
  public final FrameLayout emptyOrderLayout;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Button heatmap;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeTips;

  @NonNull
  public final NestedScrollView landingContent;

  @NonNull
  public final TextView mainActiveRight;

  @NonNull
  public final TextView mainActiveTitle;

  @NonNull
  public final FrameLayout mainLlInviteAct;

  @NonNull
  public final TextView mainRecentOrder;

  @NonNull
  public final LinearLayout mainRestBtn;

  @NonNull
  public final LinearLayout mainRestBtnBox;

  @NonNull
  public final TextView mainServiceMode;

  @NonNull
  public final LayoutServiceTimeBinding mainServiceTime;

  @NonNull
  public final LinearLayout mainServiceTimeBox;

  @NonNull
  public final LayoutServiceTimeBinding mainServiceTimeNormal;

  @NonNull
  public final Button mainStateBtn;

  @NonNull
  public final StrokeTextView mainTvInviteAct;

  @NonNull
  public final StrokeTextView mainTvInviteActStroke;

  @NonNull
  public final Button myOrder;

  @NonNull
  public final TextView myOrderTips;

  @NonNull
  public final TextView orderCnt;

  @NonNull
  public final TextView orderCntTips;

  @NonNull
  public final Button orderHall;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button wallet;

  @Bindable
  protected MainViewModel mViewModel;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actContentView, TextView actTotalDetail, TextView actTotalPrice,
      LinearLayout actView, Button active, RecyclerView activeRecyclerView,
      ConstraintLayout bgWhite, TextView btnRetry, FrameLayout content,
      RecyclerView currentServiceOrders, ImageView driverIcon, FrameLayout emptyOrderLayout,
      LinearLayout fragmentContainer, Button heatmap, Banner homeBanner, TextView income,
      TextView incomeTips, NestedScrollView landingContent, TextView mainActiveRight,
      TextView mainActiveTitle, FrameLayout mainLlInviteAct, TextView mainRecentOrder,
      LinearLayout mainRestBtn, LinearLayout mainRestBtnBox, TextView mainServiceMode,
      LayoutServiceTimeBinding mainServiceTime, LinearLayout mainServiceTimeBox,
      LayoutServiceTimeBinding mainServiceTimeNormal, Button mainStateBtn,
      StrokeTextView mainTvInviteAct, StrokeTextView mainTvInviteActStroke, Button myOrder,
      TextView myOrderTips, TextView orderCnt, TextView orderCntTips, Button orderHall,
      SwipeRefreshLayout swipeRefreshLayout, Button wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actContentView = actContentView;
    this.actTotalDetail = actTotalDetail;
    this.actTotalPrice = actTotalPrice;
    this.actView = actView;
    this.active = active;
    this.activeRecyclerView = activeRecyclerView;
    this.bgWhite = bgWhite;
    this.btnRetry = btnRetry;
    this.content = content;
    this.currentServiceOrders = currentServiceOrders;
    this.driverIcon = driverIcon;
    this.emptyOrderLayout = emptyOrderLayout;
    this.fragmentContainer = fragmentContainer;
    this.heatmap = heatmap;
    this.homeBanner = homeBanner;
    this.income = income;
    this.incomeTips = incomeTips;
    this.landingContent = landingContent;
    this.mainActiveRight = mainActiveRight;
    this.mainActiveTitle = mainActiveTitle;
    this.mainLlInviteAct = mainLlInviteAct;
    this.mainRecentOrder = mainRecentOrder;
    this.mainRestBtn = mainRestBtn;
    this.mainRestBtnBox = mainRestBtnBox;
    this.mainServiceMode = mainServiceMode;
    this.mainServiceTime = mainServiceTime;
    this.mainServiceTimeBox = mainServiceTimeBox;
    this.mainServiceTimeNormal = mainServiceTimeNormal;
    this.mainStateBtn = mainStateBtn;
    this.mainTvInviteAct = mainTvInviteAct;
    this.mainTvInviteActStroke = mainTvInviteActStroke;
    this.myOrder = myOrder;
    this.myOrderTips = myOrderTips;
    this.orderCnt = orderCnt;
    this.orderCntTips = orderCntTips;
    this.orderHall = orderHall;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wallet = wallet;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
