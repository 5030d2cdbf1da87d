/*
 * UI tests for the SP04 dosing pump screens, run against a CloudServer in which Sp04Handlers sets
 * up a pump with two channels. addPump logs in and creates the controller and pump, setMode and
 * channel(i) preset a channel's JSON as an earlier save would, and openPump opens the pump's
 * channel list. Tests then tap through the screens and check both the shown texts and the server
 * side, either the channel JSON or the "sp04-show" console dump. "sp04-elapse" moves a run on by
 * the given seconds, as the counts after it show.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04DrainPumpActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04FlowCalibrateActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpChannelActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.Sp04Handlers;

public class Sp04Test extends AppTest {
    private CloudServer.Account account;
    /**
     * Null until addPump runs, which lets openPump create a pump only when a test has not already
     * set one up.
     */
    private CloudServer.Device pump;
    /**
     * Kept so tests can add other devices under it or take it offline.
     */
    private CloudServer.Controller controller;

    /** Logs in with a bound controller and an SP04 pump of two channels. */
    private void addPump() throws Exception {
        account = loggedIn();
        // The controller serial comes from the user's hash so each user gets its own; the pump,
        // named "SP04" plus the user, is added under that controller.
        controller = server.bindController(account, "0A1B" + Math.abs(user.hashCode()), "Reef", 0);
        pump = server.addDevice(account, controller.id(), "SP04" + user, 9, "Doser", "SP04");
        // Two channels, which the list shows as CH1 and CH2.
        Sp04Handlers.create(pump, 2);
        phone.settle(1500);
    }

    /** Opens the pump as its home tile does (adding one first if there is none). */
    private void openPump() throws Exception {
        // Tests that preset channel data call addPump and setMode first; all others get a fresh
        // pump here.
        if (pump == null) {
            addPump();
        }
        Intent intent = new Intent(top(), Sp04PumpActivity.class);
        intent.putExtra("unit_name", pump.name);
        intent.putExtra("nick", pump.nickname);
        // Started for a result with TO_SP04_PUMP_ACT, so the screen opens the same way as from the
        // home tile.
        top().startActivityForResult(intent, AppConstants.TO_SP04_PUMP_ACT);
        phone.settle(1500);
    }

    private JSONObject channel(int i) throws Exception {
        // Returns the stored JSON of channel i, counted from 0, so puts on it change the pump's
        // server data directly.
        return pump.data.getJSONArray("channels").getJSONObject(i);
    }

    private void assertToast(int id) {
        // Compares only with the latest toast, so each check must directly follow the action that
        // raised it.
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the screen until the view shows, as a person would before tapping it. */
    private void reveal(String id) {
        // Resolves the view by its id name; requestRectangleOnScreen with immediate true asks the
        // scrolling parents to bring its whole area into view at once.
        View v = top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        phone.settle(100);
    }

    /** Types into the shown edit dialog and confirms it. */
    private void enter(String text) {
        // No settle here: callers wait themselves when a request must reach the server, and a
        // refused value leaves the dialog open for the next enter.
        phone.type("rx_dialog_edit", text);
        phone.tap("rx_dialog_sure");
    }

    /** Picks a duration on TimerSelectActivity and saves it. */
    private void pickDuration(int h, int min, int s) {
        // The three wheels give hours, minutes and seconds, e.g. (0, 1, 30) gives 00:01:30;
        // btnSubmit closes the picker and btn_add saves the duration back to the channel screen.
        phone.tap("time_txt");
        phone.row("options1", h);
        phone.row("options2", min);
        phone.row("options3", s);
        phone.tap("btnSubmit");
        phone.tap("btn_add");
        phone.settle(500);
    }


    /** Stores a mode block for a channel, as an earlier save would have. */
    private void setMode(int i, int mode, String block) throws Exception {
        // Modes 1 to 4 keep their blocks under singleMode, sensorMode, timeMode and volMode, so
        // setMode(0, 3, ...) sets the first channel's workMode to 3 and its timeMode block.
        String key = new String[]{"", "singleMode", "sensorMode", "timeMode", "volMode"}[mode];
        channel(i).put("workMode", mode).put(key, new JSONObject(block));
    }

    private String show() throws Exception {
        // The pump's state as a console dump, searched by tests for fragments such as "run 1
        // modeRun 0".
        return server.console("sp04-show " + pump.name);
    }

    private int seconds(String hhmmss) {
        // Turns "hh:mm:ss" into seconds, e.g. "00:01:30" gives 0 * 3600 + 1 * 60 + 30 = 90.
        String[] p = hhmmss.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    /** Opens the pump's settings from the channel list. */
    private void openSettings() throws Exception {
        openPump();
        // btn_add on the channel list opens Sp04PumpSetActivity, the pump's settings.
        phone.tap("btn_add");
        phone.settle(800);
    }

    /**
     * The pencil of row 1 renames CH2; "Nitrate" is stored as channel 1's nickname and shown in
     * the list with the success toast.
     */
    @Test
    public void thePumpListsItsChannelsAndRenamesOne() throws Exception {
        openPump();
        assertScreen(Sp04PumpActivity.class);
        assertEquals("CH1", text("nick_txt#0"));
        assertEquals("CH2", text("nick_txt#1"));
        assertEquals(string(R.string.single_mode), text("current_process_txt#0"));

        phone.tap("mick_set#1");
        enter("Nitrate");
        phone.settle(800);
        assertEquals("Nitrate", channel(1).getString("nickname"));
        assertEquals("Nitrate", text("nick_txt#1"));
        assertToast(R.string.set_success);
    }

    /**
     * Choosing time mode is saved at once as workMode 3. The picked run of 00:01:30 and pause of
     * 00:00:10 are saved as 90 and 10 seconds with 3 cycles, and the typed speed 30 is stored with
     * speedMode 2.
     */
    @Test
    public void aChannelIsSetToTimeModeWithItsParametersAndSaved() throws Exception {
        openPump();
        phone.tap("relayout#0");
        assertScreen(Sp04PumpChannelActivity.class);
        phone.tap("select_mode_layout");
        phone.tap(string(R.string.time_mode));
        phone.settle(800);
        assertEquals(3, channel(0).getInt("workMode"));
        assertEquals(string(R.string.time_mode), text("mode_name_txt"));

        phone.tap("volume_value_txt");
        pickDuration(0, 1, 30);
        phone.tap("volume_time_txt");
        pickDuration(0, 0, 10);
        reveal("cycle_times_layout");
        phone.tap("cycle_times_layout");
        enter("3");
        reveal("volume_rotate_speed_layout");
        phone.tap("volume_rotate_speed_layout");
        enter("30");
        assertEquals("00:01:30", text("volume_value_txt"));
        assertEquals("00:00:10", text("volume_time_txt"));
        phone.tap("save_btn");
        phone.settle(800);

        JSONObject time = channel(0).getJSONObject("timeMode");
        assertEquals(90, time.getLong("runTime"));
        assertEquals(10, time.getLong("stopTime"));
        assertEquals(3, time.getInt("cycles"));
        assertEquals(2, time.getInt("speedMode"));
        assertEquals(30.0, time.getDouble("speed"), 0);
        assertScreen(Sp04PumpActivity.class);
        assertEquals(string(R.string.time_mode), text("current_process_txt#0"));
    }

    /** Channel 1 set to a single run of 60 s at speed 30, opened and started. */
    private void startSingleRunOnChannel1() throws Exception {
        // The first channel is preset to single mode with a 60 s run at speed 30 before the screen
        // opens, then started from its channel screen.
        addPump();
        setMode(0, 1, "{\"runTime\":60,\"runVol\":0,\"speedMode\":2,\"speed\":30}");
        openPump();
        phone.tap("relayout#0");
        phone.tap("btn_volume_start");
        phone.settle(500);
    }

    /**
     * After 20 of the 60 s, the list shows 36 to 40 s left, the slack covering the settles, and a
     * volume of left * 30 / 60, so 38 s shows "19.0ml". A restarted run left for 61 s ends and
     * counts one run. That count is then reset to 0, and the direction tap sets dir 1.
     */
    @Test
    public void aSingleRunCountsDownFromItsTimeAndSpeedAndIsStoppedAndCounted() throws Exception {
        startSingleRunOnChannel1();
        assertTrue(show(), show().contains("modeRun 1"));
        assertEquals(string(R.string.on_run), text("sp04_run_state_txt"));

        server.console("sp04-elapse " + pump.name + " 20");
        phone.back();
        int left = seconds(text("manual_time_txt#0"));
        assertTrue("left " + left, left >= 36 && left <= 40);
        assertEquals(new java.text.DecimalFormat("0.0").format(left * 30 / 60.0) + "ml", text("manual_volume_txt#0"));

        phone.tap("relayout#0");
        phone.tap("btn_volume_start");
        phone.settle(500);
        assertTrue(show(), show().contains("modeRun 0"));
        assertEquals(string(R.string.not_run), text("sp04_run_state_txt"));
        phone.tap("btn_volume_start");
        server.console("sp04-elapse " + pump.name + " 61");
        phone.back();
        assertFalse(shown("manual_time_txt"));
        phone.tap("relayout#0");
        assertEquals("1", text("cumulative_work_times_txt"));

        phone.tap("total_work_times_layout");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        assertEquals(0, channel(0).getLong("totalTimes"));
        assertEquals("0", text("cumulative_work_times_txt"));
        phone.tap("circle_direction_img");
        phone.settle(500);
        assertEquals(1, channel(0).getInt("dir"));
        assertEquals(string(R.string.counterclockwise), text("sp04_direction_txt"));
    }

    /**
     * The sensor "S3…-2" on another unit is named "Tank pH", and the mode screen shows that
     * nickname. Its condition spans 7.8 to 8.4, so at 8.1 the pump runs, while a live value of 9.0
     * stops the run with the mode still on. The list then shows the sensor value and the 60 s
     * interval from rpttime.
     */
    @Test
    public void aSensorModeShowsItsSensorsByNicknameAndPumpsWhileTheirConditionsHold() throws Exception {
        addPump();
        CloudServer.Device unit = server.addDevice(account, controller.id(), "S3" + user, 5, "Sensors", "S3 Pro");
        unit.data.put("sensors", new org.json.JSONArray().put(new JSONObject().put("name", "S3" + user + "-2")
                .put("nickname", "Tank pH").put("type", 2).put("liveValue", 8.1)));
        setMode(0, 2, "{\"condsMode\":1,\"actMode\":1,\"runTime\":30,\"runVol\":0,\"speedMode\":2,\"speed\":20,"
                + "\"rpttime\":60,\"detail\":[{\"name\":\"S3" + user + "-2\",\"cond\":1,\"pri\":1,\"low\":7.8,\"high\":8.4,\"type\":2}]}");
        openPump();
        phone.tap("relayout#0");
        phone.settle(500);
        assertEquals(string(R.string.sensor_mode), text("mode_name_txt"));
        assertEquals("Tank pH", text("sensor_name"));

        phone.tap("snesor_mode_switch");
        phone.settle(500);
        assertTrue(show(), show().contains("run 1 modeRun 1"));
        unit.data.getJSONArray("sensors").getJSONObject(0).put("liveValue", 9.0);
        assertTrue(show(), show().contains("run 0 modeRun 1"));
        phone.back();
        assertTrue(shown("sensor1_value_txt"));
        assertEquals(string(R.string.interval) + "60s", text("time_range_txt"));
    }

    /**
     * With coeff 0.5, copying the volume mode's speed 60 shows a velocity of 60 * 0.5 = 30.0, and
     * about two seconds of running pumps at least 1.0. Entering velocity 45 sets the speed to 45 /
     * 0.5 = 90.0, and going back hands 45.0 to the volume mode, saved with speedMode 1.
     */
    @Test
    public void copyVolumeRunsThePumpUntilStoppedAndHandsItsSpeedBack() throws Exception {
        addPump();
        channel(0).put("coeff", 0.5);
        setMode(0, 4, "{\"runVol\":10,\"stopTime\":60,\"cycles\":2,\"speedMode\":2,\"speed\":60}");
        openPump();
        phone.tap("relayout#0");
        reveal("copy_volume_img");
        phone.tap("copy_volume_img");
        assertEquals("60.0", text("manual_rotating_speed_value"));
        assertEquals("30.0", text("manual_velocity_value"));

        phone.tap("btn_volume_start");
        assertTrue(show(), show().contains("run 1 modeRun 0 speed 60.0"));
        phone.settle(2200);
        reveal("volume_txt");
        assertTrue(text("volume_txt"), Double.parseDouble(text("volume_txt")) >= 1.0);
        phone.tap("btn_volume_start");
        assertTrue(show(), show().contains("run 0 modeRun 0"));

        phone.tap("velocity_layout");
        enter("45");
        assertEquals("90.0", text("manual_rotating_speed_value"));
        phone.back();
        assertScreen(Sp04PumpChannelActivity.class);
        reveal("volume_velocity_value");
        assertEquals("45.0", text("volume_velocity_value"));
        phone.tap("save_btn");
        phone.settle(500);
        assertEquals(1, channel(0).getJSONObject("volMode").getInt("speedMode"));
        assertEquals(45.0, channel(0).getJSONObject("volMode").getDouble("speed"), 0);
    }

    /**
     * Row 2 of the time wheel gives a 3 s run, during which CH2 runs at speed 60 with coeff 1.0
     * before stopping. A measured 1.5 then sets coeff to 0.5 and returns to the settings screen.
     */
    @Test
    public void flowCalibrationSetsTheCoefficientFromTheMeasuredVolume() throws Exception {
        openSettings();
        phone.tap("flow_rate_calibration_layout");
        phone.tap("CH2");
        assertScreen(Sp04FlowCalibrateActivity.class);
        phone.tap("time_layout");
        phone.row("options1", 2);
        phone.tap("btnSubmit");
        assertEquals("3", text("time_txt"));

        phone.tap("start_titration_btn");
        assertTrue(show(), show().contains("-1 \"CH2\" mode 1 dir 0 coeff 1.0 run 1 modeRun 0 speed 60.0"));
        phone.settle(3600);
        assertEquals(string(R.string.titration_finish), text("start_titration_btn"));
        assertTrue(show(), show().contains("-1 \"CH2\" mode 1 dir 0 coeff 1.0 run 0"));
        phone.type("edittext", "1.5");
        phone.tap("cali_finish_btn");
        phone.settle(500);
        assertEquals(0.5, channel(1).getDouble("coeff"), 1e-9);
        assertScreen(Sp04PumpSetActivity.class);
    }

    /**
     * After the 3 s run at speed 60, the time is changed to row 0 and the speed to 30, yet 1.5
     * still gives 0.5, so the coefficient comes from the run itself; the lone "." is refused
     * before 30 is taken.
     */
    @Test
    public void calibrationUsesTheSpeedAndTimeItRanAtEvenIfChangedAfterwards() throws Exception {
        openSettings();
        phone.tap("flow_rate_calibration_layout");
        phone.tap("CH2");
        phone.tap("time_layout");
        phone.row("options1", 2);
        phone.tap("btnSubmit");
        phone.tap("start_titration_btn");
        phone.settle(3600);
        phone.tap("time_layout");
        phone.row("options1", 0);
        phone.tap("btnSubmit");
        phone.tap("rotating_speed_layout");
        enter(".");
        assertToast(R.string.input_content_is_null);
        enter("30");
        phone.type("edittext", "1.5");
        phone.tap("cali_finish_btn");
        phone.settle(500);
        assertEquals(0.5, channel(1).getDouble("coeff"), 1e-9);
    }

    /**
     * The copy-volume speed dialog refuses "." as empty and then accepts 40, shown as "40.0".
     */
    @Test
    public void copyVolumeRefusesALoneDecimalPointAsSpeed() throws Exception {
        addPump();
        setMode(0, 4, "{\"runVol\":10,\"stopTime\":60,\"cycles\":2,\"speedMode\":2,\"speed\":60}");
        openPump();
        phone.tap("relayout#0");
        reveal("copy_volume_img");
        phone.tap("copy_volume_img");
        phone.tap("rotate_speed_layout");
        enter(".");
        assertToast(R.string.input_content_is_null);
        enter("40");
        assertEquals("40.0", text("manual_rotating_speed_value"));
    }

    /**
     * Draining CH2 runs it at speed 120.0 while its button shows the stop text; a second tap stops
     * it and restores the drain text.
     */
    @Test
    public void drainRunsAChannelAtFullSpeedUntilStopped() throws Exception {
        openSettings();
        phone.tap("empty_pump_layout");
        assertScreen(Sp04DrainPumpActivity.class);
        assertEquals("CH2", text("nick_txt#1"));
        phone.tap("empty_btn#1");
        phone.settle(300);
        assertTrue(show(), show().contains("-1 \"CH2\" mode 1 dir 0 coeff 1.0 run 1 modeRun 0 speed 120.0"));
        assertEquals(string(R.string.stop), text("empty_btn#1"));
        phone.tap("empty_btn#1");
        phone.settle(300);
        assertTrue(show(), show().contains("-1 \"CH2\" mode 1 dir 0 coeff 1.0 run 0"));
        assertEquals(string(R.string.empty), text("empty_btn#1"));
    }

    /**
     * workHours 7200 shows as 7200 / 3600 = "2.0h" and the default life as "500.0h". A life of 300
     * h is stored as 300 * 3600 = 1080000 seconds, and clearing the work time stores 0, shown as
     * "0.0min".
     */
    @Test
    public void tubeLifeIsSetInHoursAndTheWorkTimeIsReset() throws Exception {
        addPump();
        channel(0).put("workHours", 7200);
        openSettings();
        phone.tap("pump_tube_set_layout");
        assertEquals("CH1", text("pump_nick#0"));
        assertEquals("2.0h", text("pump_tube_work_time_txt#0"));
        assertEquals("500.0h", text("set_pump_tube_life_txt#0"));

        phone.tap("set_pump_tube_life_layout#0");
        enter("300");
        phone.settle(500);
        assertEquals(300 * 3600L, channel(0).getLong("life"));
        assertEquals("300.0h", text("set_pump_tube_life_txt#0"));
        phone.tap("clear_img#0");
        phone.tap(string(R.string.clear_worktime));
        phone.settle(500);
        assertEquals(0, channel(0).getLong("workHours"));
        assertEquals("0.0min", text("pump_tube_work_time_txt#0"));
    }

    /**
     * Firmware 1.1.0 is offered over the installed 1.0.0, and the update dialog shows its note;
     * accepting it stores cVer 1.1.0. Renaming and unbinding act on the pump's server record, and
     * unbinding returns to ImportantActivity.
     */
    @Test
    public void settingsRenameUpdateAndDeleteThePump() throws Exception {
        addPump();
        server.console("sp04-firmware " + pump.name + " 1.1.0 Quieter motor");
        openSettings();
        assertEquals(string(R.string.current_version_) + "1.0.0", text("current_version_txt"));
        assertEquals("1.1.0", text("program_update_txt"));
        phone.tap("remark_layout");
        enter("Dosing");
        phone.settle(500);
        assertEquals("Dosing", pump.nickname);

        phone.tap("program_update_layout");
        assertEquals("Quieter motor", text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        assertEquals("1.1.0", pump.data.getString("cVer"));
        assertToast(R.string.update_success);

        reveal("unbind_btn");
        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(800);
        assertFalse(account.devices.containsKey(pump.name));
        assertScreen(com.sysato.labapp.ui.mian.activity.ImportantActivity.class);
    }

    /**
     * "a" is too short and "   " counts as empty, for a channel and for the pump alike, and
     * neither stored name changes.
     */
    @Test
    public void namesOfChannelsAndPumpsNeedTwoCharacters() throws Exception {
        openPump();
        phone.tap("mick_set#0");
        enter("a");
        assertToast(R.string.name_is_too_short);
        enter("   ");
        assertToast(R.string.input_content_is_null);
        phone.back();
        assertEquals("CH1", channel(0).getString("nickname"));

        phone.tap("btn_add");
        phone.tap("remark_layout");
        enter("b");
        assertToast(R.string.name_is_too_short);
        assertEquals("Doser", pump.nickname);
    }

    /**
     * Save checks the values in a fixed order, speed, then run time, then cycles, and each refusal
     * shows its own toast and stores nothing, so runTime stays 0. The speed dialog also refuses 0
     * and non-numbers, and the picker refuses 00:00:00.
     */
    @Test
    public void saveAsksForEveryValueTheModeNeeds() throws Exception {
        openPump();
        phone.tap("relayout#0");
        phone.tap("select_mode_layout");
        phone.tap(string(R.string.time_mode));
        phone.settle(500);
        phone.tap("save_btn");
        assertToast(R.string.set_speed);

        reveal("volume_rotate_speed_layout");
        phone.tap("volume_rotate_speed_layout");
        enter("0");
        assertToast(R.string.value_is_zero);
        enter("fast");
        assertToast(R.string.input_format_error);
        enter("25");
        phone.tap("save_btn");
        assertToast(R.string.single_work_time_is_zero);

        reveal("volume_value_txt");
        phone.tap("volume_value_txt");
        phone.tap("time_txt");
        phone.tap("btnSubmit");
        assertToast(R.string.can_not_set_00_00_00);
        pickDuration(0, 0, 20);
        phone.tap("save_btn");
        assertToast(R.string.cycle_is_null);
        assertEquals(0, channel(0).getJSONObject("timeMode").getLong("runTime"));
        assertScreen(Sp04PumpChannelActivity.class);
    }

    /**
     * While the first channel runs, changing its mode, its direction or saving are all refused
     * with the same toast, and dir and workMode keep their values.
     */
    @Test
    public void aRunningChannelKeepsItsSettings() throws Exception {
        startSingleRunOnChannel1();
        phone.tap("select_mode_layout");
        assertToast(R.string.dev_not_while_running);
        assertFalse(shown(string(R.string.time_mode)));
        phone.tap("circle_direction_img");
        assertToast(R.string.dev_not_while_running);
        phone.tap("save_btn");
        assertToast(R.string.dev_not_while_running);
        assertEquals(0, channel(0).getInt("dir"));
        assertEquals(1, channel(0).getInt("workMode"));
    }

    /**
     * Starting the fresh pump's first channel shows the failure toast and leaves it stopped. With
     * the controller offline, a mode change is refused with the offline toast and workMode stays
     * 1.
     */
    @Test
    public void refusedRequestsLeaveTheChannelAsItWas() throws Exception {
        openPump();
        phone.tap("relayout#0");
        phone.tap("btn_volume_start");
        phone.settle(500);
        assertToast(R.string.operational_fail);
        assertEquals(string(R.string.not_run), text("sp04_run_state_txt"));
        assertTrue(show(), show().contains("modeRun 0"));

        server.setOnline(account, controller, false);
        phone.tap("select_mode_layout");
        phone.tap(string(R.string.volume_mode));
        phone.settle(500);
        assertToast(R.string.monitor_is_offline);
        assertEquals(string(R.string.single_mode), text("mode_name_txt"));
        assertEquals(1, channel(0).getInt("workMode"));
    }

    /**
     * The channel runs 10 s and pauses 5 s per cycle. At 17 s the second cycle is running, shown
     * as "2/3"; at 26 s it is pausing at speed 0. Another 30 s passes the 40 s that three cycles
     * take, so the channel is stopped with 3 runs counted.
     */
    @Test
    public void aTimeModeRunsItsCyclesWithPausesAndCountsThem() throws Exception {
        addPump();
        setMode(0, 3, "{\"runTime\":10,\"stopTime\":5,\"cycles\":3,\"speedMode\":2,\"speed\":30}");
        openPump();
        phone.tap("relayout#0");
        phone.tap("btn_volume_start");
        server.console("sp04-elapse " + pump.name + " 17");
        phone.back();
        assertEquals("2/3", text("current_process_value_txt#0"));
        assertTrue(show(), show().contains("run 1 modeRun 1 speed 30.0 runs 2 total 1"));
        server.console("sp04-elapse " + pump.name + " 9");
        assertTrue(show(), show().contains("run 0 modeRun 1 speed 0.0 runs 2 total 2"));

        server.console("sp04-elapse " + pump.name + " 30");
        phone.tap("relayout#0");
        assertEquals(string(R.string.not_run), text("sp04_run_state_txt"));
        assertEquals("3", text("cumulative_work_times_txt"));
    }

    /**
     * Before any run, finishing with 2 leaves coeff at 1.0, and the volume field keeps one
     * decimal, so "1.25" becomes "1.2". After a run, an empty or zero volume is refused, and a
     * tube life of 0 leaves the default 500 * 3600 seconds.
     */
    @Test
    public void calibrationAndTubeLifeRefuseMissingOrZeroInput() throws Exception {
        openSettings();
        phone.tap("flow_rate_calibration_layout");
        phone.tap("CH1");
        phone.type("edittext", "2");
        phone.tap("cali_finish_btn");
        phone.settle(300);
        assertEquals(1.0, channel(0).getDouble("coeff"), 0);
        phone.type("edittext", "1.25");
        assertEquals("1.2", text("edittext"));

        phone.tap("time_layout");
        phone.row("options1", 0);
        phone.tap("btnSubmit");
        phone.tap("start_titration_btn");
        phone.settle(1500);
        phone.type("edittext", "");
        phone.tap("cali_finish_btn");
        assertToast(R.string.please_input_volume_of_water);
        phone.type("edittext", "0");
        phone.tap("cali_finish_btn");
        assertToast(R.string.volume_is_zero);
        assertEquals(1.0, channel(0).getDouble("coeff"), 0);

        phone.back();
        phone.tap("pump_tube_set_layout");
        phone.tap("set_pump_tube_life_layout#0");
        enter("0");
        assertToast(R.string.value_is_zero);
        assertEquals(500 * 3600L, channel(0).getLong("life"));
    }
}
