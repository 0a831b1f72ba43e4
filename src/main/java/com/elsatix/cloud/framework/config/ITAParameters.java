/*
 * Holds shared compile-time settings: names of extra fields, server host names, UDP ports, cipher
 * settings, intervals, input length limits and protocol sizes. There are no methods or state, and
 * callers read the static fields directly. Primitive and String constants with constant
 * initializers are inlined by javac, so changing one of those values means recompiling the classes
 * that use it.
 */
package com.elsatix.cloud.framework.config;

public class ITAParameters {

    /* 设备操作系统 */
    public static final int OS_ANDROID = 0;

    /* iota app 交互数据中的需要处理的字段 */
    public static final String EXTRA_COMMAND_HOLDER = "command";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_DEVICE_ID = "deviceId";
    public static final String EXTRA_COMMAND_BYTES = "cmdBytes";
    public static final String EXTRA_SENDER_PORT = "senderPort";
    public static final String EXTRA_APP_PACKAGENAME = "packagename";
    public static final String EXTRA_APP_SERVICE_AREA = "service_area";
    public static final String EXTRA_AUTHORITY = "authority";

    /* 发送的udp消息前需要返回本机ip地址的字段 */
    public static final String EXTRA_IP_ADDRESS= "ipAddress";
    public static final String EXTRA_SERIAL_NUMBER = "serial";

    public static final String METADATA_APP_AUTHORITY = "ITAAppAuthority";

    /* ProtocolBuffer协议相关的字段长度 */
    public static final int PROTOCOL_PREFIX_LEN = 4;	//协议包前缀长度(备用)
    public static final int PROTOCOL_ID_LEN = 8;
    /**
     * Evaluates to 5, the 4-byte prefix length plus one byte.
     */
    public static final int PROTOCOL_UNENCRYPT_LEN = PROTOCOL_PREFIX_LEN+1;
    /**
     * 0xFFFF is 65535, with every bit of a 16-bit field set.
     */
    public static final int PROTOCOL_DEFAULT_INFO = 0xFFFF;

    /** 同步包头 */
    public static final byte[] SYNC_HEAD = {(byte)0xfa, (byte)0xfa};

    public static final String TCP_HOST_CHINA_SERVER = "app.cloud-service.example";
    public static final String TCP_HOST_CHINA_DEVICE = "device.cloud-service.example";
    public static final String TCP_HOST_AMERICA_SERVER = "app.america.cloud-service.example";
    public static final String TCP_HOST_AMERICA_DEVICE = "device.america.cloud-service.example";
    public static final String TCP_HOST_DEBUG = "develop.cloud-service.example";
    public static final String CLOUD_CONNECTION = "cloudStubAddress";

    /* UDP Gate Port */
    public static final int HTML_PORT = 8082;
    public static final int MICRO_RECEIVE_PORT = 8091;
    public static final String UDP_BROADCAST_HOST = "255.255.255.255";
    public static final int MACRO_PORT = 17777;
    public static final int MICRO_SEND_PORT = 2333;

    public static final boolean ENABLE_CRYPTOGRAPH = true;
    public static final String ALGORITHM = "AES";
    /**
     * Joined to ALGORITHM with a slash, this gives "AES/CBC/PKCS5PADDING", the
     * algorithm/mode/padding form that javax.crypto.Cipher.getInstance accepts.
     */
    public static final String BLOCK_MODE = "CBC/PKCS5PADDING";

    /* UDP Interval */
    public static final int DEFAULT_INTERVAL = 20 * 1000;
    /**
     * This evaluates to 5000, a quarter of DEFAULT_INTERVAL's 20000, and equals
     * DEFAULT_MACRO_TIMEOUT.
     */
    public static final int DEVICE_FOUND_INTERVAL = 5 * 1000;

    /* user name max count */
    public static final int MAX_USERNAME_COUNT = 20;

    /* password max count */
    public static final int MAX_PASSWORD_COUNT = 40;

    /* email max count */
    public static final int MAX_EMAIL_COUNT = 50;

    /** 国际化手机号登录，默认使用中国区号*/
    public static final String VALUE_USERZONE_DEFAULT = "86";

    /* protocol reserve size, Protocol Buffer can contain up to 200 KB data */
    public static final int PROTOCOL_MAX_LENGTH = 200 * 1024;

    public static final int DEFAULT_MACRO_TIMEOUT = 5000;
}
