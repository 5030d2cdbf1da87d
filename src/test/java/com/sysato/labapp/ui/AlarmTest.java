/*
 * Builds an account with one controller and one sensor unit on CloudServer, then makes the server
 * raise alarms. Alarms come either from console commands or from readings that cross the pH band
 * set in scene(). The tests check the alarm list, detail screen, home badge, filters, paging and
 * deletion against the server's alarm records. alarms() exposes those records as the account's
 * state list, which tests both read and change in place, for example to mark one read or move its
 * creation time. scene() must run first, since it sets the account field every helper uses.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.equipment.activity.AlarmDeatilAcitivity;
import com.sysato.labapp.ui.equipment.activity.SuperSearchAlarmActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import standin.server.CloudServer;

/** Alarms: records made by crossed thresholds and raised devices, listed, read, deleted and pushed. */
public class AlarmTest extends AppTest {
    /**
     * SN is the controller's serial and UNIT the sensor unit's. Both go into console commands, and
     * UNIT is also the serial the detail screen must show.
     */
    static final String SN = "0A1B2C3D";
    static final String UNIT = "5.1.00A1.1";

    /**
     * Set by scene(); alarms() and the device lookups need it, so every test calls scene() before
     * anything else.
     */
    private CloudServer.Account account;

    /** Logs in with a controller "Reef" and a sensor unit "Probes" whose pH channel (port 1) alarms outside 7.8..8.5. */
    private void scene() throws Exception {
        account = loggedIn();
        server.bindController(account, SN, "Reef", 0);
        // Lets the app handle the controller binding before the console adds the sensor unit under
        // it.
        phone.settle(2500);
        server.console("sensor-unit " + user + " " + SN + " " + UNIT + " 2#5 Probes");
        // The sensor JSON is the server's own record, so setting its limits and alarm flag here
        // changes how later readings are judged without any app step.
        JSONObject ph = server.device(account, UNIT).data.getJSONArray("sensors").getJSONObject(0);
        ph.put("low", 7.8).put("high", 8.5).put("isAlarm", 1);
    }

    /** Closes the screens and the app-wide alarm dialog, which the next test's push would otherwise find showing. */
    @After
    public void closeScreens() {
        if (MyApplication.rxDialogSureCancel2 != null) {
            MyApplication.rxDialogSureCancel2.dismiss();
            MyApplication.rxDialogSureCancel2 = null;
        }
        // Finishing every screen is followed by a settle, so the closing screens run their
        // teardown before the next test starts.
        MyApplication.finishAll();
        phone.settle(300);
    }

    private void reading(String value) throws Exception {
        server.console("sensor-value " + user + " " + UNIT + " 1 " + value);
    }

    private void raise(String unit) throws Exception {
        server.console("alarm " + user + " " + unit);
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> alarms() {
        // The cast is unchecked because the state map's values are plain objects; the list order
        // is what tests index with get(0), get(1) and so on.
        return (List<JSONObject>) account.state.get("alarms");
    }

    private void openAlarms() {
        phone.tap("home_alarm");
        phone.settle(1500);
        assertScreen(AlarmActivity.class);
    }

    private void sensorTab() {
        // Row 1 of the pager is the sensor alarm tab; device alarms are on the first tab, which is
        // shown on opening.
        phone.row("viewPager", 1);
        phone.settle(1500);
    }

    private RecyclerView list() {
        return (RecyclerView) view("recyclerView");
    }

    private String row(int n) {
        // Reads the name text of that row's view holder, which exists only for rows currently laid
        // out, so callers use rows near the top.
        return ((TextView) list().findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.txt_equiment_name)).getText().toString();
    }

    private void pickDay(String layout, String day) {
        phone.tap(layout);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        // DatePickerDialog months count from zero, so the month part of the day string is lowered
        // by one, for example 3 becomes 2.
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        phone.settle(300);
    }

    @Test
    public void theAlarmScreenListsDeviceAndSensorAlarmsOnTheirTabs() throws Exception {
        scene();
        raise(SN);
        // One controller alarm and one reading above 8.5 give one row on each tab. The device
        // row's name carries a trailing space.
        reading("8.9");
        openAlarms();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Reef ", row(0));
        sensorTab();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Probes pH1", row(0));
    }

    @Test
    public void anOpenedAlarmShowsItsReadingAndIsMarkedRead() throws Exception {
        scene();
        reading("7.5");
        openAlarms();
        sensorTab();
        phone.tap("common_layout");
        assertScreen(AlarmDeatilAcitivity.class);
        assertEquals("Probes", text("nickname_show"));
        assertEquals(UNIT, text("serial_number_show"));
        assertEquals(string(R.string.slant_low), text("current_state"));
        assertEquals("7.50", text("live"));
        assertEquals("7.80", text("low"));
        // Opening the detail screen must mark the server record read.
        assertEquals(1, alarms().get(0).getInt("isread"));
    }

    @Test
    public void oneAlarmIsDeletedThenAllAreReadAndDeleted() throws Exception {
        scene();
        raise(SN);
        // Two controller alarms and one unit alarm all land on the first tab's list, giving 3
        // rows.
        raise(UNIT);
        raise(SN);
        openAlarms();
        assertEquals(3, list().getAdapter().getItemCount());
        phone.tap("common_layout");
        // Deleting from the detail screen needs the confirm dialog, after which both the server
        // list and the screen list drop to two.
        phone.tap("btn_delete");
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        assertEquals(2, alarms().size());
        assertEquals(2, list().getAdapter().getItemCount());
        phone.tap("alarm_all_read_txt");
        phone.settle(500);
        for (JSONObject a : alarms()) {
            assertEquals(1, a.getInt("isread"));
        }
        phone.tap("alarm_all_delete_txt");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        assertTrue(alarms().isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aPushedControllerAlarmAsksToOpenTheAlarms() throws Exception {
        scene();
        raise(SN);
        phone.settle(1000);
        // The push opens the app-wide alarm dialog, whose confirm button leads to the alarm list
        // with that alarm in it.
        assertEquals(string(R.string.recive_alert), text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        assertScreen(AlarmActivity.class);
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void aGetuiPushOpensTheAlarms() throws Exception {
        scene();
        reading("9.0");
        server.console("getui " + user);
        phone.settle(1500);
        assertScreen(AlarmActivity.class);
    }

    @Test
    public void theHomeAlarmDotFollowsTheUnreadAlarms() throws Exception {
        scene();
        // The badge starts off, shows once an unread alarm exists and the home is returned to, and
        // clears after that alarm is opened and read.
        assertFalse(((BGABadgeImageView) view("home_alarm")).isShowBadge());
        reading("9.0");
        openAlarms();
        phone.back();
        phone.settle(1000);
        assertTrue(((BGABadgeImageView) view("home_alarm")).isShowBadge());
        openAlarms();
        sensorTab();
        phone.tap("common_layout");
        phone.back();
        phone.back();
        phone.settle(1000);
        assertFalse(((BGABadgeImageView) view("home_alarm")).isShowBadge());
    }

    @Test
    public void aReadingAlarmsOnlyWhenItLeavesTheBandWithTheAlarmOn() throws Exception {
        scene();
        reading("8.0");
        // 8.0 is inside 7.8..8.5 and 8.7 leaves above it; 8.8 stays above and adds nothing. 7.0
        // crosses below, giving the second alarm with a different alarmType.
        reading("8.7");
        reading("8.8");
        reading("7.0");
        reading("8.0");
        JSONObject ph = server.device(account, UNIT).data.getJSONArray("sensors").getJSONObject(0);
        // Clearing isAlarm on the server record turns alarms off for the channel, so the 9.5
        // reading adds none.
        ph.put("isAlarm", 0);
        reading("9.5");
        assertEquals(2, alarms().size());
        assertEquals(2, alarms().get(0).getInt("alarmType"));
        assertEquals(1, alarms().get(1).getInt("alarmType"));
    }

    @Test
    public void moreAlarmsLoadPageByPage() throws Exception {
        scene();
        for (int i = 0; i < 12; i++) {
            raise(UNIT);
        }
        openAlarms();
        // The first page holds 10 of the 12 alarms; loading more must fetch the other 2.
        assertEquals(10, list().getAdapter().getItemCount());
        ((SmartRefreshLayout) view("refreshLayout")).autoLoadmore();
        phone.settle(1000);
        assertEquals(12, list().getAdapter().getItemCount());
    }

    @Test
    public void theUnreadFilterHidesReadAlarmsAndDropsOneWhenItIsRead() throws Exception {
        scene();
        raise(SN);
        raise(UNIT);
        raise(SN);
        // Marks the first record read on the server before the list loads, so the unread filter
        // shows 2 of the 3.
        alarms().get(0).put("isread", 1);
        openAlarms();
        phone.tap("not_read_txt");
        phone.settle(800);
        assertEquals(2, list().getAdapter().getItemCount());
        phone.tap("common_layout");
        // A dialog may appear on opening the alarm; it is cancelled when shown, so the back press
        // returns to the list.
        if (shown("rx_dialog_cancel")) {
            phone.tap("rx_dialog_cancel");
        }
        phone.back();
        phone.settle(800);
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void afterReadingAnUnreadAlarmTheNextPageStillLoads() throws Exception {
        scene();
        for (int i = 0; i < 12; i++) {
            raise(UNIT);
        }
        openAlarms();
        phone.tap("not_read_txt");
        phone.settle(800);
        phone.tap("common_layout");
        if (shown("rx_dialog_cancel")) {
            phone.tap("rx_dialog_cancel");
        }
        phone.back();
        phone.settle(800);
        // Opening one of the 10 unread rows reads it, so 9 stay under the filter while 11 stay
        // unread on the server. The following load must finish and add one row, giving 10.
        assertEquals(9, list().getAdapter().getItemCount());
        SmartRefreshLayout layout = (SmartRefreshLayout) view("refreshLayout");
        layout.autoLoadmore();
        phone.settle(1000);
        assertFalse(layout.isLoading());
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void aDateRangeFiltersTheListAndLimitsAllRead() throws Exception {
        scene();
        raise(SN);
        raise(UNIT);
        raise(SN);
        // Takes the day part of a record's createTime, then moves that record to another day, so a
        // range of today alone leaves it out.
        String today = alarms().get(0).getString("createTime").substring(0, 10);
        alarms().get(0).put("createTime", "2020-01-02 10:00:00");
        openAlarms();
        phone.tap("super_txt");
        assertScreen(SuperSearchAlarmActivity.class);
        pickDay("start_time_layout", today);
        pickDay("end_time_layout", today);
        phone.tap("btn_sure");
        phone.settle(1500);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(today + "~" + today, text("time_period_txt"));
        phone.tap("alarm_all_read_txt");
        phone.settle(500);
        // All-read under a date range must mark only the two records inside it, leaving the moved
        // one unread.
        assertEquals(0, alarms().get(0).getInt("isread"));
        assertEquals(1, alarms().get(1).getInt("isread"));
        assertEquals(1, alarms().get(2).getInt("isread"));
    }

    @Test
    public void afterASwipeDeleteTheNextRowOpensItsOwnAlarm() throws Exception {
        scene();
        raise(UNIT);
        raise(SN);
        openAlarms();
        // The controller alarm, raised last, is the first row.
        assertEquals("Reef ", row(0));
        SwipeMenuLayout swiped = (SwipeMenuLayout) list().findViewHolderForAdapterPosition(0).itemView;
        // Scrolling the row by the width of its right menu reveals the swipe menu; the delete
        // entry is then clicked through its parent view.
        swiped.scrollTo(swiped.findViewById(R.id.swipe_right).getWidth(), 0);
        phone.settle(300);
        ((View) view(string(R.string.delete)).getParent()).performClick();
        phone.settle(800);
        assertEquals(1, alarms().size());
        // After the delete, the only row left must open the unit's alarm, not the deleted
        // controller alarm.
        phone.tap("common_layout");
        assertScreen(AlarmDeatilAcitivity.class);
        assertEquals(UNIT, text("serial_number_show"));
    }
}
