/*
 * Collects small static helpers used across screens. The permission checks request only the
 * missing permissions under code 1 and return false straight away, so the caller continues in
 * onRequestPermissionsResult. Amounts are built from the double's decimal string before half-up
 * rounding, so the rounding follows the printed value. isFastClick keeps the last call time in a
 * static field shared by every caller in the process.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用自己的工具方法：权限、金额格式、手机号校验、assets、版本号、剪贴板、输入过滤、防连点
 */
public class Utils {

    // 与 MainActivity.onRequestPermissionsResult 的请求码一致
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first call after launch returns true.
     */
    private static long lastClickTime;

    /**
     * 定位权限：已授予返回true，否则申请权限并返回false
     */
    public static boolean checkLocationPermission(Activity activity) {
        return checkPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 拍照及读写图片的权限：已授予返回true，否则申请权限并返回false
     */
    public static boolean checkStoragePermission(Activity activity) {
        // Returns true only when all three permissions are granted.
        return checkPermissions(activity, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkCameraPermission(Context context) {
        // Only checks; unlike the methods above, it never asks for the permission.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean checkPermissions(Activity activity, String... permissions) {
        // Only denied ones are requested, e.g. camera granted and both storage permissions missing
        // asks for just the two storage permissions.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        return false;
    }

    /**
     * 价格，保留两位小数，如 12.5 -> "12.50"
     */
    public static String formatPrice(double price) {
        // Double.toString keeps 2.675 as written, so it rounds to 2.68, whereas new
        // BigDecimal(2.675) would give 2.67.
        return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 数额，最多两位小数，去掉末尾的0，如 50.0 -> "50"
     */
    public static String formatNumber(double number) {
        // E.g. 12.345 gives 12.35 and 0.10 gives 0.1; toPlainString prints 100 rather than 1E+2
        // after the zeros are stripped.
        return new BigDecimal(Double.toString(number)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 手机号码：1开头的11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // The second digit must be 3 to 9 and nothing may follow, so 13812345678 passes while
        // 12812345678 or a 12-digit string fails.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 读取 assets 下的文本文件
     */
    public static String readAsset(String fileName) {
        // Needs APPApplication to have run onCreate; a missing or unreadable file yields an empty
        // string.
        try (InputStream in = APPApplication.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4 KB chunks until read returns -1, then decodes everything as UTF-8 at
            // once, so characters split across chunks stay intact.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The integer versionCode as a string, or "0" when the package lookup fails.
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 复制到剪贴板，并提示 toast
     */
    public static void copyToClipboard(String text, Context context, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "text"; the toast shows whatever message the caller passes.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, toast);
    }

    /**
     * 输入框最多 maxLength 个字符
     */
    public static InputFilter[] createInputFilters(int maxLength) {
        // A new array on each call, ready for EditText.setFilters; longer input is cut to
        // maxLength characters.
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * 防止连点：距上次点击超过 MIN_CLICK_DELAY_TIME 才返回true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // True when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, passing
        // or not: after a passing call at 0 ms, a call at 500 ms is false, and one at 1200 ms is
        // also false, since only 700 ms passed since 500.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, so steady tapping faster than once a second keeps returning
        // false.
        lastClickTime = curClickTime;
        return flag;
    }
}
