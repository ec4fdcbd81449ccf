package com.car.ambulance;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.model.LoginBody;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.MainActivity;
import com.karumi.dexter.DexterActivity;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs the app under Robolectric against the backend replacement, doing the host's part as
 * Android would: it starts the activities that the app asks for (Dexter's permission activity, the
 * restart after a login) and answers the image picker.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static boolean backendReady;
    private static int mobiles = (int) (System.nanoTime() % 100000);

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /** Activities the app started that no host part handles (dialer, navigation, picker). */
    protected final List<IntentForResult> started = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        if (!backendReady) {
            runRetrofitCallbacksOnMainThread();
            int port = backendPort();
            boolean free = true;
            try (ServerSocket socket = new ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            } catch (IOException inUse) {
                free = false;
            }
            if (free) {
                server = new BackendServer(port);
                server.start(5000, true);
            }
            System.setProperty(RetrofitClient.API_URL_SETTING, "http://127.0.0.1:" + port + "/api/");
            System.setProperty(RetrofitClient.SMS_URL_SETTING, "http://127.0.0.1:" + port + "/sms/");
            backendReady = true;
        }
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        deviceAt(DEVICE_LAT, DEVICE_LNG);
        // ButterKnife ignores clicks until a main-looper task runs; Robolectric drops pending tasks between tests.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs steps while the backend answers 500 to paths ending in path (a fresh backend answers the rest). */
    protected void whileFailing(String path, Runnable steps) {
        int port = server.getListeningPort();
        BackendServer running = server;
        running.stop();
        try {
            server = new BackendServer(port) {
                @Override
                public Response serve(IHTTPSession session) {
                    return session.getUri().endsWith(path) ? newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "")
                            : super.serve(session);
                }
            };
            server.start(5000, true);
            steps.run();
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            server.stop();
            server = running;
            try {
                server.start(5000, true);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Where the device is in every test (the app keeps its first fix for the whole process). */
    protected static final double DEVICE_LAT = 24.70, DEVICE_LNG = 46.70;

    /** The texts of the open list dialog's items. */
    protected static List<String> dialogItems() {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            items.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        return items;
    }

    /** The app is closed after each test, as Android would when its task goes. */
    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** The backend's port: any free one, unless a subclass names one (an already running backend is used). */
    protected int backendPort() {
        return 0;
    }

    /**
     * On Android, Retrofit sees the Dalvik VM and hands callbacks to the main thread. Under
     * Robolectric the VM has another name, so it is shown Dalvik's while its platform is chosen.
     */
    static void runRetrofitCallbacksOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String newMobile() {
        return "05" + String.format("%08d", mobiles++);
    }

    protected MainActivity launch() {
        return launch(new Intent(app(), MainActivity.class));
    }

    protected MainActivity launch(Intent intent) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Runs the main looper and the host's part until nothing is left to do right now. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            if (!hostStep()) break;
        }
    }

    private boolean hostStep() {
        if (activity == null) return false;
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next == null) return false;
        String target = next.intent.getComponent() == null ? "" : next.intent.getComponent().getClassName();
        if (target.equals(DexterActivity.class.getName())) {
            Robolectric.buildActivity(DexterActivity.class, next.intent).setup();
        } else if (target.equals(MainActivity.class.getName())) {
            launch(next.intent);
        } else {
            started.add(next);
        }
        return true;
    }

    /** Runs the app until the condition holds (network answers arrive on other threads; the clock moves on). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets answers that nobody waits for on screen arrive and run. */
    protected void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** A view of the screen on top (hidden screens below it hold the same ids), else of the activity. */
    protected <T extends View> T view(int id) {
        Fragment top = screen();
        T v = top != null && top.getView() != null ? top.getView().findViewById(id) : null;
        return v != null ? v : activity.findViewById(id);
    }

    protected boolean shown(int id) {
        View v = view(id);
        return v != null && v.isShown();
    }

    protected void click(int id) {
        View v = view(id);
        assertTrue("view to click is not shown", v != null && v.isShown());
        v.performClick();
        settle();
    }

    protected void type(int id, String text) {
        EditText field = view(id);
        field.setText(text);
        settle();
    }

    /** Opens the drawer and taps one of its entries. */
    protected void drawer(int id) {
        CardDrawerLayout drawer = view(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        settle();
        click(id);
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    protected void waitForScreen(Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(screen()) && screen().getView() != null);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String string(int id) {
        return activity.getString(id);
    }

    protected CharSequence error(int id) {
        return ((TextView) view(id)).getError();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Scrolls a list to position, lays it out and returns that row's view. */
    protected View row(RecyclerView list, int position) {
        for (int attempt = 0; attempt < 5; attempt++) {
            settle();
            list.scrollToPosition(position);
            // Forced, so the list lays out again even when measured at the size it already has.
            list.forceLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) return holder.itemView;
        }
        throw new AssertionError("row " + position + " was not laid out");
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps item positions of the open list dialog (a JRSpinner's or a picker's), then OK if several. */
    protected void chooseInDialog(int... positions) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int p : positions) {
            shadowOf(list).performItemClick(p);
        }
        if (dialog.isShowing()) {
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    /** Taps a chooser until the list it opens has items (they come from the server). */
    protected void waitForChoices(String what, int id) {
        waitFor(what, () -> {
            click(id);
            boolean loaded = !dialogItems().isEmpty();
            dialog().dismiss();
            return loaded;
        });
    }

    /** Taps item positions in a JRSpinner's list. */
    protected void spinner(int id, int... positions) {
        click(id);
        chooseInDialog(positions);
    }

    /** Picks the images in the system picker that the app opened, as a user would. */
    protected void pickImages(int count) throws IOException {
        IntentForResult request = null;
        for (IntentForResult r : started) {
            if (Intent.ACTION_GET_CONTENT.equals(r.intent.getAction())) request = r;
        }
        assertTrue("no image picker was opened", request != null);
        started.remove(request);
        Intent result = new Intent();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            Uri uri = Uri.fromFile(picture("picked" + i + ".png"));
            if (clip == null) clip = ClipData.newRawUri("image", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        if (count == 1) result.setData(clip.getItemAt(0).getUri());
        else result.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle();
    }

    protected static File picture(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the map of the open map dialog at its centre offset by (dx, dy) pixels, then its OK. */
    protected void tapMapAndConfirm(Dialog dialog, float dx, float dy) {
        View map = findMap(dialog.getWindow().getDecorView());
        map.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 400, 300);
        long t = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200 + dx, 150 + dy, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 200 + dx, 150 + dy, 0));
        dialog.findViewById(R.id.mapBtn).performClick();
        settle();
    }

    private static View findMap(View root) {
        if (root.getClass().getName().endsWith("SupportMapFragment$MapView")) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findMap(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Puts the device at a place, as its location provider would report it. */
    protected static void deviceAt(double lat, double lng) {
        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    // ------------------------------------------------------------ accounts made through the API

    protected static String signUpClient(String mobile, String name) throws IOException {
        return RetrofitClient.getApi().signUpUser("user", "en", name, mobile, "password1").execute().body().getToken();
    }

    protected static String signUpCenter(String mobile, String center, String owner) throws IOException {
        MediaType form = MediaType.parse("multipart/form-data");
        MultipartBody.Part logo = MultipartBody.Part.createFormData("logo", "logo.png", RequestBody.create(form, picture("logo.png")));
        return RetrofitClient.getApi().signUp(RequestBody.create(form, "en"), RequestBody.create(form, center),
                RequestBody.create(form, owner), RequestBody.create(form, mobile), logo, RequestBody.create(form, "center"),
                RequestBody.create(form, "7"), RequestBody.create(form, "password1")).execute().body().getToken();
    }

    /** A branch of the center with the token, at (lat, lng), with specials and days. */
    protected static void addBranch(String centerToken, String mobile, String name, double lat, double lng,
                                    List<Integer> specials, List<String> days) throws IOException {
        MediaType form = MediaType.parse("multipart/form-data");
        List<MultipartBody.Part> images = new ArrayList<>();
        images.add(MultipartBody.Part.createFormData("img[0]", "b.png", RequestBody.create(form, picture("b.png"))));
        int code = RetrofitClient.getApi().addBranch("Bearer " + centerToken, RequestBody.create(form, "en"), RequestBody.create(form, "branch"),
                RequestBody.create(form, mobile), RequestBody.create(form, "password1"), RequestBody.create(form, name),
                RequestBody.create(form, "King Road"), RequestBody.create(form, "Tech " + name), RequestBody.create(form, String.valueOf(lat)),
                RequestBody.create(form, String.valueOf(lng)), RequestBody.create(form, "1"), RequestBody.create(form, "1"),
                specials, images, days, "00", "00", "am", "pm", "24").execute().code();
        assertTrue("branch not added: " + code, code == 200);
    }

    protected static String login(String mobile) throws IOException {
        return RetrofitClient.getApi().centerLogin(new LoginBody(mobile, "password1", "en")).execute().body().getToken();
    }

    /** Signs in through the app's own screen, ending on the restarted home screen. */
    protected void signInAs(int typeButton, String mobile, String password) {
        app().getSharedPreferences("CAR_PREF", 0).edit().clear().commit();
        launch();
        drawer(R.id.user_login);
        click(typeButton);
        type(R.id.mobile_num_et, mobile);
        type(R.id.password_et, password);
        MainActivity before = activity;
        click(R.id.login_btn);
        waitFor("the restart after login", () -> activity != before);
    }
}
