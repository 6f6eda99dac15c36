package com.vivo.mobilead.model;

/**
 * Stand-in for the ad service's privacy controller, which the app implements.
 */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanPersonalRecommend();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseWriteExternal();
}
