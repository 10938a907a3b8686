// Stand-in for AMap's AMapCarInfo (com.amap.api.navi.model): the vehicle a route is planned for.
package com.amap.api.navi.model;

public class AMapCarInfo {
    private String carNumber;
    private String carType;
    private boolean restriction;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
