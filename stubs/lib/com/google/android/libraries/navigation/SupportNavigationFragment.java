// Stand-in for the Navigation SDK's SupportNavigationFragment (com.google.android.libraries.navigation): a plain fragment showing a NavigationView.
package com.google.android.libraries.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;

public class SupportNavigationFragment extends Fragment {
    private NavigationView navigationView;

    public SupportNavigationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavigationView view = navigationView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        navigationView().getMapAsync(callback);
    }

    public void setCustomControl(View control, CustomControlPosition position) {
        navigationView().setCustomControl(control, position);
    }

    public void showRouteOverview() {
        navigationView().showRouteOverview();
    }

    // The header, cards, speedometer, buttons and night mode below are pictures the navigation view draws; none are drawn here.
    public void setHeaderEnabled(boolean enabled) {
    }

    public void setEtaCardEnabled(boolean enabled) {
    }

    public void setTripProgressBarEnabled(boolean enabled) {
    }

    public void setRecenterButtonEnabled(boolean enabled) {
    }

    public void setSpeedometerEnabled(boolean enabled) {
    }

    public void setSpeedLimitIconEnabled(boolean enabled) {
    }

    public void setTrafficPromptsEnabled(boolean enabled) {
    }

    public void setTrafficIncidentCardsEnabled(boolean enabled) {
    }

    public void setForceNightMode(int forceNightMode) {
    }

    private NavigationView navigationView() {
        if (navigationView == null) navigationView = new NavigationView(requireContext());
        return navigationView;
    }
}
