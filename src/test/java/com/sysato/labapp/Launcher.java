/*
 * Drives the app in Robolectric as a person holding the phone would, keeping its own back stack of
 * activity controllers and moving each through its lifecycle. Every action ends in settle, which
 * advances the main looper's clock together with real time and then lets manageActivities launch
 * the intents the app started, tear down activities it finished and hand results back to their
 * callers. Views are looked up by resource id name or by shown text across the top activity's
 * windows, dialogs and overlays. screen renders those windows as text, which run prints after each
 * scripted line.
 */
package com.sysato.labapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

/**
 * Plays the phone's part: starts the launcher activity, grants what a user grants in the settings,
 * runs user actions one per line (from -Dlauncher.script, a file or a FIFO fed from standard input)
 * and prints what the screen shows after each. Tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Controllers of the open activities, bottom first; the last entry is the screen on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Runs alongside stack: the request code each activity was started with, -1 when no result is
     * expected; both lists always grow and shrink at the same index.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Toast count already reported, so screen mentions only toasts shown since its last call.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // A missing property or "-" reads actions from standard input; any other value is a file
        // path.
        String script = System.getProperty("launcher.script");
        start();
        print();
        try (BufferedReader in = new BufferedReader(script == null || script.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // A failing action is printed and the script goes on, and the screen is printed
                // either way, so one missing view does not end the session.
                try {
                    act(line);
                } catch (Exception | AssertionError e) {
                    System.out.println("!! " + e);
                }
                print();
            }
        }
    }

    /** Starts the stand-in server, grants the overlay permission and opens the launcher activity. */
    public void start() throws Exception {
        CloudServer.start();
        // Overlays are allowed and camera and storage permissions granted up front, so the app
        // meets no permission prompt.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The package's signatures are replaced with one fixed signature before launch, so code
        // that reads the app's PackageInfo finds one.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
        // Opened with request code -1, since nothing waits for the launcher activity's result.
        launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                "com.sysato.labapp.ui.mian.activity.WelcomeActivity"), -1);
        settle(300);
    }

    public void act(String line) throws Exception {
        // At most three words: the action, one argument and the rest of the line whole, so "type
        // field some text" keeps its spaces.
        String[] w = line.split("\\s+", 3);
        // What follows the action, without the quotes that a text may stand in.
        String target = line.substring(w[0].length()).trim().replaceAll("^\"(.*)\"$", "$1");
        switch (w[0]) {
            case "tap":
                tap(target);
                break;
            case "press":
                press(target);
                break;
            case "drag":
                // drag needs three arguments, so the line is split again without the limit: "drag
                // list 2 5" gives id list, from 2 and to 5.
                String[] d = line.split("\\s+");
                drag(d[1], Integer.parseInt(d[2]), Integer.parseInt(d[3]));
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "row":
                row(w[1], Integer.parseInt(w[2]));
                break;
            case "back":
                back();
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "shot":
                shot(w[1]);
                break;
            case "smscode":
                // Fills field w[1] with the value SMSSDK.lastCode returns for w[2].
                type(w[1], cn.smssdk.SMSSDK.lastCode(w[2]));
                break;
            case "server":
                // The text after the first space goes to the server's console and its answer is
                // printed; the settle lets the app react to what the server did.
                System.out.println("server: " + CloudServer.get().console(line.substring(line.indexOf(' ') + 1)));
                settle(300);
                break;
            case "restart":
                restart();
                break;
            case "camera":
                camera(w.length > 1 ? w[1] : null);
                break;
            case "pick":
                pick(w.length > 1 ? w[1] : null);
                break;
            case "swipe":
                swipe(w[1], w.length > 2 ? w[2] : "up");
                break;
            case "start":
                start(line.substring(line.indexOf(' ') + 1).trim());
                break;
            case "network":
                network(w[1]);
                break;
            case "scan":
                // A literal backslash-n in the script line becomes a line break.
                scan(line.substring(line.indexOf(' ') + 1).replace("\\n", "\n"));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public void tap(String id) {
        View v = find(id);
        // A compound button with no click listener of its own is toggled directly.
        if (v instanceof CompoundButton && !v.hasOnClickListeners()) {
            ((CompoundButton) v).toggle();
        } else if (!v.performClick()) {
            // Of a group, the last child with a listener is chosen, the one drawn above the
            // others.
            View child = v instanceof ViewGroup ? clickableChild((ViewGroup) v) : null;
            View p = v;
            // As a finger's touch falls through a plain view: the nearest clickable parent or list row takes it.
            while (child == null && !p.isClickable() && p.getParent() instanceof View && !(p.getParent() instanceof AdapterView)) {
                p = (View) p.getParent();
            }
            // A row of an AdapterView takes the tap as an item click at that row's position, as a
            // list does for a finger.
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int position = list.getPositionForView(p);
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
            } else if (child != null) {
                child.performClick();
            } else {
                p.performClick();
            }
        }
        // After the click settles, a frame is drawn so that any scroller it started reaches its
        // end.
        settle(300);
        frame(v.getRootView());
    }

    private static View clickableChild(ViewGroup g) {
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            if (g.getChildAt(i).hasOnClickListeners()) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** Holds a finger on the view for a second, past the long-press timeout, and lifts it. */
    public void press(String id) {
        View v = find(id);
        float[] c = center(v);
        // Held 1000 ms, past the long-press timeout, then lifted where it went down.
        finger(v, c[0], c[1], 1000, 0, 0);
    }

    /** Holds row from of a list until it lifts, drags it a little past row to and lets go, as to reorder the list. */
    public void drag(String id, int from, int to) {
        RecyclerView rv = (RecyclerView) find(id);
        // Both rows must be laid out; findViewHolderForAdapterPosition gives null for a row
        // scrolled off screen.
        View a = rv.findViewHolderForAdapterPosition(from).itemView;
        float[] p = center(a);
        float[] q = center(rv.findViewHolderForAdapterPosition(to).itemView);
        // The finger ends at row to's center plus a quarter row further on: rows 100 px tall with
        // centers at y 50 and y 250 give dy = 200 + 25 = 225, and dx = 0 because signum(0) is 0.
        finger(rv, p[0], p[1], 1000, q[0] - p[0] + Math.signum(q[0] - p[0]) * a.getWidth() / 4f,
                q[1] - p[1] + Math.signum(q[1] - p[1]) * a.getHeight() / 4f);
    }

    public void type(String id, String text) {
        ((TextView) find(id)).setText(text);
        settle(100);
    }

    /** Picks row n of a list or recycler view, or turns a picker wheel to its row n. */
    public void row(String id, int n) {
        View list = find(id);
        if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(n, false);
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // Scrolls first so the row has a view holder, then clicks its item view.
            rv.scrollToPosition(n);
            settle(50);
            rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else if (list instanceof NumberPicker) {
            ((NumberPicker) list).setValue(n);
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            // Other adapter views get a fresh row from the adapter with no convertView; that new
            // view, not the one on screen, goes to performItemClick.
            av.performItemClick(av.getAdapter().getView(n, null, av), n, av.getItemIdAtPosition(n));
        }
        settle(300);
    }

    /** Hands the text to the open scan screen as its camera's decoder would (a \n in a script line is a line break). */
    public void scan(String text) {
        ((com.sysato.labapp.rxtools.scan.MyCaptureActivity) top()).onScanned(text);
        settle(300);
    }

    public void back() {
        // A shown dialog takes the back press before its activity does, as on a phone.
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(300);
    }

    /** Lets real time and the main looper's clock run on together, launching and finishing activities as the app asks. */
    public void settle(long millis) {
        // Steps of 50 ms, or the whole wait when shorter: settle(10) runs one 10 ms step,
        // settle(120) three 50 ms steps, so the clock may run up to one step past the time asked.
        long step = Math.min(50, Math.max(millis, 1));
        // The t == 0 test makes settle(0) still run one 1 ms step.
        for (long t = 0; t < millis || t == 0; t += step) {
            try {
                // The real sleep lets background threads move on while the looper's clock advances
                // by the same step.
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            manageActivities();
        }
        // Finally runs every task already due on the main looper without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
        manageActivities();
    }

    private void manageActivities() {
        // When the app has killed its own process, every open activity is finished, as that
        // process's end would close them.
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ShadowProcess.clearKilledProcesses();
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        Intent started;
        // Robolectric returns each started intent once, so none is launched twice.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            int requestCode = -1;
            Activity caller = top();
            if (caller != null) {
                // A startActivityForResult call is matched to this intent by identity; only then
                // is its request code kept, so the result can go back later.
                ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent == started) {
                    requestCode = forResult.requestCode;
                }
            }
            // An intent with no component is meant for another app; it is not launched but kept
            // for pick and screen.
            if (started.getComponent() == null) {
                outside = started;
                outsideCaller = caller;
                continue;
            }
            launch(started, requestCode);
        }
        // Walks from the top so a removal does not shift the indices still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                // After the removal, i equals the new size only if the removed activity was the
                // last one.
                boolean wasTop = i == stack.size();
                // An activity the app finished is still alive and is taken through pause, stop and
                // destroy here.
                if (!a.isDestroyed()) {
                    done.pause().stop().destroy();
                }
                // The screen below comes back only when the top one closed and it is not closing
                // as well.
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    Activity below = top();
                    if (requestCode >= 0) {
                        // The finished activity's own intent lets Robolectric find the request
                        // code; its result code and data go to the activity below.
                        shadowOf(below).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // The uncovered activity runs through restart, start and resume, as it would
                    // on returning to the front.
                    stack.get(stack.size() - 1).restart().start().resume();
                }
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                // The current top pauses and stops before the new activity is built.
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            requestCodes.add(requestCode);
            // setup takes the new activity through create, start, resume and visible.
            controller.setup();
        } catch (ClassNotFoundException e) {
            System.out.println("!! no activity " + intent);
        }
    }

    /** The last intent that went to another app (a picker, the mail app), and the screen that sent it. */
    public Intent outside;
    /**
     * The activity whose startActivity produced outside; pick sends the answer to it.
     */
    private Activity outsideCaller;
    /**
     * The outside intent last reported by screen, so each is printed only once.
     */
    private Intent outsidePrinted;

    /** Takes a picture with the shown camera view: the PNG file given, or else a plain test picture. */
    public void camera(String file) {
        View camera = null;
        // The first shown JCameraView wins, searched in the order windows gives, topmost first.
        for (View root : windows()) {
            camera = camera == null ? findCamera(root) : camera;
        }
        if (camera == null) {
            throw new AssertionError("no camera view shown");
        }
        ((com.cjt2325.cameralibrary.JCameraView) camera).capture(picture(file));
        settle(300);
    }

    /** Answers the open picker of another app with the picture file given (or a plain test picture), as the user picks it. */
    public void pick(String file) throws Exception {
        if (outside == null || outsideCaller == null) {
            throw new AssertionError("no picker open");
        }
        // With no file, a generated picture is written as picked.png in the cache directory.
        java.io.File picked = file == null ? null : new java.io.File(file);
        if (picked == null) {
            picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                picture(null).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Answers the caller as if the other app returned RESULT_OK with a file URI; outside is
        // then cleared, so a second pick fails until another intent goes out.
        shadowOf(outsideCaller).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        outside = null;
        settle(300);
    }

    /**
     * Starts a screen as "adb shell am start" would: a class name (".ui…" for one of the app's) and extras given as
     * --es key text, --ei key number, --ez key true|false or --esal key a,b,c.
     */
    public void start(String command) {
        String[] words = command.split("\\s+");
        // A leading dot prefixes the app's package: .ui.X becomes com.sysato.labapp.ui.X.
        String name = words[0].startsWith(".") ? "com.sysato.labapp" + words[0] : words[0];
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // Extras come in triples of flag, key and value; an incomplete final triple is ignored,
        // and any flag not listed, --es included, stores a string.
        for (int i = 1; i + 2 < words.length; i += 3) {
            switch (words[i]) {
                case "--ei":
                    intent.putExtra(words[i + 1], Integer.parseInt(words[i + 2]));
                    break;
                case "--ez":
                    intent.putExtra(words[i + 1], Boolean.parseBoolean(words[i + 2]));
                    break;
                case "--esal":
                    // --esal k a,b,c stores an ArrayList of the strings a, b and c.
                    intent.putExtra(words[i + 1], new ArrayList<>(java.util.Arrays.asList(words[i + 2].split(","))));
                    break;
                default:
                    intent.putExtra(words[i + 1], words[i + 2]);
                    break;
            }
        }
        open(intent);
    }

    /** Opens a screen with the intent given, as another app or the system would start it. */
    public void open(Intent intent) {
        launch(intent, -1);
        settle(300);
    }

    /** Drags a finger across the view ("up", "down", "left" or "right"), as to scroll, pull or turn a page. */
    public void swipe(String id, String direction) {
        View v = find(id);
        float[] c = center(v);
        // The move is 40% of the view's size: a 1000 px tall view swiped up moves the finger 400
        // px toward the top; any other word moves it nowhere.
        float dx = direction.equals("left") ? -v.getWidth() * 0.4f : direction.equals("right") ? v.getWidth() * 0.4f : 0;
        float dy = direction.equals("up") ? -v.getHeight() * 0.4f : direction.equals("down") ? v.getHeight() * 0.4f : 0;
        finger(v, c[0], c[1], 0, dx, dy);
    }

    private static float[] center(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates, the ones used by touch events dispatched to the root view.
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** Puts a finger down at (x, y) of the view's window, holds it for hold ms, moves it by (dx, dy) in ten 10 ms steps, lifts it. */
    private void finger(View v, float x, float y, long hold, float dx, float dy) {
        View root = v.getRootView();
        // Every event of the gesture shares this down time, which ties them into one touch.
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        settle(hold);
        // Steps 1 to 10 are moves reaching the full offset at step 10; step 11 lifts at that same
        // point: for dy = -400 the moves go -40, -80 and on to -400, and the lift is at -400.
        for (int i = 1; i <= 11; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    i > 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE,
                    x + dx * Math.min(i, 10) / 10, y + dy * Math.min(i, 10) / 10, 0));
            settle(10);
        }
        // Time after the lift lets flings and animations run, and the drawn frame pushes scrollers
        // on.
        settle(300);
        frame(root);
        settle(50);
    }

    /** Puts the phone on Wi-Fi, on mobile data, or off the network ("wifi", "mobile", "off"). */
    public void network(String type) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // off leaves no active network; wifi or mobile sets a connected NetworkInfo of that type.
        shadowOf(cm).setActiveNetworkInfo(type.equals("off") ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type.equals("wifi") ? android.net.ConnectivityManager.TYPE_WIFI
                        : android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        if (type.equals("off") && com.sysato.labapp.model.xmpp.XMPPService.mXMPPTCPConnection != null) {
            // Off the network the app's link to its server breaks, as its socket would.
            try {
                // Reads the private socket field of Smack's XMPPTCPConnection and closes that
                // socket under the connection.
                Field socket = org.jivesoftware.smack.tcp.XMPPTCPConnection.class.getDeclaredField("socket");
                socket.setAccessible(true);
                ((java.net.Socket) socket.get(com.sysato.labapp.model.xmpp.XMPPService.mXMPPTCPConnection)).close();
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // The connectivity broadcast makes the app's receivers read the new network state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle(100);
    }

    private static Bitmap picture(String file) {
        if (file != null) {
            return android.graphics.BitmapFactory.decodeFile(file);
        }
        // Without a file: a 640 by 480 picture with a filled circle at its center.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xff2e7d32);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0xffffeb3b);
        canvas.drawCircle(320, 240, 150, paint);
        return bitmap;
    }

    private static View findCamera(View v) {
        // Only a shown camera view counts; one in a hidden layout is passed over.
        if (v instanceof com.cjt2325.cameralibrary.JCameraView && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findCamera(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Finishes every activity, as when the app is closed. */
    public void close() {
        // Finishes from the top down; manageActivities then destroys each one, and with the stack
        // empty nothing resumes.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
        }
        manageActivities();
    }

    /** Closes the app and opens it again from the launcher. */
    public void restart() throws Exception {
        close();
        start();
    }

    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            // Reflection reaches the framework's private list of every attached window's root
            // view.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> hidden = new ArrayList<>();
            // Decor views of all activities below the top are left out.
            for (int i = 0; i < stack.size() - 1; i++) {
                hidden.add(stack.get(i).get().getWindow().getDecorView());
            }
            List<View> shown = new ArrayList<>();
            // Iterates over a copy, since the framework's list can change while views are handled.
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                android.content.Context owner = v.getContext();
                // Unwraps context wrappers to reach the activity that owns the window, if there is
                // one.
                while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                // The activity on top, its dialogs and popups, and windows of no activity (an overlay); not those of others.
                if (v.isShown() && !hidden.contains(v) && (!(owner instanceof Activity) || owner == top())) {
                    // Inserting at the front reverses the list, so later-added windows come first
                    // and are searched and drawn first.
                    shown.add(0, v);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Dialog topDialog() {
        // Newest dialog first; the first one still showing in a window of the top screen is the
        // one taken.
        for (Dialog d : ShadowDialogs.shown()) {
            if (d.isShowing() && windows().contains(d.getWindow().getDecorView())) {
                return d;
            }
        }
        return null;
    }

    /** The view once a screen shows it, ten seconds at most: a list the server fills takes a moment, as for a person. */
    public View find(String id) {
        // Polls up to 100 times 100 ms; if the view never appears, findNow throws an
        // AssertionError.
        waitFor(() -> has(id));
        return findNow(id);
    }

    /** Lets the app run until the condition holds, ten seconds at most; says whether it came. */
    public boolean waitFor(BooleanSupplier condition) {
        // The condition is checked before each step, so one that already holds costs no time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    public boolean has(String id) {
        try {
            findNow(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The shown view with that id name ("name" or "name#index"), searching the topmost window first. */
    public View findNow(String id) {
        String[] parts = id.split("#");
        // name#2 is the third match; with no suffix the first is taken.
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Digits are a text shown (a resource id cannot be named so); an id name is the app's or else the framework's.
        boolean digits = parts[0].matches("\\d+");
        int resId = digits ? 0 : res.getIdentifier(parts[0], "id", "com.sysato.labapp");
        // Falls back to the android package; if neither defines the name, resId stays 0 and the
        // name is compared with shown text instead.
        resId = resId != 0 || digits ? resId : res.getIdentifier(parts[0], "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            // First pass: only views at least partly on screen.
            collect(root, resId, parts[0], found, true);
        }
        // With too few visible matches, a second pass takes every shown view, scrolled away ones
        // too, and asks the chosen view's parents to scroll it into sight.
        if (found.size() <= index) {
            found.clear();
            for (View root : windows()) {
                collect(root, resId, parts[0], found, false);
            }
            if (found.size() <= index) {
                throw new AssertionError("no shown view " + id);
            }
            View v = found.get(index);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle(50);
        }
        return found.get(index);
    }

    private static boolean visible(View v) {
        // A view not yet laid out, with width 0, counts as visible as long as it is shown.
        return v.isShown() && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    private void collect(View v, int resId, String text, List<View> found, boolean onScreen) {
        if (onScreen ? !visible(v) : !v.isShown()) {
            return;
        }
        // Matches by id when one was resolved, else by the trimmed text of a TextView; a parent is
        // added before its children.
        if ((resId != 0 && v.getId() == resId) || (resId == 0 && v instanceof TextView && text.trim().equals(((TextView) v).getText().toString().trim()))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), resId, text, found, onScreen);
            }
        }
    }

    /** Everything a person sees: the activity, the texts with their id names, new toasts. */
    public String screen() {
        StringBuilder s = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()) + "\n");
        for (View root : windows()) {
            describe(root, s);
        }
        // Compared by reference, so each outside intent is reported once.
        if (outside != null && outside != outsidePrinted) {
            outsidePrinted = outside;
            s.append("  another app: ").append(outside.getAction()).append(outside.getData() == null ? "" : " " + outside.getData())
                    .append(outside.getType() == null ? "" : " " + outside.getType())
                    .append(outside.getExtras() == null || outside.getExtras().isEmpty() ? "" : " " + outside.getExtras()).append('\n');
        }
        // Only the latest toast's text is printed, even if several came since the last call.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            s.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return s.toString();
    }

    public void print() {
        System.out.print(screen());
    }

    private void describe(View v, StringBuilder s) {
        if (!visible(v)) {
            return;
        }
        // Only positive ids are named, and name gives null for an id with no resource entry.
        String id = v.getId() > 0 ? name(v.getId()) : null;
        // Text views are listed with their text, empty edit fields too; other clickable views with
        // a name are listed as [tap].
        if (v instanceof TextView && (((TextView) v).length() > 0 || v instanceof EditText)) {
            s.append("  ").append(id == null ? "-" : id).append(v instanceof EditText ? " [edit]" : "")
                    .append(v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [on]" : " [off]") : "")
                    .append(": ").append(((TextView) v).getText()).append('\n');
        } else if (id != null && v.isClickable() && !(v instanceof TextView)) {
            s.append("  ").append(id).append(" [tap]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), s);
            }
        }
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void shot(String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The first entry of windows is the topmost window.
            frame(windows().get(0).getRootView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws the window as the screen's next frame does, so that scrollers (a swipe menu opening or closing) reach their end. */
    private static Bitmap frame(View root) {
        // At least 1 by 1, since Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static final class ShadowDialogs {
        static List<Dialog> shown() {
            // Copied and reversed so the most recently shown dialog comes first.
            List<Dialog> dialogs = new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
            java.util.Collections.reverse(dialogs);
            return dialogs;
        }
    }
}
