package com.elsatix.cloud.framework.obj;

/**
 * <b><u>Data Description</u></b><br>
 * We can use the flag to store some states thus reduce the count of variables.
 */
public class ITAAppInfo {

    /**
     * ConnectType enum
     */
    public enum ConnectType { NOTINIT, CONNECTED, DISCONNECT };

    public static final int FLAG_APP_AUTHORISED = 0x01;
    public static final int FLAG_USER_LOGIN = 0x01<<1;

    private String mPackageName;
    // Store authority of software
    private String mAuthority;
    private int mFlag;
    // Login user info
    private ITAUserInfo mLoginUser;

    public ITAAppInfo(String packageName) {
        mPackageName = packageName;
    }

    // ------------------ getter/setter methods ------------------

    // Get
    public String getPackageName() {
        return mPackageName;
    }
    // Set
    public void setAuthority(String authority) {
        mAuthority = authority;
    }
    public String getAuthority() {
        return mAuthority;
    }
    public void enableAuthority(boolean enable) {
        // Clears only the authorised bit before setting it again, leaving the login bit untouched.
        int f = mFlag & (~FLAG_APP_AUTHORISED);
        mFlag = f | (enable ? FLAG_APP_AUTHORISED : 0x00);
    }
    public boolean isAuthorityEnabled() {
        return (mFlag & FLAG_APP_AUTHORISED) != 0;
    }
    // All about user login
    public void login(ITAUserInfo user) {
        mLoginUser = user;
        // The login bit is set even when user is null, so isUserLogin can be true while getUserId
        // returns null.
        mFlag |= FLAG_USER_LOGIN;
    }
    public void logout() {
        mLoginUser = null;
        mFlag &= (~FLAG_USER_LOGIN);
    }
    public boolean isUserLogin() {
        return (mFlag & FLAG_USER_LOGIN) != 0;
    }
    public String getUserId() {
        if (mLoginUser != null)
            return mLoginUser.getUserId();
        return null;
    }
    public ITAUserInfo getUserInfo() {
        return mLoginUser;
    }

    // Current socket connect type
    public ConnectType connectType = ConnectType.NOTINIT;
    public ConnectType getConnectType () {
        return connectType;
    }
    public void setConnectType (ConnectType connectType) {
        this.connectType = connectType;
    }

}
