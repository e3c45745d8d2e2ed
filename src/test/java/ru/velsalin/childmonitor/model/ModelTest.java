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
import java.util.Arrays;
import java.util.List;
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
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.model.dto.SendLocationResultD;
import ru.velsalin.childmonitor.model.dto.WithItem;
import ru.velsalin.childmonitor.presenter.vo.CallInput;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
    public void authAnswerIsHandedOverAsItCame() {
        WithItem<DeviceD> answer = (WithItem<DeviceD>) await(new Model().getMyDeviceInfoAuth("unknown", "token"));
        assertFalse(answer.ok());
        assertEquals(401, answer.getStatus());
        assertNull(answer.getItem());
    }

    @Test
    public void newPhoneNeedsConfirmation() {
        server.addDevice("dev-1", "Kid", null);
        IModel model = new Model();
        Error.NeedConfirm needConfirm = (Error.NeedConfirm) await(model.setMyDeviceInfo("Kid", null, "+79991234567", "dev-1", null));
        assertEquals(1, needConfirm.getInputList().size());
        CallInput input = (CallInput) needConfirm.getInputList().get(0);
        assertEquals("code", input.getName());
        assertEquals(6, input.getMaxLength());

        DeviceD saved = (DeviceD) await(model.setMyDeviceInfo("Kid", null, "+79991234567", "dev-1", null));
        assertEquals("+79991234567", saved.getPhone());
    }

    @Test
    public void storedPointsAreSentAsOneList() {
        ApiServer.Dev dev = server.addDevice("dev-1", "Kid", null);
        IModel model = new Model();
        LocalLocation first = point(55.75, 37.61, 0, "[{\"mac\":\"aabbccddeeff\",\"ss\":-60}]");
        point(55.76, 37.62, 0, null);
        point(1.0, 2.0, 1, null);

        List<LocalLocation> toSend = (List<LocalLocation>) await(model.getLocalLocationListToSend());
        assertEquals(2, toSend.size());
        assertEquals(55.75, model.getLocalLocation(first.getId()).getLatitude(), 0);
        SendLocationResultD result = (SendLocationResultD) await(model.sendLocationList(toSend, "dev-1", "token", null));
        assertEquals(0, result.getNeedSendGps());

        assertEquals(2, dev.points.size());
        ApiServer.Point sent = dev.points.get(0);
        assertEquals(Arrays.asList(55.75, 37.61, 10.0), Arrays.asList(sent.lat, sent.lng, sent.accuracy));
        assertEquals(1000L, sent.time);
        assertTrue(sent.info.contains("aabbccddeeff"));
    }

    private static LocalLocation point(double lat, double lng, int sent, String info) {
        LocalLocation location = new LocalLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setTime(1000L);
        location.setNeedToSend(1);
        location.setSent(sent);
        location.setNetInfo(info);
        location.save();
        return location;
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
