package ru.velsalin.childmonitor.presenter;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import ru.velsalin.childmonitor.Error;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.interfaces.HomePage;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * HomePresenter against the stand-in server, with a page that records what it is told.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private ApiServer server;
    private ApiServer.Dev me;
    private final List<String> calls = new ArrayList<>();
    private List<Device> shown;
    private Throwable error;
    private Object errorPresenter;
    private Throwable toasted;
    private HomePage page;
    private HomePresenter presenter;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server = TestSupport.server();
        me = server.addDevice(DeviceId.get(), "Me", "79990000000");
        page = (HomePage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HomePage.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showData")) shown = new ArrayList<>((List<Device>) args[0]);
                    if (method.getName().equals("showError")) {
                        error = (Throwable) args[0];
                        errorPresenter = args[1];
                    }
                    if (method.getName().equals("toastError")) toasted = (Throwable) args[0];
                    return method.getReturnType() == boolean.class ? false : null;
                });
        presenter = new HomePresenter(page, null);
        TestSupport.register();
    }

    /** 30 devices a page, more on loadMore; a page past the last ends paging untoasted; a reload pages again. */
    @Test
    public void pagesThroughLinkedDevices() {
        for (int i = 0; i < 60; i++) {
            server.link(server.addDevice("dev" + i, "Device " + i, null), me, 1);
        }
        presenter.loadData();
        TestSupport.waitFor(() -> shown != null);
        assertEquals(30, shown.size());
        assertEquals("Device 0", shown.get(0).getName());
        assertTrue(presenter.canLoadMore);

        presenter.loadMore(true);
        TestSupport.waitFor(() -> !presenter.isLoading());
        assertEquals(60, shown.size());
        assertEquals("Device 59", shown.get(59).getName());
        assertTrue(presenter.canLoadMore);

        presenter.loadMore(true);
        TestSupport.waitFor(() -> !presenter.isLoading());
        assertFalse(presenter.canLoadMore);
        assertEquals(60, shown.size());
        assertNull(toasted);
        assertTrue(calls.contains("hideLoadingMore"));

        // A reload (as after adding a device) starts paging again.
        shown = null;
        presenter.reload(null);
        TestSupport.waitFor(() -> shown != null && !presenter.isLoading());
        assertEquals(30, shown.size());
        presenter.loadMore(true);
        TestSupport.waitFor(() -> !presenter.isLoading());
        assertEquals(60, shown.size());
    }

    /** An unknown phone: the operation's loading ends and its error is toasted. */
    @Test
    public void grantToUnknownPhoneToasted() {
        presenter.grantPermissions("79990001122");
        TestSupport.waitFor(() -> toasted != null);
        assertTrue(toasted instanceof Error.NotFound);
        assertTrue(calls.indexOf("hideOperationLoading") > calls.indexOf("showOperationLoading"));
        assertNull(shown);
    }

    /** NeedConfirm opens the request's dialog, auth errors ask for the account, others go to the page. */
    @Test
    public void observersRouteErrors() {
        int[] acquired = {0};
        ActivityCallback callback = (ActivityCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ActivityCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("acquireAccount")) acquired[0]++;
                    return null;
                });
        List<Object> dialog = new ArrayList<>();
        ServerRequest request = new ServerRequest(callback) {
            @Override
            public void execute(String login, String password) {
            }

            @Override
            public void showConfirmDlg(Error.NeedConfirm needConfirm) {
                dialog.add(needConfirm);
            }

            @Override
            public void dismissConfirmDlg() {
                dialog.add("dismissed");
            }
        };

        Subscriber<String> load = presenter.new DataObserver<String>(page, callback, request, null);
        Error.NeedConfirm confirm = new Error.NeedConfirm("Confirm the phone");
        load.onError(confirm);
        assertEquals(1, dialog.size());
        assertSame(confirm, dialog.get(0));
        load.onError(new Error.AuthError(null));
        load.onError(new Error.AuthNeed(null));
        assertEquals(2, acquired[0]);
        assertNull(error);
        Error.ServerError serverError = new Error.ServerError("down");
        load.onError(serverError);
        assertSame(serverError, error);
        assertSame(presenter, errorPresenter);
        presenter.isLoading = true;
        load.onNext("ok");
        assertFalse(presenter.isLoading());
        assertEquals("dismissed", dialog.get(1));

        Subscriber<String> operation = presenter.new OperationObserver<String>(page, callback, request, null);
        calls.clear();
        operation.onError(confirm);
        assertSame(confirm, dialog.get(2));
        assertTrue(calls.contains("hideOperationLoading"));
        assertNull(toasted);
        operation.onError(serverError);
        assertSame(serverError, toasted);
    }
}
