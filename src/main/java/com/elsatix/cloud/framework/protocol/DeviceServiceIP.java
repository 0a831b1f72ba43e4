/*
 * Declares two constants, CHINA and AMERICA, with no fields or behaviour of their own.
 */
package com.elsatix.cloud.framework.protocol;

/**
 * 设备端服务器
 */
public enum DeviceServiceIP {

    CHINA,AMERICA;
}
