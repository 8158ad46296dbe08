/*
 * One entry of a business's ad list: a unit id that AdConfig.get treats as a manifest setting
 * name, a platform code (1 AdMob, 2 Facebook, as getPlatform returns) and a priority; appId and
 * positionId have setters only.
 */
package com.sysarix.ad.base.bean;

public class AdInfoBean {
    private String appId;
    private String unitId;
    private int priority;
    private int positionId;
    private int platform;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
