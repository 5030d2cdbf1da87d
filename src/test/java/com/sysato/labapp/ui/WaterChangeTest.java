/*
 * Drives the water changer's screens end to end under Robolectric. Each test first builds a
 * logged-in account with a bound controller and one water-changer device on the in-process server,
 * and seeds that device's data JSON. It then opens the unit screen and taps views by their id
 * names through phone. Assertions check both the views and toasts the app shows and what the
 * server stored in awc.data after the app's requests. waterChanger must run before open or any
 * data helper, because it sets the shared awc field, and the After hook finishes every screen
 * between tests.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.clans.fab.FloatingActionMenu;
import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.ui.equipment.changewater.activity.AddChangeWaterPlanActivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChaneWaterActivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChangeWaterSetActivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChangeWaterTimeoutActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.QuickPlanActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.WaterChangeHandlers;

public class WaterChangeTest extends AppTest {
    /**
     * Device key for the water changer: it is registered under this string, passed to the screen
     * as unit_name, and looked up in the account's devices map after unbinding.
     */
    private static final String UNIT = "8.1.0A1B2C3D";
    /**
     * Set by waterChanger and read or written by every other helper, so a test that skips
     * waterChanger fails with a null here.
     */
    private CloudServer.Device awc;

    /** A logged-in user with a controller and a water changer in the given work mode. */
    private void waterChanger(int workMode) throws Exception {
        CloudServer.Account account = loggedIn();
        CloudServer.Controller controller = server.bindController(account, "0A1B2C3D", "Reef", 0);
        awc = server.addDevice(account, controller.id(), UNIT, 8, "Reef AWC", "AWC");
        WaterChangeHandlers.create(awc);
        // The mode goes straight into the device data, so the screen finds it on its first load
        // without the app having to switch modes.
        awc.data.put("workMode", workMode);
        phone.settle(300);
    }

    /** Opens the unit as its home tile does. */
    private void open() {
        // Started for a result with TO_CHANGE_WATER_ACT so that the result code the screen sets
        // when it closes can be read later, as the unbind test does through shadowOf.
        top().startActivityForResult(new Intent(top(), ChaneWaterActivity.class)
                .putExtra("unit_name", UNIT).putExtra("nick", awc.nickname), AppConstants.TO_CHANGE_WATER_ACT);
        phone.settle(300);
        assertScreen(ChaneWaterActivity.class);
        // The title carries the mode name (the first test checks it reads manual_mode), so a
        // non-empty title means the unit's state has been loaded.
        waitFor(() -> text("maintoolbar_title").length() > 0);
        // Only auto mode (1) shows the plan list, so only then is there a list load to wait for.
        if (awc.data.optInt("workMode") == 1) {
            RecyclerView list = top().findViewById(R.id.recyclerview);
            // Read once into a local so the lambda below can capture it, and so the wait matches
            // the plan count seeded before opening.
            int plans = awc.data.optJSONArray("plans").length();
            // With no plans the screen shows its empty placeholder instead of rows; otherwise the
            // adapter must hold exactly as many rows as the device stores.
            waitFor(() -> plans == 0 ? shown("no_add_plan") : list.getAdapter().getItemCount() == plans);
        }
        phone.settle(300);
    }

    /** Closes the screens, so that their presenters stop answering the next test's replies. */
    @After
    public void closeTheApp() {
        // Capped at ten rounds so a screen that never leaves cannot hang teardown; settling after
        // each finish lets the next top() see the screen underneath.
        for (int i = 0; i < 10 && top() != null; i++) {
            top().finish();
            phone.settle(50);
        }
    }

    /**
     * Takes start and end times in pairs and needs an even count; an odd count fails on the
     * missing end. Example: plans("12:00:00", "12:05:00") stores [{id 1, s 12:00:00, e 12:05:00}]
     * and nextPlanId 2, replacing any plans already there.
     */
    private void plans(String... startsAndEnds) throws Exception {
        JSONArray plans = new JSONArray();
        for (int i = 0; i < startsAndEnds.length; i += 2) {
            plans.put(new JSONObject().put("id", i / 2 + 1).put("s", startsAndEnds[i]).put("e", startsAndEnds[i + 1]));
        }
        awc.data.put("plans", plans).put("nextPlanId", plans.length() + 1);
    }

    private JSONArray storedPlans() throws Exception {
        // Read from the device, so assertions on it check what the unit accepted, not what the
        // screen shows.
        return awc.data.getJSONArray("plans");
    }

    private int live(String key) throws Exception {
        // getInt throws if the live object lacks the key, so a pump state the server never wrote
        // fails the test here.
        return awc.data.getJSONObject("live").getInt(key);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void openPlanMenu() {
        ((FloatingActionMenu) view("add_float")).open(false);
        phone.settle(300);
    }

    /**
     * A refused value leaves the dialog open (the zero-drain test checks rx_dialog_edit is still
     * shown), so tests may call this again to type a second value into the same dialog.
     */
    private void typeInDialog(String value) {
        phone.type("rx_dialog_edit", value);
        phone.tap("rx_dialog_sure");
    }

    /** Sets the shown picker dialog's wheels to the values, in order, and submits it. */
    private void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Assumes the first window is the picker dialog; the wheels are gathered depth-first, so
        // values map to them in layout order. For example, pick(8, 30) on the start-time picker
        // gives 08:30.
        collect(phone.windows().get(0), wheels);
        for (int i = 0; i < values.length; i++) {
            // More values than wheels fails here with an index error.
            wheels.get(i).setValue(values[i]);
        }
        phone.tap("btnSubmit");
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        // NumberPicker is itself a ViewGroup, so matching it first keeps the walk from descending
        // into its inner views.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }

    private String rowText(int row, String id) {
        RecyclerView list = top().findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition is null for rows that are not bound, so the row is
        // scrolled into view and waited for before reading.
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        // The text view is found by its resource name in the app's package, which lets tests name
        // row fields as strings like the other helpers do.
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(
                MyApplication.getInstance().getResources().getIdentifier(id, "id", "com.sysato.labapp"))).getText().toString();
    }

    private static String today(int plusDays) {
        // The L suffix makes the product a long; as an int, plusDays times a day's milliseconds
        // would overflow beyond 24 days. today(-4) is the date four days before now, in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    @Test
    public void theUnitScreenShowsItsModeLevelsAndPumps() throws Exception {
        waterChanger(0);
        // Set before opening so the first load shows them; the checks below expect a high waste
        // level and a sea-water pump shown as malfunction.
        awc.data.getJSONObject("live").put("unitState", 1).put("levelOut", 1).put("saltIn", 2);
        open();
        assertEquals(string(R.string.manual_mode), text("maintoolbar_title"));
        // Manual mode shows the drain controls and hides the plan list; auto mode is the reverse.
        assertTrue(shown("drain_img") && !shown("recyclerview"));
        assertTrue(shown("water_sae_level") && !shown("water_fresh_level"));
        phone.tap("wastewater_high");
        assertEquals(string(R.string.overflow_alarm), text("des_info"));
        phone.tap("wastewater_high");
        phone.tap("water_sea_pump");
        assertEquals(string(R.string.supply_sea_water_pump), text("title"));
        assertEquals(string(R.string.malfunction), text("des_info"));
    }

    @Test
    public void switchingToAutoAndChoosingTheCycleAreStoredByTheUnit() throws Exception {
        waterChanger(0);
        open();
        phone.tap("mode_select");
        phone.tap(string(R.string.auto_mode));
        phone.settle(1000);
        assertEquals(1, awc.data.getInt("workMode"));
        assertEquals(string(R.string.auto_mode), text("maintoolbar_title"));
        assertTrue(shown("change_water_cycle_layout") && !shown("drain_img"));

        phone.tap("change_water_cycle_layout");
        // The cycle wheel's value is a zero-based index, so 6 selects the seventh entry and stores
        // cycleDays 7, starting today.
        pick(6);
        phone.settle(1000);
        assertEquals(7, awc.data.getInt("cycleDays"));
        assertEquals(today(0), awc.data.getString("cycleStart"));
        assertEquals("7(" + string(R.string._day) + ")", text("change_water_cycyle_txt"));

        phone.tap("mode_select");
        phone.tap(string(R.string.manual_mode) + "#0");
        phone.settle(1000);
        assertEquals(0, awc.data.getInt("workMode"));
        assertTrue(shown("drain_img"));
    }

    @Test
    public void aPumpRunByHandRunsUntilItIsTappedAgain() throws Exception {
        waterChanger(0);
        open();
        phone.tap("add_fresh_water_img");
        // Over two seconds, so the running-time text has moved off 0s by the check below.
        phone.settle(2200);
        assertEquals(1, live("freshIn"));
        assertEquals(string(R.string.set_success), toast());
        assertFalse("0s".equals(text("add_fresh_water_txt")));
        phone.tap("add_fresh_water_img");
        phone.settle(500);
        assertEquals(0, live("freshIn"));
        assertEquals("0s", text("add_fresh_water_txt"));
    }

    @Test
    public void plansAreAddedEditedAndDeleted() throws Exception {
        waterChanger(1);
        open();
        assertTrue(shown("no_add_plan"));

        openPlanMenu();
        phone.tap("add_plan_float");
        assertScreen(AddChangeWaterPlanActivity.class);
        phone.tap("start_time_layout");
        // Hour 8 and minute 30; with a 120-second drain the stored end becomes 08:30:00 + 120 s =
        // 08:32:00.
        pick(8, 30);
        phone.tap("drain_work_time_layout");
        typeInDialog("120");
        phone.tap("btn_add");
        phone.settle(1500);
        assertScreen(ChaneWaterActivity.class);
        assertEquals(1, storedPlans().length());
        assertEquals("08:30:00", storedPlans().getJSONObject(0).getString("s"));
        assertEquals("08:32:00", storedPlans().getJSONObject(0).getString("e"));
        assertEquals("08:30", rowText(0, "start_time"));
        assertEquals("120s", rowText(0, "run_time"));

        phone.row("recyclerview", 0);
        assertScreen(AddChangeWaterPlanActivity.class);
        assertEquals("08:30", text("start_time_txt"));
        phone.tap("drain_work_time_layout");
        // Editing keeps the 08:30 start, so 60 s moves the end to 08:31:00.
        typeInDialog("60");
        phone.tap("btn_add");
        phone.settle(1500);
        assertEquals("08:31:00", storedPlans().getJSONObject(0).getString("e"));
        assertEquals("60s", rowText(0, "run_time"));

        phone.row("recyclerview", 0);
        phone.tap("delete_plan");
        phone.settle(1500);
        assertEquals(0, storedPlans().length());
        assertEquals(string(R.string.delete_success), toast());
    }

    @Test
    public void aQuickPlanReplacesThePlansWithOnePerIntervalFromMidnight() throws Exception {
        waterChanger(1);
        plans("12:00:00", "12:05:00");
        open();
        openPlanMenu();
        phone.tap("quick_plan_float");
        assertScreen(QuickPlanActivity.class);
        // With the default values, adding asks to replace the existing plans, which rx_dialog_sure
        // confirms; the 12:00 plan seeded above is gone afterwards.
        phone.tap("btn_add");
        phone.tap("rx_dialog_sure");
        phone.settle(2000);
        assertScreen(ChaneWaterActivity.class);
        JSONArray stored = storedPlans();
        // Defaults give one plan per hour from midnight: 24 starts, 00:00:00 to 23:00:00, each
        // running ten seconds (00:00:00 to 00:00:10).
        assertEquals(24, stored.length());
        assertEquals("00:00:00", stored.getJSONObject(0).getString("s"));
        assertEquals("00:00:10", stored.getJSONObject(0).getString("e"));
        assertEquals("23:00:00", stored.getJSONObject(23).getString("s"));
        assertEquals("00:00", rowText(0, "start_time"));
    }

    @Test
    public void delaysAndTimeoutsAreSetFromTheSettings() throws Exception {
        waterChanger(0);
        open();
        phone.tap("set");
        assertScreen(ChangeWaterSetActivity.class);
        phone.tap("timeout_layout");
        assertScreen(ChangeWaterTimeoutActivity.class);
        // 300 s is the timeout the device reports before any change.
        assertEquals("300s", text("timeout_add_sea"));
        phone.tap("salt_timeout_layout");
        typeInDialog("600");
        phone.settle(1000);
        phone.tap("fresh_delay_layout");
        typeInDialog("30");
        phone.settle(1000);
        assertEquals(600, awc.data.getInt("saltTimeout"));
        assertEquals(30, awc.data.getInt("freshDelay"));
        assertEquals("600s", text("timeout_add_sea"));
        assertEquals("30s", text("delay_add_fresh"));

        // Leaving and reopening the timeout screen reloads it from the unit, proving the values
        // were stored rather than only displayed.
        phone.back();
        phone.tap("timeout_layout");
        assertEquals("600s", text("timeout_add_sea"));
        assertEquals("30s", text("delay_add_fresh"));
    }

    @Test
    public void theSettingsRenameUpdateAndDeleteTheUnit() throws Exception {
        waterChanger(0);
        // Makes version 1.1.0 with the notes faster pumps available for this user's unit, which
        // the settings then offer as an update.
        server.console("awc-firmware " + user + " " + UNIT + " 1.1.0 faster pumps");
        open();
        // Kept before the settings screen opens, because after unbinding its result code is read
        // from this screen.
        Activity unitScreen = top();
        phone.tap("set");
        assertEquals("Reef AWC", text("remark_info_txt"));
        assertEquals("1.1.0", text("program_update_txt"));

        phone.tap("remark_layout");
        typeInDialog("Sump AWC");
        phone.settle(1000);
        assertEquals("Sump AWC", awc.nickname);

        phone.tap("program_update_layout");
        assertEquals("faster pumps", text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertEquals("1.1.0", awc.data.getString("cVer"));
        assertEquals(string(R.string.no_update), text("program_update_txt"));

        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        // Accounts are keyed by u followed by the user, and each account's devices by unit name.
        assertFalse(server.accounts.get("u" + user).devices.containsKey(UNIT));
        assertScreen(ImportantActivity.class);
        // The unit screen returns RESULT_OK to the screen that started it with
        // TO_CHANGE_WATER_ACT.
        assertEquals(Activity.RESULT_OK, shadowOf(unitScreen).getResultCode());
    }

    @Test
    public void aTwentyFifthPlanIsRefusedAndARepeatedStartIsPointedOut() throws Exception {
        waterChanger(1);
        String[] plans = new String[48];
        // Fills all 24 slots, each at hh:30 to hh:31, so plan ids 1 to 24 start at 00:30 to 23:30.
        for (int i = 0; i < 24; i++) {
            plans[2 * i] = String.format("%02d:30:00", i);
            plans[2 * i + 1] = String.format("%02d:31:00", i);
        }
        plans(plans);
        open();
        openPlanMenu();
        phone.tap("add_plan_float");
        assertScreen(ChaneWaterActivity.class);
        // At 24 plans the add button is refused with a toast and never leaves the unit screen.
        assertEquals(string(R.string.change_water_plan_max_24), toast());

        // Row 1 is plan 2 at 01:30; moving it to 00:30 clashes with plan 1's start, so the toast
        // names plan 1 as repeated.
        phone.row("recyclerview", 1);
        phone.tap("start_time_layout");
        pick(0, 30);
        phone.tap("btn_add");
        phone.settle(1500);
        assertTrue(ShadowToast.showedToast(string(R.string.modify_plan_is_) + string(R.string.plan) + 1 + string(R.string.repeat)));
    }

    @Test
    public void aPlanNeedsAStartAndADrainTimeAboveZero() throws Exception {
        waterChanger(1);
        open();
        openPlanMenu();
        phone.tap("add_plan_float");
        // The start time is checked before the drain time, so an empty form reports the start
        // first.
        phone.tap("btn_add");
        assertEquals(string(R.string.start_time_is_null), toast());
        phone.tap("start_time_layout");
        pick(9, 0);
        phone.tap("btn_add");
        assertEquals(string(R.string.drain_work_is_null), toast());
        phone.tap("drain_work_time_layout");
        typeInDialog("0");
        assertEquals(string(R.string.value_is_zero), toast());
        assertTrue(shown("rx_dialog_edit"));
        assertScreen(AddChangeWaterPlanActivity.class);
    }

    @Test
    public void aQuickPlanMustFitItsIntervalsAndRunsAndStayWithin24Plans() throws Exception {
        waterChanger(1);
        open();
        openPlanMenu();
        phone.tap("quick_plan_float");
        phone.tap("interval_length_layout");
        // Read as minutes, 1440 fills a whole day and is refused, with the value appended to the
        // message.
        typeInDialog("1440");
        assertEquals(string(R.string.interval_time_too_large) + 1440, toast());
        typeInDialog("30");
        phone.tap("single_working_time_layout");
        // 1801 s is one second longer than a 30-minute interval, so only 1800 fits.
        typeInDialog("1801");
        assertEquals(string(R.string.single_drain_time_is_too_large), toast());
        typeInDialog("1800");
        // 1440 / 30 = 48 starts a day, over the 24-plan limit, so the screen stays open.
        phone.tap("btn_add");
        assertEquals(string(R.string.plan_num_limit_24), toast());
        assertScreen(QuickPlanActivity.class);
    }

    @Test
    public void delaysAndTimeoutsAboveTheirLimitsAreRefused() throws Exception {
        waterChanger(0);
        open();
        phone.tap("set");
        phone.tap("timeout_layout");
        phone.tap("fresh_delay_layout");
        typeInDialog("1801");
        assertEquals(string(R.string.value_is_large_then_1800), toast());
        // The refusing dialog stays open, so back closes it rather than the screen.
        phone.back();
        phone.tap("salt_delay_layout");
        typeInDialog("3601");
        assertEquals(string(R.string.value_is_large_then_3600), toast());
        phone.back();
        phone.tap("salt_timeout_layout");
        typeInDialog("7201");
        assertEquals(string(R.string.value_is_large_then_7200), toast());
        typeInDialog("7200");
        phone.settle(1000);
        // The refused delays leave the stored values at zero; only the accepted 7200 s timeout is
        // written.
        assertEquals(0, awc.data.getInt("freshDelay"));
        assertEquals(0, awc.data.getInt("saltDelay"));
        assertEquals(7200, awc.data.getInt("saltTimeout"));
    }

    @Test
    public void aDelayTooLongForAnIntIsRefusedAsOverTheLimit() throws Exception {
        waterChanger(0);
        open();
        phone.tap("set");
        phone.tap("timeout_layout");
        phone.tap("salt_delay_layout");
        // Larger than an int can hold (2147483647), yet it gets the same over-limit toast and the
        // screen stays up.
        typeInDialog("99999999999");
        assertEquals(string(R.string.value_is_large_then_3600), toast());
        assertScreen(ChangeWaterTimeoutActivity.class);
    }

    @Test
    public void theStateLineCountsDaysToTheNextChangeAndNamesTheRunningPlan() throws Exception {
        waterChanger(1);
        // A three-day cycle started four days ago changes on days 0, 3 and 6, so the next change
        // is 6 - 4 = 2 days away.
        awc.data.put("cycleDays", 3).put("cycleStart", today(-4));
        plans("10:00:00", "10:01:00");
        open();
        assertEquals(string(R.string.until_change_the_water_next_time_) + 2 + string(R.string._day), text("state_des_txt"));
        assertEquals(string(R.string.not_run), rowText(0, "change_water_state"));

        phone.back();
        // Three days ago puts today on a change day.
        awc.data.put("cycleStart", today(-3));
        // Replaces the plans; plan 2 (00:00:00 to 23:59:57) covers almost the whole day, so it is
        // running now.
        plans("23:59:58", "23:59:59", "00:00:00", "23:59:57");
        open();
        assertEquals(string(R.string.now_run) + string(R.string.plan) + 1, text("state_des_txt"));
        assertEquals("00:00", rowText(0, "start_time"));
        // Rows are sorted by start time and numbered by position, so plan 2 at 00:00 is listed
        // first as 1, and the state line names plan 1.
        assertEquals("1", rowText(0, "sn_txt"));
        assertEquals(string(R.string.on_change_water), rowText(0, "change_water_state"));
        assertEquals(string(R.string.not_run), rowText(1, "change_water_state"));
    }
}
