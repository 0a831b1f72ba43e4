package com.elsatix.cloud.framework.obj;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <b><u>Data Description</u></b><br>
 * It contains id, username, devices(MAP) owned by the user who invoke login interface successfully.
 */
public class ITAUserInfo {

    private String mUsername, mUserId;
    private int mUserConfigVersion;
    // Last raw login request
    private String mLastLoginRequest;
    // Use ArrayMap instead of map in favor of best memory performance.
    private ArrayMap<String, ITADeviceInfo> mDeviceMap = new ArrayMap<>();

    /**
     * Constructor function
     * @param username name of the user
     * @param userId ID of the user
     * @param version user config version
     */
    public ITAUserInfo(String username, String userId, int version) {
        mUsername = username;
        mUserId = userId;
        mUserConfigVersion = version;
    }

    public String getUserId() { return mUserId; }

    // Last login request
    public void setLastLoginRequest(String mLastLoginRequest) {
        this.mLastLoginRequest = mLastLoginRequest;
    }
    public String getLastLoginRequest() {
        return mLastLoginRequest;
    }

    /**
     * Insert new device into internal list
     * @param device info of the device
     */
    public void addDevice(ITADeviceInfo device) {
        // A device with an existing id replaces the earlier entry.
        mDeviceMap.put(device.getId(), device);
    }

    /**
     * Replace internal list with the given devices
     */
    public void resetDeviceList(List<ITADeviceInfo> list) {
        // Clears the map first; a null list throws after the old devices are already gone.
        mDeviceMap.clear();
        for (ITADeviceInfo deviceInfo : list)
            mDeviceMap.put(deviceInfo.getId(), deviceInfo);
    }

    /**
     * Fetch all device ids
     * @return A set contains devices' ids
     */
    public Set<String> getDeviceList() {
        // The key set is a live view of the map, so later adds or resets change it.
        return mDeviceMap.keySet();
    }
    public ITADeviceInfo[] getAllDevice() {
        // Typed empty array so that toArray returns ITADeviceInfo[]
        ITADeviceInfo[] devices = new ITADeviceInfo[0];
        List<ITADeviceInfo> devicesList = new ArrayList<>();
        for (ITADeviceInfo obj : mDeviceMap.values())
            devicesList.add(obj);

        return devicesList.toArray(devices);
    }

    /**
     * Get bound device config version.
     * @return always 0
     */
    public int getBoundDeviceConfigVersion(String deviceId) {
        ITADeviceInfo device;
        // The lookup result is never used and the method returns 0 for every input.
        if (deviceId != null && getDeviceList().contains(deviceId)) {
            device = mDeviceMap.get(deviceId);
        }

        return 0;
    }

    /**
     * Get username.
     * @return a string represents the username of current user, could be NULL
     */
    public String getUserName() {
        return mUsername;
    }

}
