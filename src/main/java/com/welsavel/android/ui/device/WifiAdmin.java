/*
 * Wraps the system WifiManager to turn Wi-Fi on, scan, keep a filtered copy of scan results, join
 * a network by SSID and key, and report the current SSID and gateway address. mWifiList changes
 * only in getScanData() and clearCache(), so callers run scan() and later getScanData() before
 * reading getWifiList(). startScan() returns at once and results arrive later, so reading right
 * after scan() may still show the previous scan. connect() turns Wi-Fi on itself before adding the
 * network.
 */
package com.welsavel.android.ui.device;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi 扫描与连接（设备热点配对用），基于 WifiManager。
 */
public class WifiAdmin {

    /**
     * Only two security modes exist; connect() treats any value other than WIFICIPHER_NOPASS as
     * WPA with a pre-shared key.
     */
    public enum WifiCipherType {
        WIFICIPHER_NOPASS, WIFICIPHER_WPA
    }

    private final WifiManager mWifiManager;
    private final List<ScanResult> mWifiList = new ArrayList<>();

    public WifiAdmin(Context context) {
        // The application context is used so the long-lived WifiManager holds no Activity.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void scan() {
        mWifiManager.startScan();
    }

    /**
     * Copies the latest scan results (hidden networks without an SSID left out) into the list.
     */
    public void getScanData() {
        // Cleared first, so a null result from the system leaves the list empty rather than stale.
        mWifiList.clear();
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                // Access points sharing one SSID are all kept; only null or empty SSIDs are
                // skipped.
                if (result.SSID != null && result.SSID.length() > 0) {
                    mWifiList.add(result);
                }
            }
        }
    }

    public List<ScanResult> getWifiList() {
        // Returns the live list, not a copy, so later getScanData() or clearCache() calls change
        // what the caller holds.
        return mWifiList;
    }

    public void clearCache() {
        mWifiList.clear();
    }

    /**
     * Current network's SSID without the quotes Android adds.
     */
    public String getWIFISSID(Activity activity) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // A reported "MyHotspot" in quotes becomes MyHotspot; with no connection info the result
        // is an empty string.
        return info.getSSID().replace("\"", "");
    }

    public boolean connect(String ssid, String password, WifiCipherType type) {
        openWifi();
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects plain-text SSIDs and pre-shared keys wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int netId = mWifiManager.addNetwork(config);
        // addNetwork gives -1 when the system rejects the configuration, and nothing is enabled
        // then.
        if (netId == -1) {
            return false;
        }
        // Passing true makes the system disable the other configured networks. connect() returns
        // this result, not the outcome of reconnect().
        boolean ok = mWifiManager.enableNetwork(netId, true);
        mWifiManager.reconnect();
        return ok;
    }

    /**
     * The device's address on its hotspot: the gateway of the current Wi-Fi (DHCP), as a dotted string.
     */
    public String getIPAddress(Context context) {
        // When this system property is set, it replaces the DHCP lookup entirely.
        if (System.getProperty("app.deviceHost") != null) {
            return System.getProperty("app.deviceHost");
        }
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        int ip = dhcpInfo == null ? 0 : dhcpInfo.gateway;
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
