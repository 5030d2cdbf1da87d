/*
 * Drives the light screens through the phone harness against a CloudServer account, and checks
 * both what the screens show and what ends up in the light's data object. Each test first calls
 * newLight to log in, bind a controller, add the light and seed its run mode and program points.
 * Only then does it call open, because the screen reads that data when it starts. The helpers
 * manual, auto and pointAt read the light's data live, so an assertion made after a settle sees
 * what the app wrote. pickTime and collectPickers reach into the time dialog's window to set the
 * hour and minute.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.skydoves.colorpickerview.ColorPickerView;
import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.equipment.light.activity.MaxSpectAutoEditActivity;
import com.sysato.labapp.ui.equipment.light.activity.MaxSpectSetActivity;
import com.sysato.labapp.ui.equipment.light.activity.MaxspectLightActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.LightHandlers;

public class LightTest extends AppTest {
    /**
     * Set by newLight and read by every helper and test, so these stay null until a test has
     * called newLight.
     */
    private CloudServer.Account account;
    private CloudServer.Device light;

    /** Logs in to a controller that holds one light in the given run mode, with these program points. */
    private void newLight(int runmode, String... points) throws Exception {
        account = loggedIn();
        // The controller is bound first because addDevice needs its id; the settle gives the app
        // time to take in the new binding before the light is added.
        CloudServer.Controller controller = server.bindController(account, "0A1B2C3D", "Reef", 0);
        phone.settle(500);
        // The name "E5.0001" is the key the later tests use, for account.devices and for the
        // light-version console command.
        light = LightHandlers.create(server.addDevice(account, controller.id(), "E5.0001", 3, "Tank light", "E5"));
        // Run mode 1 opens the manual screen and 2 the auto program screen, as the first test
        // shows.
        light.data.put("runmode", runmode);
        for (String p : points) {
            // Each point string is parsed and appended in argument order; the screen sorts them by
            // time, not by this order.
            auto().put(new JSONObject(p));
        }
    }

    /** Opens the light screen with the extras that its home tile passes. */
    private void open() {
        // Started from the current top screen with the same request code the home tile uses; the
        // long settle lets the screen's run-info query come back before anything is asserted.
        top().startActivityForResult(new Intent(top(), MaxspectLightActivity.class)
                .putExtra("unit_name", light.name).putExtra("nick", light.nickname), AppConstants.TO_MAXSPECT_LIGHT_ACT);
        phone.settle(1500);
        assertScreen(MaxspectLightActivity.class);
    }

    private static String point(int index, int hr, int min, String mainlamp, String atrgb) {
        // mainlamp holds five space-separated channel values and atrgb three colour values; atmode
        // is always 0 here.
        return "{\"index\":" + index + ",\"hr\":" + hr + ",\"min\":" + min + ",\"mainlamp\":\"" + mainlamp
                + "\",\"atmode\":0,\"atrgb\":\"" + atrgb + "\"}";
    }

    private JSONObject manual() throws Exception {
        return light.data.getJSONObject("manual");
    }

    private JSONArray auto() throws Exception {
        return light.data.getJSONArray("auto");
    }

    private JSONObject pointAt(int hr, int min) throws Exception {
        // A linear scan that re-reads the auto array on each access and returns the first point at
        // that time, or null, which the delete tests rely on.
        for (int i = 0; i < auto().length(); i++) {
            if (auto().getJSONObject(i).getInt("hr") == hr && auto().getJSONObject(i).getInt("min") == min) {
                return auto().getJSONObject(i);
            }
        }
        return null;
    }

    private void assertToast(int id) {
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    private void pickTime(int hr, int min) {
        List<NumberPicker> pickers = new ArrayList<>();
        // Window 0 is taken to be the time dialog; collectPickers finds pickers in layout order,
        // so the first is the hour and the second the minute.
        collectPickers(phone.windows().get(0), pickers);
        pickers.get(0).setValue(hr);
        pickers.get(1).setValue(min);
    }

    /**
     * A depth-first, pre-order walk over children in index order; views that are neither pickers
     * nor groups add nothing.
     */
    private static void collectPickers(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    @Test
    public void theModeSelectorSwitchesTheLightBetweenManualAndAuto() throws Exception {
        newLight(1);
        open();
        assertEquals(string(R.string.manual_mode), text("maintoolbar_title"));
        assertTrue(shown("yellow_seekbar"));
        assertFalse(shown("play_btn"));

        phone.tap("mode_select_layout");
        phone.tap(string(R.string.auto_mode));
        phone.settle(500);
        // The pick must reach the server, which is why runmode changes from 1 to 2 and is not only
        // shown in the title.
        assertEquals(2, light.data.getInt("runmode"));
        assertEquals(string(R.string.auto_mode), text("maintoolbar_title"));
        assertTrue(shown("play_btn") && shown("add_plan") && shown("lineChart"));
        assertFalse(shown("yellow_seekbar"));

        phone.tap("mode_select_layout");
        phone.tap(string(R.string.manual_mode));
        phone.settle(500);
        assertEquals(1, light.data.getInt("runmode"));
        assertTrue(shown("yellow_seekbar"));
    }

    @Test
    public void manualColourStepsTheMainChannelsAndPicksTheAmbientColour() throws Exception {
        newLight(1);
        manual().put("mainlamp", "10 20 30 40 50");
        open();
        // The mainlamp channels are read in order, yellow first and purple fifth, so "10 20 30 40
        // 50" gives yellow 10 and purple 50.
        assertEquals("10", text("yellow_process_txt"));
        assertEquals(50, ((SeekBar) view("purple_seekbar")).getProgress());

        phone.tap("yellow_add_img");
        phone.tap("purple_minus_img");
        phone.settle(300);
        // Each tap steps one channel by one, so yellow goes from 10 to 11 and purple from 50 to
        // 49, and the three channels in between stay as they were.
        assertEquals("11 20 30 40 49", manual().getString("mainlamp"));
        assertEquals(49, ((SeekBar) view("purple_seekbar")).getProgress());

        phone.tap("tab_ambient_light");
        assertFalse(shown("yellow_seekbar"));
        ((ColorPickerView) view("colorPickerView")).selectColor(Color.rgb(255, 0, 128));
        phone.settle(300);
        // The picked colour is stored on the scale the assertion shows: red 255 becomes 1023,
        // green 0 stays 0, and blue 128 becomes 513.
        assertEquals("1023 0 513", manual().getString("atrgb"));
    }

    @Test
    public void theProgramListsItsPointsByTimeAndTheyAreAddedEditedDeletedAndCleared() throws Exception {
        // Index 1 is at 18:30 and index 2 at 08:00, so the rows coming out 08:00 first proves the
        // list is ordered by time and not by index.
        newLight(2, point(1, 18, 30, "0 10 0 20 30", "0 0 0"), point(2, 8, 0, "60 70 80 90 100", "1023 0 512"));
        open();
        assertEquals("08:00", text("time_txt#0"));
        assertEquals("18:30", text("time_txt#1"));
        // The fifth channel value of the 08:00 point, 100, is shown as a percentage in row 0.
        assertEquals("100%", text("purple_txt#0"));

        phone.tap("add_plan");
        pickTime(12, 15);
        phone.tap("btnSubmit");
        phone.settle(500);
        // A new point starts with all five channels at 0, and 12:15 falls between the other two
        // points, so it becomes row 1.
        assertEquals("0 0 0 0 0", pointAt(12, 15).getString("mainlamp"));
        assertEquals("12:15", text("time_txt#1"));

        // Row 0 is still the 08:00 point; editing it must keep its atrgb and change only the
        // stepped yellow channel, from 60 to 61.
        phone.row("recyclerView", 0);
        assertScreen(MaxSpectAutoEditActivity.class);
        assertEquals("60", text("yellow_process_txt"));
        phone.tap("yellow_add_img");
        phone.tap("finish_txt");
        phone.settle(500);
        assertEquals("61 70 80 90 100", pointAt(8, 0).getString("mainlamp"));
        assertEquals("1023 0 512", pointAt(8, 0).getString("atrgb"));
        assertEquals("61%", text("yellow_txt#0"));

        // After the insert the 18:30 point is row 2; the delete option removes only that point,
        // while the clear option used on row 0 removes them all and shows the empty hint.
        phone.tap("delete_img#2");
        phone.tap(string(R.string.delete));
        phone.settle(500);
        assertEquals(2, auto().length());
        assertEquals(null, pointAt(18, 30));

        phone.tap("delete_img#0");
        phone.tap(string(R.string.light_clear_points));
        phone.settle(500);
        assertEquals(0, auto().length());
        assertTrue(shown("no_plan_hint"));
        assertFalse(shown("time_txt"));
    }

    @Test
    public void playStartsTheQuickDemoAndASecondTapExitsIt() throws Exception {
        newLight(2, point(1, 8, 0, "60 70 80 90 100", "0 0 0"));
        open();
        phone.tap("play_btn");
        phone.settle(300);
        // The first tap writes a demo entry with a totalSec of 20; the second tap removes the demo
        // key entirely.
        assertEquals(20, light.data.getJSONObject("demo").getInt("totalSec"));
        assertToast(R.string.set_success);

        phone.tap("play_btn");
        phone.settle(300);
        assertFalse(light.data.has("demo"));
    }

    @Test
    public void settingsShowTheVersionsRenameAndDeleteTheLight() throws Exception {
        newLight(1);
        // Of the four versions set here, the first one shows as the software version and the last
        // as the hardware version.
        server.console("light-version " + user + " E5.0001 2.1.0 1.0 3.0.2 2.0");
        open();
        phone.tap("btn_set");
        phone.settle(500);
        assertScreen(MaxSpectSetActivity.class);
        assertEquals("Tank light", text("remark_info_txt"));
        assertEquals("2.1.0", text("icv6_software_ver_txt"));
        assertEquals("2.0", text("light_hardware_ver_txt"));

        phone.tap("remark_layout");
        phone.type("rx_dialog_edit", "Reef lamp");
        phone.tap("rx_dialog_sure");
        phone.settle(300);
        // Renaming updates the server's nickname as well as the label on the settings screen.
        assertEquals("Reef lamp", light.nickname);
        assertEquals("Reef lamp", text("remark_info_txt"));
        assertToast(R.string.set_success);

        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        // Unbinding removes the light from the account and returns the app to ImportantActivity.
        assertFalse(account.devices.containsKey("E5.0001"));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void aProgramHoldsAtMost24Points() throws Exception {
        // Twenty-four points at hours 0 to 23 fill the program, so add_plan shows the limit toast,
        // opens no time dialog and leaves the count at 24.
        String[] points = new String[24];
        for (int i = 0; i < 24; i++) {
            points[i] = point(i + 1, i, 0, "10 10 10 10 10", "0 0 0");
        }
        newLight(2, points);
        open();
        phone.tap("add_plan");
        assertToast(R.string.plan_num_limit_24);
        assertFalse(shown("btnSubmit"));
        assertEquals(24, auto().length());
    }

    @Test
    public void channelStepsStopAt0And100() throws Exception {
        newLight(1);
        // The channels are clamped: yellow already at 100 ignores a plus and the second channel,
        // orange, already at 0 ignores a minus, so mainlamp stays unchanged.
        manual().put("mainlamp", "100 0 5 5 5");
        open();
        phone.tap("yellow_add_img");
        phone.tap("orange_minus_img");
        phone.settle(300);
        assertEquals("100", text("yellow_process_txt"));
        assertEquals("0", text("orange_process_txt"));
        assertEquals("100 0 5 5 5", manual().getString("mainlamp"));
    }

    @Test
    public void aPointsColourSwatchOpensTheEditorOnTheAmbientTabAndKeepsItsMainLight() throws Exception {
        // Tapping the point's card opens the editor already on the ambient tab; picking pure green
        // stores "0 1023 0" while the point's mainlamp values are kept.
        newLight(2, point(4, 7, 30, "5 15 25 35 45", "0 0 0"));
        open();
        assertTrue(shown("ambientlight_color_img"));
        phone.tap("cardview");
        assertScreen(MaxSpectAutoEditActivity.class);
        assertTrue(((RadioButton) view("tab_ambient_light")).isChecked());
        assertFalse(shown("yellow_seekbar"));
        ((ColorPickerView) view("colorPickerView")).selectColor(Color.rgb(0, 255, 0));
        phone.tap("finish_txt");
        phone.settle(500);
        assertEquals("0 1023 0", pointAt(7, 30).getString("atrgb"));
        assertEquals("5 15 25 35 45", pointAt(7, 30).getString("mainlamp"));
        assertFalse(shown("ambientlight_color_img"));
    }

    @Test
    public void renamingRefusesAnEmptyOrOneLetterName() throws Exception {
        newLight(1);
        open();
        phone.tap("btn_set");
        phone.settle(500);
        phone.tap("remark_layout");
        // A name of only spaces is refused as empty and a single letter as too short, and neither
        // reaches the server, so the old nickname stays.
        phone.type("rx_dialog_edit", "  ");
        phone.tap("rx_dialog_sure");
        assertToast(R.string.input_content_is_null);
        phone.type("rx_dialog_edit", "A");
        phone.tap("rx_dialog_sure");
        assertToast(R.string.name_is_too_short);
        phone.settle(300);
        assertEquals("Tank light", light.nickname);
        assertEquals("Tank light", text("remark_info_txt"));
    }

    @Test
    public void aLightTheServerNoLongerKnowsRefusesAModeChangeAndTheScreenStaysAsItWas() throws Exception {
        newLight(1);
        open();
        // The light is removed after the screen has opened, so the mode change is refused with the
        // serial-number toast and the screen stays in manual mode.
        account.devices.remove(light.name);
        phone.tap("mode_select_layout");
        phone.tap(string(R.string.auto_mode));
        phone.settle(500);
        assertToast(R.string.sn_error);
        assertEquals(string(R.string.manual_mode), text("maintoolbar_title"));
        assertTrue(shown("yellow_seekbar"));
    }

    @Test
    public void aModePickedAfterTheRunInfoQueryFailedIsSetWithoutACrash() throws Exception {
        newLight(1);
        // Removed before open, so the run-info query fails; the light is put back before the mode
        // pick, which must then succeed and keep the light screen open.
        account.devices.remove(light.name);
        open();
        account.devices.put(light.name, light);
        phone.tap("mode_select_layout");
        phone.tap(string(R.string.auto_mode));
        phone.settle(500);
        assertEquals(2, light.data.getInt("runmode"));
        assertToast(R.string.set_success);
        assertScreen(MaxspectLightActivity.class);
    }
}
