/*
 * Integer codes that screens use to tell their results apart, and string status tags for payment
 * results.
 */
package com.pelvora.enjoychirismusmerchants.utils;

/**
 * 常量：页面间的请求码/结果码，以及支付状态标记
 */
public class Contants {

    // 结果码（setResult），与 RESULT_OK(-1)、0 及 CameraUtil 的请求码 10~50 都不同
    public static final int SELECT_DETAILS_ADDRESS = 101;
    public static final int INPUT_COMPANY_MESSAGE = 102;
    public static final int INPUT_TECH_PROJECT = 103;
    public static final int SELECT_SERVICE_TECH = 104;
    /**
     * LOCATION_SET takes 106, so a new result code added here must not reuse it.
     */
    public static final int TECHNICIANS_REAL_NAME = 105;

    // 请求码：系统定位设置页
    public static final int LOCATION_SET = 106;

    // 支付状态标记（WXPayEntryActivity 的 "statusTag"）
    public static final String ZEROPAY_SUCCESS = "zeropay_success";
    public static final String ZEROPAY_FAIL = "zeropay_fail";
}
