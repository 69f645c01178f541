package com.tech.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.tech.android.home.model.DataModel;
import com.tech.android.pref.Pref;
import com.tech.android.stub.ApiStandIn;

import org.junit.Before;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the Robolectric tests: a fresh API stand-in state, fresh singletons, and a way
 * to wait for the app's background HTTP calls.
 */
public abstract class AppTestSupport {

    protected ApiStandIn server;
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        server = ApiStandIn.shared();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        for (Class<?> type : new Class<?>[]{Pref.class, DataModel.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // FileProvider keeps its roots per process, but each test gets a new external storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // As ActivitySplash does at every launch, before any other screen reads Pref.
        Pref.getInstance(app).setIsUserWalkThrough(true);
    }

    /** Runs the main looper until the condition holds; the app's HTTP calls run on real threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Stores a booking as a successful login does: the server's reply to MyTripCoordinatorlogin. */
    public void loggedInAs(String reference, String password) throws IOException {
        JsonObject payload = new JsonObject();
        payload.addProperty("UserName", reference);
        payload.addProperty("Password", password);
        JsonObject request = new JsonObject();
        request.addProperty("APIName", "MyTripCoordinatorlogin");
        request.add("payload", payload);
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.mtc_offline_url)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            DataModel.getInstance().setBookingDetails(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server.calls.clear();
    }
}
