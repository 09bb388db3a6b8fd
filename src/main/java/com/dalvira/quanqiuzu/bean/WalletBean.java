/*
 * Data holder for the wallet screen's two values, an available credit as a double and a download
 * address as a string, with no logic beyond its getters and setters.
 */
package com.dalvira.quanqiuzu.bean;

public class WalletBean {

    private double availableCredit;
    private String appDownloadUrl;

    public double getAvailableCredit() {
        return availableCredit;
    }

    public void setAvailableCredit(double availableCredit) {
        this.availableCredit = availableCredit;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
