/*
 * Two constants with no fields, declared in order CHINA, then AMERICA.
 */
package com.elsatix.cloud.framework.protocol;

/**
 * 服务器
 */
public enum ServiceIP {

    CHINA,

    AMERICA;
}
