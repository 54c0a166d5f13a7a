package com.calromex.Louca_Automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.calromex.Louca_Automotive.Utils.Constants;

import stubs.backend.BackendStub;

/**
 * Runs the app the way Android does in Robolectric, against the stub backend on 127.0.0.1:
 * the backend is started once and the app's base-URL settings point at it; screens are opened
 * from the intents the app itself starts.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Starts the stub backend (once) and points the app's URL settings at it. The VM is named as
     * on a device, so that Retrofit and OkHttp take their Android platform (answers delivered on
     * the main thread), as they do in the app.
     */
    public static void backend() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            if (BackendStub.port() < 0) {
                BackendStub.start(0, new File("stubs/backend-seed.json").getAbsolutePath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String host = "http://127.0.0.1:" + BackendStub.port();
        System.setProperty("backend.url", host + "/mobileapp/service/");
        System.setProperty("vindecoder.url", host + "/");
        for (String name : new String[]{"speedlimit.url", "images.url", "vehicleimages.url", "wikimedia.url", "imagehost.url"}) {
            System.setProperty(name, host + "/");
        }
    }

    /** Runs the steps while the stub backend is down (the app's requests can't connect), then starts it again. */
    public static void backendDown(Runnable steps) {
        BackendStub.stop();
        try {
            steps.run();
        } finally {
            BackendStub.stop();
            backend();
        }
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting");
    }

    /** The launcher started as Android starts it: Application from the manifest, then HomePage. */
    public static Activity launch() {
        startProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.calromex.Louca_Automotive.activity.HomePage");
        return start(main);
    }

    /** Creates, starts and resumes the Activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start another screen from {@code from}, and opens it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Follows the screens the app opens by itself from {@code from}; returns the last one. */
    public static Activity settle(Activity from) {
        Activity current = from;
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 3000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (next == null) {
                return current;
            }
            current = start(next);
        }
        return current;
    }

    /**
     * Signs in from the app's start as a person does: the launcher, LoginHome's Sign in tab, user
     * name and password, Sign in; where the customer belongs to several shops, the first shop of
     * the list. Returns the screen the app settles on (the dashboard for a known customer).
     */
    public static Activity signIn(String user, String password) {
        Activity login = settle(launch());
        ((TextView) login.findViewById(R.id.fra_login_username_et)).setText(user);
        ((TextView) login.findViewById(R.id.fra_login_password_et)).setText(password);
        click(login.findViewById(R.id.fra_login_submit_bt));
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = showingDialog(R.id.shoplocationlist);
            if (dialog != null) {
                ViewGroup shops = dialog.findViewById(R.id.shoplocationlist);
                waitUntil(() -> shops.getChildCount() > 0);
                click(shops.getChildAt(0));
                break;
            }
            if (shadowOf(login).peekNextStartedActivity() != null) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return settle(login);
    }

    /** The dialog on screen that holds a view of that id, or null. */
    public static Dialog showingDialog(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Taps as a person does: the first view, the given one or one inside it, that is not hidden
     * and reacts to a tap. The test fails unless that view is shown and has a width and a height.
     */
    public static boolean click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View target = listening(view);
        if (target == null) {
            fail("nothing to tap in " + view);
        }
        if (!target.isShown() || target.getWidth() <= 0 || target.getHeight() <= 0) {
            fail("a person can't tap " + target + ": shown " + target.isShown() + ", " + target.getWidth() + "x" + target.getHeight());
        }
        return target.performClick();
    }

    private static View listening(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners() || view instanceof android.widget.Checkable) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pulls a list down as a person does: a finger on the SwipeRefreshLayout that holds it,
     * dragged down most of the list's height and let go; then the pull's animation runs.
     */
    public static void pull(View list) {
        View layout = (View) list.getParent();
        if (!(layout instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            fail("no SwipeRefreshLayout holds " + list);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!layout.isShown() || layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            fail("a person can't pull " + layout + ": " + layout.getWidth() + "x" + layout.getHeight());
        }
        float x = layout.getWidth() / 2f, top = layout.getHeight() / 20f, step = layout.getHeight() * 0.08f;
        long down = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, top, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, top + step * i, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x, top + step * 10, 0));
        // Robolectric runs the spinner's animation and clears it, but does not make the
        // View.onAnimationEnd call by which Android's drawing ends it; that call is made here
        View spinner = org.robolectric.util.ReflectionHelpers.getField(layout, "mCircleView");
        boolean animating = spinner.getAnimation() != null;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        if (animating) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the window of the view draw frame after frame for that long, as the display does, so
     * that what moves as it draws (a scroller, a view's animation) goes on.
     */
    public static void frames(View view, long millis) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The texts a person sees on the window, top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the Activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Creates the manifest's content providers (e.g. Picasso's, which gives Picasso.get() its
     * context), as Android does when the app's process starts; Robolectric makes them only when
     * one is first asked for.
     */
    public static void startProviders() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers) {
                try (android.content.ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority)) {
                    // acquiring it creates the provider, which stays
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in a customer of several shops as a person does: user name and password, the shop in
     * that row of the list, Submit on the one-time PIN request, then the PIN the stub sent.
     * Returns the screen the app settles on (the dashboard).
     */
    public static Activity signInAtShop(String user, String password, int row) {
        Activity login = settle(launch());
        ((TextView) login.findViewById(R.id.fra_login_username_et)).setText(user);
        ((TextView) login.findViewById(R.id.fra_login_password_et)).setText(password);
        click(login.findViewById(R.id.fra_login_submit_bt));
        waitUntil(() -> showingDialog(R.id.shoplocationlist) != null);
        ViewGroup shops = showingDialog(R.id.shoplocationlist).findViewById(R.id.shoplocationlist);
        waitUntil(() -> shops.getChildCount() > row);
        click(shops.getChildAt(row));
        waitUntil(() -> showingDialog(R.id.submit) != null);
        click(showingDialog(R.id.submit).findViewById(R.id.submit));
        Activity otp = follow(login);
        String customer = String.valueOf(com.calromex.Louca_Automotive.new_.helper.LoginDetails.getCUSTOMERSK());
        ((TextView) otp.findViewById(R.id.otpedit)).setText(BackendStub.lastOtp(customer));
        click(otp.findViewById(R.id.submit_otp));
        return settle(otp);
    }

    /** The row of a list that shows the text, scrolling the list down to it as a person does. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (visibleTexts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            list.scrollBy(0, Math.max(list.getHeight() / 2, 1));
            return false;
        });
        return found[0];
    }

    /** The vehicle photo's menu on a vehicle form: Stock images, then the first picture offered. */
    public static void pickStockImage(Activity form) {
        click(form.findViewById(R.id.circle_img_add));
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil(() -> showingDialog(R.id.gridview) != null);
        ViewGroup images = showingDialog(R.id.gridview).findViewById(R.id.gridview);
        waitUntil(() -> images.getChildCount() > 0);
        whilePicturesLoad(() -> click(images.getChildAt(0)));
        waitUntil(() -> showingDialog(R.id.gridview) == null);
    }

    /**
     * Runs the steps while the image host holds its pictures back, as a slow one does; fails if
     * the app waited for one of them (the steps came back only once a picture had come).
     */
    public static void whilePicturesLoad(Runnable steps) {
        BackendStub.holdPictures();
        int waitedFor;
        try {
            steps.run();
        } finally {
            waitedFor = BackendStub.releasePictures();
        }
        assertEquals("pictures the app waited for", 0, waitedFor);
    }

    /**
     * Opens the screen (an Activity or its controller) as it opens when the shop has a background
     * picture, while that picture is slow to come; then waits until the screen shows it.
     */
    public static <T> T openWithBackground(Supplier<T> opening) {
        String before = Constants.mBackground_Source;
        Constants.mBackground_Source = "http://127.0.0.1:" + BackendStub.port() + "/images/shop-background.png";
        List<T> opened = new ArrayList<>();
        try {
            whilePicturesLoad(() -> opened.add(opening.get()));
        } finally {
            Constants.mBackground_Source = before;
        }
        T screen = opened.get(0);
        View window = (screen instanceof Activity ? (Activity) screen : ((ActivityController<?>) screen).get()).getWindow().getDecorView();
        waitUntil(() -> window.getBackground() instanceof BitmapDrawable && ((BitmapDrawable) window.getBackground()).getBitmap() != null);
        return screen;
    }

    /** A list's row at a position, scrolled into view. */
    public static View rowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.getLayoutManager().findViewByPosition(position) != null;
        });
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The visible texts of each row of a list, joined by spaces, scrolling through it. */
    public static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            // an answer that comes meanwhile may make the list shorter
            waitUntil(() -> {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                return position >= list.getAdapter().getItemCount() || list.getLayoutManager().findViewByPosition(position) != null;
            });
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row == null) {
                break;
            }
            rows.add(String.join(" ", visibleTexts(row)));
        }
        return rows;
    }

    /** Waits until no loading dialog (one showing a ProgressBar) is up. */
    public static void loaded() {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && spins(d.getWindow().getDecorView())) return false;
            }
            return true;
        });
    }

    private static boolean spins(View view) {
        if (view instanceof android.widget.ProgressBar) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spins(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** A JSON POST to the stub backend as another of the shop's clients sends it; its answer as text. */
    public static String post(String call, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("backend.url") + call).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
