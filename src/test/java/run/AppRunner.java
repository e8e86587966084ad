/*
 * Boots the whole app under Robolectric, walks it step by step and writes each screen it reaches
 * as a PNG and a text dump. It also lends the other tests its helpers for signing in, calling the
 * backend and settling. run() starts the launcher or a named activity with extras, follows up to
 * six activities the app starts, optionally signs in, then replays the remaining extras as user
 * steps. launch() and dropFinished() keep a stack of ActivityControllers that imitates the
 * system's back stack, and topWindow() and topScreen() decide where a step lands. The backend must
 * start before the app, which Host does.
 */
package run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (./run): Robolectric hosts the app as Android would. The real App boots from the
 * manifest, the launcher activity (or -Drun.activity with -Drun.extras="k=v ...") starts, and each
 * activity the app's own flow starts is started in turn. Every screen shown is written to
 * target/screens as a PNG and the visible text of its view tree. Excluded from the test run.
 * The backend stand-in starts before the app, and the app is pointed at it (verification codes are printed).
 */
@RunWith(AppRunner.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = Microphone.class) // the device's microphone
public class AppRunner {
    /**
     * Captures go here; shots numbers them in the order they are taken.
     */
    private final File out = new File("target/screens");
    private int shots;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        // Empties target/screens so only this run's captures remain.
        for (File f : out.listFiles()) f.delete();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY); // the device's pictures
        String name = System.getProperty("run.activity", "");
        // Without run.activity the launcher intent is used; a short name is turned into the
        // manifest's class name by resolve.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, resolve(app, name));
        String login = "";
        List<String> steps = new ArrayList<>();
        String extras = System.getProperty("run.extras", "").trim(); // ./run joins its arguments with \u001f
        for (String kv : extras.isEmpty() ? new String[0] : extras.split(extras.indexOf('\u001f') >= 0 ? "\u001f" : "\\s+")) {
            // For back and wait, eq is -1, but those entries are taken as steps before eq is used.
            int eq = kv.indexOf('=');
            // Once one step is seen, every later entry is a step too, key=value ones included;
            // tap=ok flag=true puts flag=true among the steps, while flag=true before any step
            // becomes a boolean extra.
            if (!steps.isEmpty() || kv.equals("back") || kv.equals("wait") || kv.startsWith("tap=") || kv.startsWith("press=") || kv.startsWith("type=") || kv.startsWith("send=") || kv.startsWith("swipe=") || kv.startsWith("other=")
                    || kv.startsWith("wheel=") || kv.startsWith("pull=") || kv.startsWith("pullup=")) steps.add(kv);
            else if (kv.startsWith("login=")) login = kv.substring(eq + 1);
            else if (eq > 0 && kv.matches("[^=]+=(true|false)")) intent.putExtra(kv.substring(0, eq), Boolean.parseBoolean(kv.substring(eq + 1)));
            else if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        // Given both a named activity and a login, the app starts from its launcher to sign in and
        // the named intent is launched afterwards; otherwise named is null.
        Intent named = name.isEmpty() || login.isEmpty() ? null : intent; // signs in from the start, then opens it
        if (named != null) intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most six launches; each one captures the screen and any showing dialog, takes one
        // sign-in stage if a login was given, then continues with the next in-app intent.
        for (int step = 0; intent != null && step < 6; step++) {
            Activity activity = launch(intent);
            settle();
            capture(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                capture(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            // signIn does one stage per launch: confirm on the start page, open login from a
            // logged-out main screen, or log in on the login page.
            if (!login.isEmpty()) signIn(activity, dialog, login);
            intent = nextStarted(app);
        }
        if (!login.isEmpty()) {
            for (int i = 0; i < 3; i++) settle(); // the app fetches the dict and area lists 2 s after a login
            System.out.println("logged in: " + pw.z.imchat.util.AccountHelper.INSTANCE.isLoggedIn()
                    + ", dict list fetched: " + pw.z.imchat.util.DictAllListManager.Companion.getInstance().isFetched()
                    + ", area list fetched: " + pw.z.imchat.util.AreaListManager.Companion.getInstance().getAlreadyFetched());
        }
        if (named != null) {
            Activity activity = launch(named);
            settle();
            capture(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        // Activities that finished during start-up are removed, so the top of the stack is the
        // screen the steps act on.
        dropFinished();
        asking = null; // the sign-in's notification request was answered there
        // Each step acts, settles, launches what the app started and captures the top screen.
        for (String step : steps) step(app, step);
        System.out.println("screens written to " + out.getAbsolutePath() + ": " + shots);
    }

    /**
     * One user step on the screen on top (see the README): tap=NAME, tap=LIST:N (the N-th item of a list),
     * tap=LIST:N:NAME (a view inside that item), type=NAME:TEXT, back, wait, login=PHONE. Then the app runs, the
     * activities it started are started, and the top screen is written with one line: step, screen, toast.
     */
    private void step(Application app, String step) throws Exception {
        // The toast count from before the step tells whether the step produced a new toast for its
        // summary line.
        int toasts = ShadowToast.shownToastCount();
        // Steps act on the topmost screen: a blocking popup, a dialog's window or the activity.
        View top = topScreen();
        // For a step without '=', indexOf gives -1, so arg is the whole step.
        String arg = step.substring(step.indexOf('=') + 1);
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (top instanceof com.lxj.xpopup.core.BasePopupView) { // the popup takes the back key
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else if (top != topActivity().getWindow().getDecorView()) { // the dialog on top, not one over a screen below
                // The showing dialog whose window is the top one; the latest dialog is the
                // fallback.
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().getDecorView() == top) dialog = d;
                dialog.onBackPressed();
            } else topActivity().onBackPressed();
        } else if (step.equals("wait")) {
            // Five settles give 10 s of main-looper time.
            for (int i = 0; i < 5; i++) settle();
        } else if (step.startsWith("login=")) {
            // login= requires LoginActivity on top, unlike the start-up login, which navigates
            // there.
            if (!(topActivity() instanceof pw.z.evnoren.ui.LoginActivity)) fail(step, "the login page is not on top");
            logIn(top, arg);
        } else if (step.startsWith("type=")) {
            int colon = arg.indexOf(':');
            // type=NAME:TEXT; without a colon v stays null, and the text-field check below fails.
            View v = colon > 0 ? find(top, arg.substring(0, colon)) : null;
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof EditText) v = ((ViewGroup) v).getChildAt(0); // a code box's field
            if (v == null && colon > 0) fail(step, missing(arg.substring(0, colon)));
            if (!(v instanceof EditText)) fail(step, "no text field " + arg + " on " + topActivity().getClass().getSimpleName());
            if (!v.isEnabled()) fail(step, arg.substring(0, colon) + " is disabled");
            // A plus becomes a space, so type=input:hello+world types "hello world".
            String text = arg.substring(colon + 1).replace('+', ' ');
            // code@PHONE types the verification code the stand-in last sent to PHONE
            ((EditText) v).setText(text.startsWith("code@") ? Host.server.code(text.substring(5)) : text);
        } else if (step.equals("allow") && asking == null) { // asked through Activity.requestPermissions (the microphone...)
            // With no intent-based request pending, allow answers the last
            // Activity.requestPermissions; answered stops one request from being answered twice.
            ShadowActivity.PermissionsRequest asked = shadowOf(topActivity()).getLastRequestedPermission();
            if (asked == null || asked == answered) fail(step, "no permission asked on " + topActivity().getClass().getSimpleName());
            answered = asked;
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // A new int array is all 0, PERMISSION_GRANTED, so every requested permission is
            // reported granted.
            topActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        } else if (step.equals("allow")) { // the user allows the permissions the app asked for
            // The request intent carries the permission names, and the result intent returns one
            // granted value (0) per name.
            String[] names = asking.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            Intent granted = new Intent(asking).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            Intent asked = asking;
            // asking is cleared before the result is delivered, so a request made while the result
            // is handled is kept for the next allow.
            asking = null;
            shadowOf(topActivity()).receiveResult(asked, Activity.RESULT_OK, granted);
        } else if (step.startsWith("tap=") || step.startsWith("press=")) { // press= is a long press
            boolean press = step.startsWith("press=");
            // tap=LIST:N:NAME splits into the list name, an item index and a child name.
            String[] p = arg.split(":");
            View v = find(top, p[0]);
            if (v == null) fail(step, missing(p[0]));
            int at = 1; // LIST:N:NAME:M:NAME2...: item N of LIST, the view NAME in it, item M of NAME (a list in a list, a swipe menu's button)...
            // Walks pairs of index and name: LIST:2:row:0:btn takes item 2 of LIST, its view row,
            // item 0 of row, then btn inside it. The walk stops at a TextView after the first
            // pair, leaving the next number for a link.
            for (; v != null && at < p.length && !(v instanceof TextView && at > 1); at += 2) v = item(v, Integer.parseInt(p[at]), at + 1 < p.length ? p[at + 1] : null);
            if (v instanceof TextView && at < p.length) { // LIST:N:NAME:M on a text: its M-th link (a name in a room message)
                clickLink(step, (TextView) v, Integer.parseInt(p[at]));
            } else {
                if (v != null && !v.isClickable() && !press) v = under(v); // the finger lands on the clickable view at the middle of it
                if (v == null) fail(step, "no item " + arg + " on " + topActivity().getClass().getSimpleName());
                if (!v.isEnabled()) fail(step, arg + " is disabled");
                v.setPressed(true); // a finger is on it (a switch tells a user's change from the code's by this)
                // For a long press performClick is skipped; clicked is true, so only the
                // long-press branch runs.
                boolean clicked = press || v.performClick();
                v.setPressed(false);
                if (press) {
                    if (!v.performLongClick()) fail(step, "no long press on " + arg);
                } else if (!clicked && v.getParent() instanceof ListView) {
                    ListView list = (ListView) v.getParent();
                    int pos = list.getFirstVisiblePosition() + list.indexOfChild(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else if (!v.isClickable()) { // a touch on a view that takes no clicks goes to the clickable view around it
                    for (android.view.ViewParent up = v.getParent(); up instanceof View; up = up.getParent())
                        if (((View) up).isClickable()) { ((View) up).performClick(); break; }
                }
            }
        } else if (step.startsWith("swipe=")) { // swipe=LIST:N opens item N's swipe menu as the swipe library does; tap=LIST:N:swipe_right:M presses its buttons
            String[] p = arg.split(":");
            View v = find(top, p[0]);
            // The view must be a SwipeRecyclerView and the item must exist after scrolling to it,
            // else the step fails.
            if (!(v instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView) || p.length < 2 || item(v, Integer.parseInt(p[1]), null) == null)
                fail(step, "no swipe list item " + arg + " on " + topActivity().getClass().getSimpleName());
            ((com.yanzhenjie.recyclerview.SwipeRecyclerView) v).smoothOpenRightMenu(Integer.parseInt(p[1]));
        } else if (step.startsWith("send=")) { // the keyboard's action key (send, search...) in that text field
            View v = find(top, arg);
            if (v == null) fail(step, missing(arg));
            if (!(v instanceof EditText)) fail(step, "no text field " + arg + " on " + topActivity().getClass().getSimpleName());
            if (!v.isEnabled()) fail(step, arg + " is disabled");
            // The field's own action key is used; with none set, send is used instead.
            int action = ((EditText) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION; // the key the field asks for (search...)
            ((EditText) v).onEditorAction(action > android.view.inputmethod.EditorInfo.IME_ACTION_NONE ? action : android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        } else if (step.startsWith("other=")) { // other=PHONE:ROOM[:SEAT|:apply|:order] another user, on another device, in a voice room
            String[] p = arg.split(":");
            if (p.length < 2) fail(step, "other=PHONE:ROOM[:SEAT|:apply|:order]");
            // The other user's token- token is registered, so call() can act for them.
            String id = otherUser(p[0]);
            // One engine per other user, kept for the whole run, with an observer that prints the
            // room text messages that user receives.
            com.tencent.cloud.tuikit.engine.room.TUIRoomEngine engine = others.computeIfAbsent(id, k -> {
                com.tencent.cloud.tuikit.engine.room.TUIRoomEngine e = com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.createInstance(k);
                e.addObserver(new com.tencent.cloud.tuikit.engine.room.TUIRoomObserver() {
                    @Override public void onReceiveTextMessage(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomTextMessage m) {
                        System.out.println("other " + p[0] + " received: " + m.textContent);
                    }
                });
                return e;
            });
            if (!com.tencent.cloud.tuikit.engine.room.TUIRoomEngine.getRoomMembers(p[1]).contains(engine)) { // that device's app enters as this one's does: the room's info, then the engine
                String info = call(id, "roomInfo/get/" + p[1], "");
                // The engine enters only when the room info answer holds code 200; otherwise the
                // refusal is printed and the user stays out.
                if (info.contains("\"code\":200")) engine.enterRoom(p[1], com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomType.LIVE, null);
                else System.out.println("other " + p[0] + " can't enter: " + info);
                settle();
            }
            if (p.length > 2) { // the seat button of that device's room: a seat, or an application for the boss seat
                // apply asks for seat 8 through micApply, order uses the channel room's
                // micApplyOrder, and a number asks for that seat.
                String answer = p[2].equals("apply") ? call(id, "roomLive/micApply", "{\"roomId\":\"" + p[1] + "\",\"micPlace\":8}")
                        : p[2].equals("order") ? call(id, "channelRoomLive/micApplyOrder", "{\"channelRoomId\":\"" + p[1] + "\",\"userId\":\"" + id + "\"}") // a dispatch room's 上麦点单
                        : call(id, "roomLive/applyStreamerMic", "{\"roomId\":\"" + p[1] + "\",\"micPlace\":" + p[2] + "}");
                System.out.println("other " + p[0] + ": " + answer);
            }
        } else if (step.startsWith("wheel=")) { // wheel=NAME:VALUE or wheel=N:VALUE (the N-th wheel shown): turned to the value it shows
            int colon = arg.indexOf(':');
            if (colon < 0) fail(step, "wheel=NAME:VALUE or wheel=N:VALUE");
            String name = arg.substring(0, colon), value = arg.substring(colon + 1).replace('+', ' ');
            List<View> wheels = new ArrayList<>();
            // Wheels are collected only for a numeric name; wheel=0:5 turns the first wheel shown
            // to 5.
            if (name.matches("\\d+")) wheels(top, wheels);
            // A number past the wheels shown gives null, and the check below fails the step.
            View v = name.matches("\\d+") ? (Integer.parseInt(name) < wheels.size() ? wheels.get(Integer.parseInt(name)) : null) : find(top, name);
            if (!(v instanceof android.widget.NumberPicker || v instanceof android.widget.DatePicker)) fail(step, "no wheel " + name + " on " + topActivity().getClass().getSimpleName());
            if (!v.isEnabled()) fail(step, name + " is disabled");
            turn(step, v, value);
        } else if (step.startsWith("pull=") || step.startsWith("pullup=")) { // pulls the refresh layout NAME (or around NAME) down to refresh, or up for the next page
            // Climbs from the named view to the nearest SmartRefreshLayout that encloses it.
            View v = find(top, arg);
            while (v != null && !(v instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v == null) fail(step, "no refresh layout " + arg + " on " + topActivity().getClass().getSimpleName());
            com.scwang.smart.refresh.layout.SmartRefreshLayout layout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) v;
            // autoLoadMore and autoRefresh report whether the pull started.
            boolean up = step.startsWith("pullup="), pulled = up ? layout.autoLoadMore() : layout.autoRefresh();
            settle();
            // mFooterNoMoreData is read by reflection: a pull-up that starts nothing is accepted
            // only when the list already shows its end.
            java.lang.reflect.Field end = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            end.setAccessible(true);
            if (!pulled && !(up && end.getBoolean(layout))) fail(step, (up ? "pulling up" : "pulling down") + " does nothing on " + arg);
            if (up && end.getBoolean(layout)) System.out.println("the list shows its end on " + arg + ": nothing more to load");
        } else {
            fail(step, "unknown step (tap=, press=, type=, send=, swipe=, wheel=, pull=, pullup=, other=, allow, back, wait, login=)");
        }
        // After any step the app runs, every in-app activity it started is launched in order,
        // finished ones are dropped, and the top window is captured and summarised.
        settle();
        Intent next;
        while ((next = nextStarted(app)) != null) { launch(next); settle(); }
        dropFinished();
        View shown = topWindow();
        capture(topActivity().getClass().getSimpleName(), shown);
        String toast = "";
        if (ShadowToast.shownToastCount() > toasts) toast = ", toast: " + toast();
        System.out.println("step " + step + ": " + topActivity().getClass().getSimpleName()
                + (shown != topActivity().getWindow().getDecorView() ? " (dialog)" : "") + toast);
    }

    /** Why NAME can't be found on top: it is there but not shown (hidden, off its page, under a popup), or it isn't there. */
    private String missing(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // findViewById ignores visibility, unlike find, so a hit here means the view exists but is
        // not shown.
        View hidden = id == 0 ? null : topWindow().findViewById(id);
        return (hidden != null ? name + " is not shown on " : "no view " + name + " on ") + topActivity().getClass().getSimpleName();
    }

    /** The wheels (NumberPicker, DatePicker) shown under v, in layout order. */
    private static void wheels(View v, List<View> out) {
        // Hidden subtrees are skipped, and a picker's own children are not searched.
        if (!v.isShown()) return;
        if (v instanceof android.widget.NumberPicker || v instanceof android.widget.DatePicker) { out.add(v); return; }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns a wheel to the value it shows (a date picker's YYYY-MM-DD), telling its listener as a finger's turn does. */
    private static void turn(String step, View v, String value) throws Exception {
        // DatePicker months count from 0, so a month written as 03 is passed as 2.
        if (v instanceof android.widget.DatePicker) {
            String[] d = value.split("-");
            if (d.length != 3) fail(step, "a date is YYYY-MM-DD");
            ((android.widget.DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            return;
        }
        android.widget.NumberPicker picker = (android.widget.NumberPicker) v;
        String[] shown = picker.getDisplayedValues();
        List<String> offered = new ArrayList<>();
        // Values are compared with the displayed strings when the picker has them, else with the
        // number; with min 1 and displayed values a, b, the value b is found at i = 2.
        for (int i = picker.getMinValue(); i <= picker.getMaxValue(); i++) {
            offered.add(shown != null ? shown[i - picker.getMinValue()] : String.valueOf(i));
            if (!offered.get(offered.size() - 1).equals(value)) continue;
            // setValueInternal is private; with notify true it fires the value-change listener,
            // which a plain setValue does not.
            java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, i, true); // as a turn does: the value-change listener hears it
            return;
        }
        // The failure lists at most 20 of the values on offer.
        fail(step, "the wheel offers no " + value + " (" + String.join(", ", offered.subList(0, Math.min(offered.size(), 20))) + ")");
    }

    /** The clickable view under the middle of v (v itself when none in it takes clicks). */
    private static View under(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried from the last to the first, top-drawn first, and a child counts
            // only if the parent's centre lies in it; a width of 100 puts the centre at 50, so a
            // child spanning 0 to 50 is skipped.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE || g.getWidth() / 2 < c.getLeft() || g.getWidth() / 2 >= c.getRight()
                        || g.getHeight() / 2 < c.getTop() || g.getHeight() / 2 >= c.getBottom()) continue;
                // A child that takes no clicks is searched at its own centre for one that does.
                View hit = c.isClickable() ? c : under(c);
                if (hit.isClickable()) return hit;
            }
        }
        // v itself when no child under the centre takes clicks.
        return v;
    }

    /** Clicks the m-th link (clickable span) of the text, in reading order, as a touch on it does. */
    private static void clickLink(String step, TextView v, int m) {
        CharSequence t = v.getText();
        if (!(t instanceof android.text.Spanned)) fail(step, "no links in the text");
        android.text.Spanned text = (android.text.Spanned) t;
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Links are sorted by their start, so m counts them in reading order, with 0 as the first.
        java.util.Arrays.sort(links, java.util.Comparator.comparingInt(text::getSpanStart));
        if (m >= links.length) fail(step, "no link " + m + " in the text");
        links[m].onClick(v);
    }

    /** The latest toast's text (or its view's text); null when none was shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no text of its own, so the visible texts of its
        // view are gathered instead.
        if (toast == null && t != null && t.getView() != null) {
            StringWriter w = new StringWriter();
            text(t.getView(), new PrintWriter(w));
            toast = w.toString().trim();
        }
        return toast;
    }

    /** The room engines of the other users' devices (other=), by user id. */
    private final java.util.Map<String, com.tencent.cloud.tuikit.engine.room.TUIRoomEngine> others = new java.util.HashMap<>();

    /** Another user, on another device: signed up, with a token of their own for the backend stand-in; their user id. */
    public static String otherUser(String phone) {
        String id = Host.server.register(phone);
        // call() sends token-<id>, so this registration must come before any call as that user.
        Host.server.tokens.put("token-" + id, id);
        return id;
    }

    /** A new user, signed up with a phone of their own and a token for the backend stand-in: their user id. */
    public static String newUser() {
        // newId is zero-padded to 8 digits after 139, so id 42 gives 13900000042; the id must
        // parse as a long.
        return otherUser("139" + String.format("%08d", Long.parseLong(Host.server.newId())));
    }

    /** Signs the app in as that user (the account saved as a login saves it) and lets its IM login finish. */
    public static void actAs(String userId) {
        boolean[] done = {false};
        // The callback sets done once the account is saved and the IM login has finished; the loop
        // waits up to 300 rounds of 10 ms, about 3 s, and returns even if it never fires.
        pw.z.imchat.util.AccountHelper.INSTANCE.saveAccount(userId, "token-" + userId, () -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 300 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Signs in from the login page as a user does (privacy terms agreed before) and starts the main screen it opens. */
    public static ActivityController<pw.z.evnoren.ui.MainActivity> signInToMain(String phone) throws InterruptedException {
        // Stored first, as for a user who accepted the privacy terms earlier.
        com.tencent.mmkv.MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true);
        View root = Robolectric.buildActivity(pw.z.evnoren.ui.LoginActivity.class).setup().get().getWindow().getDecorView();
        settle();
        logIn(root, phone);
        // The intent the login started is taken from Robolectric's queue, and the main screen is
        // built from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<pw.z.evnoren.ui.MainActivity> main = Robolectric.buildActivity(pw.z.evnoren.ui.MainActivity.class, next).setup();
        settle();
        return main;
    }

    /** A call to the backend stand-in as that user's app makes it (a POST with the json, a GET when it is empty); the answer. */
    public static String call(String userId, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Host.server.url() + path).openConnection();
            c.setRequestProperty("token", "token-" + userId);
            if (!json.isEmpty()) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (java.io.OutputStream o = c.getOutputStream()) { o.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }
            }
            // A status of 400 or above is read from the error stream, so a failed call returns its
            // body instead of throwing.
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // Connection failures become an AssertionError that carries the path.
            throw new AssertionError(path, e);
        }
    }

    /** The permission request the app made last, until the user answers it (allow). */
    private static Intent asking;
    /** The last Activity.requestPermissions call the user answered (allow). */
    private static ShadowActivity.PermissionsRequest answered;

    private static void fail(String step, String why) {
        throw new AssertionError("step " + step + ": " + why);
    }

    /** The started activities, the latest on top; one that finishes is dropped and the one below resumes. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The activities stopped under a full-screen one, restarted when they come back on top. */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    private Activity launch(Intent intent) throws Exception {
        // The intent must name a component whose class is an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE; // a library's activity, not in the app's manifest, is standard
        try { mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode; }
        catch (android.content.pm.PackageManager.NameNotFoundException library) { }
        // Finds the highest instance of the same class on the stack that is not finishing.
        int at = stack.size() - 1;
        while (at >= 0 && (stack.get(at).get().getClass() != cls || stack.get(at).get().isFinishing())) at--;
        // singleTask and singleInstance reuse an instance anywhere in the stack, singleTop only
        // one on top; a singleTop activity under another gets a new instance.
        if (at >= 0 && (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && at == stack.size() - 1)) { // the one there takes the intent
            ActivityController<? extends Activity> there = stack.get(at);
            while (stack.size() - 1 > at) { // the ones above it are finished
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.get().finish();
                // A stopped one was already paused and stopped, so only running ones go through
                // pause and stop before destroy.
                if (!stopped.remove(c)) c.pause().stop();
                c.destroy();
            }
            // Paused before newIntent, restarted if it had been stopped, then resumed, in the
            // order the system delivers a new intent.
            if (!stopped.contains(there)) there.pause();
            there.newIntent(intent);
            if (stopped.remove(there)) there.restart();
            there.resume();
            return there.get();
        }
        // A finishing top is not paused or stopped here; dropFinished removes it later.
        ActivityController<? extends Activity> below = stack.isEmpty() || topActivity().isFinishing() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        // A translucent or floating theme leaves the one below visible, so it is only paused;
        // otherwise it is stopped and recorded in stopped for a later restart.
        android.content.res.TypedArray see = c.get().getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        if (below != null && !see.getBoolean(0, false) && !see.getBoolean(1, false)) { // a full-screen one hides the one below: stopped
            below.stop();
            stopped.add(below);
        }
        see.recycle();
        return c.get();
    }

    private Activity topActivity() {
        return stack.get(stack.size() - 1).get();
    }

    private void dropFinished() {
        // Walks from the top down and never removes the last activity, so the stack always keeps
        // one.
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            // A finished activity below the top is destroyed without passing results or resuming
            // anything.
            if (!wasTop) { stopped.remove(c); c.destroy(); continue; }
            Activity below = topActivity();
            // The finished top's result code and data go to the new top as an activity result for
            // the intent it was started with.
            int code = shadowOf(c.get()).getResultCode();
            Intent data = shadowOf(c.get()).getResultIntent();
            try {
                shadowOf(below).receiveResult(c.getIntent(), code, data);
            } catch (RuntimeException notForResult) { // started without a request code
            }
            // The finished one then ends its lifecycle, and the new top restarts if it had been
            // stopped and resumes.
            c.pause().stop().destroy();
            if (stopped.remove(stack.get(stack.size() - 1))) stack.get(stack.size() - 1).restart(); // onRestart, onStart
            stack.get(stack.size() - 1).resume();
        }
        // Lets the resumed screen's work run; an interrupt is kept as the thread's flag.
        settleQuietly();
    }

    /** The window on top: the dialog showing over the top activity, else the activity's window. */
    private View topWindow() {
        List<Dialog> shown = ShadowDialog.getShownDialogs(); // the latest still showing over the top activity (one under a dismissed one too)
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // A dialog without an owner activity counts as showing over the top one.
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == topActivity())) return dialog.getWindow().getDecorView();
        }
        return topActivity().getWindow().getDecorView();
    }

    /** The screen on top, where a user's finger lands: an XPopup showing over the top window (unless touches go through it), else that window. */
    private View topScreen() {
        ViewGroup window = (ViewGroup) topWindow();
        for (int i = window.getChildCount() - 1; i >= 0; i--) {
            View v = window.getChildAt(i);
            // Only the window's direct children are checked, the last added first; a popup that
            // touches pass through leaves the window as the target.
            if (v instanceof com.lxj.xpopup.core.BasePopupView && v.isShown() && !((com.lxj.xpopup.core.BasePopupView) v).popupInfo.isTouchThrough) return v;
        }
        return window;
    }

    /** The shown view whose id is the resource entry NAME (any package's R; the popups over the window first). */
    private static View find(View root, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's ids are tried first, then the platform's; 0 from both means no such name.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) return null;
        return find(root, id);
    }

    /** Only what a user sees: the view and its parents VISIBLE, and in a pager, on the page shown. */
    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v; // a list holding lists of the same id is the one named
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A ViewPager holds its pages as children; a ViewPager2 holds them in its inner
            // RecyclerView, the group whose parent is the ViewPager2.
            boolean pager = g instanceof androidx.viewpager.widget.ViewPager || g.getParent() instanceof androidx.viewpager2.widget.ViewPager2;
            for (int i = g.getChildCount() - 1; i >= 0; i--) { // the last added (a popup) is on top
                View c = g.getChildAt(i);
                // A page is skipped when it lies wholly outside the pager after translation and
                // scroll: with a width of 1080 and a scroll of 0, a page at left 1080 sits beside
                // the one shown.
                float left = c.getLeft() + c.getTranslationX() - g.getScrollX();
                if (pager && (left + c.getWidth() <= 0 || left >= g.getWidth())) continue; // a page beside the one shown
                View f = find(c, id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The n-th item of a RecyclerView or ListView (scrolled to), tab of a TabLayout or child of another layout, or the view NAME inside it. */
    private static View item(View list, int n, String child) throws InterruptedException {
        View item = null;
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // Scrolled to and settled so a holder for n is laid out; the result is null if it
            // still is not.
            rv.scrollToPosition(n);
            settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            item = h == null ? null : h.itemView;
        } else if (list instanceof ListView) {
            ListView lv = (ListView) list;
            lv.setSelection(n);
            settle();
            // ListView children start at the first visible position, so item 12 with 10 first
            // visible is child 2.
            item = lv.getChildAt(n - lv.getFirstVisiblePosition());
        } else if (list instanceof com.google.android.material.tabs.TabLayout) { // a tab set: its n-th tab
            com.google.android.material.tabs.TabLayout.Tab tab = ((com.google.android.material.tabs.TabLayout) list).getTabAt(n);
            item = tab == null ? null : tab.view;
        } else if (list instanceof ViewGroup) { // a layout that holds its items as children (flexbox labels)
            item = ((ViewGroup) list).getChildAt(n);
        }
        // With a child name, the search continues inside the item among shown views only.
        return item == null || child == null ? item : find(item, child);
    }

    private static Intent nextStarted(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Intents without a component, or for another package, are printed and skipped; a
        // permission request among them is kept in asking for the allow step.
        while (intent != null && (intent.getComponent() == null // e.g. a system settings page or another app: not hosted here
                || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
            System.out.println("not hosted: " + intent);
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) asking = intent;
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private static void settleQuietly() {
        try { settle(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /**
     * login=PHONE: signs in the way a user does from the start: agrees to the privacy terms, opens the login page from
     * the home screen's search button and logs in with the code the backend stand-in sends. The phone is an account
     * that signed up before (a first login goes to the new-user pages instead of the main screen).
     */
    private static void signIn(Activity activity, Dialog dialog, String phone) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The start page's confirm dialog is accepted, and the notification permission it asks for
        // is granted.
        if (activity instanceof pw.z.evnoren.ui.StartActivity && dialog != null && dialog.isShowing()) {
            dialog.findViewById(pw.z.evnoren.R.id.confirm_btn).performClick();
            settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null) { // the user allows the notifications
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
            }
        } else if (activity instanceof pw.z.evnoren.ui.MainActivity && !pw.z.imchat.util.AccountHelper.INSTANCE.isLoggedIn()) {
            // On a logged-out main screen the search icon is tapped, and the login page it starts
            // is taken by the next launch.
            root.findViewById(pw.z.evnoren.R.id.home_search_icon).performClick();
        } else if (activity instanceof pw.z.evnoren.ui.LoginActivity) {
            logIn(root, phone);
        }
        settle();
    }

    /** Types the phone, ticks the agreement, asks for a code and logs in with the code the stand-in sent. */
    public static void logIn(View root, String phone) throws InterruptedException {
        // The phone is registered first, so the account exists before the code is requested.
        Host.server.register(phone);
        ((TextView) root.findViewById(pw.z.evnoren.R.id.input_ed_phone)).setText(phone);
        root.findViewById(pw.z.evnoren.R.id.service_checkbox).performClick();
        root.findViewById(pw.z.evnoren.R.id.et_get_code_tv).performClick();
        // Settling lets the code request reach the backend before the code is read back from it.
        settle();
        ((TextView) root.findViewById(pw.z.evnoren.R.id.input_ed_pwd_vc)).setText(Host.server.code(phone));
        root.findViewById(pw.z.evnoren.R.id.login_btn).performClick();
        settle();
    }

    private static String resolve(Application app, String name) throws Exception {
        // A dotted name is taken as a full class name; a short one matches the first manifest
        // activity ending in .NAME.
        if (name.contains(".")) return name;
        for (android.content.pm.ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) return info.name;
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Lets the main looper and the app's background work run for a while. */
    public static void settle() throws InterruptedException {
        // Each round advances the main looper by 100 ms and sleeps 50 ms for background threads,
        // so 20 rounds give 2 s of looper time and about 1 s of real waiting.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Settles again while the app's work is still out (a loaded machine answers late), for up to 20 s. */
    public static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each settle, so a condition that already holds costs
        // nothing.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) settle();
    }

    private void capture(String name, View root) throws Exception {
        // Files are numbered in capture order; the third capture, of MainActivity, is
        // 03-MainActivity.png with a matching .txt.
        String base = String.format("%02d-%s", ++shots, name);
        // A view never laid out is drawn at 1080 by 1920 so the bitmap has a size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A white ground, so transparent areas don't come out black.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            text(root, txt);
        }
        System.out.println("screen " + base);
    }

    private static void text(View v, PrintWriter txt) {
        // Only VISIBLE views are written, and nothing under a hidden group; an empty EditText
        // writes its hint instead.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if ((t == null || t.length() == 0) && v instanceof EditText) t = ((EditText) v).getHint();
            if (t != null && t.length() > 0) txt.println(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) text(g.getChildAt(i), txt);
        }
    }

    /**
     * Robolectric's runner with the backend stand-in started first, so App.onCreate's calls reach this machine. The
     * stand-in and this runner stay outside the sandbox, so the code it sends can be read there.
     */
    public static class Host extends RobolectricTestRunner {
        public static backend.Backend server;

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Classes under backend. and Host itself come from the ordinary class loader rather
            // than the sandbox's, so the server field and backend state are the same objects the
            // tests read.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.").doNotAcquireClass(Host.class).build();
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            synchronized (Host.class) {
                // Started once per JVM under the class lock; later runners reuse the same server.
                if (server == null) server = backend.Backend.startForApp(0);
                server.printCodes = testClass == AppRunner.class; // the request log is for ./run only
            }
        }
    }
}
