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
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpChannelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.Sp04Handlers;

public class Sp04Test extends AppTest {
    private CloudServer.Account account;
    private CloudServer.Device pump;

    /** Logs in with a bound controller and an SP04 pump of two channels, and opens the pump as its home tile does. */
    private void openPump() throws Exception {
        account = loggedIn();
        CloudServer.Controller controller = server.bindController(account, "0A1B" + Math.abs(user.hashCode()), "Reef", 0);
        pump = server.addDevice(account, controller.id(), "SP04" + user, 9, "Doser", "SP04");
        Sp04Handlers.create(pump, 2);
        phone.settle(1500);
        Intent intent = new Intent(top(), Sp04PumpActivity.class);
        intent.putExtra("unit_name", pump.name);
        intent.putExtra("nick", pump.nickname);
        top().startActivityForResult(intent, AppConstants.TO_SP04_PUMP_ACT);
        phone.settle(1500);
    }

    private JSONObject channel(int i) throws Exception {
        return pump.data.getJSONArray("channels").getJSONObject(i);
    }

    private String string(int id) {
        return MyApplication.getInstance().getString(id);
    }

    private void assertToast(int id) {
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the screen until the view shows, as a person would before tapping it. */
    private void reveal(String id) {
        View v = top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        phone.settle(100);
    }

    /** Types into the shown edit dialog and confirms it. */
    private void enter(String text) {
        phone.type("rx_dialog_edit", text);
        phone.tap("rx_dialog_sure");
    }

    /** Picks a duration on TimerSelectActivity and saves it. */
    private void pickDuration(int h, int min, int s) {
        phone.tap("time_txt");
        phone.row("options1", h);
        phone.row("options2", min);
        phone.row("options3", s);
        phone.tap("btnSubmit");
        phone.tap("btn_add");
        phone.settle(500);
    }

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
}
