/*
 * Drives the titration pump screens against a test server. pump() logs in, binds a controller,
 * adds a pump whose channels TitrationHandlers creates and waits out the home screen's loading
 * dialog; tests then open screens with the extras their callers pass and check both the views and
 * the pump's JSON on the server. The fields account, controller and pump are set only by pump(),
 * which every test calls first. enter types into and confirms an edit dialog, pickTime drives the
 * platform time picker, pick sets NumberPicker wheels and toast reads the latest toast. Validation
 * tests check the exact toast and that server values stay unchanged.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.changewater.activity.AddChangeWaterPlanActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.AntiChemicalActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.FlowCalibrationActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.LiquidStatusSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TempLiquidActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPlanListActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPlanModeActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpChannelActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpListActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpManualActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpModeActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.TitrationHandlers;

public class TitrationTest extends AppTest {
    /**
     * These three are set only by pump() and read by every other helper.
     */
    private CloudServer.Account account;
    private CloudServer.Controller controller;
    private CloudServer.Device pump;

    /** Logs in with a controller bound and a titration pump under it, its channels as the add command makes them. */
    private void pump(String name, int channels) throws Exception {
        account = loggedIn();
        controller = server.bindController(account, "0A1B2C3D", "Reef", 0);
        // The name's fourth part chooses the model these tests open: 1 the classic pump, 2 the F4,
        // 5 the X4 and 6 the X2.
        pump = server.addDevice(account, controller.id(), name, 1, "Doser", "X4");
        TitrationHandlers.create(pump, channels);
        phone.settle(500);
        // At most 40 more steps of 100 are waited, so a dialog that never closes cannot hang the
        // test; the loop stops once no shown dialog is still showing.
        for (int i = 0; i < 40 && loading(); i++) {
            phone.settle(100);
        }
    }

    /** Whether the home screen still shows its loading dialog (the launcher's back would go to it). */
    private static boolean loading() {
        // Any showing dialog counts, not only the loading one.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the pump's settings hub with the extras that the home screen's titration-pump tile passes. */
    private void openPump() {
        top().startActivityForResult(new Intent(top(), TitrationPumpModeActivity.class).putExtra("name", pump.name)
                .putExtra("nickname", pump.nickname).putExtra("indvParm", ""), AppConstants.TO_TITRATION_ACT);
        phone.settle(1000);
        // Fails at once if the hub did not open, so later taps cannot land on another screen.
        assertScreen(TitrationPumpModeActivity.class);
    }

    /** Opens an X2 (type 6) or X4 (type 5) pump as the home tile does for names whose fourth part is 6 or 5. */
    private void openDemo(int type) {
        // type picks the X2 or X4 layout; the other model's layout is hidden, as the demo tests
        // check.
        top().startActivityForResult(new Intent(top(), TitrationDemoActivity.class).putExtra("type", type)
                .putExtra("name", pump.name).putExtra("nickname", pump.nickname), AppConstants.TO_TITRATION_DEMO_ACT);
        phone.settle(1500);
        assertScreen(TitrationDemoActivity.class);
    }

    /**
     * Taps a row that starts another screen and gives that screen time to come up.
     */
    private void open(String row) {
        phone.tap(row);
        phone.settle(800);
    }

    /** Opens a screen deeper in the pump's tree with the extras its starter passes; "name" is the pump. */
    private void open(Class<? extends android.app.Activity> screen, Object... extras) {
        Intent intent = new Intent(top(), screen).putExtra("name", pump.name);
        // Extras come in key-value pairs of Strings; an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String value ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // Request code 1 is used for every screen opened this way.
        top().startActivityForResult(intent, 1);
        phone.settle(800);
        assertScreen(screen);
    }

    private JSONObject channel(int i) throws Exception {
        // Reads the server's live copy, so puts made before a screen opens are what it loads.
        return pump.data.getJSONArray("channels").getJSONObject(i);
    }

    /**
     * Sensors exist only after TitrationHandlers.addSensors; here index 0 is the temperature
     * sensor and index 2 the level sensor of channel 1.
     */
    private JSONObject sensor(int i) throws Exception {
        return pump.data.getJSONArray("sensors").getJSONObject(i);
    }

    private static String toast() {
        // Only the latest toast is returned, so an action that shows no toast leaves the earlier
        // text in place.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into the edit dialog that is up and confirms it. */
    private void enter(String value) {
        // A refused value leaves the dialog open, which is why several tests type into it again
        // without reopening it.
        phone.type("rx_dialog_edit", value);
        phone.tap("rx_dialog_sure");
        phone.settle(400);
    }

    private void pickTime(int hour, int minute) {
        // The latest dialog must be a TimePickerDialog, otherwise ClassCastException is thrown.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle(400);
    }

    /** Sets the wheels of the picker that is up (options, or hour and minute) and submits it. */
    private void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Only the first window is searched and wheel i gets values[i], so pick(9, 15) sets hour 9
        // and minute 15 and pick(2) sets the only wheel of an option list.
        wheels(phone.windows().get(0), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        phone.tap("btnSubmit");
        phone.settle(400);
    }

    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    private boolean checked(String id) {
        // Throws ClassCastException if the view is not a CompoundButton.
        return ((CompoundButton) view(id)).isChecked();
    }

    @Test
    public void aManualDoseRunsTheChannelAndLowersItsContainerUntilItIsStopped() throws Exception {
        pump("1.100.1.1", 4);
        openPump();
        open("manual_mode");
        assertScreen(TitrationPumpManualActivity.class);
        // Channel labels start at 1 while the rows are indexed from 0.
        assertEquals("1", text("textName#0"));
        phone.type("manual_mode_edit#1", "5");
        phone.tap("manual_mode_toggleBtn#1");
        phone.settle(1000);
        // The 5 ml dose on channel 1 is already taken from its 500 ml container: 500 - 5 = 495.
        assertEquals(5.0, channel(1).getDouble("manualFluid"), 0);
        assertEquals(495.0, channel(1).getDouble("surplusVolume"), 0);
        assertEquals(1, channel(1).getInt("switchState"));

        // A second tap on the toggle switches the channel off.
        phone.tap("manual_mode_toggleBtn#1");
        phone.settle(1000);
        assertEquals(0, channel(1).getInt("switchState"));
    }

    @Test
    public void thePlanModeSwitchesFromStandardToCustom() throws Exception {
        pump("1.100.1.1", 2);
        channel(1).put("dayValue", 12.5);
        openPump();
        open("automatic_mode");
        assertScreen(TitrationPlanModeActivity.class);
        assertEquals(string(R.string.standard), text("planningModelText"));
        // The channel row shows dayValue with an ml suffix.
        assertTrue(text("channel_liquid#1").endsWith(" 12.5ml"));

        open("planningModelLayout");
        assertScreen(SelectContentActiviy.class);
        // Option 1 is custom; choosing it sets isUseCustom on channel 0 and returns to the plan
        // mode screen.
        open("layout#1");
        assertScreen(TitrationPlanModeActivity.class);
        assertEquals(1, channel(0).getInt("isUseCustom"));
        assertEquals(string(R.string.customer), text("planningModelText"));
    }

    @Test
    public void aChannelsAutoScheduleIsSetFieldByField() throws Exception {
        pump("1.100.1.1", 2);
        openPump();
        open("automatic_mode");
        open("layout#0");
        assertScreen(TitrationPumpChannelActivity.class);
        // The daily-volume row stays hidden until auto mode is switched on.
        assertFalse(shown("day_add_layout"));

        phone.tap("switch_layout");
        phone.tap(string(R.string.open));
        phone.settle(700);
        assertEquals(1, channel(0).getInt("autoModeSwitchState"));
        assertTrue(shown("day_add_layout"));

        phone.tap("day_add_layout");
        enter("12.5");
        assertEquals(12.5, channel(0).getDouble("dayValue"), 0);
        assertEquals(string(R.string.set_success), toast());

        phone.tap("start_time_layout");
        pickTime(8, 30);
        phone.tap("end_time_layout");
        pickTime(14, 30);
        assertEquals("08:30:00", channel(0).getString("startTime"));
        assertEquals("14:30:00", channel(0).getString("closeTime"));

        phone.tap("work_time_layout");
        // Wheel value 2 is stored as loopTimes 3, one above the wheel's value.
        pick(2);
        assertEquals(3, channel(0).getInt("loopTimes"));
        assertEquals("3", text("work_time_txt"));

        phone.tap("cycle_layout");
        phone.tap(string(R.string.every_week));
        phone.settle(700);
        // Every week is stored as workMode 4.
        assertEquals(4, channel(0).getInt("workMode"));

        open("week_work_time_layout");
        // Rows 0 and 2 are picked; weekWorkMode marks them with 1 in a space-separated list of
        // seven.
        phone.tap("layout#0");
        phone.tap("layout#2");
        open("btn_add");
        assertScreen(TitrationPumpChannelActivity.class);
        assertEquals("1 0 1 0 0 0 0", channel(0).getString("weekWorkMode"));
        assertEquals(string(R.string.week) + string(R.string.one) + "/" + string(R.string.three), text("week_work_time_txt"));
    }

    @Test
    public void customPlansAreAddedEditedAndDeletedThenSavedTogether() throws Exception {
        pump("1.100.1.1", 2);
        // Channel 0 starts in custom auto mode with one plan at 07:00 for 3 ml.
        channel(0).put("isUseCustom", 1).put("autoModeSwitchState", 1)
                .put("customParams", new JSONArray("[{\"index\":0,\"startTime\":\"07:00\",\"fluid\":3}]"));
        openPump();
        open("automatic_mode");
        open("layout#0");
        assertEquals("1" + string(R.string.s_plan), text("plan_txt"));
        open("plan_layout");
        assertScreen(TitrationPlanListActivity.class);
        assertEquals("07:00", text("starttime#0"));

        open("add_layout");
        assertScreen(AddChangeWaterPlanActivity.class);
        phone.tap("start_time_layout");
        // Hour 9 and minute 15 on the two wheels.
        pick(9, 15);
        phone.tap("drain_work_time_layout");
        enter("4");
        open("btn_add");
        assertEquals("09:15", text("starttime#1"));
        assertEquals("4", text("fluid#1"));

        // Edits the existing plan in place, raising its volume to 6.
        open("planningLayout#0");
        phone.tap("drain_work_time_layout");
        enter("6");
        open("btn_add");
        assertEquals("6", text("fluid#0"));

        // Deleting the added plan leaves only the edited one.
        open("planningLayout#1");
        open("delete_plan");
        assertFalse(shown("starttime#1"));

        // After btnSave the server holds exactly one plan: 07:00 with 6.
        open("btnSave");
        assertScreen(TitrationPumpChannelActivity.class);
        JSONArray saved = channel(0).getJSONArray("customParams");
        assertEquals(1, saved.length());
        assertEquals("07:00", saved.getJSONObject(0).getString("startTime"));
        assertEquals(6, saved.getJSONObject(0).getInt("fluid"));
    }

    @Test
    public void flowCalibrationRunsTheChannelForTheSetTimeAndStoresTheMeasuredRate() throws Exception {
        pump("1.100.1.1", 2);
        openPump();
        open("calibration");
        assertScreen(TitrationPumpListActivity.class);
        assertEquals("2", text("name_txt#1"));
        // A new channel's rate reads 30 ml/min.
        assertEquals("30ml/min", text("value_txt#1"));

        open("layout#1");
        assertScreen(FlowCalibrationActivity.class);
        phone.tap("btn_add");
        // A 3 second run at 30 ml/min draws 30 × 3 / 60 = 1.5 ml, leaving 498.5 of 500.
        enter("3");
        assertEquals("3", text("cali_time"));
        phone.tap("btn_start");
        phone.settle(500);
        assertEquals(1, channel(1).getInt("switchState"));
        assertEquals(498.5, channel(1).getDouble("surplusVolume"), 0.001);

        // Once the run is over the measured volume is asked for: 2 ml in 3 s means 10 ml takes 10
        // / 2 × 3 s = 15000 ms, stored in the third entry of controlQuantity10mlTime, and the rate
        // shown becomes 2 / 3 × 60 = 40 ml/min.
        phone.settle(3500);
        enter("2");
        assertEquals(15000, channel(1).getJSONArray("controlQuantity10mlTime").getJSONObject(2).getDouble("time"), 0.001);
        assertEquals(string(R.string.set_success), toast());

        phone.back();
        phone.settle(1000);
        assertEquals("40ml/min", text("value_txt#1"));
    }

    @Test
    public void theAntiChemicalIntervalsAreSavedForEveryChannel() throws Exception {
        pump("1.100.1.1", 3);
        openPump();
        open("anti_chemical_interference");
        assertTrue(shown("save_btn"));
        phone.tap("layout#0");
        // Channel 1 is left at 0 and is saved as 0 along with the other two.
        enter("10");
        phone.tap("layout#2");
        enter("5");
        phone.tap("save_btn");
        phone.settle(700);
        assertEquals(10, channel(0).getInt("preventChemTime"));
        assertEquals(0, channel(1).getInt("preventChemTime"));
        assertEquals(5, channel(2).getInt("preventChemTime"));
        assertEquals(string(R.string.save_success), toast());
    }

    @Test
    public void thePumpAndAChannelAreRenamedWithTheirSensors() throws Exception {
        pump("1.100.1.1", 2);
        TitrationHandlers.addSensors(pump, 3);
        openPump();
        open("name_setting");
        assertEquals(pump.name, text("name_txt#1"));
        assertEquals("Doser", text("value_txt#1"));

        phone.tap("layout#1");
        enter("Reef doser");
        assertEquals("Reef doser", pump.nickname);
        // Renaming the pump renames sensor 0 too, as the new name plus the temp suffix.
        assertEquals("Reef doser" + string(R.string.temp), sensor(0).getString("nickname"));

        phone.tap("layout#3");
        enter("Calcium");
        phone.settle(700);
        assertEquals("Calcium", channel(1).getString("nickname"));
        // Renaming channel 1 renames its level sensor, sensor 2, with the solution suffix.
        assertEquals("Calcium" + string(R.string.titration_solution), sensor(2).getString("nickname"));
        assertEquals("Calcium", text("value_txt#3"));
        assertEquals("Reef doser", text("value_txt#1"));
    }

    @Test
    public void theContainersShowWhatIsLeftAndTheirVolumeAndLevelSensorAreSet() throws Exception {
        pump("1.100.1.1", 2);
        TitrationHandlers.addSensors(pump, 3);
        channel(0).put("switchState", 1);
        channel(1).put("surplusVolume", 120.0).put("dayValue", 10.0).put("autoModeSwitchState", 1).put("switchState", 1);
        // A level reading of 0 on sensor -2, the one for channel 1, raises the level alert
        // asserted below, while channel 0 stays normal.
        TitrationHandlers.reading(account, pump.name + "-2", 0, now());
        openPump();
        open("sensor_setting");
        phone.settle(1000);
        assertScreen(TempLiquidActivity.class);
        // 120 of 500 ml is 24.0%, and at 10 ml a day it lasts 120 / 10 = 12 days.
        assertEquals("120.0ml", text("txt_surplus#1"));
        assertEquals("24.0%", text("liquid_percent#1"));
        assertEquals(string(R.string.can_use) + 12 + string(R.string._day), text("could_use_days#1"));
        assertEquals(string(R.string.normal), text("liquid_alarm#0"));
        assertEquals(string(R.string.liquid_level_alert), text("liquid_alarm#1"));

        open("layout#1");
        assertScreen(LiquidStatusSetActivity.class);
        assertEquals("500.0ml", text("all_volume_txt"));
        phone.tap("all_volume_layout");
        enter("800");
        assertEquals(800.0, channel(1).getDouble("volume"), 0);
        assertTrue(checked("sensor_toggleBtn"));
        // Switching the toggle off sets the level sensor's switchState to 0.
        phone.tap("sensor_toggleBtn");
        phone.settle(700);
        assertEquals(0, sensor(2).getInt("switchState"));

        phone.back();
        phone.settle(1500);
        // After returning, the list shows the new 800 volume as what is left.
        assertEquals("800.0ml", text("txt_surplus#1"));
    }

    @Test
    public void theTemperaturePageShowsTheReadingsAndSetsTheLimitsAndTheSensorSwitch() throws Exception {
        pump("1.100.1.1", 2);
        TitrationHandlers.addSensors(pump, 3);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Two readings today: 24.0 just after midnight fills the first grid cell and 26.5 now is
        // the live value.
        TitrationHandlers.reading(account, pump.name + "-0", 24.0, today + " 00:00:30");
        TitrationHandlers.reading(account, pump.name + "-0", 26.5, now());
        openPump();
        open("sensor_setting");
        phone.row("viewPager", 1);
        phone.settle(1500);
        assertTrue(text("live_temperature").contains("26.5"));
        // The low limit starts at 15.0.
        assertTrue(text("min_value").contains("15.0"));
        assertEquals("24.0℃", text("gridview_time_txt#0"));

        phone.tap("max_value_set");
        enter("30");
        assertEquals(30.0, sensor(0).getDouble("high"), 0);
        // Only high is changed; low keeps its starting 15.
        assertEquals(15.0, sensor(0).getDouble("low"), 0);
        assertTrue(checked("toggleBtn"));
        phone.tap("toggleBtn");
        phone.settle(700);
        assertEquals(0, sensor(0).getInt("switchState"));
    }

    @Test
    public void anX2PumpDosesForTheSetTimeAndTakesItsSpeed() throws Exception {
        pump("1.100.1.6", 2);
        openDemo(6);
        assertEquals("1", text("pump1_txt"));
        // X2 channels start at speed 50.
        assertEquals("50", text("pump2_pwm_txt"));
        assertFalse(shown("x4_layout"));

        phone.tap("pump2_speed_layout");
        enter("80");
        assertEquals(80, channel(1).getInt("pwm"));

        phone.tap("pump1_worktime_layout");
        enter("4");
        phone.tap("btn_start1");
        phone.settle(700);
        // The dose time is sent in seconds and the button shows the running label; stopping sets
        // _doseUntil to 0 on the server.
        assertEquals(4, channel(0).getInt("doseTime"));
        assertEquals(string(R.string.on_working), text("btn_start1"));
        phone.tap("btn_start1");
        phone.settle(700);
        assertEquals(0, channel(0).getLong("_doseUntil"));
    }

    @Test
    public void anX4ChannelTakesSpeedDirectionStirringSuckBackAndADose() throws Exception {
        pump("1.100.1.5", 4);
        openDemo(5);
        assertFalse(shown("x2_layout"));
        phone.tap("select_pump_layout");
        // Wheel value 2 selects pump 3, which is channel index 2 read below.
        pick(2);
        assertEquals("3", text("select_pump_txt"));

        phone.tap("speed_layout");
        enter("60");
        phone.tap("direction_layout");
        // Direction wheel value 1 is stored as dir 1.
        pick(1);
        phone.tap("magnetic_stirring_tgb");
        phone.tap("x4_worktime1_layout");
        enter("20");
        phone.tap("suck_back_tgb");
        phone.tap("x4_worktime2_layout");
        enter("5");
        phone.settle(500);
        JSONObject ch = channel(2);
        assertEquals(60, ch.getInt("pwm"));
        assertEquals(1, ch.getInt("dir"));
        assertEquals(1, ch.getInt("mixSwitch"));
        assertEquals(20, ch.getInt("mixPeriod"));
        assertEquals(1, ch.getInt("bfSwitch"));
        assertEquals(5, ch.getInt("bfTime"));

        // Starting the stir sends the stir period 20 entered above as mixTime.
        phone.tap("stirring_layout");
        phone.settle(500);
        assertEquals(20, ch.getInt("mixTime"));
        assertEquals(string(R.string.on_stirring), text("stirring_txt"));

        phone.tap("x4_worktime3_layout");
        enter("8");
        phone.tap("x4_start_btn");
        phone.settle(500);
        assertEquals(8, ch.getInt("doseTime"));
        assertEquals(string(R.string.on_run), text("x4_start_btn"));
    }

    @Test
    public void thePumpSettingsUpdateTheFirmwareRenameAndDeleteThePump() throws Exception {
        pump("1.100.1.6", 2);
        // Current 1.0.0 and new 1.1.0 are announced, so the settings offer the update.
        server.console("titration-version " + user + " " + pump.name + " 1.0.0 1.1.0 Faster dosing");
        openDemo(6);
        // On the demo screen btn_add opens the pump's settings.
        open("btn_add");
        assertScreen(TitrationDemoSetActivity.class);
        assertEquals(string(R.string.current_version_) + "1.0.0", text("current_version_txt"));
        assertEquals("1.1.0", text("program_update_txt"));

        phone.tap("program_update_layout");
        phone.tap("rx_dialog_sure");
        phone.settle(700);
        assertEquals("1.1.0", pump.data.getString("swVer"));
        assertEquals(string(R.string.no_update), text("program_update_txt"));

        phone.tap("remark_layout");
        enter("Kalk");
        assertEquals("Kalk", pump.nickname);

        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertNull(server.device(account, pump.name));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void aClassicPumpIsDeletedFromItsSettings() throws Exception {
        pump("1.100.1.1", 4);
        openPump();
        // The classic pump is deleted from its hub; the server loses the device and the home
        // screen returns.
        phone.tap("layout_delete");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertNull(server.device(account, pump.name));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void theAntiChemicalScreenOpensTheIntervalList() throws Exception {
        pump("1.100.1.1", 2);
        // Started without a result; the interval list it opens shows the save button and 0 for a
        // new channel.
        top().startActivity(new Intent(top(), AntiChemicalActivity.class).putExtra("name", pump.name)
                .putExtra("nickname", pump.nickname));
        phone.settle(1000);
        assertScreen(AntiChemicalActivity.class);
        assertEquals("Doser", text("anti_chemical_name_txt"));
        open("anti_chemical_set_btn");
        assertScreen(TitrationPumpListActivity.class);
        assertTrue(shown("save_btn"));
        assertEquals("0", text("value_txt#1"));
    }

    @Test
    public void anEmptyManualDoseIsRefusedAndADoseSwitchesTheChannelOffWhenItsTimeIsOver() throws Exception {
        pump("1.100.1.1", 2);
        openPump();
        open("manual_mode");
        // An empty volume is refused, the toggle stays off and manualFluid stays 0.
        phone.type("manual_mode_edit#0", "");
        phone.tap("manual_mode_toggleBtn#0");
        phone.settle(500);
        assertEquals(string(R.string.addliquid_is_empty), toast());
        assertFalse(checked("manual_mode_toggleBtn#0"));
        assertEquals(0, channel(0).getDouble("manualFluid"), 0);

        phone.type("manual_mode_edit#0", "1");
        phone.tap("manual_mode_toggleBtn#0");
        phone.settle(500);
        assertEquals(1, channel(0).getInt("switchState"));
        phone.back();
        open("manual_mode");
        // Reopened while the dose runs the toggle is on; after 2000 more the 1 ml dose is over,
        // the toggle is off and 500 - 1 = 499 is left.
        assertTrue(checked("manual_mode_toggleBtn#0"));
        phone.settle(2000);
        phone.back();
        open("manual_mode");
        assertFalse(checked("manual_mode_toggleBtn#0"));
        assertEquals(499.0, channel(0).getDouble("surplusVolume"), 0);
    }

    @Test
    public void theScheduleRefusesSmallDailyVolumesAndWindowsShorterThanAnHour() throws Exception {
        pump("1.100.1.1", 2);
        openPump();
        open("automatic_mode");
        open("layout#0");
        phone.tap("switch_layout");
        phone.tap(string(R.string.open));
        phone.settle(500);

        phone.tap("work_time_layout");
        // Setting the loop count needs a start time first.
        assertEquals(string(R.string.start_time_is_null), toast());
        phone.tap("day_add_layout");
        // An empty volume and 0.3 are both refused, so dayValue stays 0.
        enter("");
        assertEquals(string(R.string.addliquid_is_empty), toast());
        phone.type("rx_dialog_edit", "0.3");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.addliquid_is_less_then_0_5), toast());
        phone.back();
        assertEquals(0, channel(0).getDouble("dayValue"), 0);

        phone.tap("start_time_layout");
        pickTime(9, 0);
        phone.tap("end_time_layout");
        // An end before the start is refused; an end of 10:00 is kept, and moving the start to
        // 9:30 leaves half an hour, which is refused so 09:00 stays.
        pickTime(8, 0);
        assertEquals(string(R.string.starttime_lessthan_endtime_1h), toast());
        phone.tap("end_time_layout");
        pickTime(10, 0);
        assertEquals("10:00:00", channel(0).getString("closeTime"));
        phone.tap("start_time_layout");
        pickTime(9, 30);
        assertEquals(string(R.string.starthour_lessthan_endhour), toast());
        assertEquals("09:00:00", channel(0).getString("startTime"));
    }

    @Test
    public void theAntiChemicalIntervalsMustAddUpToOneToFiftyFiveMinutes() throws Exception {
        pump("1.100.1.1", 2);
        openPump();
        open("anti_chemical_interference");
        // Saving with every interval at 0 is refused, and 50 + 10 = 60 minutes is refused as well,
        // so channel 0 keeps 0.
        phone.tap("save_btn");
        assertEquals(string(R.string.toast_prevent_time), toast());
        phone.tap("layout#0");
        enter("");
        // The empty entry is refused and the dialog stays up, so the next enter types into it
        // again.
        assertEquals(string(R.string.input_content_is_null), toast());
        enter("50");
        phone.tap("layout#1");
        enter("10");
        phone.tap("save_btn");
        phone.settle(500);
        assertEquals(string(R.string.toast_prevent_time), toast());
        assertEquals(0, channel(0).getInt("preventChemTime"));
    }

    @Test
    public void aPlanNeedsAStartTimeAnOwnTimeAndAVolumeUpTo65535AndThereAreAtMost24() throws Exception {
        pump("1.100.1.1", 2);
        JSONArray plans = new JSONArray();
        // 24 plans on the hour fill channel 0, so adding is refused there and the list stays open.
        for (int i = 0; i < 24; i++) {
            plans.put(new JSONObject().put("index", i).put("startTime", String.format("%02d:00", i)).put("fluid", 1));
        }
        channel(0).put("customParams", plans);
        // Channel 1 already has a 07:00 plan, so a new one at 7:00 is refused as a time that
        // exists.
        channel(1).put("customParams", new JSONArray("[{\"index\":0,\"startTime\":\"07:00\",\"fluid\":3}]"));
        open(TitrationPlanListActivity.class, "channel_name", pump.name + "-0");
        phone.tap("add_layout");
        assertEquals(string(R.string.plan_max_24), toast());
        assertScreen(TitrationPlanListActivity.class);
        phone.back();
        open(TitrationPlanListActivity.class, "channel_name", pump.name + "-1");
        open("add_layout");
        phone.tap("btn_add");
        assertEquals(string(R.string.start_time_is_null), toast());
        phone.tap("start_time_layout");
        pick(7, 0);
        phone.tap("btn_add");
        assertEquals(string(R.string.add_liquid_is_null), toast());
        phone.tap("drain_work_time_layout");
        enter("0");
        assertEquals(string(R.string.value_is_zero), toast());
        // 0 and 70000 are refused; 2 passes, and then the existing start time blocks the save.
        phone.type("rx_dialog_edit", "70000");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.value_is_between_05_65535), toast());
        phone.type("rx_dialog_edit", "2");
        phone.tap("rx_dialog_sure");
        open("btn_add");
        assertEquals(string(R.string.time_is_exist), toast());
        assertFalse(shown("starttime#1"));
    }

    @Test
    public void calibrationTimesAreOneToSixtySecondsAndTheMeasuredVolumeMustGiveAUsableRate() throws Exception {
        pump("1.100.1.1", 2);
        open(FlowCalibrationActivity.class, "channel_name", pump.name + "-0");
        phone.tap("btn_add");
        // Times of 0 and 61 seconds are refused and 1 is kept.
        enter("0");
        assertEquals(string(R.string.value_is_zero), toast());
        phone.type("rx_dialog_edit", "61");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.value_is_large_then_60), toast());
        phone.type("rx_dialog_edit", "1");
        phone.tap("rx_dialog_sure");

        phone.tap("btn_start");
        phone.settle(1800);
        // After a 1 s run, 0.1 ml and -1 are refused, and the third entry of
        // controlQuantity10mlTime keeps its starting 20000, which is 10 ml in 20 s or 30 ml/min.
        enter("0.1");
        assertEquals(string(R.string.input_volume_value_too_small), toast());
        phone.type("rx_dialog_edit", "-1");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.input_num_must_greater_than_zero), toast());
        assertEquals(20000, channel(0).getJSONArray("controlQuantity10mlTime").getJSONObject(2).getDouble("time"), 0);
        phone.back();

        phone.tap("btn_add");
        // Stopping a run early switches the channel off and puts the shown time back to 10 and the
        // button back to its start label.
        enter("30");
        phone.tap("btn_start");
        phone.settle(500);
        assertEquals(1, channel(0).getInt("switchState"));
        phone.tap("btn_start");
        phone.settle(500);
        assertEquals(0, channel(0).getInt("switchState"));
        assertEquals("10", text("cali_time"));
        assertEquals(string(R.string.start_calibration), text("btn_start"));
    }

    @Test
    public void containerVolumesAndTemperatureLimitsAreCheckedBeforeTheyAreSent() throws Exception {
        pump("1.100.1.1", 2);
        TitrationHandlers.addSensors(pump, 3);
        // Every extra is a String, the volume included, as the open helper requires; channel 0's
        // level sensor is -1.
        open(LiquidStatusSetActivity.class, "unit_name", pump.name, "channel_name", pump.name + "-0",
                "sensor_name", pump.name + "-1", "all_volume", "500.0");
        phone.tap("all_volume_layout");
        // 0, 7000 and a lone dot all get the same range message, and the stored 500 stays.
        enter("0");
        assertEquals(string(R.string.input_value_num_between_zero_and_max), toast());
        phone.type("rx_dialog_edit", "7000");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.input_value_num_between_zero_and_max), toast());
        enter(".");
        assertEquals(string(R.string.input_value_num_between_zero_and_max), toast());
        assertEquals(500.0, channel(0).getDouble("volume"), 0);
        phone.back();
        // The first back closes the edit dialog left open after the refusal, the second the
        // screen.
        phone.back();

        open(TempLiquidActivity.class);
        phone.row("viewPager", 1);
        phone.settle(1000);
        phone.tap("min_value_set");
        // With limits 15 to 35, a low of 40 is refused as above the high, a high of 10 as below
        // the low and 75 as outside 0 to 70, so high stays 35.
        enter("40");
        assertEquals(string(R.string.min_is_must_less_then_max), toast());
        enter(".");
        assertEquals(string(R.string.input_content_is_null), toast());
        phone.back();
        phone.tap("max_value_set");
        enter("10");
        assertEquals(string(R.string.max_is_must_large_then_min), toast());
        phone.type("rx_dialog_edit", "75");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.max_temp_isbetween_0_70), toast());
        assertEquals(35.0, sensor(0).getDouble("high"), 0);
    }

    @Test
    public void theContainersAndTheTemperaturePageWorkInALocaleWithADecimalComma() throws Exception {
        // The default locale is swapped inside try/finally so later tests keep theirs; under the
        // German locale, which uses a decimal comma, values must still show with a dot.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            pump("1.100.1.1", 2);
            TitrationHandlers.addSensors(pump, 3);
            open(TempLiquidActivity.class);
            open("layout#0");
            assertScreen(LiquidStatusSetActivity.class);
            assertEquals("500.0ml", text("all_volume_txt"));
            phone.back();
            phone.settle(1000);
            phone.row("viewPager", 1);
            phone.settle(1000);
            assertTrue(text("min_value").contains("15.0"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anF4PumpShowsNoTemperatureAndNoLevelAlarm() throws Exception {
        // The F4 model shows no alarm row and no temperature on the second page.
        pump("1.100.1.2", 4);
        channel(0).put("switchState", 1);
        open(TempLiquidActivity.class);
        assertEquals("500.0ml", text("txt_surplus#0"));
        assertFalse(shown("liquid_alarm"));
        phone.row("viewPager", 1);
        phone.settle(500);
        assertTrue(shown("not_show_temp_txt"));
        assertFalse(shown("live_temperature"));
    }

    @Test
    public void anX2DoseShowsRunningUntilItsTimeIsOverAndSpeedsAreOneToHundred() throws Exception {
        pump("1.100.1.6", 2);
        openDemo(6);
        phone.tap("pump1_speed_layout");
        // Speeds of 0 and 101 are refused and pwm stays at 50.
        enter("0");
        assertEquals(string(R.string.value_is_zero), toast());
        phone.type("rx_dialog_edit", "101");
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.value_is_large_then_100), toast());
        phone.back();
        assertEquals(50, channel(0).getInt("pwm"));

        phone.tap("pump1_worktime_layout");
        enter("2");
        phone.tap("btn_start1");
        phone.settle(300);
        phone.tap("pump2_speed_layout");
        // While a dose runs, the speed dialog does not open.
        assertFalse(shown("rx_dialog_edit"));
        phone.back();
        openDemo(6);
        assertEquals(string(R.string.on_working), text("btn_start1"));
        // The running state survives reopening the screen until the 2 s dose is over.
        assertEquals("2s", text("pump1_worktimes_txt"));
        phone.settle(2000);
        phone.back();
        openDemo(6);
        assertEquals(string(R.string.start), text("btn_start1"));
    }

    @Test
    public void aPumpThatCannotBeReachedShowsWhy() throws Exception {
        pump("1.100.1.1", 2);
        // With the controller offline, manual mode shows the offline toast and lists no channels.
        server.setOnline(account, controller, false);
        openPump();
        open("manual_mode");
        assertEquals(string(R.string.monitor_is_offline), toast());
        assertFalse(shown("textName"));
        phone.back();

        server.setOnline(account, controller, true);
        // With the controller back but the pump reported offline, the server answers -2011 and no
        // channel is listed.
        server.console("titration-online " + user + " " + pump.name + " false");
        open("automatic_mode");
        assertEquals(string(R.string.ErrorCode) + " -2011", toast());
        assertFalse(shown("channel_name"));
    }

    @Test
    public void theFirmwareIsNotUpdatedWhenItIsTheNewest() throws Exception {
        pump("1.100.1.6", 2);
        top().startActivity(new Intent(top(), TitrationDemoSetActivity.class).putExtra("name", pump.name)
                .putExtra("nickname", pump.nickname).putExtra("type", 6));
        phone.settle(1000);
        assertEquals(string(R.string.no_update), text("program_update_txt"));
        phone.tap("program_update_layout");
        assertEquals(string(R.string.current_ver_is_latest_ver), toast());
        assertFalse(shown("rx_dialog_sure"));
    }

    /**
     * Timestamp in the form the reading helper takes, from the default time zone.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
