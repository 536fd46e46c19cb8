package com.obmemex.nowsports.data.network.error

/**
 * App-level error codes handed to the request DSL's onError. HTTP failures keep their status code;
 * the others use codes from 1000 up (1000 is also the code of an unknown error with a message).
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNKNOWN(1000, "未知錯誤"),
    PARSE_ERROR(1001, "數據解析錯誤"),
    NETWORD_ERROR(1002, "網絡連接錯誤"),
    SSL_ERROR(1003, "證書驗證失敗"),
    TIMEOUT_ERROR(1004, "網絡連接超時"),
    UNKNOW_HOST(1005, "無法連接伺服器"),
    UNLOGIN(1006, "未登入"),

    UNAUTHORIZED(401, "未經授權"),
    FORBIDDEN(403, "禁止訪問"),
    NOT_FOUND(404, "找不到資源"),
    REQUEST_TIMEOUT(408, "請求超時"),
    INTERNAL_SERVER_ERROR(500, "伺服器內部錯誤"),
    BAD_GATEWAY(502, "網關錯誤"),
    SERVICE_UNAVAILABLE(503, "服務暫時不可用"),
    GATEWAY_TIMEOUT(504, "網關超時")
}
