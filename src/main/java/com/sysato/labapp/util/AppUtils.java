/*
 * Static helpers shared across the app. They cover session and login checks from shared
 * preferences and the XMPP service, version, date and time comparison, regex input checks, hex
 * digests, sensor display lookups by numeric type, file and bitmap I/O under the app's files
 * folder, a byte-level HTTP header reader and OSS client setup. The class keeps no state besides
 * its compiled patterns. Many methods read MyApplication's singleton, so they need the application
 * object to exist. Null input mostly yields false, 0 or "", except in the methods that state a
 * precondition.
 */
package com.sysato.labapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.xmpp.XMPPService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Matches one ideograph of the basic CJK block. isContainChinese uses find, so a single such
     * character anywhere is enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");
    /**
     * Must match the whole string, and '+' needs at least one character, so "" fails.
     */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9_]+$");
    /**
     * An optional leading '+' and then 5 to 15 digits, with no spaces or dashes: "+12345" passes
     * and "123-45" fails.
     */
    private static final Pattern MOBILE_NO = Pattern.compile("^\\+?[0-9]{5,15}$");
    /**
     * Digits, then at least two more dot-separated alphanumeric parts: "12.a.b" passes and "12.ab"
     * fails.
     */
    private static final Pattern SN = Pattern.compile("^[0-9]+(\\.[0-9A-Za-z]+){2,}$");

    private AppUtils() {
    }

    public static String getControllerID() {
        // A missing stored id becomes "", so callers may call equals or isEmpty on the result
        // directly.
        String id = SharedPreferencesUtil.getUserId(MyApplication.getInstance(), AppConstants.DCONTROLLER);
        return id == null ? "" : id;
    }

    /** True when the text parses as a number, so that a lone "." or "-" can be refused. */
    public static boolean isNumber(String text) {
        // Also true for other forms parseDouble accepts, such as "1e3", "NaN" or text with
        // surrounding spaces. The text must not be null, because only NumberFormatException is
        // caught.
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isOnlineMonitor() {
        String id = getControllerID();
        // With no controller selected the answer is false without scanning the monitor list.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
        // Only the first entry with a matching id counts, and a later duplicate is never looked
        // at.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getMoitorId())) {
                return list.get(i).isOnLine();
            }
        }
        return false;
    }

    public static boolean isverify() {
        MyApplication app = MyApplication.getInstance();
        // The checks run in this order and only the first failure is toasted: network, then login,
        // then the XMPP session.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(app.getString(R.string.net_is_disconnected));
            return false;
        }
        // A visitor session counts as not logged in even when the stored status is non-zero.
        if (verifyLogin() == 0 || isNickVist()) {
            ToastUtil.show(app.getString(R.string.unlogin));
            return false;
        }
        if (!XMPPService.isAuthenticated()) {
            ToastUtil.show(app.getString(R.string.net_error));
            return false;
        }
        return true;
    }

    public static boolean isNickVist() {
        MyApplication app = MyApplication.getInstance();
        // Visitor mode is either the stored flag or the stored user name being the shared visitor
        // name.
        return SharedPreferencesUtil.getBoolean(app, AppConstants.NICKVISIT, false)
                || AppConstants.NICKUSERNAME.equals(SharedPreferencesUtil.getString(app, AppConstants.USER_NAME, ""));
    }

    public static int verifyLogin() {
        return SharedPreferencesUtil.getLoginStatus(MyApplication.getInstance(), AppConstants.LOGINSTATUS);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no version name gives "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part ("V1.2.10" > "1.2.9"); 1 when the first is newer,
     * -1 when it is older, 0 when equal.
     */
    public static int compareVersion(String version1, String version2) {
        // Missing parts count as 0, so "1.2" equals "1.2.0". "V1.2.10" against "1.2.9" gives
        // [1,2,10] and [1,2,9], which first differ at index 2, where 10 > 9 returns 1.
        int[] v1 = versionParts(version1);
        int[] v2 = versionParts(version2);
        int n = Math.max(v1.length, v2.length);
        for (int i = 0; i < n; i++) {
            int a = i < v1.length ? v1[i] : 0;
            int b = i < v2.length ? v2[i] : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    public static boolean verfyVer(String newVer, String oldVer) {
        // Only a strictly newer version gives true, and equal versions give false.
        return compareVersion(newVer, oldVer) == 1;
    }

    private static int[] versionParts(String version) {
        if (version == null) {
            return new int[0];
        }
        // Strips any leading non-digits such as "V", so "V1.2" is read as "1.2". Text with no
        // digits at all gives no parts.
        String v = version.trim().replaceFirst("^[^0-9]+", "");
        if (v.isEmpty()) {
            return new int[0];
        }
        String[] parts = v.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Keeps only the leading digits of each part, so "3-beta" gives 3 and "rc1" gives 0.
            String digits = parts[i].replaceFirst("^([0-9]*).*$", "$1");
            try {
                result[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            } catch (NumberFormatException e) {
                // Only reached when the digit run overflows int, and such a part then ranks above
                // every other value.
                result[i] = Integer.MAX_VALUE;
            }
        }
        return result;
    }

    public static boolean CheckSn(String sn) {
        // Surrounding spaces are trimmed before matching, and null gives false.
        return sn != null && SN.matcher(sn.trim()).matches();
    }

    public static int changeBase(String bits, int radix) {
        // ("1010", 2) gives 10. Bad digits, overflow or a null input throw.
        return Integer.parseInt(bits.trim(), radix);
    }

    public static String changeBase(int value) {
        // No leading zeros are added. A negative value gives all 32 bits in two's complement.
        return Integer.toBinaryString(value);
    }

    public static String Md5(String str) {
        // Hashes the UTF-8 bytes so that the digest of non-ASCII text does not depend on the
        // device's default charset.
        return Md5(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String Md5(byte[] data) {
        return digest("MD5", data);
    }

    /**
     * SHA-1 of the data in lower-case hex, as the file server checks file and block hashes.
     */
    public static String getSHA(byte[] data) {
        return digest("SHA-1", data);
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Writes two lower-case hex digits per byte, high nibble first. The & 0xf removes
                // the sign extension of negative bytes, so byte 0xAB gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5 and SHA-1, so this is only a guard.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] byteMerger(byte[] first, byte[] second) {
        // Neither array may be null. The result holds first's bytes followed by second's.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] getFileToByte(File file) {
        // The buffer is pre-sized to the file length, capped to the int range. A missing file has
        // length 0.
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(0, Math.min(file.length(), Integer.MAX_VALUE)));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Lower-cases the letters of a user name; account names are stored in lower case.
     */
    public static String exChange(String str) {
        StringBuilder sb = new StringBuilder();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // Uses per-character case mapping, which does not depend on the device locale.
                // Digits, underscores and other characters pass through, and null gives "".
                sb.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : c);
            }
        }
        return sb.toString();
    }

    /**
     * Letters, digits and underscores only; the login screen applies it to both name and password.
     */
    public static boolean AuthenticateUserName(String str) {
        // The same pattern serves names and passwords, and null or "" gives false.
        return str != null && USER_NAME.matcher(str).matches();
    }

    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE_NO.matcher(mobile.trim()).matches();
    }

    public static String getErrorDescription(String code, Context context) {
        int res;
        // Null becomes "" and spaces are trimmed before matching. Codes that share a message fall
        // through to one result.
        switch (code == null ? "" : code.trim()) {
            case AppConstants.RES_STATE_FAIL:
                res = R.string.operational_fail;
                break;
            case AppConstants.RES_STATE_NO_PERMISSION:
                res = R.string.gain_access_failed;
                break;
            case AppConstants.RES_STATE_USER_EXIST:
            case AppConstants.RES_STATE_PHONE_EXIST:
                res = R.string.have_register_phone;
                break;
            case AppConstants.RES_STATE_USER_INVALIDE:
                res = R.string.no_found_user;
                break;
            case AppConstants.RES_STATE_DEVICE_INVALIDE:
                res = R.string.sn_error;
                break;
            case AppConstants.RES_STATE_CONTROLLER_OFFLINE:
                res = R.string.monitor_is_offline;
                break;
            case AppConstants.RES_STATE_CERTIFICATION_FAIL:
            case AppConstants.RES_STATE_INVALID_MD5_VALUE:
                res = R.string.erro_username_or_pwd;
                break;
            case AppConstants.RES_STATE_DATA_NOT_EXIST:
                res = R.string.no_data;
                break;
            case AppConstants.THE_UNIT_IN_USE:
                res = R.string.verify_device_error;
                break;
            case AppConstants.RES_STATE_INPUT_FORMAT_INVALIDE:
                res = R.string.input_format_error;
                break;
            case AppConstants.RES_STATE_NAME_TOO_SHORT:
                res = R.string.name_is_too_short;
                break;
            case AppConstants.RES_STATE_NAME_TOO_LONG:
                res = R.string.user_name_is_not_meet_length;
                break;
            case AppConstants.RES_STATE_NAME_FORMAT_INVALIDE:
                res = R.string.user_name_is_not_meet_specifications;
                break;
            case AppConstants.RES_STATE_PASSWORD_TOO_SHORT:
            case AppConstants.RES_STATE_PASSWORD_TOO_LONG:
                res = R.string.pwd_is_not_meet_length;
                break;
            case AppConstants.RES_STATE_PASSWORD_FORMAT_INVALIDE:
                res = R.string.pwd_is_not_meet_specifications;
                break;
            default:
                // An unknown code shows the generic label followed by the code as it was passed
                // in, untrimmed.
                return context.getString(R.string.ErrorCode) + " " + code;
        }
        return context.getString(res);
    }

    public static String getCurrentTime(String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // text follows the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The day before the given date (same time of day); the history queries start from it.
     */
    public static Date getNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year boundaries, so the first day of a month goes
        // back to the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Weekday number as the controller's clock takes it: "0" for Sunday to "6" for Saturday.
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so subtracting 1 gives the 0–6
        // range.
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * True when day1 ("yyyy-MM-dd") is after day2.
     */
    public static boolean Compare(String day1, String day2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Text that cannot be parsed throws ParseException to the caller. Equal days give false.
        return format.parse(day1).after(format.parse(day2));
    }

    /**
     * True when time1 is strictly later than time2 ("HH:mm" or "HH:mm:ss" of the same day).
     */
    public static boolean CompareTime(String time1, String time2) {
        // An empty or non-numeric time counts as 0, so it compares as midnight.
        return secondsOfDay(time1) > secondsOfDay(time2);
    }

    /**
     * True when time1 is the same as or later than time2 ("HH:mm" or "HH:mm:ss" of the same day).
     */
    public static boolean ContrastTime(String time1, String time2) {
        return secondsOfDay(time1) >= secondsOfDay(time2);
    }

    /**
     * Turns "HH:mm" or "HH:mm:ss" into seconds since midnight. "08:30" gives (8*60+30)*60 = 30600,
     * and "08:30:15" gives 30615. Any parts past the third are ignored.
     */
    private static int secondsOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        int seconds = 0;
        for (int i = 0; i < 3; i++) {
            // Multiplying before each addition shifts the earlier parts up even when a part is
            // missing, so the 8 in "08:30" still counts as hours.
            seconds *= 60;
            if (i < parts.length) {
                try {
                    seconds += Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return seconds;
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String geTCountdown(long seconds) {
        // A negative count shows as "00:00:00". Hours are not capped at 24, so 90000 gives
        // "25:00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 gives 1 hour, then 125 seconds left give 2 minutes and 5 seconds, shown as
        // "01:02:05".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }

    // Sensor types: 1 level, 2 pH, 3 ORP, 4 salinity, 5 temperature, 6 conductivity,
    // 7 ppm reading, 8 humidity, 9 light, 14 KH.

    public static String getSensorUnit(int type) {
        // Level, pH, light and unknown types have no unit and give "".
        switch (type) {
            case 3:
                return "mV";
            case 4:
                return "ppt";
            case 5:
                return "℃";
            case 6:
                return "mS/cm";
            case 7:
                return "ppm";
            case 8:
                return "%";
            case 14:
                return "dKH";
            default:
                return "";
        }
    }

    public static String getSensorUnitName(int type) {
        int res;
        // Type 7 has no name of its own and falls through to the generic sensor name.
        switch (type) {
            case 1:
                res = R.string.level;
                break;
            case 2:
                res = R.string.sensor_name_ph;
                break;
            case 3:
                res = R.string.sensor_name_orp;
                break;
            case 4:
                res = R.string.sensor_name_salinity;
                break;
            case 5:
                res = R.string.temp;
                break;
            case 6:
                res = R.string.sensor_name_conductivity;
                break;
            case 8:
                res = R.string.sensor_name_humidity;
                break;
            case 9:
                res = R.string.sensor_name_light;
                break;
            case 14:
                res = R.string.sensor_name_kh;
                break;
            default:
                res = R.string.sensor_name_other;
                break;
        }
        return MyApplication.getInstance().getString(res);
    }

    /**
     * The reading with the decimals its type shows, always with a '.' so that it parses back as a
     * number.
     */
    public static String getSensorValue(double value, int type) {
        String pattern;
        // Level and ORP show whole numbers, the listed types one decimal and all others two. With
        // type 5, 25.36 gives "25.4", and with type 2 it gives "25.36".
        switch (type) {
            case 1:
            case 3:
                pattern = "0";
                break;
            case 4:
            case 5:
            case 8:
            case 9:
                pattern = "0.0";
                break;
            default:
                pattern = "0.00";
                break;
        }
        // US symbols keep '.' as the separator even on devices that use ','.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static int getSensorImg(int type) {
        switch (type) {
            case 1:
                return R.mipmap.level;
            case 2:
                return R.mipmap.home_ph;
            case 3:
                return R.mipmap.orp;
            case 4:
                return R.mipmap.salinity_home;
            case 5:
                return R.mipmap.temp;
            case 6:
                return R.mipmap.conductivity;
            case 8:
                return R.mipmap.humidity;
            case 9:
                return R.mipmap.home_light;
            case 14:
                return R.mipmap.home_kh;
            default:
                return R.mipmap.rainforest_sensorunit;
        }
    }

    public static int getSensorImgOff(int type) {
        // The type is not used, so every closed sensor shows the same image.
        return R.mipmap.is_closed;
    }

    public static int getSensorImgAbnormal(int type) {
        // The type is not used, so every abnormal sensor shows the same image.
        return R.mipmap.abnormal_logo;
    }

    public static String getSensorLiveDescription(int state, Context context) {
        // This form always appends the status code.
        return getSensorLiveDescription(state, context, 1);
    }

    /**
     * Text for a sensor status code, followed by the code unless withCode is 0 (for callers that
     * show the code apart).
     */
    public static String getSensorLiveDescription(int state, Context context, int withCode) {
        int res;
        // Any code not listed, positive ones included, falls to the malfunction text.
        switch (state) {
            case 0:
                res = R.string.normal;
                break;
            case -115:
            case -116:
                res = R.string.on_calis;
                break;
            case -117:
                res = R.string.ph_cali_step1_error;
                break;
            case -118:
                res = R.string.ph_cali_step2_error;
                break;
            case -124:
                res = R.string.UNIT_ERROR_SENSOR_AGEING;
                break;
            default:
                res = R.string.malfunction;
                break;
        }
        String text = context.getString(res);
        // The code is joined with a carriage return, so state -117 gives the step-one calibration
        // error text, then "\r", then "-117".
        return withCode == 0 ? text : text + "\r" + state;
    }

    /**
     * "min-max" of the values a threshold may take, or "" when the type has no fixed range.
     */
    public static String getSensorRange(int type) {
        // Types without a listed range give "".
        switch (type) {
            case 2:
                return "0-14";
            case 5:
                return "0-70";
            case 8:
                return "0-100";
            default:
                return "";
        }
    }

    /**
     * The app's own files folder, ending with a separator.
     */
    public static String getDefaultPath() {
        MyApplication app = MyApplication.getInstance();
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used. The returned path can therefore differ from one call to
        // the next.
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // Missing parent folders are created as well. The result of mkdirs is not checked, so
            // the folder may still be missing afterwards.
            file.mkdirs();
        }
    }

    public static Bitmap getDiskBitmap(String path) {
        // Null comes back both for a missing file here and, from decodeFile, for a file that
        // cannot be decoded.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static boolean saveBitmap2file(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. The result is compress's own
            // success flag.
            boolean done = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return done;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A file path for a picked image: the path of a file uri, the media store path of a content
     * uri, or else a copy of the content in the app's image folder.
     */
    public static String urifilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Providers that are not media providers may lack the DATA column or throw. Both cases
            // leave path null and lead to the copy below.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The copy is also used when the provider names a file that does not exist.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        makeRootDirectory(getDefaultPath() + "image/");
        // Every fallback writes the same file name, so picking a new image overwrites the last
        // copy. Callers must use the file before the next pick.
        File copy = new File(getDefaultPath() + "image/", "picked.png");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // The output file has already been opened, possibly empty, by the time a null stream
            // is detected.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Reads an HTTP response header byte by byte into buf (at most bufSize bytes) up to the blank
     * line, and returns its Content-Length: the number of body bytes that follow. Returns -1 when
     * the stream ends, the header does not fit or the status is not 2xx.
     */
    public static int recv_http_header(InputStream in, byte[] buf, int bufSize) {
        // Never writes past buf, even when bufSize is larger than the array.
        int size = Math.min(bufSize, buf.length);
        int len = 0;
        try {
            while (true) {
                int b = in.read();
                // Checking the length before storing keeps writes inside buf. A header of exactly
                // size bytes still fits, because the end check runs right after each store.
                if (b < 0 || len >= size) {
                    return -1;
                }
                buf[len++] = (byte) b;
                // Stops at the first CRLF CRLF, so the stream is left at the first body byte.
                if (len >= 4 && buf[len - 4] == '\r' && buf[len - 3] == '\n' && buf[len - 2] == '\r' && buf[len - 1] == '\n') {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        // ISO-8859-1 maps each byte to one character, so the header text matches the bytes one to
        // one.
        String[] lines = new String(buf, 0, len, StandardCharsets.ISO_8859_1).split("\r\n");
        // "HTTP/1.1 206 Partial Content" splits so that status[1] is "206", which passes, while
        // "404" returns -1.
        String[] status = lines[0].split(" ");
        if (status.length < 2 || !status[1].startsWith("2")) {
            return -1;
        }
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // The header name is matched without regard to case and the first Content-Length found
            // wins. A response without one, such as a chunked one, gives -1.
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                try {
                    return Integer.parseInt(lines[i].substring(colon + 1).trim());
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system-bar drawing enabled so that setStatusBarColor
        // takes effect, which needs API 21. The layout flags let the content draw under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Scrolls the list so that the row at position is at the top.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        // Stopping any scroll first keeps a running fling from carrying the list past the jump.
        recyclerView.stopScroll();
        // An offset of 0 puts the row's top at the list's top edge.
        manager.scrollToPositionWithOffset(position, 0);
    }

    public static String getCurrentLanguage() {
        // Reads the default locale, which may differ from the locale of the resource configuration
        // that MyCodeAdapter checks.
        return Locale.getDefault().getLanguage();
    }

    /**
     * An OSS client for the endpoint and access key, or null while no endpoint is known yet.
     */
    public static OSS initOSS(String endpoint, String accessKeyId, String accessKeySecret) {
        // Callers must allow for null until an endpoint has been received.
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts and at most 5 concurrent requests. With 2
        // retries on error, a request is tried up to 3 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    public static OSS initOss(String endpoint, String accessKeyId, String accessKeySecret) {
        // Same as initOSS and kept for callers that use this spelling.
        return initOSS(endpoint, accessKeyId, accessKeySecret);
    }
}
