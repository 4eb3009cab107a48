// The start command (see README): starts the backend stand-in, points the app at it, then launches the app's
// launcher activity under Robolectric and prints each screen it reaches. Optional input as a person would give it:
// -Dactions="click:同意;type:et_mobile=13900000001;click:登录;wait:2000" (steps separated by ';').
package stub.host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("app.baseUrl", server.baseUrl());
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch();
        host.settle(2000);
        String actions = System.getProperty("actions", "");
        for (String step : actions.split(";")) {
            if (step.isEmpty()) continue;
            String[] kv = step.split(":", 2);
            switch (kv[0]) {
                case "click": host.click(kv[1]); break;
                case "type": host.type(kv[1].substring(0, kv[1].indexOf('=')), kv[1].substring(kv[1].indexOf('=') + 1)); break;
                case "back": host.back(); break;
                default: host.settle(Long.parseLong(kv[1]));
            }
            host.settle(1000);
        }
    }
}
