package ru.velsalin.childmonitor.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import ru.velsalin.childmonitor.Error;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.model.dto.DeviceD;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private ApiServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
    }

    /** Waits for the one value or the error of the call. */
    private static Object await(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void statusBecomesMatchingError() {
        server.addDevice("dev-1", "Kid", null);
        IModel model = new Model();
        Object[][] cases = {
                {301, Error.Redirect.class}, {204, Error.NoMoreItems.class}, {205, Error.ResetContent.class},
                {400, Error.AuthNeed.class}, {401, Error.AuthError.class}, {403, Error.Forbidden.class},
                {404, Error.NotFound.class}, {409, Error.HttpConflict.class}, {422, Error.NeedConfirm.class},
                {426, Error.UpgradeRequired.class}, {429, Error.TooManyRequests.class},
                {500, Error.ServerError.class}, {550, Error.PermissionDenied.class},
                {418, Error.ClientError.class}, {302, Error.UnknownStatus.class}};
        for (Object[] c : cases) {
            server.setAnswer("get", (Integer) c[0]);
            assertEquals("status " + c[0], c[1], await(model.getMyDeviceInfo("dev-1", null, null)).getClass());
        }
        server.setAnswer("get", 0);
        assertEquals("Kid", ((DeviceD) await(model.getMyDeviceInfo("dev-1", null, null))).getName());

        // The server's message is kept; without one the error's own text is shown.
        Throwable noAuth = (Throwable) await(model.getMyDeviceInfo("unknown", null, null));
        assertEquals("No auth", Error.getMessage(context, noAuth));
        assertEquals(context.getString(R.string.error_auth), Error.getMessage(context, new Error.AuthError(null)));
        assertEquals(context.getString(R.string.error_client), Error.getMessage(context, new Error.ClientError("teapot")));
        assertEquals(context.getString(R.string.error_network), Error.getMessage(context, new SocketTimeoutException()));
        assertEquals(context.getString(R.string.error_malformed_json), Error.getMessage(context, new Error.NullResponse()));
    }

    @Test
    public void upgradeRequiredOffersTheLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "https://store.example/app";
        assertEquals(activity.getString(R.string.error_upgrade_required), Error.getMessage(activity, new Error.UpgradeRequired(link)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(link), intent.getData());
    }

    @Test
    public void valueOfWrongTypeIsReadAsAbsent() throws Exception {
        byte[] body = ("{\"status\":200,\"item\":{\"id\":7,\"name\":\"Kid\",\"phone\":{\"n\":1},"
                + "\"status\":\"busy\",\"imgs\":[1],\"location\":{\"x\":\"far\",\"y\":2.5}}}").getBytes(StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            System.setProperty("childmonitor.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
            DeviceD device = (DeviceD) await(new Model().getMyDeviceInfo(null, null, null));
            assertEquals(7, device.getId());
            assertEquals("Kid", device.getName());
            assertNull(device.getPhone());
            assertEquals(0, device.getStatusBitFields());
            assertNull(device.getImg());
        } finally {
            http.stop(0);
        }
    }
}
