package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.MultipleSwitchUnitActivity;

import org.json.JSONObject;
import org.junit.Test;

import standin.server.CloudServer;
import standin.server.SwitchHandlers;

public class SwitchTest extends AppTest {
    private static final String SN = "0A1B2C3D";
    private static final String UNIT = "2.1.100";

    private CloudServer.Account account;
    private CloudServer.Device unit;

    private void switchUnit(int channels) throws Exception {
        account = loggedIn();
        CloudServer.Controller c = server.bindController(account, SN, "Reef", 0);
        phone.settle(1500);
        unit = server.addDevice(account, c.id(), UNIT, 2, "Sockets", "P6");
        SwitchHandlers.createSwitch(unit, channels);
    }

    private JSONObject channel(int i) throws Exception {
        return unit.data.getJSONArray("switchChannels").getJSONObject(i);
    }

    private void open(Class<?> screen, int requestCode, Intent extras) {
        top().startActivityForResult(new Intent(top(), screen).putExtras(extras), requestCode);
        phone.settle(2500);
    }

    @Test
    public void theChannelsShowAndAChannelIsSwitchedOnByHand() throws Exception {
        switchUnit(3);
        channel(1).put("liveState", 1);
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "Sockets"));
        phone.print();
        assertScreen(MultipleSwitchUnitActivity.class);
        assertEquals("Socket 1", text("switch_name"));
        assertEquals("Socket 3", text("switch_name#2"));
        phone.tap("switch_state");
        phone.settle(1000);
        assertEquals(1, channel(0).getInt("liveState"));
        assertTrue(shown("switch_state#2"));
    }
}
