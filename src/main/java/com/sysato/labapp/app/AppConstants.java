/*
 * Holds the app's shared constant table. It covers command names exchanged with the server, keys
 * for fields, extras and stored settings, server and device error codes kept as strings,
 * fixed-width strings of '0' and '1' characters, and integer request codes. The only code that
 * runs is the static initialization of two storage paths and a small enum that pairs two constants
 * with lowercase texts. Most command names begin with 'cmd.', then an action word such as search,
 * set, add or del, then dot-separated segments ending in a dot, and most reply names are the
 * request text with 'result.' appended.
 */
package com.sysato.labapp.app;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

/**
 * Any String or int field here whose initializer is a literal, or literals joined with +, is a
 * compile-time constant. javac copies its value into every class that reads it, so reading it does
 * not initialize AppConstants. After such a value changes, a caller keeps the old text until that
 * caller is recompiled. The two path fields just below are not constants, because their
 * initializers call methods, and reading either one runs this class's static initialization.
 */
public class AppConstants {
    /**
     * Evaluated once during static initialization, before the field below. It is the absolute path
     * of the external storage root followed by two fixed folder names joined with File.separator.
     * It is only a string and nothing here creates the folders. Code that writes beneath it must
     * create any missing directories first, because opening a file stream fails when the parent
     * folder does not exist.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Sysato" + File.separator + "AquariumCloud2";
    /**
     * Evaluated right after the field above, as the application's cache directory with a 'data'
     * folder appended, so a cache directory of /x/cache yields /x/cache/data. It calls
     * MyApplication.getInstance() while the class initializes, so the first read of either path
     * must come after that call can return the running application. If this initializer threw, for
     * example on a null result, Java would raise ExceptionInInitializerError, and every later
     * access that needs this class initialized would fail with NoClassDefFoundError.
     */
    public static final String PATH_CACHE = MyApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String OSS = "OSS";
    /**
     * The stored text is 'KEY', not a word taken from the identifier. A manufacturer string
     * compared with this constant matches only when it reads exactly 'KEY' in upper case, since
     * String.equals is case-sensitive and 'Key' would not match. The next constant is a second
     * manufacturer text that is compared the same way.
     */
    public static final String KZ_MANUFACTURER = "KEY";
    public static final String MAXSPECT_MANUFACTURER = "Maxspect";
    public static final String ATRGB = "atrgb";
    /**
     * These light keys and the three file keys just after them are camelCase, while the long run
     * of keys starting at FIRST_OPEN is snake_case. What must match between the code that stores a
     * value under a key and the code that reads it back is the text, not the constant name.
     * Changing a key's text, even only its case, breaks that pairing for anything already stored
     * under the old text.
     */
    public static final String LIGHT_CHANNELS = "lightChannels";
    public static final String LIGHT_NAME = "lightName";
    public static final String LIGHT_CHANNEL_NAME = "lightChannelName";
    public static final String COMMON_EDITTEXT_ACTIVITY_TYPE = "common_edit_type";
    public static final String FILETITLE   = "fileTitle";
    public static final String FILEDESCRIPTION  ="fileDescription";
    public static final String IMGURL  = "imgUrl";

    public static final String DEFAULTBUKETNAME = "kamoertest20160825:Icon/";
    /**
     * These are field names for three credential values, not the values themselves. String keys
     * are compared case-sensitively, so 'accessKeyId' and 'accesskeyid' are two different keys. A
     * lookup finds these fields only through these constants or the identical text.
     */
    public static final String ACCESSKEYID = "accessKeyId";
    public static final String ACCESSKEYSECRET = "accessKeySecret";
    public static final String SECURITYTOKEN ="securityToken";
    /**
     * Integer request codes for image picking and camera capture. 5002, 264 and 265 differ from
     * each other and from every other int constant in this class. One result handler can therefore
     * switch over all of these codes without two requests landing on the same case, as long as any
     * new code also avoids the existing values.
     */
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static final int REQUEST_CAMERA_CAPTURE = 264;
    public static final int ALBUM_REQUEST_CODE_IMG = 265;


    /**
     * From here to SP04_PUMP_MODEL every key is a snake_case text. The type of the value stored
     * under a key is decided by the code that writes it, not here. Renaming a constant is safe
     * because callers refer to it by name. Changing its text changes the key itself, so anything
     * saved earlier under the old text is no longer found.
     */
    public static final String FIRST_OPEN = "first_open";
    public static final String IS_FROM_GROUP_MANAGE = "is_grom_group_manage";
    public static final String GROUP_NAME = "group_name";
    public static final String SENSOR_GROUP_LIST = "sensor_group_list";
    public static final String IS_EDIT = "is_edit";
    public static final String IS_ME = "is_me";
    public static final String IS_MOBILE_TRAFFIC = "is_mobile_traffic";
    public static final String IS_DELETE = "is_delete";
    public static final String IS_FROM_SENSOR_CHANNEL = "is_from_sensor_channel";
    public static final String IS_RAINFOREST = "is_rainforest";
    public static final String IS_FROM_HOME = "is_from_home";
    public static final String SENSOR_NAME = "sensor_name";
    public static final String SENSOR_VALUE = "sensor_value";
    public static final String NAME_LIST = "name_list";
    public static final String IS_ADD = "isadd";
    public static final String ADD_DEVICE_NAME = "add_device_name";
    public static final String ADD_SENSOR_NAME = "add_sensor_name";
    public static final String ADD_LIQUID = "add_liquid";
    public static final String VOLUME = "volume";
    public static final String ALL_VOLUME = "all_volume";
    public static final String TEMP_NAME = "temp_name";
    public static final String TEMP_SWITCH = "temp_switch";
    public static final String PH_NAME = "ph_name";
    public static final String PH_SWITCH = "ph_switch";
    public static final String EC_VALUE = "ec_value";
    public static final String VELOCITY_VALUE = "velocity_value";
    public static final String ROTATE_VALUE = "rotate_value";
    public static final String TIME1 = "time1";
    public static final String TIME2 = "time2";
    public static final String MODE = "mode";
    public static final String SPEED_MODE = "speed_mode";
    public static final String TIME = "time";
    public static final String SPEED = "speed";
    public static final String IS_SWITCH = "is_switch";
    public static final String SCAN_RESULT = "scan_result";
    public static final String SCENE_NAME = "scene_name";
    public static final String UNIT_NAME = "unit_name";
    public static final String UNIT_TYPE = "unit_type";
    public static final String IS_SCAN = "is_scan";
    public static final String IS_FIRST = "is_first";
    public static final String IS_MAXSPECT = "is_maxspect";
    public static final String COUNTRY_CODE = "country_code";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String SP04_PUMP_MODEL = "sp04_pump_model";

    /**
     * Device identity and version keys. In two of them the text does not echo the identifier:
     * HARD_SVER holds 'hwVer' and CYCLE_START holds 'cycler_start'. Searching the code for a key
     * as it appears in a message therefore finds the value, not the constant name, and the
     * reverse.
     */
    public static final String MAC = "mac";
    public static final String SN = "sn";
    public static final String HARD_SVER = "hwVer";
    public static final String MODEL = "model";
    public static final String CYCLE = "cycle";
    public static final String CYCLE_START = "cycler_start";
    public static final String CHANNEL_NAME = "channel_name";

    /**
     * Generic field names used around replies. STATE holds 'state', and UPLOAD_ADDRESS_STATE
     * further down holds the same text, so the two are interchangeable as strings. Java rejects
     * duplicate case labels at compile time, so two constants with equal text cannot both be case
     * labels in one switch.
     */
    public static final String RESULT = "result";
    public static final String USER_NAME = "userName";
    public static final String STATE = "state";
    public static final String SUCCESS = "success";
    public static final String RES = "res";
    /**
     * Status codes are kept as decimal strings, not ints, so they match only by exact text:
     * "-4097".equals("-04097") is false, and comparing with a number needs Integer.parseInt first.
     * The codes present are -4097 to -4099, -4112 to -4118, -4124, -4125, -4127 to -4147, and
     * -8191. A code that falls in a gap, such as -4100, has no constant here and matches none of
     * them.
     */
    public static final String RES_STATE_FAIL = "-4097";
    public static final String RES_STATE_NO_PERMISSION = "-4098";
    public static final String RES_STATE_INVALID_JSON = "-4099";
    public static final String RES_STATE_USER_EXIST = "-4112";
    public static final String RES_STATE_CONTROLLER_EXIST = "-4113";
    public static final String RES_STATE_DB_ERR = "-4114";
    public static final String RES_STATE_USER_INVALIDE = "-4115";
    public static final String RES_STATE_DEVICE_INVALIDE = "-4116";
    public static final String RES_STATE_CONTROLLER_OFFLINE = "-4117";
    public static final String RES_STATE_CONTROLLER_IN_ACTIVE = "-4118";

    public static final String RES_STATE_CERTIFICATION_FAIL = "-4124";
    public static final String RES_STATE_TOKEN_EXPIRE_TIME = "-4125";
    public static final String RES_STATE_INVALIDE_TOKEN = "-4127";
    public static final String RES_STATE_NO_VRS_SERVER = "-4128";

    public static final String RES_STATE_INVALID_FILE_SHA1 = "-4129";
    public static final String RES_STATE_WRTITE_ERROR = "-4130";
    public static final String RES_STATE_INVALID_BLOCK_SHA1 = "-4131";
    public static final String RES_STATE_UNFINISH_FILE_UPLOAD = "-4132";
    public static final String RES_STATE_NO_VFS_SERVER = "-4133";
    public static final String RES_STATE_INVALID_BLOCK_SIZE = "-4134";
    public static final String RES_STATE_INVALID_VIDEO_ID = "-4135";
    public static final String RES_STATE_DATA_NOT_EXIST = "-4136";
    public static final String RES_STATE_BUSY = "-4137";
    /**
     * Holds '-4138', the same text as RES_STATE_UNIT_IS_USING near the end of the class. Either
     * constant matches the same code. A switch cannot carry two case labels with equal constant
     * values, so a switch over these codes can list only one of the two.
     */
    public static final String THE_UNIT_IN_USE = "-4138";
    public static final String RES_STATE_PHONE_EXIST = "-4139";
    public static final String RES_STATE_INPUT_FORMAT_INVALIDE = "-4140";
    public static final String RES_STATE_NAME_TOO_SHORT = "-4141";
    public static final String RES_STATE_NAME_TOO_LONG = "-4142";
    public static final String RES_STATE_NAME_FORMAT_INVALIDE = "-4143";
    public static final String RES_STATE_PASSWORD_TOO_SHORT = "-4144";
    public static final String RES_STATE_PASSWORD_TOO_LONG = "-4145";
    public static final String RES_STATE_PASSWORD_FORMAT_INVALIDE = "-4146";
    public static final String RES_STATE_INVALID_MD5_VALUE = "-4147";
    /**
     * This is the only server code outside the run from -4097 to -4147, so a numeric range test
     * over that run would miss it. Compare it by string equality, as with the rest.
     */
    public static final String RES_STATE_INNER_ERROR = "-8191";

    public static final String UPLOAD_CID = "uploadcid";


    public static final String LINKURL = "linkUrl";
    public static final String MODEID = "modelID";
    public static final String TITLE = "title";

    public static final String VIDEOURL = "videoUrl";

    /**
     * Short keys. NEW_SVER holds 'sVer' and OLD_SVER holds 'cVer', which differ by a single
     * letter. Mixing up the two reads the other field without raising any error, because both are
     * ordinary strings.
     */
    public static final String RCID = "rcid";
    public static final String ARR = "arr";
    public static final String NEW_SVER = "sVer";
    public static final String OLD_SVER = "cVer";
    public static final String HIGH = "high";
    public static final String LOW = "low";
    public static final String UPLOAD_MOINTOR_LOCATION = "cmd.report.controller.location.";
    public static final String UPLOAD_MOINTOR_LOCATION_RESULT = "cmd.report.controller.location.result";
    public static final String UNITID = "unitID";
    /**
     * Every command name here that targets this device spells its segment 'mutil-switch', and some
     * use 'mutil-switch_bg'. These texts must be reproduced exactly. 'multi-switch', or plain
     * 'mutil-switch' where '_bg' appears, is a different string and matches nothing defined here.
     */
    public static final String UPDATE_MUTISWITCH_VERSION = "cmd.update.mutil-switch.version.";
    public static final String UPDATE_MUTISWITCH_VERSION_RESULT = "cmd.update.mutil-switch.version.result.";
    public static final String NICK = "nick";
    public static final String Sensor_Units = "sensorUnits";

    /**
     * These four vivarium version texts are identical to SEARCH_RAINFOREST_UNIT_VERSION,
     * UPDATE_RAINFOREST_UNIT_VERSION and their results further down. Either name of a pair
     * produces the same string, and only one of each pair can serve as a case label in one switch.
     */
    public static final String UPDATE_RAIN_FOREST_VERSION = "cmd.update.vivarium.version.";
    public static final String UPDATE_RAIN_FOREST_VERSION_RESULT = "cmd.update.vivarium.version.result.";
    public static final String SEARCH_RAIN_FOREST_VERSION = "cmd.search.vivarium.version.";
    public static final String SEARCH_RAIN_FOREST_VERSION_RESULT = "cmd.search.vivarium.version.result.";

    /**
     * ZERO is the one-character string "0", not the number 0. "0".equals("00") and
     * "0".equals("0.0") are both false, so a value compares equal only in exactly this form.
     */
    public static final String CUSTOMPARAMS = "customParams";
    public static final String INDVPARM = "indvParm";
    public static final String SIGNATURE = "signature";
    public static final String ZERO = "0";
    public static final String SEARCH_FANS = "cmd.search.fan.";
    public static final String SEARCH_FANS_RESULT = "cmd.search.fan.result.";

    public static final String SEARCH_ATTENTION_USER = "cmd.search.follower."; // 查询当前User关注的人列表
    public static final String SEARCH_ATTENTION_USER_RESULT = "cmd.search.follower.result."; // 查询当前User关注的人列表结果

    public static final String PUSH_TEST = "cmd.test.push."; // 推送测试
    public static final String PUSH_TEST_RESULT = "cmd.test.push.result."; // 推送测试结果

    /**
     * Change-water commands share the device segment 'awc'. The parameter read uses the item
     * 'liveparms' while the parameter write uses 'workparms'. A read and a write of these
     * parameters therefore differ in item text and in reply name, not only in the verb.
     */
    public static final String ADD_CHANGE_WATER = "cmd.add.awc.self.";                                   // 添加换水设备
    public static final String ADD_CHANGE_WATER_RESULT = "cmd.add.awc.self.result.";                    // 添加换水设备结果
    public static final String DELETE_CHANGE_WATER = "cmd.del.awc.self.";                               // 删除换水设备
    public static final String DELETE_CHANGE_WATER_RESULT = "cmd.del.awc.self.result.";                // 删除换水设备结果
    public static final String SEARCH_CHANGE_WATER = "cmd.search.awc.self.";                            // 查询换水设备
    public static final String SEARCH_CHANGE_WATER_RESULT = "cmd.search.awc.self.result.";             // 查询换水设备结果
    public static final String DEL_CHANGE_WATER_PLAN = "cmd.del.awc.plan.";                             // 删除换水计划
    public static final String DEL_CHANGE_WATER_PLAN_RESULT = "cmd.del.awc.plan.result.";               // 删除换水计划结果
    public static final String MANUAL_CHANGE_WATER_PUMP = "cmd.set.awc.pump.manual.";                    // 手动启动换水泵
    public static final String MANUAL_CHANGE_WATER_PUMP_RESULT = "cmd.set.awc.pump.manual.result.";     // 手动启动换水泵结果
    public static final String ADD_CHANGE_WATER_PLAN = "cmd.add.awc.plan.";                             // 添加换水计划
    public static final String ADD_CHANGE_WATER_PLAN_RESULT = "cmd.add.awc.plan.result.";               // 添加换水计划结果
    public static final String SEARCH_CHANGE_WATER_PLAN = "cmd.search.awc.plan.";                       // 查询换水定时列表
    public static final String SEARCH_CHANGE_WATER_PLAN_RESULT = "cmd.search.awc.plan.result.";        // 查询换水定时列表结果
    public static final String READ_CHANGE_WATER_PARAM = "cmd.search.awc.liveparms.";                   // 读取换水开机参数
    public static final String READ_CHANGE_WATER_PARAM_RESULT = "cmd.search.awc.liveparms.result.";    // 读取换水开机参数结果
    public static final String SET_CHANGE_WATER_PARAM = "cmd.set.awc.workparms.";                       // 设置换水开机参数
    public static final String SET_CHANGE_WATER_PARAM_RESULT = "cmd.set.awc.workparms.result.";        // 设置换水开机参数结果
    public static final String MODIFY_CHANGE_WATER_PLAN = "cmd.set.awc.plan.";                          // 修改换水计划
    public static final String MODIFY_CHANGE_WATER_PLAN_RESULT = "cmd.set.awc.plan.result.";           // 修改换水计划结果
    public static final String SET_CHANGE_WATER_NICK = "cmd.set.awc.nickname.";                         // 设置换水设备昵称
    public static final String SET_CHANGE_WATER_NICK_RESULT = "cmd.set.awc.nickname.result.";          // 设置换水设备昵称结果
    public static final String SET_CHANGE_WATER_SWITCH = "cmd.set.awc.switch.state.";                   // 设置换水设备开关状态
    public static final String SET_CHANGE_WATER_SWITCH_RESULT = "cmd.set.awc.switch.state.result.";    // 设置换水设备开关状态结果
    public static final String UPDATE_CHANGE_WATER_VER = "cmd.update.awc.version.";                       // 更新换水升级
    public static final String UPDATE_CHANGE_WATER_VER_RESULT = "cmd.update.awc.version.result.";       // 更新换水升级结果
    public static final String SEARCH_CHANGE_WATER_VER = "cmd.search.awc.version.";                       // 获取换水版本信息
    public static final String SEARCH_CHANGE_WATER_VER_RESULT = "cmd.search.awc.version.result.";       // 获取换水版本信息结果
    public static final String REPORT_CHANGE_WATER_STATE = "cmd.report.awc.rtstate.indb.";               // 给服务器上报换水状态
    public static final String REPORT_CHANGE_WATER_STATE_RESULT = "cmd.report.awc.rtstate.indb.result.";// 给服务器上报换水状态结果

    /**
     * Power monitor commands. The channel search text 'cmd.search.power-monitor.channel.' is a
     * prefix of the live-value text 'cmd.search.power-monitor.channel.live.' and of both of their
     * results. A startsWith test on the shorter name would also accept the three longer ones
     * unless those are checked first; String.equals keeps all four apart.
     */
    public static final String POWER_MONITORING_SEARCH = "cmd.search.power-monitor.self.";
    public static final String POWER_MONITORING_SEARCH_RESULT = "cmd.search.power-monitor.self.result.";
    public static final String POWER_MONITORING_DELETE = "cmd.del.power-monitor.self.";
    public static final String POWER_MONITORING_DELETE_RESULT = "cmd.del.power-monitor.self.result.";
    public static final String ADD_POWER_MONITORING = "cmd.add.power-monitor.self.";
    public static final String ADD_POWER_MONITORING_RESULT = "cmd.add.power-monitor.self.result.";
    public static final String POWER_MONITORING_NICKNAME_SET = "cmd.set.power-monitor.nickname.";
    public static final String POWER_MONITORING_NICKNAME_SET_RESULT = "cmd.set.power-monitor.nickname.result.";
    public static final String SEARCH_POWER_MONITORING_CHANNEL = "cmd.search.power-monitor.channel.";
    public static final String SEARCH_POWER_MONITORING_CHANNEL_RESULT = "cmd.search.power-monitor.channel.result.";
    public static final String SEARCH_POWER_MONITORING_CHANNEL_LIVEVALUE = "cmd.search.power-monitor.channel.live.";
    public static final String SEARCH_POWER_MONITORING_CHANNEL_LIVEVALUE_RESULT = "cmd.search.power-monitor.channel.live.result.";

    /**
     * The verb here is 'clear', so the channel sum name starts with 'cmd.clear.' rather than
     * 'cmd.set.' or 'cmd.del.'. Code that branches on the action segment needs a separate branch
     * for it, as it does for 'zero', 'abort', 'exit', 'rm' and the other verbs used only a few
     * times in this class.
     */
    public static final String CLEAR_POWER_MONITOR_CHANNEL = "cmd.clear.power-monitor.channel.sum.";
    public static final String CLEAR_POWER_MONITOR_CHANNEL_RESULT = "cmd.clear.power-monitor.channel.sum.result.";

    /*************************** 添加灯************************************/
    public static final String ADD_LIGHT_MODULAR = "cmd.add.light.self.";                                // 添加灯
    /**
     * Light commands use the device segment 'light' followed by self, channel, nickname, time or a
     * hyphenated item. 'cmd.search.light.channel.' is not a prefix of
     * 'cmd.search.light.channel-nickname.', because the dot and the hyphen differ right after
     * 'channel'. Hyphenated items therefore never match the plain channel name under startsWith.
     */
    public static final String ADD_LIGHT_MODULAR_RESULT = "cmd.add.light.self.result.";                 // 添加灯结果
    public static final String DELETE_LIGHT_MODULAR = "cmd.del.light.self.";                             // 删除灯
    public static final String DELETE_LIGHT_MODULAR_RESULT = "cmd.del.light.self.result.";              // 删除灯结果
    public static final String SEARCH_LIGHT = "cmd.search.light.self.";                                  // 查询灯
    public static final String SEARCH_LIGHT_RESULT = "cmd.search.light.self.result.";                   // 查询灯结果
    /**
     * A vivarium command placed inside the light block. Its device segment is 'vivarium', like the
     * other vivarium names, not 'light'.
     */
    public static final String SET_RAINFOREST_UNIT_NICK = "cmd.set.vivarium.nickname.";                  // 设置雨林单元昵称
    public static final String SET_RAINFOREST_UNIT_NICK_RESULT = "cmd.set.vivarium.nickname.result.";   // 设置雨林单元昵称
    public static final String ADD_LIGHT_MODULAR_CHANNEL = "cmd.add.light.channel.";                      // 添加灯通道
    public static final String ADD_LIGHT_MODULAR_CHANNEL_RESULT = "cmd.add.light.channel.result.";       // 添加灯通道结果
    public static final String DELETE_LIGHT_MODULAR_CHANNEL = "cmd.del.light.channel.";                  // 删除灯通道
    public static final String DELETE_LIGHT_MODULAR_CHANEEL_RESULT = "cmd.del.light.channel.result.";  // 删除灯通道结果
    public static final String SEARCH_LIGHT_CHANNEL = "cmd.search.light.channel.";                       // 查询灯通道
    public static final String SEARCH_LIGHT_CHANNEL_RESULT = "cmd.search.light.channel.result.";        // 查询灯通道结果
    public static final String SET_LIGHT_MODARNIKCNAME = "cmd.set.light.nickname.";                      // 设置灯昵称
    public static final String SET_LIGHT_MODARNIKCNAME_RESULT = "cmd.set.light.nickname.result.";       // 设置灯昵称结果
    public static final String SEARCH_LIGHT_MODARNIKCNAME = "cmd.search.light.nickname.";               // 查询灯昵称
    public static final String SEARCH_LIGHT_MODARNIKCNAME_RESULT = "cmd.search.light.nickname.result."; // 查询灯昵称结果

    public static final String LIGHT_MODAR_TIME_SET = "cmd.set.light.time.";                    //时间定时的设置
    /**
     * Built with +, but the compiler folds two literals joined this way. The stored text is
     * therefore 'cmd.set.light.time.result.', identical to writing it as one literal. The same
     * folding applies to every reply below that is assembled from a request text plus 'result.'.
     */
    public static final String LIGHT_MODAR_TIME_SET_RESULT ="cmd.set.light.time"+".result."; // 时间定时的设置结果

    public static final String LIGHT_MODAR_CHANNEL_READ = "cmd.search.light.channel-nickname.";         //读取通道命名
    public static final String LIGHT_MODAR_CHANNEL_SET = "cmd.set.light.channel-nickname.";             //设置通道命名
    /**
     * Despite SET in its identifier, the value is the reply to LIGHT_MODAR_CHANNEL_READ, that is,
     * the search text plus 'result.'. The reply to the set command is the next constant.
     */
    public static final String LIGHT_MODAR_CHANNEL_SET_READ = "cmd.search.light.channel-nickname.result."; // 读取通道命名(设置)
    public static final String LIGHT_MODAR_CHANNEL_SET_RESULT = "cmd.set.light.channel-nickname.result.";     // 设置通道命名(设置)

    public static final String SEARCH_LIGHT_CHANNEL_BRIGHTNESS = "cmd.search.light.channel-brightness.";                //查询, 查询每个通道的亮度
    public static final String SEARCH_LIGHT_CHANNEL_BRIGHTNESS_RESULT = "cmd.search.light.channel-brightness.result."; //返回, 返回高低PWM, 两个字节, 百分比
    public static final String SET_LIGHT_CHANNEL_BRIGHTNESS = "cmd.set.light.channel-brightness.";               //设置,设置每个通道的亮度
    public static final String SET_LIGHT_CHANNEL_BRIGHTNESS_RESULT = "cmd.set.light.channel-brightness.result."; //返回,返回壮体即可

    /**
     * The read and set names differ only in 'search' versus 'set'. Their replies are the plain
     * request texts plus 'result.', even though the reply identifiers repeat CHANNEL twice.
     */
    public static final String CHANNEL_PWM_READ = "cmd.search.light.channel-pwm.";                       //查询 查看PWM的最大值, 设置最大值
    public static final String CHANNEL_CHANNEL_PWM_READ_RESULT = "cmd.search.light.channel-pwm.result.";      //返回 最大值, 两个字节,
    public static final String CHANNEL_PWM_SET = "cmd.set.light.channel-pwm.";                         //设置pwm
    public static final String CHANNEL_CHANNEL_PWM_SET_RESULT = "cmd.set.light.channel-pwm.result.";        //设置返回

    /********************** 读取校时间时间参数*************************/
    public static final String CHANNEL_STARTTIME_AND_COLOSETIME_READ = "cmd.search.light.channel-start-off-time.";  // 读取通道开关灯定时
    /**
     * The light start-off-time read and set both use the item 'channel-start-off-time'. The
     * titration pump uses the same item text under its own device segment further down, so the
     * device segment alone tells the two families apart.
     */
    public static final String CHANNEL_STARTTIME_AND_COLOSETIME_READ_RESULT = "cmd.search.light.channel-start-off-time.result."; // 读取通道开关灯定时
    public static final String CHANNEL_STARTTIME_AND_COLOSETIME_SET = "cmd.set.light.channel-start-off-time.";                    // 设置通道开关灯定时
    public static final String CHANNEL_STARTTIME_AND_COLOSETIME_SET_RESULT = "cmd.set.light.channel-start-off-time.result."; // 设置通道开关灯定时结果

    /**
     * The '24' sits inside its own hyphenated item, 'channel-24-brightness'. These four names are
     * distinct from the channel-brightness pair above, and neither item is a prefix of the other,
     * because the texts differ at the character after 'channel-'.
     */
    public static final String LIGHT_CHANNEL_24BRIGHTNESS = "cmd.set.light.channel-24-brightness.";              // 设置24小时灯亮度
    public static final String LIGHT_CHANNEL_24BRIGHTNESS_RESULT = "cmd.set.light.channel-24-brightness.result."; // 设置24小时灯亮度结果
    public static final String LIGHT_CHANNEL_24BRIGHTNESS_READ = "cmd.search.light.channel-24-brightness.";           //获取24小时灯亮度
    public static final String LIGHT_CHANNEL_24BRIGHTNESS_READ_RESULT = "cmd.search.light.channel-24-brightness.result.";  //获取24小时灯亮度,结果

    public static final String SET_LIGHT_CHANNEL_WORKMODE = "cmd.set.light.channel-work-mode.";                 //设置灯工作模式
    public static final String SET_LIGHT_CHANNEL_WORKMODE_RESULT = "cmd.set.light.channel-work-mode.result.";   //设置灯工作模式

    /**
     * Reads the light channel work mode. The reply is assembled with + into
     * 'cmd.search.light.channel-work-mode.result.', the same request-plus-reply shape as the set
     * pair just above.
     */
    public static final String READ_LIGHT_CHANNEL_WORKMODE ="cmd.search.light.channel-work-mode.";
    public static final String READ_LIGHT_CHANNEL_WORKMODE_RESULT ="cmd.search.light.channel-work-mode."+"result.";
    /**
     * Titration pump names come in two scopes: 'titration-pump.self.' for the pump and
     * 'titration-pump.channel.self.' for one channel. The pump search name is not a prefix of the
     * channel search name, because 'self' and 'channel' differ in the segment after
     * 'titration-pump.'.
     */
    public static final String SEARCH_TITRATION_PUMP = "cmd.search.titration-pump.self.";
    public static final String SEARCH_TITRATION_PUMP_CHANNEL = "cmd.search.titration-pump.channel.self.";
    public static final String SEARCH_TITRATION_PUMP_RESULT = "cmd.search.titration-pump.self.result.";
    public static final String SEARCH_TITRATION_PUMP_CHANNEL_RESULT = "cmd.search.titration-pump.channel.self.result.";
    public static final String SET_TITRATIONPUMP_CHANNEL_NICKNAME = "cmd.set.titration-pump.channel-nickname.";
    public static final String SET_TITRATIONPUMP_CHANNEL_NICKNAME_RESULT = "cmd.set.titration-pump.channel-nickname.result.";
    public static final String ADD_TITRATION_PUMP = "cmd.add.titration-pump.self.";
    public static final String ADD_TITRATION_PUMP_RESULT = "cmd.add.titration-pump.self.result.";
    public static final String ADD_TITRATION_PUMP_CHANNEL = "cmd.add.titration-pump.channel.self.";
    public static final String ADD_TITRATION_PUMP_CHANNEL_RESULT = "cmd.add.titration-pump.channel.self.result.";
    public static final String DELETE_TITRATION_PUMP = "cmd.del.titration-pump.self.";
    public static final String DELETE_TITRATION_PUMP_RESULT ="cmd.del.titration-pump.self."+"result.";
    public static final String DELETE_TITRATION_PUMP_CHANNEL ="cmd.del.titration-pump.channel.self.";
    public static final String DELETE_TITRATION_PUMP_CHANNEL_RESULT ="cmd.del.titration-pump.channel.self."+"result.";
    public static final String READ_TITRATIONPUMP_CHANNEL_NICKNAME = "cmd.search.titration-pump.channel-nickname.";
    public static final String READ_TITRATIONPUMP_CHANNEL_NICKNAME_RESULT = "cmd.search.titration-pump.channel-nickname.result.";
    public static final String SEARCH_SENSOR = "cmd.search.sensor.self.";
    public static final String SEARCH_SENSOR_RESULT = "cmd.search.sensor.self.result.";
    public static final String READ_TITRATION_PUMP_NICKNAME = "cmd.search.titration-pump.nickname.";
    public static final String READ_TITRATION_PUMP_NICKNAME_RESULT = "cmd.search.titration-pump.nickname.result.";
    public static final String SET_TITRATION_PUMP_NICKNAME = "cmd.set.titration-pump.nickname.";
    public static final String SET_TITRATION_PUMP_NICKNAME_RESULT = "cmd.set.titration-pump.nickname.result.";
    public static final String SEARCH_TITRATION_CHANNEL_SWITCH_PARAM = "cmd.search.titration-pump.channel.switch.parms.";
    public static final String SEARCH_TITRATION_CHANNEL_SWITCH_PARAM_RESULT = "cmd.search.titration-pump.channel.switch.parms.result.";

    /**
     * Wave pump commands use two device segments, 'wave-pump' and 'wave-pumpunit'. The first is
     * followed by a dot, so 'cmd.search.wave-pump.' cannot prefix-match any
     * 'cmd.search.wave-pumpunit.' name, and the two families stay separate even under startsWith.
     */
    public static final String WAVE_PUMP_NICKNAME_SET = "cmd.set.wave-pump.nickname.";              // 设置造浪泵昵称
    public static final String WAVE_PUMP_NICKNAME_SET_RESULT= "cmd.set.wave-pump.nickname.result.";// 设置造浪泵昵称结果
    public static final String WAVE_PUMP_NICKNAME_READ = "cmd.search.wave-pump.nickname.";             // 读取造浪泵昵称
    /**
     * The reply to WAVE_PUMP_NICKNAME_READ, following the usual request-plus-"result." rule.
     */
    public static final String WAVE_PUMP_NICKNAME_READ_RESULT = "cmd.search.wave-pump.nickname.result.";     // 读取造浪泵昵称 结果

    public static final String WAVE_PUMP_SWITH_STATE_SET = "cmd.set.wave-pump.switch.state.";              // 设置造浪泵开关状态
    public static final String WAVE_PUMP_SWITH_STATE_SET_RESULT = "cmd.set.wave-pump.switch.state.result."; // 设置造浪泵开关状态结果

   /**
    * Firmware update requests for the sensor unit and the controller. Each has a search
    * counterpart elsewhere in the class, QUERY_SENSOR_VERSION and QUERY_MONITOR_VERSION, which
    * uses the same item with 'search' in place of 'update'.
    */
   public static final String UPDATE_SENSOR_VERSION = "cmd.update.sensorunit.version.";
   public static final String UPDATE_SENSOR_VERSION_RESULT = "cmd.update.sensorunit.version.result.";
   public static final String UPDATE_MONITOR_VERSION_RESULT = "cmd.update.controller.version.result.";
   public static final String UPDATE_MONITOR_VERSION = "cmd.update.controller.version.";
    /**
     * Adding a controller uses the 'auth' verb with the items 'apply.owner'. Removing one, in
     * DELETE_MOINTOR further down, uses 'auth.remove.owner'. Both therefore start with 'cmd.auth.'
     * rather than 'cmd.add.' or 'cmd.del.'.
     */
    public static final String ADD_MOINTOR_RESULT = "cmd.auth.apply.owner.result.";
    public static final String ADD_MOINTOR = "cmd.auth.apply.owner.";
    public static final String QUERY_EQUIMENT_CLASSFICATION = "cmd.search.device.catalog.";
    public static final String QUERY_EQUIMENT_CLASSFICATION_RESULT = "cmd.search.device.catalog.result.";
    public static final String SEARCH_SENSOR_INFO = "cmd.search.support.device.list.";
    public static final String SEARCH_SENSOR_INFO_RESULT = "cmd.search.support.device.list.result.";
    public static final String QUERY_EQUIMENT_CHANNELINFO = "cmd.search.device.channel.info.";
    public static final String QUERY_EQUIMENT_CHANNELINFO_RESULT = "cmd.search.device.channel.info.result.";
    public static final String SEARCH_ADDED_EQUIMENT = "cmd.search.added.device.list.";
    public static final String SEARCH_ADDED_EQUIMENT_RESULT = "cmd.search.added.device.list.result.";
    public static final String QUERY_USER_HEAD = "cmd.search.user.photo.dir.";
    public static final String QUERY_USER_HEAD_RESULT = "cmd.search.user.photo.dir.result.";

    /**
     * USERID's text is 'userID' with a capital ID. It differs from USERID_STATE's 'userid_state'
     * and from CONTROLLERIID's 'controllerId', and each key matches only its exact capitalization.
     */
    public static final String USERID = "userID";
    public static final String XMPP_LOGIN = "login";

    /**
     * Sensor and sensorunit are separate device segments. 'cmd.add.sensor.self.' is a prefix of
     * its own reply and also of ADD_VIRTUAL_SENSOR_RESULT's 'cmd.add.sensor.self.indb.result.'.
     * Only an exact comparison tells those three names apart.
     */
    public static final String ADD_SENSOR = "cmd.add.sensor.self.";
    public static final String ADD_SENSOR_RESULT = "cmd.add.sensor.self.result.";
    public static final String DELETE_SENSOR = "cmd.del.sensor.self.";
    public static final String DELETE_SENSOR_RESULT = "cmd.del.sensor.self.result.";
    public static final String DELETE_SENSOR_UNIT = "cmd.del.sensorunit.self.";
    public static final String DELETE_SENSOR_UNIT_RESULT = "cmd.del.sensorunit.self.result.";
    public static final String DELETE_RAINFOREST_UNIT = "cmd.del.vivarium.self.";
    public static final String DELETE_RAINFOREST_UNIT_RESULT = "cmd.del.vivarium.self."+"result.";
    public static final String DELETE_WATER_BOX_RESULT = "cmd.del.water.box.result.";
    public static final String DELETE_WATER_BOX = "cmd.del.water.box.";


    /**
     * Calibration uses the verb 'cal'. Stopping it is a separate request, 'cmd.abort.cal.sensor.',
     * with its own 'result.' reply, not a reply to this one.
     */
    public static final String SENSOR_TARGET="cmd.cal.sensor.";                   // 控制器发送标定,控制器反馈标定是否成功(即电极上升到传感器是否成功)
    public static final String SENSOR_TARGET_RESULT="cmd.cal.sensor.result."; // 标定结果

    public static final String STOP_SENSOR_CALIBRATION = "cmd.abort.cal.sensor.";
    public static final String STOP_SENSOR_CALIBRATION_RESULT = "cmd.abort.cal.sensor." + "result.";

    public static final String ADD_SCENE_DEVICE = "cmd.add.scene.device.";
    public static final String ADD_SCENE_DEVICE_RESULT = "cmd.add.scene.device.result.";
    public static final String SET_SCENE_DEVICE = "cmd.set.scene.device.";
    public static final String SET_SCENE_DEVICE_RESULT = "cmd.set.scene.device.result.";
    public static final String DELETE_SCENE_DEVICE = "cmd.del.scene.device.";
    public static final String DELETE_SCENE_DEVICE_RESULT ="cmd.del.scene.device.result.";
    public static final String ADD_SCENE_PET = "cmd.add.scene.pet.";
    public static final String ADD_SCENE_PET_RESULT = "cmd.add.scene.pet.result.";
    public static final String SET_SCENE_PET ="cmd.set.scene.pet.";
    public static final String SET_SCENE_PET_RESULT = "cmd.set.scene.pet.result.";
    public static final String DELETE_SCENE_PET = "cmd.del.scene.pet.";
    public static final String DELETE_SCENE_PET_RESULT = "cmd.del.scene.pet.result.";

    public static final String ADD_SCENE_TANK = "cmd.add.scene.tank.";
    public static final String ADD_SCENE_TANK_RESULT = "cmd.add.scene.tank.result.";
    public static final String SET_SCENE_TANK ="cmd.set.scene.tank.";
    public static final String SET_SCENE_TANK_RESULT = "cmd.set.scene.tank.result.";
    public static final String DELETE_SCENE_TANK = "cmd.del.scene.tank.";
    public static final String DELETE_SCENE_TANK_RESULT = "cmd.del.scene.tank.result.";

    /**
     * 'cmd.search.scene.device.' is a prefix of the device info text
     * 'cmd.search.scene.device.info.', of the device catalog text
     * 'cmd.search.scene.device.catalog.' and of all their results. Matching these replies by
     * startsWith would therefore accept the wrong one unless the longer names are tested first.
     */
    public static final String SEARCH_SCENE_DEVICE = "cmd.search.scene.device.";
    public static final String SEARCH_SCENE_DEVICE_RESULT = "cmd.search.scene.device.result.";
    public static final String QUEST_PUBLIC_INFO="cmd.search.file.info.";
    public static final String QUEST_PUBLIC_INFO_RESULT="cmd.search.file.info.result.";
    public static final String SEARCH_SCENE_DEVICE_FACTORY_AND_MODEL ="cmd.search.scene.device.info.";
    public static final String SEARCH_SCENE_DEVICE_FACTORY_AND_MODEL_RESULT ="cmd.search.scene.device.info.result.";
    public static final String SEARCH_SCENE_TANK = "cmd.search.scene.tank.";
    public static final String SEARCH_SCENE_TANK_RESULT = "cmd.search.scene.tank.result.";
    public static final String SEARCH_SCENE_PET = "cmd.search.scene.pet.";
    public static final String SEARCH_SCENE_PET_RESULT = "cmd.search.scene.pet.result.";

    /**
     * runState and rtState are distinct camelCase keys. The rt form also appears in lower case
     * inside command texts such as 'cmd.check.sensor.rtstate.', and there too case is part of the
     * match.
     */
    public static final String RUNSTATE = "runState";

    public static final String RTSTATE = "rtState";
    public static final String READ_MSG = "cmd.read.msg.";                                                       // 查看某条消息
    public static final String READ_MSG_RESULT = "cmd.read.msg.result.";
    public static final String MONITORLISTBEAN = "MonitorListBean";
    public static final String IS_MONITOR = "ismonitor";
    public static final String MYCOUNT = "myCount";
    public static final String QUERY_MONITOR_SCENE_INFO = "cmd.search.controller.scene.";
    public static final String QUERY_MONITOR_SCENE_INFO_RESULT = "cmd.search.controller.scene.result.";
    /**
     * Video like handling uses three verbs on the same 'video.like' item: add, cancel and check.
     * The three requests are therefore distinct texts, each with its own 'result.' reply.
     */
    public static final String SEARCH_VIDEO_INFO = "cmd.search.video.info.";
    public static final String SEARCH_VIDEO_INFO_RESULT = "cmd.search.video.info.result.";
    public static final String SEARCH_ADD_VIDEO_LIKE = "cmd.add.video.like.";
    public static final String SEARCH_ADD_VIDEO_LIKE_RESULT = "cmd.add.video.like.result.";
    public static final String SEARCH_CANCEL_VIDEO_LIKE = "cmd.cancel.video.like.";
    public static final String SEARCH_CANCEL_VIDEO_LIKE_RESULT = "cmd.cancel.video.like.result.";
    public static final String SEARCH_VIDEO_LIKE = "cmd.search.video.like.";
    public static final String SEARCH_VIDEO_LIKE_RESULT = "cmd.search.video.like.result.";
    public static final String SEARCH_VIDEO_COMMENT = "cmd.search.video.comment.";
    public static final String SEARCH_VIDEO_COMMENT_RESULT = "cmd.search.video.comment.result.";

    /**
     * Schedule and profile keys. In several of them the text differs from the identifier, for
     * example BIRTTH holds 'birth' and REPLAY_USERID holds 'replayUserID', so it is the value that
     * has to match.
     */
    public static final String REPEAT_INFO = "repeat_info";
    public static final String REPEAT_WEEK = "repeat_week";
    public static final String START_TIME = "startTime";
    public static final String FANCOUNT = "fanCount";
    public static final String FOLLOWERCOUNT = "followerCount";
    public static final String SIGN = "sign";// 用户签名
    public static final String HEADURL = "headurl";
    public static final String ID = "id";
    public static final String POSITION = "position";
    public static final String LOCATION = "location";
    public static final String REPLAY_USERID = "replayUserID";
    public static final String SURPLUS_VOLUME = "surplusVolume";
    public static final String SEX = "sex";
    public static final String DETAIL = "detail";
    public static final String BIRTTH = "birth";
    public static final String PLACE = "place";
    public static final String PHOTO = "photo";
    public static final String COUNTRY = "country";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";

    public static final String CHECK_VIDEO_IS_LIKE = "cmd.check.video.like.";
    public static final String CHECK_VIDEO_IS_LIKE_RESULT = "cmd.check.video.like." + "result.";
    public static final String SEARCH_ADD_VIDEO_COMMENT = "cmd.add.video.comment.";
    public static final String SEARCH_ADD_VIDEO_COMMENT_RESULT = "cmd.add.video.comment.result.";

    public static final String ISFOLLOWED = "isFollowed";
    public static final String DESCRIPTION = "description";
    /**
     * Only the identifier SEARCH_CEIP_result has a lowercase suffix. Its text ends in 'result.'
     * like the others, and the SET_CEIP reply below is built the same way with +.
     */
    public static final String SEARCH_CEIP = "cmd.search.ceip.";
    public static final String SEARCH_CEIP_result = "cmd.search.ceip.result.";

    public static final String SET_CEIP = "cmd.set.ceip.";
    public static final String SET_CEIP_RESULT = "cmd.set.ceip."+"result.";
    public static final String QUERY_VERSION_INFO = "cmd.search.version.info.";
    public static final String QUERY_VERSION_INFO_RESULT = "cmd.search.version.info."+"result.";
    public static final String SEARCH_VIDEO_BY_VID= "cmd.search.video.by.id.";
    public static final String SEARCH_VIDEO_BY_VID_RESULT= "cmd.search.video.by.id." + "result.";
    public static final String AUTH_CERTIFICATION= "cmd.auth.certification.";
    public static final String AUTH_CERTIFICATION_RESULT= "cmd.auth.certification." +"result.";
    /**
     * The threshold set request is 'cmd.set.sensor.threshold.', and its reply is assembled from
     * 'cmd.set.sensor.threshold' and '.result.'. That folds to 'cmd.set.sensor.threshold.result.',
     * the usual request-plus-'result.' text. The two coefficient pairs below are assembled the
     * same way.
     */
    public static final String SENSOR_ALERTVALUESET = "cmd.set.sensor.threshold.";
    public static final String SENSOR_ALERTVALUESET_RESULT="cmd.set.sensor.threshold"+".result.";
    public static final String SET_SENSOR_COEFF = "cmd.set.sensor.coeff.";
    public static final String SET_SENSOR_COEFF_RESULT="cmd.set.sensor.coeff"+".result.";
    public static final String SEARCH_SENSOR_COEFF = "cmd.search.sensor.coeff.";
    public static final String SEARCH_SENSOR_COEFF_RESULT="cmd.search.sensor.coeff"+".result.";

    public static final String SEARCH_SENSOR_THRESHOLD= "cmd.search.sensor.threshold.";
    public static final String SEARCH_SENSOR_THRESHOLD_RESULT= "cmd.search.sensor.threshold.result.";


    /**
     * Three different count-based alarm searches exist: 'cmd.search.sensor.history-alarm.count.',
     * 'cmd.search.history-alarm.count.' (QUERY_SENSOR_ALERT_INFO_BYCOUNT) and
     * 'cmd.search.sensorunit.history-alarm.count.'. None of them is a prefix of another, so each
     * request and its reply stand alone.
     */
    public static final String SEARCH_SENSOR_ALERT_BY_COUNT = "cmd.search.sensor.history-alarm.count.";
    public static final String SEARCH_SENSOR_ALERT_BY_COUNT_RESULT = "cmd.search.sensor.history-alarm.count.result.";
    public static final String SEARCH_SENSOR_HISTORY_ALARM = "cmd.search.sensor.history-alarm.time.";
    public static final String SEARCH_SENSOR_HISTORY_ALARM_RESULT = "cmd.search.sensor.history-alarm.time.result.";
    /**
     * Following a user sends 'cmd.follow.user.', cancelling sends 'cmd.cancel.follow.', and
     * checking sends 'cmd.check.follow.'. 'follow' is the verb in the first and the item in the
     * other two, so no single verb-then-item pattern covers all three.
     */
    public static final String CANCEL_FOCUS_ON_THE_USER = "cmd.cancel.follow.";//取消关注用户
    public static final String CANCEL_FOCUS_ON_THE_USER_RESULT = "cmd.cancel.follow.result.";

    public static final String FOCUS_ON_THE_USER = "cmd.follow.user.";  // 关注某个用户
    public static final String FOCUS_ON_THE_USER_RESULT = "cmd.follow.user.result.";

    public static final String CHEACK_THE_STATUS_OF_ATTENTION ="cmd.check.follow.";// 查询当前用户是否，关注了目标用户
    public static final String CHEACK_THE_STATUS_OF_ATTENTION_RESULT = "cmd.check.follow.result.";

    /**
     * Deleting a comment or video sends 'cmd.delete.video.info.', with the verb 'delete', while
     * most removals here use 'del'. Both spellings occur; the single-comment delete and the
     * favourite removal below also use 'delete'.
     */
    public static final String QUERY_DELETE_COMMENT_OR_VIDEO = "cmd.delete.video.info.";
    public static final String QUERY_DELETE_COMMENT_OR_VIDEO_RESULT = "cmd.delete.video.info."+"result.";


    /**
     * Reports put 'tip' and 'off' as two segments after 'cmd'. TIPOFF further down holds the
     * single word 'tipoff' as a key, which is a different string from any of these texts.
     */
    public static final String REPORT_VIDEO = "cmd.tip.off.video.";
    public static final String REPORT_VIDEO_RESULT = "cmd.tip.off.video."+"result.";
    public static final String REPORT_COMMENT = "cmd.tip.off.comment.";
    public static final String REPORT_COMMENT_RESULT = "cmd.tip.off.comment."+"result.";

    public static final String SEARCH_SENSOR_LIVE_STATE = "cmd.search.sensor.live-state.";
    public static final String SEARCH_SENSOR_LIVE_STATE_RESULT = "cmd.search.sensor.live-state."+"result.";
    public static final String QUERY_SENSOR_ALERT_INFO_BYCOUNT = "cmd.search.history-alarm.count.";
    public static final String QUERY_SENSOR_ALERT_INFO_BYCOUNT_RESULT = "cmd.search.history-alarm.count."+"result.";
    public static final String DELETE_VIRTUAL_SENSOR_VALUE = "cmd.del.dummy.sensor.record.";
    public static final String DELETE_VIRTUAL_SENSOR_VALUE_RESULT = "cmd.del.dummy.sensor.record."+"result.";
    public static final String RECORD_VIRTUAL_SENSOR_VALUE = "cmd.set.dummy.sensor.record.";
    public static final String RECORD_VIRTUAL_SENSOR_VALUE_RESULT = "cmd.set.dummy.sensor.record."+"result.";
    public static final String QUERY_MONITOR_REGISTER_NAME = "cmd.search.latest.controller.";
    public static final String QUERY_MONITOR_REGISTER_NAME_RESULT = "cmd.search.latest.controller."+"result.";
    public static final String VERIFY_THE_LEGITIMACY = "cmd.verify.device.";
    public static final String VERIFY_THE_LEGITIMACY_RESULT = "cmd.verify.device."+"result.";

    public static final String QUERY_USER_INFO  ="cmd.search.user.info.";
    public static final String QUERY_USER_INFO_RESULT  ="cmd.search.user.info."+"result.";
    public static final String UPDATE_USER_INFO  ="cmd.update.user.info.";
    public static final String UPDATE_USER_INFO_RESULT  ="cmd.update.user.info."+"result.";

    public static final String UPLOAD_TOKEN  ="cmd.auth.report.token.";
    public static final String UPLOAD_TOKEN_RESULT="cmd.auth.report.token."+"result.";
    public static final String UPLOAD_MONITOR_LOG  ="cmd.upload.controller.log.";
    public static final String UPLOAD_MONITOR_LOG_RESULT="cmd.upload.controller.log."+"result.";
    public static final String SEARCH_MESSAGE  ="cmd.search.msg.";
    public static final String SEARCH_MESSAGE_RESULT="cmd.search.msg."+"result.";

    /**
     * Strings of '0' and '1' characters. The eight masks in this block are each exactly twenty
     * characters long, as are TITRATIONPUMP_LIQUID_DETAIL_BITS,
     * EQUIMENTHOME_TITRATIONPUMP_CHANNEL_DETAIL_BITS and TITRATION_DEMO_CHANNEL_SEARCH below.
     * Because they are strings, the leading zeros are part of each value, and converting one to an
     * int would lose them along with the width.
     */
    public static final String TITRATION_PUMPMODEL_BITS = "00000000000010011001";// 正常能查到的数据

    public static final String TITRATION_PUMPMODEL_MANUAL_AND_ANTUOMATIC_BITS = "00010000000000000011";// 正常能手动和自动模式

    public static final String TITRATION_PUMPCHANNELNICKNAME_BITS ="00000000000000000001"; // 滴定泵手动命名和读取自动命名
    public static final String TITRATION_PUMPCHANNEL_AUTOMATIC_DETAIL_BITS ="00000000011111101011"; // 滴定泵名字和 自动模式(混匀，抽吸)
    public static final String TITRATION_PUMPCHANNEL_CLABRATION_DETAIL_BITS ="00010100000000000000"; // 滴定泵流速和校准命名
    public static final String TITRATION_PUMP_CHANNEL_VLOUME_BITS ="00000011000000000001"; //滴定泵剩余容量和总容量
    public static final String TITRATION_PUMP_CHANNEL_PREVENT_BITS ="00100000000000000001";           // 滴定泵防化间隔和剩余时间
    public static final String TITRATION_PUMPCHANNEL_CUSTOMER_DETAIL_BITS ="01000000000011101011";// 自定义模式


    public static final String TITRATION_PUMP_CHANNEL_NICKNAME = "channelnickname";                            //滴定通道名字


    /**
     * The day-based week mode item is 'channel-week-workmode.day', while
     * TITRATION_PUMP_WEEK_MODE_READ further down uses 'channel-week-work-mode'. The extra hyphen
     * makes them two different commands with two different replies.
     */
    public static final String  SEARCH_TITRATION_PUMP_AUTOMATIC_LIQUID = "cmd.search.titration-pump.channel-week-workmode.day.";                         //滴定泵自动定量工作模式
    public static final String  SEARCH_TITRATION_PUMP_AUTOMATIC_LIQUID_RESULT = "cmd.search.titration-pump.channel-week-workmode.day.result.";             //滴定泵自动定量工作模式结果

    public static final String  SEARCH_TITRATION_PUMP_CAHNNEL_AUTO_MODE_SWITCH = "cmd.search.titration-pump.channel-auto-mode-switch.";                //滴定泵自动模式开启关闭查询
    public static final String  SEARCH_TITRATION_PUMP_CAHNNEL_AUTO_MODE_SWITCH_RESULT = "cmd.search.titration-pump.channel-auto-mode-switch.result.";    //滴定泵自动模式开启关闭查询结果


    public static final String TITRATION_PUMP_CHANNELS = "titrationPumpChannels";

   public static final String TITRATION_PUMP_CUSTOM_PARAMS = "cmd.search.titration-pump.channel-custom-params.";//用户自定义模式下滴的时间有关
    public static final String TITRATION_PUMP_CUSTOM_PARAMS_RESULT = "cmd.search.titration-pump.channel-custom-params."+"result.";
    public static final String TITRATION_PUMP_CUSTOM_PARAMS_SET = "cmd.set.titration-pump.channel-custom-params.";//滴定通道设置自定义滴入量
    public static final String TITRATION_PUMP_CUSTOM_PARAMS_SET_RESULT = "cmd.set.titration-pump.channel-custom-params."+"result.";


    public static final String ADD_USER_TAG="cmd.add.user.tag.";
    public static final String ADD_USER_TAG_RESULT="cmd.add.user.tag."+"result.";
    public static final String DELETE_USER_TAG="cmd.del.user.tag.";
    public static final String DELETE_USER_TAG_RESULT="cmd.del.user.tag."+"result.";
    public static final String SEARCH_USER_TAG="cmd.search.user.tag.";
    public static final String SEARCH_USER_TAG_RESULT="cmd.search.user.tag."+"result.";

    /**
     * Unit error codes are the strings -2001 to -2024, with -2022 declared after -2024. They
     * overlap neither the server codes from -4097 down nor the -2031 to -2038 upgrade codes, so a
     * given code string falls into at most one of these groups.
     */
    public static final String UNIT_ERROR_PARSE_JSON = "-2001";  // json解析错误
    public static final String UNIT_ERROR_PARSE_JSON_RET = "-2002";  // json解析没有result
    public static final String UNIT_ERROR_DATA_BASE = "-2003";  // 数据库操作错误
    public static final String UNIT_ERROR_DATA_BASE_INSERT = "-2004";  // 数据库操作错误
    public static final String UNIT_ERROR_DATA_BASE_UPDATE = "-2005";  // 数据库操作错误
    public static final String UNIT_ERROR_DATA_BASE_DELETE = "-2006";  // 数据库操作错误
    public static final String UNIT_ERROR_DATA_BASE_RET = "-2007";  // 数据库操作错误(对方控制器) code码
    public static final String UNIT_ERROR_DATA_BASE_RET_INSERT = "-2008";  // 数据库操作错误(对方控制器) code码
    public static final String UNIT_ERROR_DATA_BASE_RET_UPDATE = "-2009";  // 数据库操作错误(对方控制器) code码
    public static final String UNIT_ERROR_DATA_BASE_RET_DELETE = "-2010";  // 数据库操作错误(对方控制器) code码
    public static final String UNIT_ERROR_DEVICE_COMMUNICATION_TIMEOUT = "-2011";  // 控制器与设备通讯超时
    public static final String UNIT_ERROR_DEVICE_COMMUNICATION_RET_CODE = "-2012";  // 控制器与设备通讯返回码
    public static final String UNIT_ERROR_DEVICE_NAME_PARSE_ERROR = "-2013";  // 设备名解析错误
    public static final String UNIT_ERROR_DEVICE_COUNT_FULL = "-2014";  // 设备数目已满
    public static final String UNIT_ERROR_POINTER_NULL = "-2015";  // 指针操作时，发现为NULL
    public static final String UNIT_ERROR_DEVICE_TYPE = "-2016";  // 闷头哭也没用，就是还不支持这种设备
    public static final String UNIT_ERROR_HAVE_HAS = "-2017";    //早就Have你还Has，有种你删了重来

    public static final String UNIT_ERROR_HAVE_NO_FACTORY = "-2018";    //各个厂家，别摆架子扔出来看看你家的数据

    public static final String UNIT_ERROR_PARAMETER = "-2019";  // 参数问题
    public static final String UNIT_ERROR_PARAMETER_RET = "-2020";  // 控制返回的参数问题

    public static final String UNIT_ERROR_SENSOR_VALUEGUT_STABLE = "-2021";  //设备数值不稳定(包含平台)
    public static final String UNIT_ERROR_CALIBRATE_ONE_NOT_END = "-2023";  // 设备:校准一没做(设备)，请做通道确定
    public static final String UNIT_ERROR_CALIBRATE_TWO_NOT_END = "-2024";  // 设备:校准二没做(设备)，请做通道确定
    public static final String UNIT_ERROR_SENSOR_ELECTRODE = "-2022";  //设备数值不稳定(包含设备)

    /**
     * Reads the mix and manual dose settings. Their set counterparts, CHANNEL_MANUAL_MIX and
     * TITRATION_PUMP_MANUAL_DOSE further down, use the same items with 'set'. Manual 'dose' is a
     * different item from the manual 'fluid' read below.
     */
    public static final String SEARCH_CHANNEL_MANUAL_MIX = "cmd.search.titration-pump.channel.manual.mix.";                    //读取混匀参数
    public static final String SEARCH_CHANNEL_MANUAL_MIX_RESULT = "cmd.search.titration-pump.channel.manual.mix.result.";
    public static final String TITRATION_PUMP_CHANNEL_SWITCH_STATE_READ = "cmd.search.titration-pump.channel-switch.state.";                       //读取开关状态
    public static final String TITRATION_PUMP_CHANNEL_SWITCH_STATE_READ_RESULT = "cmd.search.titration-pump.channel-switch.state.result.";


    public static final String SEARCH_CHANNEL_MANUAL_ADD_LIQUID =  "cmd.search.titration-pump.channel.manual.dose.";                         //读取手加参数
    public static final String SEARCH_CHANNEL_MANUAL_ADD_LIQUID_RESULT = "cmd.search.titration-pump.channel.manual.dose.result.";
    /**
     * The 10ml item is written as one hyphenated segment, 'channel-control-10ml-quantity-time'. It
     * is a different command from 'channel-control-quantity' and from
     * 'channel-control-pwm-quantity', and none of the three texts is a prefix of another.
     */
    public static final String TITRATION_PUMP_CHANNEL_CONTROL_10ML_QUANTITY_TIME = "cmd.set.titration-pump.channel-control-10ml-quantity-time.";  //设置10ml定量时间
    public static final String TITRATION_PUMP_CHANNEL_CONTROL_10ML_QUANTITY_TIME_RESULT = "cmd.set.titration-pump.channel-control-10ml-quantity-time.result.";


    public static final String TITRATION_PUMP_WEEK_MODE_READ = "cmd.search.titration-pump.channel-week-work-mode.";
    public static final String TITRATION_PUMP_WEEK_MODE_READ_RESULT = "cmd.search.titration-pump.channel-week-work-mode.result.";
    public static final String TITRATION_PUMP_CHANNEL_CONTROL_QUANTITY ="cmd.set.titration-pump.channel-control-quantity.";                   //设置滴入量(说的直接点就是转速)
    public static final String TITRATION_PUMP_CHANNEL_CONTROL_QUANTITY_RESULT = "cmd.set.titration-pump.channel-control-quantity.result.";

    /**
     * This request and its reply have exactly the same texts as
     * TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_CMD_READ and
     * TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_WORK_TIMES_READ_RESULT. Either constant of a pair
     * matches the same reply, and only one of each pair can be a case label in a switch.
     */
    public static final String READ_ANTI_CHEMICAL_INTERFACE_TIME = "cmd.search.titration-pump.channel-prevent-chem-time.";                              //读取防化时间
    public static final String READ_ANTI_CHEMICAL_INTERFACE_TIME_RESULT = "cmd.search.titration-pump.channel-prevent-chem-time.result.";

    /**
     * The direction item is 'channel.dir' with a dot. The yun pump defines
     * 'cmd.set.yun-pump.channel.dir.', so the device segment is the only difference between the
     * two commands.
     */
    public static final String  SET_TITRATION_ROTATING_DIRECTION ="cmd.set.titration-pump.channel.dir.";                   // 滴定泵通道设置电机方向
    public static final String  SET_TITRATION_ROTATING_DIRECTION_RESULT ="cmd.set.titration-pump.channel.dir."+"result.";

    public static final String READ_MANUAL_LIQUID_AMOUNT = "cmd.search.titration-pump.channel-manual-fluid.";                                 // 查询手动加液滴液量
    public static final String READ_MANUAL_LIQUID_AMOUNT_RESULT = "cmd.search.titration-pump.channel-manual-fluid.result.";

    public static final String REQUEST_DELETE_COMMENT = "cmd.delete.video.comment.";
    public static final String REQUEST_DELETE_COMMENT_RESULT = "cmd.delete.video.comment."+"result.";

    public static final String REQUEST_ADD_VIDEO_SHOUCANG = "cmd.add.favorite.";
    public static final String REQUEST_ADD_VIDEO_SHOUCANG_RESULT = "cmd.add.favorite."+"result.";

    public static final String REQUEST_CANCEL_VIDEO_SHOUCSNG = "cmd.delete.favorite.";
    public static final String REQUEST_CANCEL_VIDEO_SHOUCANG_RESULT = "cmd.delete.favorite."+"result.";

    public static final String SEARCH_FAVORITE_VIDEO_INFO = "cmd.search.favorite.";
    public static final String SEARCH_FAVORITE_VIDEO_INFO_RESULT = "cmd.search.favorite."+"result.";

    /**
     * Same texts as SEARCH_VIDEO_COMMENT and SEARCH_VIDEO_COMMENT_RESULT. Both constant names
     * therefore produce identical requests and match identical replies.
     */
    public static final String NICK_SEARCH_VIDEO_COMMENT_INFO = "cmd.search.video.comment.";
    public static final String NICK_SEARCH_VIDEO_COMMENT_INFO_RESULT = "cmd.search.video.comment."+"result.";



    public static final String IS_FROM_WORK_ACT = "is_from_work_act";

    /**
     * No reply constant is defined for this name. The same holds for every 'cmd.notify.' name in
     * the class, including the alarm ones and the logout notice further down.
     */
    public static final String SEARCH_NOTIFY_VIDEO_COMMENT = "cmd.notify.video.comment.";

    /**
     * Upload address keys. UPLOAD_ADDRESS_STATE equals STATE and UPLOAD_ADDRESS_TOKEN equals
     * TOKEN, both 'state' and 'token'. Reading either constant of a pair returns the same field.
     */
    public static final String UPLOAD_ADDRESS_IP = "ip";
    public static final String UPLOAD_ADDRESS_PORT = "port";
    public static final String UPLOAD_ADDRESS_STATE = "state";
    public static final String IS_F4 = "is_f4";
    public static final String UPLOAD_ADDRESS_TOKEN = "token";

    /**
     * Feed time set and read both use 'wave-pumpunit'. For gradient and start-off-time, the reads
     * further down use 'wave-pump' while the sets use 'wave-pumpunit'. In those two cases a read
     * and its set differ in device segment as well as in verb.
     */
    public static final String SET_WAVE_PUMP_FEED_TIME_CMD = "cmd.set.wave-pumpunit.feed-time.";
    public static final String SET_WAVE_PUMP_FEED_TIME_RESULT = "cmd.set.wave-pumpunit.feed-time."+"result.";
    public static final String WAVE_PUMP_FEED_TIME_CMD_READ = "cmd.search.wave-pumpunit.feed-time.";// 读取喂食时间
    public static final String WAVE_PUMP_FEED_TIME_READ_RESULT = "cmd.search.wave-pumpunit.feed-time.result.";// 读取喂食时间
    public static final String ADD_WATER_BOX = "cmd.add.water.box.";
    public static final String ADD_WATER_BOX_RESULT = "cmd.add.water.box."+"result.";
    /**
     * The elamp commands differ in the final item: mainmanual, auto, autodemo, runmode, atmanual,
     * ateye, maineye or runinfo. 'auto.' and 'autodemo.' cannot prefix-match each other, because
     * the dot after 'auto' ends that segment.
     */
    public static final String SET_MAXSPECT_ELAMP_MAINMANUAL = "cmd.set.maxspect.elamp.mainmanual.";
    public static final String SET_MAXSPECT_ELAMP_MAINMANUAL_RESULT = "cmd.set.maxspect.elamp.mainmanual.result.";
    public static final String SET_MAXSPECT_ELAMP_AUTO = "cmd.set.maxspect.elamp.auto.";
    public static final String SET_MAXSPECT_ELAMP_AUTO_RESULT = "cmd.set.maxspect.elamp.auto.result.";
    public static final String SET_MAXSPECT_ELAMP_AUTODEMO = "cmd.set.maxspect.elamp.autodemo.";
    public static final String SET_MAXSPECT_ELAMP_AUTODEMO_RESULT = "cmd.set.maxspect.elamp.autodemo.result.";
    public static final String CLEAR_MAXSPECT_ELAMP_AUTO_PARAM = "cmd.clear.maxspect.elamp.auto.";
    public static final String CLEAR_MAXSPECT_ELAMP_AUTO_PARAM_RESULT = "cmd.clear.maxspect.elamp.auto."+"result.";
    public static final String EXIT_MAXSPECT_ELAMP_AUTODEMO = "cmd.exit.maxspect.elamp.autodemo.";
    public static final String EXIT_MAXSPECT_ELAMP_AUTODEMO_RESULT = "cmd.exit.maxspect.elamp.autodemo."+"result.";
    public static final String ADD_MAXSPECT_ELAMP_AUTO_PARAM = "cmd.add.maxspect.elamp.auto.";
    public static final String ADD_MAXSPECT_ELAMP_AUTO_PARAM_RESULT = "cmd.add.maxspect.elamp.auto."+"result.";
    public static final String DEL_MAXSPECT_ELAMP_AUTO_PARAM = "cmd.del.maxspect.elamp.auto.";
    public static final String DEL_MAXSPECT_ELAMP_AUTO_PARAM_RESULT = "cmd.del.maxspect.elamp.auto."+"result.";
    public static final String SEARCH_MAXSPECT_ELAMP_RUNINFO  = "cmd.search.maxspect.elamp.runinfo.";
    public static final String SEARCH_MAXSPECT_ELAMP_RUNINFO_RESULT = "cmd.search.maxspect.elamp.runinfo."+"result.";
    public static final String SET_MAXSPECT_MMC_NICKNAME  = "cmd.set.maxspect.mmc.nickname.";
    public static final String SET_MAXSPECT_MMC_NICKNAME_RESULT = "cmd.set.maxspect.mmc.nickname."+"result.";
    /**
     * The plain mmc search text is a prefix of the mmc.info search text and of both results. An
     * exact comparison is needed to tell the plain mmc reply from the mmc.info reply.
     */
    public static final String SEARCH_MAXSPECT_MMC  = "cmd.search.maxspect.mmc.";
    public static final String SEARCH_MAXSPECT_MMC_RESULT = "cmd.search.maxspect.mmc."+"result.";
    public static final String SET_MAXSPECT_ELAMP_RUNMODE = "cmd.set.maxspect.elamp.runmode.";
    public static final String SET_MAXSPECT_ELAMP_RUNMODE_RESULT = "cmd.set.maxspect.elamp.runmode."+"result.";
    public static final String SEARCH_MAXSPECT_MMC_INFO = "cmd.search.maxspect.mmc.info.";
    public static final String SEARCH_MAXSPECT_MMC_INFO_RESULT = "cmd.search.maxspect.mmc.info."+"result.";
    public static final String SET_MAXSPECT_ELAMP_ATMANUAL = "cmd.set.maxspect.elamp.atmanual.";
    public static final String SET_MAXSPECT_ELAMP_ATMANUAL_RESULT = "cmd.set.maxspect.elamp.atmanual."+"result.";
    public static final String SET_MAXSPECT_ELAMP_ATEYE = "cmd.set.maxspect.elamp.ateye.";
    public static final String SET_MAXSPECT_ELAMP_ATEYE_RESULT = "cmd.set.maxspect.elamp.ateye."+"result.";
    public static final String SET_MAXSPECT_ELAMP_MAINEYE = "cmd.set.maxspect.elamp.maineye.";
    public static final String SET_MAXSPECT_ELAMP_MAINEYE_RESULT = "cmd.set.maxspect.elamp.maineye."+"result.";

    public static final String UPLOAD_PRIVKEY = "privKey";
    /**
     * Reads the wave-pumpunit version. The matching upgrade request is SET_WAVEPUMP_VERSION
     * further down, whose text uses 'update' rather than 'set'.
     */
    public static final String READ_WAVEPUMP_VERSION =  "cmd.search.wave-pumpunit.version.";                               //读取造浪泵版本号
    public static final String READ_WAVEPUMP_VERSION_RESULT = "cmd.search.wave-pumpunit.version.result.";

    public static final String SEARCH_MAXSPECT_TE = "cmd.search.maxspect.te.";
    public static final String SEARCH_MAXSPECT_TE_RESULT = "cmd.search.maxspect.te."+"result.";
    public static final String SEARCH_MAXSPECT_TE_INFO = "cmd.search.maxspect.te.info.";
    public static final String SEARCH_MAXSPECT_TE_INFO_RESULT = "cmd.search.maxspect.te.info."+"result.";
    public static final String QUERY_SENSOR_UNIT_HISTORY_ALET_BY_COUNT = "cmd.search.sensorunit.history-alarm.count.";
    public static final String QUERY_SENSOR_UNIT_HISTORY_ALET_BY_COUNT_RESULT = "cmd.search.sensorunit.history-alarm.count.result.";
    public static final String QUERY_SENSOR_UNIT_HISTORY_ALER_BY_TIME = "cmd.search.sensorunit.history-alarm.time.";
    public static final String QUERY_SENSOR_UNIT_HISTORY_ALER_BY_TIME_RESULT ="cmd.search.sensorunit.history-alarm.time.result.";
    public static final String BIND_DEVICE_TYPE = "bind_device_type";
    public static final String CHANNELS = "channels";
   public static final String CHANNELCOUNT = "channelCount";
    public static final String CHANNELDETAIL = "channelDetail";
    /**
     * Adding and deleting a channel go through 'mutil-switch_bg', while searching channels and
     * most channel settings use 'mutil-switch'. Both 'cmd.set.mutil-switch.channel.workmode.' and
     * 'cmd.set.mutil-switch_bg.channel.workmode.' are defined, and they are different commands
     * with different replies.
     */
    public static final String DELETE_MUTI_SWITCH = "cmd.del.mutil-switch.self.";
    public static final String DELETE_MUTI_SWITCH_RESULT = "cmd.del.mutil-switch.self."+"result.";
    public static final String ADD_MUTI_SWITCH = "cmd.add.mutil-switch.self.";
    public static final String ADD_MUTI_SWITCH_RESULT = "cmd.add.mutil-switch.self."+"result.";
    public static final String SEARCH_MUTIL_SWITCH = "cmd.search.mutil-switch.self.";
    public static final String SEARCH_MUTIL_SWITCH_RESULT = "cmd.search.mutil-switch.self."+"result.";
    public static final String ADD_MUTI_SWITCH_CHANNEL = "cmd.add.mutil-switch_bg.channel.self.";
    public static final String ADD_MUTI_SWITCH_CHANNEL_RESULT = "cmd.add.mutil-switch_bg.channel.self."+"result.";
    public static final String DELETE_MUTI_SWITCH_CHANNEL = "cmd.del.mutil-switch_bg.channel.self.";
    public static final String DELETE_MUTI_SWITCH_CHANNEL_RESULT = "cmd.del.mutil-switch_bg.channel.self."+"result.";
    public static final String MUTIL_SWITCH_CHANNEL = "cmd.search.mutil-switch.channel.self.";
    public static final String MUTIL_SWITCH_CHANNEL_RESULT = "cmd.search.mutil-switch.channel.self."+"result.";
    public static final String SET_MUTIL_SWITCH_CHANNEL_WORK_MODE = "cmd.set.mutil-switch.channel.workmode.";
    public static final String SET_MUTIL_SWITCH_CHANNEL_WORK_MODE_RESULT = "cmd.set.mutil-switch.channel.workmode."+"result.";
    public static final String SET_SWITCH_CHANNEL_CYCLE_DAYS = "cmd.set.mutil-switch.channel.cycle.days.";
    public static final String SET_SWITCH_CHANNEL_CYCLE_DAYS_RESULT = "cmd.set.mutil-switch.channel.cycle.days."+"result.";
    public static final String MUTISWITCHLISTSIZE = "mutiSwitchListSize";
    /**
     * Seven-character strings of '0' and '1'. The other mutil-switch masks, the wave pump masks
     * and two of the sensor unit masks below have the same width. As with the longer masks, these
     * are strings, so their leading zeros are kept.
     */
    public static final String MUTIL_SWITCH_CHANNEL_AUTOMATIC_BITS = "0010000";
    public static final String MUTIL_SWITCH_CHANNEL_MANUAL_BITS = "0000010";
    public static final String MUTIL_SWITCH_CHANNEL_CUSTOMER_BITS = "0100000";
    public static final String MUTIL_SWITCH_CHANNEL_BITS = "0000101";
    public static final String MUTIL_SWITCH_CHANNEL_NICKNAME_BITS = "0000001";
    public static final String MUTIL_SWITCH_CHANNEL_MANUAL_CONTROL = "cmd.set.mutil-switch.channel.manual.";
    public static final String MUTIL_SWITCH_CHANNEL_MANUAL_CONTROL_RESULT = "cmd.set.mutil-switch.channel.manual."+"result.";
    public static final String DELETE_MUTILSWITCH_CHANNEL_PLAN = "cmd.del.mutil-switch.channel.plan.";
    public static final String DELETE_MUTILSWITCH_CHANNEL_PLAN_RESULT = "cmd.del.mutil-switch.channel.plan."+"result.";
    public static final String ADD_MUTILSWITCH_CHANNEL_PLAN = "cmd.add.mutil-switch.channel.plan.";
    public static final String ADD_MUTILSWITCH_CHANNEL_PLAN_RESULT = "cmd.add.mutil-switch.channel.plan."+"result.";
    public static final String SEARCH_MUTILSWITCH_CHANNEL_PLAN = "cmd.search.mutil-switch.channel.plan.";
    public static final String SEARCH_MUTILSWITCH_CHANNEL_PLAN_RESULT = "cmd.search.mutil-switch.channel.plan."+"result.";
    public static final String MODIFY_MUTILSWITCH_CHANNEL_PLAN = "cmd.set.mutil-switch.channel.plan.";
    public static final String MODIFY_MUTILSWITCH_CHANNEL_PLAN_RESULT = "cmd.set.mutil-switch.channel.plan."+"result.";
    /**
     * Turning the ato feature on and off is expressed as add and del on 'mutil-switch.ato', not as
     * a set command. Each direction has its own reply.
     */
    public static final String MUTIL_SWITCH_ENABLED_ATO = "cmd.add.mutil-switch.ato.";
    public static final String MUTIL_SWITCH_ENABLED_ATO_RESULT = "cmd.add.mutil-switch.ato."+"result.";
    public static final String MUTIL_SWITCH_DISABLED_ATO = "cmd.del.mutil-switch.ato.";
    public static final String MUTIL_SWITCH_DISABLED_ATO_RESULT = "cmd.del.mutil-switch.ato."+"result.";
    /**
     * MY_PAGE_INFO is sixteen characters, MY_HOME_INFO thirteen, and HOME_PAGE_INFO further down
     * seventeen. These widths differ from every other mask in the class, so these three cannot be
     * swapped with any other mask.
     */
    public static final String MY_PAGE_INFO = "1101100000010010";
    public static final String MY_HOME_INFO = "0011111110110";
    /*******************查询设备详细信息  android *************************************/
    public static final String SEARCH_WAVE_PUMPUNITDETAIL_BITS = "0110000";
    /**
     * Holds '0000001', as do the next constant, MUTIL_SWITCH_CHANNEL_NICKNAME_BITS and
     * SEARCH_SENSORCHANNEML_NICKNAME_BITS. String.equals cannot tell which of the four a value
     * came from.
     */
    public static final String SEARCH_WAVE_PUMPUNIT_BITS = "0000001";
    public static final String SEARCH_WAVE_PUMPCHANNELNICKNAME_BITS = "0000001";
    public static final String SEARCH_WAVE_PUMPUNIT = "cmd.search.wave-pumpunit.self.";
    public static final String SEARCH_WAVE_PUMPUNIT_RESULT = "cmd.search.wave-pumpunit.self."+"result.";
    /**
     * Same twenty-character text as TITRATION_PUMPCHANNELNICKNAME_BITS, so the two are
     * interchangeable wherever the text alone is compared.
     */
    public static final String TITRATION_DEMO_CHANNEL_SEARCH = "00000000000000000001";
    /**
     * The sensor unit masks come in two widths: these two and SEARCH_ADDED_EQUIMENT_BITS have five
     * characters, while EQUIMENT_HOME_SENSORUNIT_BITS and SEARCH_SENSORUNIT_BITS have seven. The
     * last two also hold the same text, '0101111'.
     */
    public static final String SENSORUNIT_BITS = "00001";
    public static final String SENSORUNIT_EQUIMENT_HOME_BITS = "00101";
    public static final String TITRATIONPUMP_LIQUID_DETAIL_BITS = "00000001000010001011";
    public static final String EQUIMENT_HOME_SENSORUNIT_BITS = "0101111";
    public static final String EQUIMENT_STME_TITRATION_PUMP_BITD = "0001";
    /**
     * EQUIMENT_BITS and EQUIMENT_STME_TITRATION_PUMP_BITD both hold '0001'. At four characters,
     * these two are the shortest masks in the class.
     */
    public static final String EQUIMENT_BITS = "0001";
    public static final String EQUIMENTHOME_TITRATIONPUMP_CHANNEL_DETAIL_BITS = "00000011000110001001";
    public static final String SENSORINFO= "sensorinfo";
    /**
     * The light masks are all nine characters wide, the only nine-character masks in the class.
     */
    public static final String LIGHT_CHANNEL_NAME_MAUNAL_BITS = "000001000";
    public static final String LIGHT_CHANNEL_NAME_BITS = "000000101";
    public static final String LIGHT_CHANNEL_NAME_AUTOMATIC_BITS = "001000000";
    public static final String LIGHT_CHANNEL_NICKNAME_BITS="000000001";
    public static final String TIPOFF = "tipoff";
    public static final String DEVICETYPE = "deviceType";
    public static final String SWITCH_STATE = "switchState";
    /**
     * SIGNAURE holds 'signature', the same text as SIGNATURE, so either name reads the same field.
     */
    public static final String SIGNAURE = "signature";
    public static final String FREASH_DELAY = "freshDelay";
    public static final String FREASH_TIMEOUT = "freshTimeout";
    public static final String SALT_DELAY = "saltDelay";
    public static final String SALT_TIMEOUT = "saltTimeout";
    public static final String TITRATION_PUMP_CHANNEL_WEEK_MODE_RESULT = "cmd.set.titration-pump.channel-work-mode."+"result.";
    public static final String TITRATION_PUMP_CHANNEL_WEEK_WORK_MODE = "cmd.set.titration-pump.channel-week-work-mode.";
    public static final String TITRATION_PUMP_CHANNEL_WEEK_WORK_MODE_RESULT = "cmd.set.titration-pump.channel-week-work-mode."+"result.";
    /**
     * Container volume and surplus volume are separate items, 'channel-container-volume' and
     * 'channel-container-surplus-volume'. Neither text is a prefix of the other, because 'volume'
     * and 'surplus' differ right after 'container-'.
     */
    public static final String TITRATION_PUMP_CHANNEL_LEAVE_VLOUME_SET="cmd.set.titration-pump.channel-container-surplus-volume.";
    public static final String TITRATION_PUMP_CHANNEL_LEAVE_VLOUME_SET_RESULT="cmd.set.titration-pump.channel-container-surplus-volume.result.";
    public static final String TITRATION_PUMP_CHANNEL_LEAVE_VLOUME_READ="cmd.search.titration-pump.channel-container-surplus-volume.";
    public static final String TITRATION_PUMP_CHANNEL_LEAVE_VLOUME_READ_RESULT="cmd.search.titration-pump.channel-container-surplus-volume.result.";
    public static final String TITRATION_PUMP_CHANNEL_VLOUME_SET="cmd.set.titration-pump.channel-container-volume.";
    public static final String TITRATION_PUMP_CHANNEL_VLOUME_SET_RESULT="cmd.set.titration-pump.channel-container-volume.result.";
    public static final String TITRATION_PUMP_CHANNEL_VLOUME_READ="cmd.search.titration-pump.channel-container-volume.";
    public static final String TITRATION_PUMP_CHANNEL_VLOUME_READ_RESULT = "cmd.search.titration-pump.channel-container-volume.result.";

    public static final String TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_CMD_READ="cmd.search.titration-pump.channel-prevent-chem-time.";
    public static final String TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_WORK_TIMES_RESULT = "cmd.set.titration-pump.channel-prevent-chem-time."+"result.";
    public static final String TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_WORK_TIMES_READ_RESULT = "cmd.search.titration-pump.channel-prevent-chem-time."+"result.";
    public static final String TITRATION_PUMP_CHANNEL_PREVENT_CHEM_TIME_CMD = "cmd.set.titration-pump.channel-prevent-chem-time.";

    public static final String ISMONITORACCESSORIES = "isMonitorAccessories";
    public static final String URI = "url";
    /**
     * Sets the manual fluid amount. Its read counterpart is READ_MANUAL_LIQUID_AMOUNT, which uses
     * the same 'channel-manual-fluid' item with 'search'.
     */
    public static final String TITRATION_PUMP_CHANNEL_MANUAL_FLUID_CMD = "cmd.set.titration-pump.channel-manual-fluid.";
    public static final String TITRATION_PUMP_CHANNEL_MANUAL_FLUID_RESULT = "cmd.set.titration-pump.channel-manual-fluid."+"result.";
    public static final String SEARCH_HOME_SENSOR = "cmd.search.home.sensor.";
    public static final String SEARCH_HOME_SENSOR_RESULT = "cmd.search.home.sensor.result.";
    public static final String SORT_HOME_SENSOR = "cmd.sort.home.sensor.";
    public static final String SORT_HOME_SENSOR_RESULT = "cmd.sort.home.sensor.result.";
    public static final String SET_RAINFOREST_UNIT_TIME = "cmd.set.vivarium.time.";
    public static final String SET_RAINFOREST_UNIT_TIME_RESULT="cmd.set.vivarium.time."+"result.";
    /**
     * The vivarium switch uses 'switch_bg.state', as does the wave-pumpunit switch further down.
     * The yun pump, sensor, wave pump and change-water switches use 'switch.state', so the two
     * forms are not interchangeable.
     */
    public static final String SET_RAINFOREST_UNIT_SWITCH="cmd.set.vivarium.switch_bg.state.";
    public static final String SET_RAINFOREST_UNIT_SWITCH_RESULT="cmd.set.vivarium.switch_bg.state."+"result.";
    public static final String SEARCH_RAINFOREST_UNIT = "cmd.search.vivarium.self.";
    public static final String SEARCH_RAINFOREST_UNIT_RESULT = "cmd.search.vivarium.self.result.";
    public static final String TITRATIONPUMP_ALERT="cmd.notify.titration-pump.alarm.";
    public static final String SEARCH_SENSORCHANNEML_NICKNAME_BITS = "0000001";
    public static final String QUICK_CONNECT_PATH = "quick_connect_path";
    public static final String LASTUSERNAME = "lastUserName";
    public static final String LASTUSERPASSWORD = "lastPassWord";
    public static final String QUERY_SENSOR_VERSION = "cmd.search.sensorunit.version.";
    public static final String QUERY_SENSOR_VERSION_RESULT = "cmd.search.sensorunit.version."+"result.";
    /**
     * Titration pump firmware names follow the same update/search split as the other devices, each
     * with a 'result.' reply assembled by +.
     */
    public static final String UPATE_TITRATION_PUMP_VERSION = "cmd.update.titration-pump.version.";
    public static final String UPATE_TITRATION_PUMP_VERSION_RESULT = "cmd.update.titration-pump.version."+"result.";
    public static final String SEARCH_TITRATION_VERSION= "cmd.search.titration-pump.version.";
    public static final String SEARCH_TITRATION_VERSION_RESULT = "cmd.search.titration-pump.version."+"result.";
    public static final String NICKVISIT = "anonymous";
    public static final String NICKUSERNAME = "kaq_anonymous_user";
    public static final String NUM = "num";
    public static final String NICKUSERPASSWORD = "YOUR_ANONYMOUS_USER_PASSWORD";
    public static final String FLUID = "fluid";
    public static final String GET_AUDIO_OUTPUT_MODE = "cmd.search.controller.audio.";
    public static final String GET_AUDIO_OUTPUT_MODE_RESULT = "cmd.search.controller.audio."+"result.";
    public static final String SET_AUDIO_OUTPUT_MODE = "cmd.set.controller.audio.";
    public static final String SET_AUDIO_OUTPUT_MODE_RESULT = "cmd.set.controller.audio."+"result.";
    public static final String CHANNELNAME = "ChannelName";

    public static final String SCENE_TYPE = "scene_type";
    public static final String SCENE_NICK = "scene_nick";
    public static final String HOME_PAGE_INFO = "11101111110100110";

    public static final String VALUE_RANGE = "value_range";
    public static final String SENSOR_ALARM_SWITCH = "cmd.set.sensor.alarm.switch.";
    public static final String SENSOR_ALARM_SWITCH_RESULT = "cmd.set.sensor.alarm.switch."+"result.";
    public static final String SET_SENSOR_NICKNAME = "cmd.set.sensor.nickname.";
    public static final String SET_SENSOR_NICKNAME_RESULT = "cmd.set.sensor.nickname."+"result.";
    public static final String SET_SENSOR_STATE = "cmd.set.sensor.switch.state.";
    public static final String SET_SENSOR_STATE_RESULT = "cmd.set.sensor.switch.state."+"result.";
    /**
     * The sensor unit nickname commands are separate from the sensor nickname commands.
     * 'cmd.set.sensor.nickname.' is not a prefix of 'cmd.set.sensorunit.nickname.', because the
     * texts differ right after 'sensor'.
     */
    public static final String SET_SENSOR_UNIT_NICKNAME= "cmd.set.sensorunit.nickname.";
    public static final String SET_SENSOR_UNIT_NICKNAME_RESULT = "cmd.set.sensorunit.nickname."+"result.";
    public static final String SEARCH_SENSOR_UNIT_NICKNAME = "cmd.search.sensorunit.nickname.";
    public static final String SEARCH_SENSOR_UNIT_NICKNAME_RESULT = "cmd.search.sensorunit.nickname."+"result.";
    public static final String DIRPATH = "dirPath";
    public static final String FILEURL = "fileUrl";
    public static final String VIDEO_IMG_URL = "video_img_url";
    public static final String CHANS = "chans";

    public static final String MUTISWITCHALERT_ALERT="cmd.notify.mutil-switch.alarm.";
    public static final String NOTIFICATION_ACOOUNT_IS_LOGIN = "cmd.notify.user.logout";
    public static final String ISNEEDREFRESH = "isneedrefresh";
    public static final String WORK_MODE = "workMode";
    public static final String VIDEO_URL = "video_url";
    public static final String QUERY_MONITOR_VERSION = "cmd.search.controller.version.";
    public static final String QUERY_MONITOR_VERSION_RESULT = "cmd.search.controller.version."+"result.";
    public static final String QUERY_MUTISWITCH_VERSION="cmd.search.mutil-switch.version.";
    public static final String QUERY_MUTISWITCH_VERSION_RESULT = "cmd.search.mutil-switch.version."+"result.";
    public static final String DOMAIN = "domain";
    public static final String LIVE = "live";
    public static final String CONDITIONMODE = "conditionMode";
    public static final String ISSEBSORALERT = "isSensorAlert";
    public static final String ISUNITALERT = "isUnitAlert";
    public static final String TOKEN = "token";
    /**
     * START_TIME near the top holds the camelCase 'startTime'. These start and end keys are
     * snake_case and have no camelCase twins here.
     */
    public static final String START_SECOND = "start_second";
    public static final String START_DAY = "start_day";
    public static final String END_TIME = "end_time";
    public static final String END_DAY = "end_day";
    public static final String END_SECOND = "end_second";
    /**
     * Integer codes. The ones declared here and in the later run of TO_ constants range from 201
     * to 290. None of them repeats any other int constant in the class, so one handler can switch
     * over all of them. A new code has to avoid every value already taken.
     */
    public static final int    TO_SELECT_PARAMS_ACT = 255;
    public static final int    TO_SENSOR_SET_ACT = 253;
    public static final int    TO_SENSOR_CHANNEL_ACT = 252;
    public static final int    TO_SENSROR_CHANNEL_SET_ACT = 251;
    public static final int    TO_CHANNEL_PARAMLIST_ACT = 250;
    public static final int    TO_MONITOR_DETAIL_ACT = 249;
    public static final int    TO_SCENE_SET_ACT = 247;
    public static final int    TO_SENSOR_STATE_DETAIL_ACT = 246;
    public static final int    TO_COMMON_EDIT_ACT = 245;
    public static final int    TO_ALARM_ACT = 244;
    public static final int    TO_SCENE_MANAGE_ACT = 243;
    public static final int    TO_MANUAL_INPUT_ADD_ACT = 242;
    public static final int    TO_CAMERA_SCAN_ACT = 241;
    public static final int    TO_ADD_DEVICE_ACT = 240;
    public static final int    TO_ADD_SET_NAME_ACT = 239;
    public static final int    TO_CREATE_SCENE_ACT = 238;
    public static final int    TO_SET_ACTIVITY = 237;
    public static final int    TO_LOGIN_ACTIVITY = 236;
    public static final int    TO_SUPER_SEARCH_ACT = 234;
    public static final int    TO_USERINFO_ACT = 215;
    public static final int    TO_RAINFOREST_SET_ACT = 218;
    public static final int    TO_QUCIK_SET_PLAN_ACT = 230;
    public static final String NAME="name";
    public static final String LIVE_VALUE="liveValue";

    public static final int TO_GROUP_MANAGE_ACT = 254;

    public static final String ENDPOINT="endpoint";
    public static final String HIERARCHY="Hierarchy"; //层级
    public static final int HARDWARE_TO_ALERT_DETAIL = 203;

    public static final int TO_CHANGE_WATER_ACT = 274;
    public static final int TO_CHANGE_WATER_SET_ACT = 273;
    public static final int TO_TITRATION_ACT = 269;
    public static final int TO_TITRATION_CHANNEL_ACT = 272;
    public static final String AMAP_CONTROLLER_KEYWORD = "controller";
    public static final String AMAP_SHOP_KEYWORD = "market";


    public static final String IS_MANUAL = "is_manual";
    public static final String INDEX = "index";
    public static final int TO_SEND_VER_CODE_ACT  = 270;         //发送验证码
    public static final String SERVICE_NAME = "service.example";     // 服务器名

    public static final String SELECT_RESULT_EDITTEXT = "result_editText";     // panel 里选择后的值
    public static final int TO_SELECT_CONTENT_ACT = 261;

    /**
     * Grouping a sensor uses the verbs 'add' and 'rm' on 'sensor.group'. 'rm' appears nowhere else
     * in the class, where removals otherwise use 'del' or 'delete'.
     */
    public static final String ADD_SENSOR_TO_GROUP = "cmd.add.sensor.group.";
    public static final String ADD_SENSOR_TO_GROUP_RESULT = "cmd.add.sensor.group."+"result.";
    public static final String REMOVE_SENSOR_FROM_GROUP = "cmd.rm.sensor.group.";
    public static final String REMOVE_SENSOR_FROM_GROUP_RESULT = "cmd.rm.sensor.group."+"result.";

    public static final String IS_QUCIK_CONENCT = "is_qucik_conenct";
    public static final String IS_TO_REGISTER = "IS";

    /**
     * Holds 'jabber:client', the default namespace of XMPP client streams. Unlike the command
     * names, it has no trailing dot.
     */
    public static final String CLIENT = "jabber:client";

    public static final String ADD_MAX_LIGHT_RESULT = "add_max_light_result";
    public static final String ADD_SENSOR_UNIT = "cmd.add.sensorunit.self.";
    public static final String ADD_SENSOR_UNIT_RESULT = "cmd.add.sensorunit.self.result.";
    public static final String ADD_VIRTUAL_SENSOR_RESULT = "cmd.add.sensor.self.indb.result.";
    /**
     * Yun pump names use the device segment 'yun-pump', with 'self.' for the pump and
     * 'channel.self.' for a channel. The pump name is not a prefix of the channel name.
     */
    public static final String ADD_YUN_PUMP = "cmd.add.yun-pump.self.";
    public static final String ADD_YUN_PUMP_CHANNEL = "cmd.add.yun-pump.channel.self.";
    public static final String ADD_YUN_PUMP_CHANNEL_RESULT = "cmd.add.yun-pump.channel.self.result.";
    public static final String ADD_YUN_PUMP_RESULT = "cmd.add.yun-pump.self.result.";
    public static final String ALARM_TYPE = "alarmType";
    public static final String AUTO = "auto";
    public static final String Add_WAVE_PUMP = "cmd.add.wave-pump.self.";
    public static final String Add_WAVE_PUMP_RESULT = "cmd.add.wave-pump.self.result.";
    public static final String Add_WAVE_PUMP_UNIT = "cmd.add.wave-pumpunit.self.";
    public static final String Add_WAVE_PUMP_UNIT_RESULT = "cmd.add.wave-pumpunit.self.result.";
    public static final String BITMAP = "bitmap";
    public static final String CHANNEL_DAYVALUE_SETTING = "cmd.set.titration-pump.channel.dayvalue.";
    public static final String CHANNEL_DAYVALUE_SETTING_RESULT = "cmd.set.titration-pump.channel.dayvalue.result";
    public static final String CHANNEL_MANUAL_MIX = "cmd.set.titration-pump.channel.manual.mix.";
    public static final String CHANNEL_MANUAL_MIX_RESULT = "cmd.set.titration-pump.channel.manual.mix.result.";
    /**
     * Checking for unread messages uses the verb 'exist', while reading and deleting messages use
     * 'cmd.read.msg.' and 'cmd.delete.msg.'.
     */
    public static final String CHECK_IS_READ_MSG = "cmd.exist.unread.msg.";
    public static final String CHECK_IS_READ_MSG_RESULT = "cmd.exist.unread.msg.result.";
    public static final String CHECK_SENSOR_RTSTATE = "cmd.check.sensor.rtstate.";
    public static final String CHECK_SENSOR_RTSTATE_RESULT = "cmd.check.sensor.rtstate.result.";
    public static final String CID = "cid";
    public static final String COMMENT = "comment";
    public static final String COMMENTS = "comments";
    public static final String CONNECT_INTERNET_BY_CONNECTED_WIFI = "cmd.set.controller.linkrouter.";
    public static final String CONNECT_INTERNET_BY_CONNECTED_WIFI_RESULT = "cmd.set.controller.linkrouter.result.";
    public static final String CONTENT_LIST = "content_list";
    public static final String CONTROLLERIID = "controllerId";
    public static final String CT = "ct";
    public static final String DCONTROLLER = "dcontroller";
    /**
     * Deleting one alarm uses 'cmd.del.history-alarm.', and deleting all uses
     * 'cmd.del.all.history-alarm.'. The inserted 'all' segment means neither text is a prefix of
     * the other.
     */
    public static final String DELETE_HISTORY_ALARM = "cmd.del.history-alarm.";
    public static final String DELETE_HISTORY_ALARM_BY_TIME = "cmd.del.all.history-alarm.";
    public static final String DELETE_HISTORY_ALARM_BY_TIME_RESULT = "cmd.del.all.history-alarm.";
    public static final String DELETE_HISTORY_ALARM_RESULT = "cmd.del.history-alarm.result.";
    public static final String DELETE_MESSAGE = "cmd.delete.msg.";
    public static final String DELETE_MESSAGE_RESULT = "cmd.delete.msg.result.";
    public static final String DELETE_MOINTOR = "cmd.auth.remove.owner.";
    public static final String DELETE_MOINTOR_RESULT = "cmd.auth.remove.owner.result.";
    public static final String DELETE_WAVE_PUMP = "cmd.del.wave-pump.self.";
    public static final String DELETE_WAVE_PUMP_RESULT = "cmd.del.wave-pump.self.result.";
    public static final String DELETE_WAVE_PUMP_UNIT = "cmd.del.wave-pumpunit.self.";
    public static final String DELETE_WAVE_PUMP_UNIT_RESULT = "cmd.del.wave-pumpunit.self.result.";
    public static final String DEL_YUN_PUMP = "cmd.del.yun-pump.self.";
    public static final String DEL_YUN_PUMP_CHANNEL = "cmd.del.yun-pump.channel.self.";
    public static final String DEL_YUN_PUMP_CHANNEL_RESULT = "cmd.del.yun-pump.channel.self.result.";
    public static final String DEL_YUN_PUMP_RESULT = "cmd.del.yun-pump.self.result.";
    public static final String DOWNLAND = "downland";
    public static final String EMAILADDRESS = "mailto:support@mail.example";
    public static final String EXPIRATION = "expiration";
    public static final String FAVCOUNT = "favCount";
    public static final String FILES = "files";
    public static final String GROUPS = "groups";
    public static final String HOST = "203.0.113.10";
    public static final String IMAGE_PATH = "image_path";
    public static final String IMPROVEPROGRAM = "improveProgram";
    public static final String IQ = "iq";
    public static final String ISADDPOWERMONITOR = "isAddPowerMonitor";
    /**
     * ISFIRST holds 'isFirst' while IS_FIRST holds 'is_first'. These are two separate keys, so a
     * flag stored under one is not seen under the other.
     */
    public static final String ISFIRST = "isFirst";
    public static final String ISLOGIN = "islogin";
    public static final String ISLOGOUT = "isLogout";
    public static final String IS_CHANGE_WATER_QUICK_PLAN = "is_change_water_quick_plan";
    public static final String IS_FROM_CONDUCTCALI = "is_from_conduct_cali";
    public static final String IS_GETUI_PUSH = "is_getui_push";
    public static final String IS_KICK_OOF = "is_kick_off";
    public static final String IS_MANAGE = "is_manage";
    public static final String IS_MANAGE_LABEL = "is_manage_label";
    public static final String IS_RESET = "is_reset";
    /**
     * Holds 'improveProgram', the same text as IMPROVEPROGRAM, so both constants name the same
     * field.
     */
    public static final String JOIN_IMPROVEPROGRAM_RESULT = "improveProgram";
    public static final String LAST_NAME = "last_name";
    public static final String LOCAL_DEFAULT_STORAGE_PATH = "cmd.update.vivarium.version.";
    public static final String LOGINSIGNSUCCESS = "LOGINSUCCESS";
    public static final String LOGINSTATUS = "loginStatus";
    public static final String LOGIN_RESULT = "login_result";
    public static final String MAINLAMP = "mainlamp";
    public static final String MONITER_TIME_SET = "cmd.set.system.time.";
    public static final String MONITER_TIME_SET_RESULT = "cmd.set.system.time.result.";
    public static final String MONITOR_DROPPED = "cmd.notify.controller.alarm.";
    public static final String MONITOR_IS_ONLINE = "monitor_is_online";
    public static final String MONITOR_REFRESH = "monitor_refresh";
    public static final String MUTILSWITCH_CHANNEL_NICKNAME_SET = "cmd.set.mutil-switch.channel.nickname.";
    public static final String MUTILSWITCH_CHANNEL_NICKNAME_SET_RESULT = "cmd.set.mutil-switch.channel.nickname.result.";
    /**
     * Three parameter items exist for switch channels: 'auto-workmode-para' (searched under
     * mutil-switch_bg), 'cust-workmode-para' (set under mutil-switch_bg) and
     * 'sensor-workmode-para' (set under mutil-switch). None of the three is a prefix of another.
     */
    public static final String MUTIL_SWITCH_CHANNEL_MUTIL_SWITCH_SEARCH_AUTO_WORKMODE_PARA = "cmd.search.mutil-switch_bg.channel.auto-workmode-para.";
    public static final String MUTIL_SWITCH_CHANNEL_MUTIL_SWITCH_SEARCH_AUTO_WORKMODE_PARA_RESULT = "cmd.search.mutil-switch_bg.channel.auto-workmode-para.result.";
    public static final String MUTIL_SWITCH_CHANNEL_MUTIL_SWITCH_STATE = "cmd.set.mutil-switch.channel.switch.state.";
    public static final String MUTIL_SWITCH_CHANNEL_MUTIL_SWITCH_STATE_RESULT = "cmd.set.mutil-switch.channel.switch.state.result.";
    /**
     * These two are the only six-character masks in the class and differ from the seven-character
     * mutil-switch masks above in width. They cannot stand in for those masks.
     */
    public static final String MUTIL_SWITCH_CHANNEL_PLAN = "010011";
    public static final String MUTIL_SWITCH_CHANNEL_SENSOR = "001011";
    public static final String MUTIL_SWITCH_CHANNEL_SENSOR_BITS = "0001010";
    public static final String MUTIL_SWITCH_CHANNEL_WORKMODE_READ = "cmd.search.mutil-switch_bg.channel.workmode.";
    public static final String MUTIL_SWITCH_CHANNEL_WORKMODE_READ_RESULT = "cmd.search.mutil-switch_bg.channel.workmode.result.";
    public static final String MUTIL_SWITCH_CHANNEL_WORKMODE_SET = "cmd.set.mutil-switch_bg.channel.workmode.";
    public static final String MUTIL_SWITCH_CHANNEL_WORKMODE_SET_RESULT = "cmd.set.mutil-switch_bg.channel.workmode.result.";
    public static final String MUTIL_SWITCH_NICKNAME_SET = "cmd.set.mutil-switch.nickname.";
    public static final String MUTIL_SWITCH_NICKNAME_SET_RESULT = "cmd.set.mutil-switch.nickname.result.";
    public static final String MUTISWITCH_SENSOR_WORKMODE_SET = "cmd.set.mutil-switch.channel.sensor-workmode-para.";
    public static final String MUTISWITCH_SENSOR_WORKMODE_SET_RESULT = "cmd.set.mutil-switch.channel.sensor-workmode-para.result.";
    /**
     * NICKNAME holds 'nickname', NICK holds 'nick', and TITRATION_PUMP_CHANNEL_NICKNAME holds
     * 'channelnickname'. These are three separate keys.
     */
    public static final String NICKNAME = "nickname";
    public static final String NICK_SEARCH_VIDEO_TOTAL = "cmd.search.video.total.";
    public static final String NICK_SEARCH_VIDEO_TOTAL_RESULT = "cmd.search.video.total.result.";
    public static final String NO = "no";
    public static final String NOTIFY_SENSOR_ALARM = "cmd.notify.sensor.alarm.";
    /**
     * Integer codes 19 and 20 for the camera and storage permission requests. Like the other int
     * codes here, they do not repeat any other value.
     */
    public static final int OPEN_CAMERA_PEMISSION = 19;
    public static final String PLANS = "plans";
    /**
     * Holds 'privKey', the same text as UPLOAD_PRIVKEY, so both names read the same field.
     */
    public static final String PRIVKEY = "privKey";
    public static final String QUERY_SENSOR_LIST = "cmd.search.sensor.list.";
    public static final String QUERY_SENSOR_LIST_RESULT = "cmd.search.sensor.list.result.";
    /**
     * The credential query starts with 'cmd.oss.' rather than a verb such as search. Code that
     * branches on the action segment needs a branch for 'oss'.
     */
    public static final String QUERY_UPLOAD_STS_BYAILI = "cmd.oss.query.sts.";
    public static final String QUERY_UPLOAD_STS_BYAILI_RESULT = "cmd.oss.query.sts.result.";
    public static final String READ_ALARM = "cmd.read.history-alarm.";
    public static final String READ_ALARM_RESULT = "cmd.read.history-alarm.result.";
    public static final String READ_ALL_ALARM = "cmd.read.all.history-alarm.";
    public static final String READ_ALL_ALARM_RESULT = "cmd.read.all.history-alarm.result.";
    /**
     * Three different catalog searches exist: 'cmd.search.scene.catalog.',
     * 'cmd.search.scene.device.catalog.' and 'cmd.search.device.catalog.'
     * (QUERY_EQUIMENT_CLASSFICATION). Their replies are distinct strings.
     */
    public static final String REQUEST_TO_GET_THE_SCENE_INFORMATION = "cmd.search.scene.catalog.";
    public static final String REQUEST_TO_GET_THE_SCENE_INFORMATION_RESULT = "cmd.search.scene.catalog.result.";
    public static final String RES_STATE_UNIT_IS_USING = "-4138";
    public static final String SCENE = "scene";
    public static final String SEARCH_ADDED_EQUIMENT_BITS = "01111";
    public static final String SEARCH_MUTILSWITCH = "1111111";
    public static final String SEARCH_MUTILSWITCH_CHANGE_WATER = "0110000";
    public static final String SEARCH_MUTILSWITCH_DELAY_AND_ALARM_TIME = "0001000";
    public static final String SEARCH_MUTI_SWITCH_CHANNEL_LIVE_STATE = "cmd.search.mutil-switch.channel.live.";
    public static final String SEARCH_MUTI_SWITCH_CHANNEL_LIVE_STATE_RESULT = "cmd.search.mutil-switch.channel.live.result.";
    public static final String SEARCH_RAINFOREST_UNIT_VERSION = "cmd.search.vivarium.version.";
    public static final String SEARCH_RAINFOREST_UNIT_VERSION_RESULT = "cmd.search.vivarium.version.result.";
    public static final String SEARCH_SCENE = "cmd.search.scene.self.";
    public static final String SEARCH_SCENE_DEVICE_CATALOG = "cmd.search.scene.device.catalog.";
    public static final String SEARCH_SCENE_DEVICE_CATALOG_RESULT = "cmd.search.scene.device.catalog.result.";
    public static final String SEARCH_SCENE_RESULT = "cmd.search.scene.self.result.";
    public static final String SEARCH_SENSORUNIT_BITS = "0101111";
    /**
     * 'cmd.search.sensor.history-state.' is a prefix of its own reply, of the count request
     * 'cmd.search.sensor.history-state.count.' and of the count reply. A startsWith match on the
     * time-based name would also catch the count traffic unless the longer names are tested first.
     */
    public static final String SEARCH_SENSOR_HISTORY_STATE = "cmd.search.sensor.history-state.";
    public static final String SEARCH_SENSOR_HISTORY_STATE_BY_COUNT = "cmd.search.sensor.history-state.count.";
    public static final String SEARCH_SENSOR_HISTORY_STATE_BY_COUNT_RESULT = "cmd.search.sensor.history-state.count.result.";
    public static final String SEARCH_SENSOR_HISTORY_STATE_RESULT = "cmd.search.sensor.history-state.result.";
    public static final String SEARCH_SENSOR_NICKNAME = "cmd.search.sensor.nickname.";
    public static final String SEARCH_SENSOR_NICKNAME_RESULT = "cmd.search.sensor.nickname.result.";
    public static final String SEARCH_SENSOR_UNIT = "cmd.search.sensorunit.self.";
    public static final String SEARCH_SENSOR_UNIT_RESULT = "cmd.search.sensorunit.self.result.";
    /**
     * Eight characters, the only eight-character mask in the class.
     */
    public static final String SEARCH_SENSROR_GROUP = "00000001";
    /**
     * Single-sensor records are searched by time or by count under 'sensor.record', a different
     * item from 'sensor.history-state'. The dummy record set and delete commands use
     * 'dummy.sensor.record' instead.
     */
    public static final String SEARCH_SINGLE_SENSOR_HISTORY_STATE = "cmd.search.sensor.record.time.";
    public static final String SEARCH_SINGLE_SENSOR_HISTORY_STATE_BY_COUNT = "cmd.search.sensor.record.count.";
    public static final String SEARCH_SINGLE_SENSOR_HISTORY_STATE_BY_COUNT_RESULT = "cmd.search.sensor.record.count.result.";
    public static final String SEARCH_SINGLE_SENSOR_HISTORY_STATE_RESULT = "cmd.search.sensor.record.time.result.";
    public static final String SEARCH_UPLOAD_QUERY_VRS_SVR = "cmd.upload.query.vrs-svr.";
    public static final String SEARCH_UPLOAD_QUERY_VRS_SVR_RESULT = "cmd.upload.query.vrs-svr.result.";
    /**
     * Keyword searches put 'keyword' where most names put the verb, as in
     * 'cmd.keyword.search.user.'.
     */
    public static final String SEARCH_USER_INFO_BY_KEYWORD = "cmd.keyword.search.user.";
    public static final String SEARCH_USER_INFO_BY_KEYWORD_RESULT = "cmd.keyword.search.user.result.";
    public static final String SEARCH_VERSION_HISTORY = "cmd.search.version.history.";
    public static final String SEARCH_VERSION_HISTORY_RESULT = "cmd.search.version.history.result.";
    public static final String SEARCH_VIDEO_INFO_BY_KEYWORD = "cmd.keyword.search.video.";
    public static final String SEARCH_VIDEO_INFO_BY_KEYWORD_RESULT = "cmd.keyword.search.video.result.";
    public static final String SEARCH_WAVE_PUMP = "cmd.search.wave-pump.self.";
    public static final String SEARCH_WAVE_PUMP_BITS = "0001111";
    public static final String SEARCH_WAVE_PUMP_RESULT = "cmd.search.wave-pump.self.result.";
    /**
     * Yun pump search names. 'cmd.search.yun-pump.channel.self.' and the manual, rtparm and
     * tubeparm channel searches share 'cmd.search.yun-pump.channel.' but differ in the next
     * segment, so none is a prefix of another.
     */
    public static final String SEARCH_YUN_PUMP = "cmd.search.yun-pump.self.";
    public static final String SEARCH_YUN_PUMP_CHANNEL = "cmd.search.yun-pump.channel.self.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_MANUAL = "cmd.search.yun-pump.channel.manual.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_MANUAL_RESULT = "cmd.search.yun-pump.channel.manual.result.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_RESULT = "cmd.search.yun-pump.channel.self.result.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_RTPARM = "cmd.search.yun-pump.channel.rtparm.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_RTPARM_RESULT = "cmd.search.yun-pump.channel.rtparm.result.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_TUBEPARM = "cmd.search.yun-pump.channel.tubeparm.";
    public static final String SEARCH_YUN_PUMP_CHANNEL_TUBEPARM_RESULT = "cmd.search.yun-pump.channel.tubeparm.result.";
    public static final String SEARCH_YUN_PUMP_RESULT = "cmd.search.yun-pump.self.result.";
    public static final String SEARCH_YUN_PUMP_VER = "cmd.search.yun-pump.version.";
    public static final String SEARCH_YUN_PUMP_VER_RESULT = "cmd.search.yun-pump.version.result.";
    public static final String SENSORS = "sensors";
    public static final String SEQNO = "seqNo";
    public static final String SET_MONITER_DISPLAY_TITLE = "cmd.set.controller.display.title.";
    public static final String SET_MONITER_DISPLAY_TITLE_RESULT = "cmd.set.controller.display.title.result.";
    public static final String SET_MONITOR_NICK = "cmd.set.controller.nick.";
    public static final String SET_MONITOR_NICK_RESULT = "cmd.set.controller.nick.result.";
    public static final String SET_MONITOR_SCENE_COMMON = "cmd.set.common.controller.";
    public static final String SET_MONITOR_SCENE_COMMON_RESULT = "cmd.set.common.controller.result.";
    public static final String SET_SCENE = "cmd.set.scene.self.";
    public static final String SET_SCENE_RESULT = "cmd.set.scene.self.result.";
    public static final String SET_SCEN_CUSTE_WORK_MODE_PARA = "cmd.set.mutil-switch_bg.channel.cust-workmode-para.";
    public static final String SET_SCEN_CUSTE_WORK_MODE_PARA_RESULT = "cmd.set.mutil-switch_bg.channel.cust-workmode-para.result.";
    /**
     * These titration pump settings use dotted items such as 'channel.mixswitch' and
     * 'channel.pwm'. The names above use hyphenated items such as 'channel-control-pwm-quantity',
     * and the two forms are different texts.
     */
    public static final String SET_TITRATION_AUTO_STIRRING_SWITCH = "cmd.set.titration-pump.channel.mixswitch.";
    public static final String SET_TITRATION_AUTO_STIRRING_SWITCH_RESULT = "cmd.set.titration-pump.channel.mixswitch.result.";
    public static final String SET_TITRATION_CHANNEL_PWM = "cmd.set.titration-pump.channel.pwm.";
    public static final String SET_TITRATION_CHANNEL_PWM_RESULT = "cmd.set.titration-pump.channel.pwm.result.";
    public static final String SET_TITRATION_CHANNEL_SUCKBACK_SWITCH = "cmd.set.titration-pump.channel.bfswitch.";
    public static final String SET_TITRATION_CHANNEL_SUCKBACK_SWITCH_RESULT = "cmd.set.titration-pump.channel.bfswitch.result.";
    public static final String SET_TITRATION_CHANNEL_SUCKBACK_TIME = "cmd.set.titration-pump.channel.bftime.";
    public static final String SET_TITRATION_CHANNEL_SUCKBACK_TIME_RESULT = "cmd.set.titration-pump.channel.bftime.result.";
    public static final String SET_TITRATION_START_STIRRING_TIME = "cmd.set.titration-pump.channel.mixperiod.";
    public static final String SET_TITRATION_START_STIRRING_TIME_RESULT = "cmd.set.titration-pump.channel.mixperiod.result.";
    public static final String SET_WAVEPUMP_VERSION = "cmd.update.wave-pumpunit.version.";
    public static final String SET_WAVEPUMP_VERSION_RESULT = "cmd.update.wave-pumpunit.version.result.";
    public static final String SET_WAVE_PUMP_GRADIENT_CMD = "cmd.set.wave-pumpunit.gradient.";
    public static final String SET_WAVE_PUMP_GRADIENT_RESULT = "cmd.set.wave-pumpunit.gradient.result.";
    public static final String SET_WAVE_PUMP_START_OFF_TIME_CMD = "cmd.set.wave-pumpunit.start-off-time.";
    public static final String SET_WAVE_PUMP_START_OFF_TIME_RESULT = "cmd.set.wave-pumpunit.start-off-time.result.";
    /**
     * The yun pump channel set commands each pair a request with its 'result.' reply. The tube
     * life item is written as two segments, 'tube.life'.
     */
    public static final String SET_YUN_PUMP_CHANNEL_COEFF = "cmd.set.yun-pump.channel.coeff.";
    public static final String SET_YUN_PUMP_CHANNEL_COEFF_RESULT = "cmd.set.yun-pump.channel.coeff.result.";
    public static final String SET_YUN_PUMP_CHANNEL_DIR = "cmd.set.yun-pump.channel.dir.";
    public static final String SET_YUN_PUMP_CHANNEL_DIR_RESULT = "cmd.set.yun-pump.channel.dir.result.";
    public static final String SET_YUN_PUMP_CHANNEL_MANUAL = "cmd.set.yun-pump.channel.manual.";
    public static final String SET_YUN_PUMP_CHANNEL_MANUAL_RESULT = "cmd.set.yun-pump.channel.manual.result.";
    public static final String SET_YUN_PUMP_CHANNEL_MODERUN = "cmd.set.yun-pump.channel.moderun.";
    public static final String SET_YUN_PUMP_CHANNEL_MODERUN_RESULT = "cmd.set.yun-pump.channel.moderun.result.";
    public static final String SET_YUN_PUMP_CHANNEL_NICK = "cmd.set.yun-pump.channel.nickname.";
    public static final String SET_YUN_PUMP_CHANNEL_NICK_RESULT = "cmd.set.yun-pump.channel.nickname.result.";
    public static final String SET_YUN_PUMP_CHANNEL_SWITCH_STATE = "cmd.set.yun-pump.channel.switch.state.";
    public static final String SET_YUN_PUMP_CHANNEL_SWITCH_STATE_RESULT = "cmd.set.yun-pump.channel.switch.state.result.";
    public static final String SET_YUN_PUMP_CHANNEL_TUBE_LIFE = "cmd.set.yun-pump.channel.tube.life.";
    public static final String SET_YUN_PUMP_CHANNEL_TUBE_LIFE_RESULT = "cmd.set.yun-pump.channel.tube.life.result.";
    public static final String SET_YUN_PUMP_CHANNEL_WORKMODE = "cmd.set.yun-pump.channel.workmode.";
    public static final String SET_YUN_PUMP_CHANNEL_WORKMODE_RESULT = "cmd.set.yun-pump.channel.workmode.result.";
    public static final String SET_YUN_PUMP_CHANNEL_WORKPARM = "cmd.set.yun-pump.channel.workparm.";
    public static final String SET_YUN_PUMP_CHANNEL_WORKPARM_RESULT = "cmd.set.yun-pump.channel.workparm.result.";
    /**
     * Resetting counters uses the verb 'zero', as in 'cmd.zero.yun-pump.channel.totaltimes.', not
     * 'set' or 'clear'.
     */
    public static final String SET_YUN_PUMP_CHANNEL_ZERO_TOTALTIMES = "cmd.zero.yun-pump.channel.totaltimes.";
    public static final String SET_YUN_PUMP_CHANNEL_ZERO_TOTALTIMES_RESULT = "cmd.zero.yun-pump.channel.totaltimes.result.";
    public static final String SET_YUN_PUMP_CHANNEL_ZERO_WORKHOURS = "cmd.zero.yun-pump.channel.tube.workhours.";
    public static final String SET_YUN_PUMP_CHANNEL_ZERO_WORKHOURS_RESULT = "cmd.zero.yun-pump.channel.tube.workhours.result.";
    public static final String SET_YUN_PUMP_NICK = "cmd.set.yun-pump.nickname.";
    public static final String SET_YUN_PUMP_NICK_RESULT = "cmd.set.yun-pump.nickname.result.";
    public static final String SET_YUN_PUMP_SWITCH_STATE = "cmd.set.yun-pump.switch.state.";
    public static final String SET_YUN_PUMP_SWITCH_STATE_RESULT = "cmd.set.yun-pump.switch.state.result.";
    public static final String ST = "st";
    /**
     * The only long constant in the class. The L suffix makes 1500 a long literal, and like the
     * others it is copied into each caller at compile time.
     */
    public static final long START_DELAY = 1500L;
    public static final String TAG = "tag";
    /**
     * The read and set names for the custom flag differ only in the verb. The read reply's
     * identifier ends in RESUILT, but its text is the normal request plus 'result.'.
     */
    public static final String TITRARION_PUMP_IS_USE_CUSTOMER_READ = "cmd.search.titration-pump.channel-is-use-custom.";
    public static final String TITRARION_PUMP_IS_USE_CUSTOMER_READ_RESUILT = "cmd.search.titration-pump.channel-is-use-custom.result.";
    public static final String TITRATION_PUMP_AUTOMODE_IS_USE_CUSTOM_SET = "cmd.set.titration-pump.channel-is-use-custom.";
    public static final String TITRATION_PUMP_AUTOMODE_IS_USE_CUSTOM_SET_RESULT = "cmd.set.titration-pump.channel-is-use-custom.result.";
    public static final String TITRATION_PUMP_CHANNEL_AUTOMODE_SWITCH_STATE_SET = "cmd.set.titration-pump.channel-auto-mode-switch.";
    public static final String TITRATION_PUMP_CHANNEL_AUTOMODE_SWITCH_STATE_SET_RESULT = "cmd.set.titration-pump.channel-auto-mode-switch.result.";
    public static final String TITRATION_PUMP_CHANNEL_CHANNEL_WEEK_WORKMODE = "cmd.set.titration-pump.channel-week-workmode.day.";
    public static final String TITRATION_PUMP_CHANNEL_CHANNEL_WEEK_WORKMODE_RESULT = "cmd.set.titration-pump.channel-week-workmode.day.result.";
    /**
     * Capitalized keys: 'TitrationPumpChannelName', 'TitrationPumpName' and CHANNELNAME's
     * 'ChannelName'. They are distinct from the snake_case 'channel_name' held by CHANNEL_NAME.
     */
    public static final String TITRATION_PUMP_CHANNEL_NAME = "TitrationPumpChannelName";
    public static final String TITRATION_PUMP_CHANNEL_PWM = "cmd.set.titration-pump.channel-control-pwm-quantity.";
    public static final String TITRATION_PUMP_CHANNEL_PWM_RESULT = "cmd.set.titration-pump.channel-control-pwm-quantity.result.";
    public static final String TITRATION_PUMP_CHANNEL_START_OFF_TIME = "cmd.set.titration-pump.channel-start-off-time.";
    public static final String TITRATION_PUMP_CHANNEL_START_OFF_TIME_RESULT = "cmd.set.titration-pump.channel-start-off-time.result.";
    public static final String TITRATION_PUMP_CHANNEL_SWITCH_STATE = "cmd.set.titration-pump.channel-switch.state.";
    public static final String TITRATION_PUMP_CHANNEL_SWITCH_STATE_RESULT = "cmd.set.titration-pump.channel-switch.state.result.";
    public static final String TITRATION_PUMP_CHANNEL_WORK_MODE_CMD = "cmd.set.titration-pump.channel-work-mode.";
    /**
     * Work-times set and read each have a reply, and the read reply is declared before the set
     * reply. Declaration order has no effect on constants.
     */
    public static final String TITRATION_PUMP_CHANNEL_WORK_TIMES = "cmd.set.titration-pump.channel-work-times.";
    public static final String TITRATION_PUMP_CHANNEL_WORK_TIMES_READ = "cmd.search.titration-pump.channel-work-times.";
    public static final String TITRATION_PUMP_CHANNEL_WORK_TIMES_READ_RESULT = "cmd.search.titration-pump.channel-work-times.result.";
    public static final String TITRATION_PUMP_CHANNEL_WORK_TIMES_RESULT = "cmd.set.titration-pump.channel-work-times.result.";
    public static final String TITRATION_PUMP_MANUAL_DOSE = "cmd.set.titration-pump.channel.manual.dose.";
    public static final String TITRATION_PUMP_MANUAL_DOSE_RESULT = "cmd.set.titration-pump.channel.manual.dose.result.";
    public static final String TITRATION_PUMP_NAME = "TitrationPumpName";
    public static final String TOTAlCOUNT = "totalCount";
    /**
     * A second run of integer codes, declared in alphabetical order of identifier rather than by
     * value. 290 is the highest and 201 the lowest among the TO_ codes.
     */
    public static final int TO_ADD_PLAN_ACT = 262;
    public static final int TO_ALERT_DETAIL = 201;
    public static final int TO_CHANGE_WATER_TIMEOUT_ACT = 275;
    public static final int TO_FLOW_CALIBRATION_ACT = 278;
    public static final int TO_LIQUID_STATUS_SET_ACT = 279;
    public static final int TO_MAXSPECT_AUTO_EDIT_ACT = 280;
    public static final int TO_MAXSPECT_LIGHT_ACT = 281;
    public static final int TO_MAXSPECT_LIGHT_SET_ACT = 283;
    public static final int TO_MULTIPLE_SWITCH_ACT = 259;
    public static final int TO_PH_CALIBRATION_ACT = 263;
    public static final int TO_POWER_UNIT_ACT = 258;
    public static final int TO_QUICK_PLAN_ACT = 276;
    public static final int TO_SEARCH_LIGHT_ACT = 282;
    public static final int TO_SP04_PUMP_ACT = 288;
    public static final int TO_SP04_PUMP_CHANNEL_ACT = 287;
    public static final int TO_SP04_PUMP_COPY_VOLUME_ACT = 290;
    public static final int TO_SP04_PUMP_SET_ACT = 286;
    public static final int TO_SWITCH_MODE_SET_ACT = 260;
    public static final int TO_TIME_DOUNTER_ACT = 289;
    public static final int TO_TITRATION_DEMO_ACT = 284;
    public static final int TO_TITRATION_DEMO_SET_ACT = 285;
    public static final int TO_TITRATION_PLAN_LIST_ACT = 277;
    public static final String TYPE = "type";
    public static final String UNITNAME = "unitName";
    public static final String UNITS = "units";
    public static final String UPDATE_RAINFOREST_UNIT_VERSION = "cmd.update.vivarium.version.";
    public static final String UPDATE_RAINFOREST_UNIT_VERSION_RESULT = "cmd.update.vivarium.version.result.";
    public static final String UPDATE_YUN_PUMP_VER = "cmd.update.yun-pump.version.";
    public static final String UPDATE_YUN_PUMP_VER_RESULT = "cmd.update.yun-pump.version.result.";
    /**
     * Upgrade error codes run without gaps from -2031 to -2038. They sit just below the unit error
     * codes, which stop at -2024, and no constant here covers -2025 to -2030.
     */
    public static final String UPGRADE_ERROR_DECOMPRESSION = "-2035";
    public static final String UPGRADE_ERROR_DEVICE_VERSION_COMPARE = "-2033";
    public static final String UPGRADE_ERROR_FILE_HASH = "-2031";
    public static final String UPGRADE_ERROR_HAS_UPDATE = "-2032";
    public static final String UPGRADE_ERROR_INTO_BOOT_FAILED = "-2037";
    public static final String UPGRADE_ERROR_RET_FRAME_INDEX = "-2034";
    public static final String UPGRADE_ERROR_SCRIPT = "-2036";
    public static final String UPGRADE_ERROR_TIME_OUT = "-2038";
    public static final String USERID_STATE = "userid_state";
    public static final String VERSIONNAME = "versionName";
    /**
     * Wave pump info read and set share the item 'info' under 'wave-pump', not 'wave-pumpunit'.
     */
    public static final String WAVEPUMP_INFO_READ = "cmd.search.wave-pump.info.";
    public static final String WAVEPUMP_INFO_READ_RESULT = "cmd.search.wave-pump.info.result.";
    public static final String WAVEPUMP_INFO_SET = "cmd.set.wave-pump.info.";
    public static final String WAVEPUMP_INFO_SET_RESULT = "cmd.set.wave-pump.info.result.";
    public static final String WAVE_PUMP_GRADIENT_CMD_READ = "cmd.search.wave-pump.gradient.";
    public static final String WAVE_PUMP_GRADIENT_READ_RESULT = "cmd.search.wave-pump.gradient.result.";
    public static final String WAVE_PUMP_START_OFF_TIME_CMD_READ = "cmd.search.wave-pump.start-off-time.";
    public static final String WAVE_PUMP_START_OFF_TIME_READ_RESULT = "cmd.search.wave-pump.start-off-time.result.";
    /**
     * The wave-pumpunit nickname commands are separate from the wave-pump nickname commands
     * declared earlier. The device segment is the only textual difference between them.
     */
    public static final String WAVE_PUMP_UNIT_NICKNAME_READ = "cmd.search.wave-pumpunit.nickname.";
    public static final String WAVE_PUMP_UNIT_NICKNAME_READ_RESULT = "cmd.search.wave-pumpunit.nickname.result.";
    public static final String WAVE_PUMP_UNIT_NICKNAME_SET = "cmd.set.wave-pumpunit.nickname.";
    public static final String WAVE_PUMP_UNIT_NICKNAME_SET_RESULT = "cmd.set.wave-pumpunit.nickname.result.";
    public static final String WAVE_PUMP_UNIT_SWITCH_STATE_SET = "cmd.set.wave-pumpunit.switch_bg.state.";
    public static final String WAVE_PUMP_UNIT_SWITCH_STATE_SET_RESULT = "cmd.set.wave-pumpunit.switch_bg.state.result.";
    public static final String WAVE_PUMP_WORKMODE_SET = "cmd.set.wave-pump.work-mode.";
    public static final String WAVE_PUMP_WORKMODE_SET_RESULT = "cmd.set.wave-pump.work-mode.result.";
    public static final String WORK_TIME = "work_time";
    /**
     * The storage permission code, 20, which follows the camera permission code, 19.
     */
    public static final int WRITE_EXTERNAL_STORAGE_PEMISSION = 20;

    public  int SEARCH_LIGHT_WHAT = 102;

    /**
     * Two constants, each paired with a lowercase text. NewsType.valueOf takes the constant name,
     * so valueOf("BANNER") works and valueOf("banner") throws IllegalArgumentException. Turning a
     * type text back into a constant needs a loop over values() that compares getType().
     */
    public enum NewsType implements Serializable {
        BANNER("banner"),
        NEWS("news");

        /**
         * Holds the text each constant passes in, so BANNER carries 'banner' and NEWS carries
         * 'news'. Enum serialization writes only the constant's name and reads back the existing
         * constant, so this field is never part of the serialized form.
         */
        String type;

        /**
         * Runs once per constant when the enum class initializes. An enum constructor cannot be
         * called from anywhere else, so these two are the only instances.
         */
        private NewsType(String type) {
            this.type = type;
        }

        /**
         * Returns the text stored by the constructor, so NEWS.getType() gives 'news', while name()
         * would give 'NEWS'.
         */
        public String getType() {
            return type;
        }
    }

    /**
     * View type ints 11, 14, 15 and 16. None of them equals any other int constant in the class,
     * and nothing here is defined for 12 or 13.
     */
    public static final int TYPE_HOME = 11 ;

    public static final int TYPE_MY = 14;
    public static final int TYPE_WORK = 15;
    public static final int TYPE_ABOUT = 16;
}
