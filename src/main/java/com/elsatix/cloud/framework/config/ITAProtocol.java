/*
 * Defines the protocol's device ids, message field names, result codes and message tags as static
 * constants, with no methods or state. The KEY_ Strings name message fields. The CODE_ ints are
 * results, where CODE_SUCCESS is 0 and the others run 1 to 24. The TAG_ ints pick a message type
 * and fit in 16 unsigned bits. The two ids are runs of the character zero, 16 long for an
 * unspecified device and 4 long for the cloud, and the MARK bytes are single-bit masks for a
 * protocol tag byte.
 */
package com.elsatix.cloud.framework.config;

public class ITAProtocol {
    /** 未指定的 device id */
    public static final String ID_UNSPECIFIED = "0000000000000000";
    /** 云端的 device id */
    public static final String ID_CLOUD = "0000";

    /** 协议包中，protocol tag字段的mask */
    //第一位表示是否支持加密。0表示：不支持加密，1表示：支持加密
    public static final byte MARK_SUPPORT_CRYPTOGRAM = (byte) 0x80;
    //第二位表示是否需要进行通信加密。0表示：不用加密，1表示：需要加密。
    public static final byte MARK_ENABLE_CRYPTOGRAM = 0x40;
    //第三位表示是否使用私有密钥
    public static final byte MARK_PRIVATE_KEY = 0x20;

    /**
     * The MARK masks above cover bits 7, 6 and 5 and are tested with a bitwise AND against zero.
     * MARK_SUPPORT_CRYPTOGRAM needs its (byte) cast because 0x80 is 128, above the byte maximum of
     * 127, so it holds -128. After sign extension, a masked result compared with 0x80 is never
     * equal. For example, a tag byte of 0xC0 has the support and enable bits set but not the
     * private-key bit.
     */
    public static final String KEY = "key";
    /**
     * Field names are compared as exact, case-sensitive strings, so mixed spellings such as
     * "UUID", "Validation" and "SDK_KEY" must stay as written.
     */
    public static final String KEY_UUID = "UUID";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_VERSION = "user_version";
    /**
     * Constant names do not always mirror the field names: KEY_PASSWORD carries "user_password"
     * and KEY_EMAIL carries "user_email".
     */
    public static final String KEY_PASSWORD = "user_password";
    public static final String KEY_VALIDATION = "Validation";
    public static final String KEY_USERNAME = "user_name";
    public static final String KEY_OLD_PASSWORD = "old_password";
    public static final String KEY_NEW_PASSWORD = "new_password";
    public static final String KEY_EMAIL = "user_email";
    public static final String KEY_PHONE = "user_phone";
    public static final String KEY_USERZONE = "user_zone";
    public static final String KEY_USER_DATA = "user_data";
    public static final String KEY_USER_CONFIG = "user_config";
    public static final String KEY_USER_SEX = "user_sex";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_DEVICE_NICKNAME = "device_nickname";
    public static final String KEY_USER_NICKNAME = "user_nickname";
    public static final String KEY_USER_AREA = "user_area";
    public static final String KEY_USER_CITY = "user_city";
    public static final String KEY_PLATFORM_ADDRESS = "platform_address";
    public static final String KEY_USER_PROVINCE = "user_province";
    public static final String KEY_QQ = "qq";
    public static final String KEY_USER_STATION_NAME = "user_station_name";
    public static final String KEY_USER_ADDRESS = "user_address";
    public static final String KEY_DEVICE_STATION_NAME = "device_station_name";
    public static final String KEY_DEVICE_VERSION = "device_version";
    public static final String KEY_MSG_TYPE = "msg_type";
    public static final String KEY_VALUE = "value";
    public static final String KEY_TIME = "time";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_MSG = "error_msg";
    /**
     * Despite the constant's name, this key carries the string "OS_type".
     */
    public static final String KEY_OS_ANDROID= "OS_type";
    public static final String KEY_DEVICE_KEY= "device_key";
    public static final String KEY_DEVICE_TOKEN= "token";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_SDK_KEY = "SDK_KEY";
    public static final String KEY_ID = "id";
    public static final String KEY_LENGTH = "length";
    public static final String KEY_USER_FRIEND = "user_friends";
    public static final String KEY_DST_USER_ID = "dst_user_id";
    public static final String KEY_QUERY_NUMBER = "query_num";
    public static final String KEY_IS_READ = "is_read";
    /**
     * KEY_APP_ID and KEY_APP_IDENTIFIER hold the same string "app_name", so they name one field
     * and cannot be told apart in a message.
     */
    public static final String KEY_APP_ID = "app_name";
    public static final String KEY_APP_IDENTIFIER = "app_name";
    public static final String KEY_APP_VERSION = "app_version_a";
    public static final String KEY_START_TIME= "start_time";
    public static final String KEY_END_TIME= "end_time";
    public static final String KEY_TIMES= "times";
    public static final String KEY_BLE_RECORD = "ble_record";
    public static final String KEY_QR_CODE = "qrcode";
    public static final String KEY_BLE_DEVICE = "ble_device";
    public static final String KEY_BLE_RSSI = "rssi_device";
    public static final String KEY_CAMERA_ID = "area_camera_id";
    public static final String KEY_CAMERA_VERIFYCODE = "area_camera_verifyCode";

    public static final String KEY_AREA_TYPE = "area_type";
    public static final String KEY_AREA_ID = "area_id";
    public static final String KEY_AREA_OBJECT = "area_object";
    public static final String KEY_AREA_VERSION = "area_version";
    public static final String KEY_AREA_DATA = "area_data";
    public static final String KEY_AREA_NAME = "area_name";
    public static final String KEY_AREA_DEFAULT = "area_default";
    public static final String KEY_ISLOGIN = "islogin";
    public static final String KEY_APP_URL = "app_url_a";
    public static final String KEY_ADVICE_APP = "app_advice";
    public static final String KEY_SHARE_CODE= "share_code";
    public static final String KEY_REGISTER_STATUS= "register_status";
    public static final String KEY_SCENE_CONFIG= "scene_config";
    public static final String KEY_SCENE_ID= "scene_id";
    public static final String KEY_LINKAGE_ID= "linkage_id";

    public static final String KEY_DEVICE_DATA = "device_data";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String KEY_DEVICE_MAC = "device_mac";
    public static final String KEY_DEVICE_AREA = "device_area";
    /**
     * "bgColor" is camel case, unlike the snake case of the keys around it, and must be matched
     * exactly.
     */
    public static final String KEY_DEVICE_COLOR = "bgColor";
    public static final String KEY_DEVICE_CITY = "device_city";
    public static final String KEY_DEVICE_DATE = "device_date";
    public static final String KEY_DEVICE_BRAND = "device_brand";
    public static final String KEY_DEVICE_IP = "device_ip";
    public static final String KEY_DEVICE_PROVINCE = "device_province";
    public static final String KEY_DEVICE_SHORTCUT = "shortcut";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_HIDE = "device_hide";
    public static final String KEY_DEVICE_CONTROL = "device_control";
    public static final String KEY_DEVICE_IOT_TYPE = "device_iot_type";
    public static final String KEY_DEVICE_BOUND = "device_bound";
    public static final String KEY_DEVICE_CONNECT = "device_connect";
    public static final String KEY_HISTORY_ATTACHMENT = "attachment";
    public static final String KEY_HISTORY_ID = "history_id";
    public static final String KEY_ALERT_SUM= "alert_sum";
    public static final String KEY_FAULT_SUM= "fault_sum";
    public static final String KEY_DEVICE_INFO_SUM = "device_info_sum";
    public static final String KEY_SCENE_INFO_SUM = "scene_info_sum";
    public static final String KEY_DEVICE_COLLECT= "device_collect";
    public static final String KEY_DEVICE_ONLINE= "device_online";
    public static final String KEY_DEVICE_OPEN= "device_open";
    public static final String KEY_DEVICE_RELEASE= "device_release";

    public static final String KEY_SCENE_NAME = "scene_name";
    public static final String KEY_SCENE_LOGO = "scene_logo";
    public static final String KEY_LINKAGE_NAME = "linkage_name";
    public static final String KEY_LINKAGE_LOGO = "linkage_logo";

    /**
     * "tagID" is another camel-case name among snake-case keys.
     */
    public static final String KEY_TAG = "tagID";
    public static final String KEY_TIMEZONE = "time_zone";

    public static final String KEY_IS_SUBSCRIBE = "is_subscribe";

    public static final String KEY_CONNECT_WAY = "connect_way";
    public static final String KEY_DIRECTION = "direction";

    public static final String KEY_IS_VIRTUAL = "is_virtual";
    public static final String KEY_HOME_ID = "home_id";
    public static final String KEY_HOME_VERSION = "home_version";
    public static final String KEY_HOME_NAME = "home_name";
    public static final String KEY_HOME_DEFAULT = "home_default";
    public static final String KEY_HOME_TYPE= "home_type";

    public static final String KEY_ALERT_SWITCH = "alert_switch";
    public static final String KEY_FAULT_SWITCH = "fault_switch";
    public static final String KEY_DEVICE_INFO_SWITCH = "device_info_switch";
    public static final String KEY_SCENE_INFO_SWITCH = "scene_info_switch";

    /**
     * "isPush" and the following "need_push" are separate field names, not two spellings of one.
     */
    public static final String KEY_ISPUSH = "isPush";
    public static final String KEY_NEED_PUSH = "need_push";

    public static final String KEY_DEVICE_LIST = "device_list";
    public static final String KEY_DEVICE_TEMPERATURE = "temperature";
    public static final String KEY_DEVICE_HUMIDITY = "humidity";
    public static final String KEY_DEVICE_WINDSPEED = "windspeed";
    public static final String KEY_DEVICE_INSECT_TYPE = "insect_type";
    public static final String KEY_DEVICE_TRAP_ID = "trap_id";
    public static final String KEY_DEVICE_TRAP_INFO = "trap_info";
    public static final String KEY_DEVICE_LAST_COUNT = "last_count";

    public static final String KEY_FAULT_DETAIL = "fault_detail";
    public static final String KEY_SORT = "sort";

    /** 错误码类型 */
    public static final String KEY_RESULT_CODE = "result_code";
    public static final String KEY_RESULT_MSG = "result_msg";

    /** 结果码 */
    public static final int CODE_SUCCESS = 0;
    /**
     * Result codes run without gaps from 0 to 24, so a value outside that range matches none of
     * them except the negative Bluetooth code further down.
     */
    public static final int CODE_FAILED = 1;
    public static final int CODE_LOGIN_FAILED = 2;
    public static final int CODE_NOT_LOGIN = 3;
    public static final int CODE_REGISTER_FAILED = 4;
    public static final int CODE_ILLEGAL = 5;
    public static final int CODE_PASSWORD_ERR = 6;
    public static final int CODE_VERIFY_ERR = 7;
    public static final int CODE_BOUND = 8;
    public static final int CODE_PERM_ERR = 9;
    public static final int CODE_NEED_UPDATE = 10;
    public static final int CODE_NOT_UPDATE = 11;
    public static final int CODE_MISS_DEVICE = 12;
    public static final int CODE_NOT_BOUND = 13;
    public static final int CODE_MISS_APP = 14;
    public static final int CODE_NOT_RENEW = 15;
    public static final int CODE_NEED_RENEW = 16;
    public static final int CODE_MISS_CONFIG = 17;
    public static final int CODE_SERVER_INNER_ERR = 18;
    public static final int CODE_MISS_USER = 19;
    public static final int CODE_DEV_OFFLINE = 20;
    public static final int CODE_MISS_FILE = 21;
    public static final int CODE_USER_EXIST = 22;
    public static final int CODE_EMAIL_EXIST = 23;
    public static final int CODE_PHONE_EXIST = 24;

    /** 蓝牙相关 */
    public static final String KEY_BLUETOOTH = "bluetooth_key";
    /**
     * -0x60 is -96, and being negative it cannot collide with the 0 to 24 result codes.
     */
    public static final int CODE_BLE_CONNECT_ERROR = -0x60;

    /** 协议包中的 TAG */
    public static final int TAG_GET_HOME_BOUND_AREA = 0x2104;
    /**
     * Every tag fits in 16 unsigned bits, and the largest is 0xf110 (61712). Values from 0x8000
     * up, such as 0xA100 (41216), turn negative if narrowed to a Java short.
     */
    public static final int TAG_GET_UN_FUNCTION_PROPERTY = 0x10c;
    public static final int TAG_GET_FAVORITE_DEVICE = 0x2107;
    public static final int TAG_GET_DEVICE_ID_UDP = 0x207;
    public static final int TAG_PASSWORD_RETAKEN = 0x107;
    public static final int TAG_PASSWORD_RETAKEN_SMS = 0x117;
    public static final int TAG_USER_REGISTER_SMS = 0x113;
    public static final int TAG_UDP_SEND_DEVICE_KEY = 0x7110;
    /**
     * 0x2217 is the only tag in the 0x22xx band.
     */
    public static final int TAG_UDP_GET_DEVICE_IP = 0x2217;

    /**
     * TAG_HEART_BEAT is the only tag equal to zero, so an all-zero tag value selects it.
     */
    public static final int TAG_HEART_BEAT = 0x0;
    public static final int TAG_USER_REGISTER = 0x103;
    public static final int TAG_VERIFY_APP_RIGHT = 0x102;
    public static final int TAG_GET_SECURE_KEY = 0x101;
    public static final int TAG_USER_LOGIN = 0x104;
    public static final int TAG_USER_LOGOUT = 0x105;
    public static final int TAG_PASSWORD_MODIFY= 0x106;
    public static final int TAG_ANOTHER_LOGIN = 0x108;
    public static final int TAG_GET_SHARE_CODE = 0x10a;
    public static final int TAG_SEARCH_DEVICE = 0x109;
    public static final int TAG_VALIDATE_SHARE_CODE = 0x10b;
    /**
     * Apart from 0 and 0xB1, every tag below 0x200 lies in the 0x1xx band with the login and
     * password tags, such as 0x113, 0x116 and 0x117.
     */
    public static final int TAG_NEWPASSWORD_SET= 0x116;

    /**
     * Bind and unbind tags pair up with a difference of 0x10: 0x1100 and 0x1110, 0x1101 and
     * 0x1111, 0x1102 and 0x1112. 0x1103 and 0x1400 have no unbind partner.
     */
    public static final int TAG_USER_BIND_DEVICE = 0x1100;
    public static final int TAG_USER_BIND_DEVICE_BY_CLOUD = 0x1400;
    public static final int TAG_USER_UNBIND_DEVICE = 0x1110;
    public static final int TAG_DEVICE_BIND_DEVICE= 0x1101;
    public static final int TAG_DEVICE_UNBIND_DEVICE = 0x1111;
    public static final int TAG_DEVICE_BIND_AREA = 0x1103;
    public static final int TAG_USER_BIND_USER = 0x1102;
    public static final int TAG_USER_UN_BIND_USER = 0x1112;


    /**
     * Upload and update tags lie in 0x31xx and 0x32xx, while most query tags lie in 0x21xx.
     * Declaration order does not follow numeric order; for example, 0x3123 is declared between
     * 0x3102 and 0x3104.
     */
    public static final int TAG_UPDATE_FAMILY_MEMBER_DEVICE = 0x3100;
    public static final int TAG_DEVICE_DATA_UPLOAD = 0x3101;
    public static final int TAG_USER_CONFIG_UPLOAD = 0x3102;
    public static final int TAG_DEVICE_CONFIG_UPLOAD = 0x3123;
    public static final int TAG_SET_DEVICE_HISTORY_ATTACHMENT = 0x3104;
    public static final int TAG_DEVICE_HISTORY= 0x2110;
    public static final int TAG_DEVICE_MULTI_ARGUMENTS= 0x2111;
    public static final int TAG_DEVICE_BOUND_DEVICE = 0x2101;
    public static final int TAG_GET_HOME_FAMILY_MEMBER = 0x2102;
    public static final int TAG_GET_USER_BOUND_DEVICES = 0x2100;
    public static final int TAG_GET_USER_BOUND_HOME = 0x2103;
    public static final int TAG_GET_AREA_BOUND_DEVICE = 0x2105;

    public static final int TAG_USER_CONFIG_QUERY = 0x2112;
    public static final int TAG_DEVICE_CONFIG_QUERY = 0x2113;
    public static final int TAG_DEVICE_ALL_CONFIG_QUERY = 0x2114;

    public static final int TAG_UPLOAD_HISTORY_READED= 0x3106;
    public static final int TAG_DEVICE_TIME_ZONE = 0x3107;

    /**
     * Add tags and their remove counterparts again differ by 0x10: 0x8100 and 0x8110, 0x8101 and
     * 0x8111.
     */
    public static final int TAG_USER_ADD_HOME= 0x8100;
    public static final int TAG_USER_ADD_AREA= 0x8101;
    public static final int TAG_USER_REMOVE_HOME = 0x8110;
    public static final int TAG_USER_REMOVE_AREA = 0x8111;
    public static final int TAG_USER_REMOVE_FAMILY_MEMBER = 0x8112;
    public static final int TAG_USER_UPLOAD_HOME_CONFIG = 0x8120;
    public static final int TAG_USER_UPLOAD_AREA_CONFIG = 0x8121;

    public static final int TAG_DEVICE_SUBSCRIBE_INFO= 0x3131;
    public static final int TAG_DEVICE_CUSTOM_UPDATA= 0x3105;

    public static final int TAG_DEVICE_ARGUMENTS_UPLOAD= 0x3221;
    public static final int TAG_BLUETOOTH_DEVICE_UPDATA_PROPERTY= 0x3124;

    public static final int TAG_PUSH_UPDATE_MESSAGE = 0x5401;
    public static final int TAG_PUSH_COMMON_MESSAGE = 0x5410;
    /**
     * 0xB1 is 177, far below the other push tags at 0x5401 and 0x5410.
     */
    public static final int TAG_PUSH_BACK = 0xB1;

    public static final int TAG_NOTIFY_STATUS = 0xA100;

    /**
     * TAG_USER_CONTROL_DEVICE and TAG_SENDTO_DEVICE are both 0x4100, so a received tag cannot tell
     * them apart. A switch can use only one of them as a case label, since Java rejects duplicate
     * constant case labels.
     */
    public static final int TAG_USER_CONTROL_DEVICE = 0x4100;
    public static final int TAG_SENDTO_DEVICE = 0x4100;

    //设备发送的反馈请求
    public static final int TAG_UPLOAD_DEVICE_FEEDBACK = 0x3126;
    public static final int TAG_UPLOAD_FEEDBACK = 0x3125;

    /**
     * 0x0604 is 1540; the leading zero does not change the value.
     */
    public static final int TAG_VIRTUAL_USER_LOGIN = 0x0604;
    public static final int TAG_VIRTUAL_USER_CONTROL = 0x4600;

    /**
     * 0x7100 and TAG_UDP_SEND_DEVICE_KEY's 0x7110 are the only tags in the 0x7xxx range.
     */
    public static final int TAG_UDP_CONTROL_DEVICE = 0x7100;



    /** 标识为手机验证码注册 */
    public static final int FLAG_PHONE = 0;

    /* setting keys */
    public static final String KEY_SECURE_KEY = "secret";

    /** BUGCATCH访问数据的TAG */
    public static final int TAG_VERIFY_PHONE_IS_REGISTERSD = 0x2120;
    /**
     * These query tags, 0x2116, 0x2117 and 0x2120, share the 0x21xx band with the other query
     * tags.
     */
    public static final int TAG_QUERY_USER_INFO_BY_PHONE = 0x2116;
    public static final int TAG_QUERY_DEVICE_REGIST_INFO = 0x2117;
    /**
     * 0xf110 is the highest tag value in the class.
     */
    public static final int TAG_BUGCATCH_AMOUNT = 0xf110;

}
