package com.elsatix.basedatamodule.data

/**
 * Result codes a remote call reports; CODE_SUCCESS is the only one meaning the call worked, and
 * the others go to onFail as errorCode.
 */
const val CODE_SUCCESS = 0 //调用成功
const val CODE_FAILED = 1 //一般错误
const val CODE_LOGIN_FAILED = 2 //登录失败
const val CODE_NOT_LOGIN = 3 // 访问接口没鉴权
const val CODE_REGISTER_FAILED = 4 // 注册失败
const val CODE_ILLEGAL = 5//参数非法
const val CODE_PASSWORD_ERR = 6 //密码错误
const val CODE_VERIFY_ERR = 7 //用户验证码错误
const val CODE_BOUND = 8 //该设备己被其他用户绑定
const val CODE_PERM_ERR = 9
const val CODE_NEED_UPDATE = 10
const val CODE_NOT_UPDATE = 11
const val CODE_MISS_DEVICE = 12 //找不到该设备信息
const val CODE_NOT_BOUND = 13 //该设备未被绑定
const val CODE_MISS_APP = 14 //App未入库，请上传。
const val CODE_NOT_RENEW = 15 //非最新版本
const val CODE_NEED_RENEW = 16//需要升级
const val CODE_MISS_CONFIG =17
const val CODE_SERVER_INNER_ERR =18 //服务器内部错误。
const val CODE_MISS_USER = 19 //用户不存在。
const val CODE_DEV_OFFLINE = 20
const val CODE_MISS_FILE = 21 //文件不存在
const val CODE_USER_EXIST = 22 //用户己存在
const val CODE_EMAIL_EXIST = 23 //邮箱己存在
const val CODE_PHONE_EXIST = 24 //手机号己存在
