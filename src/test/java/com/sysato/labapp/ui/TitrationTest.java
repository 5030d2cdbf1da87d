package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpManualActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpModeActivity;

import org.json.JSONObject;
import org.junit.Test;

import standin.server.CloudServer;
import standin.server.TitrationHandlers;

public class TitrationTest extends AppTest {
    private CloudServer.Account account;
    private CloudServer.Device pump;

    /** Logs in with a controller bound and a titration pump under it, its channels as the add command makes them. */
    private void pump(String name, int channels) throws Exception {
        account = loggedIn();
        CloudServer.Controller controller = server.bindController(account, "0A1B2C3D", "Reef", 0);
        pump = server.addDevice(account, controller.id(), name, 1, "Doser", "X4");
        TitrationHandlers.create(pump, channels);
        phone.settle(1500);
    }

    /** Opens the pump's settings hub with the extras that the home screen's titration-pump tile passes. */
    private void openPump() {
        Intent intent = new Intent(top(), TitrationPumpModeActivity.class)
                .putExtra("name", pump.name).putExtra("nickname", pump.nickname).putExtra("indvParm", "");
        top().startActivityForResult(intent, AppConstants.TO_TITRATION_ACT);
        phone.settle(1000);
        assertScreen(TitrationPumpModeActivity.class);
    }

    private JSONObject channel(int i) throws Exception {
        return pump.data.getJSONArray("channels").getJSONObject(i);
    }

    @Test
    public void aManualDoseRunsTheChannelAndLowersItsContainerUntilItIsStopped() throws Exception {
        pump("1.100.1.1", 4);
        openPump();
        phone.tap("manual_mode");
        phone.settle(1000);
        assertScreen(TitrationPumpManualActivity.class);
        assertEquals("1", text("textName#0"));
        phone.type("manual_mode_edit#1", "5");
        phone.tap("manual_mode_toggleBtn#1");
        phone.settle(1000);
        assertEquals(5.0, channel(1).getDouble("manualFluid"), 0);
        assertEquals(495.0, channel(1).getDouble("surplusVolume"), 0);
        assertEquals(1, channel(1).getInt("switchState"));

        phone.tap("manual_mode_toggleBtn#1");
        phone.settle(1000);
        assertEquals(0, channel(1).getInt("switchState"));
    }
}
