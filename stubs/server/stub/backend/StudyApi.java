// Part of the backend stand-in: the discovery learning paths (menu, course albums, follow-up reading and spoken
// learning records, phonetics, dubbing, study records, task report lists, report status and the daily quota).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class StudyApi {
    private StudyApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        s.on("api/menu/appFindMenu", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : db.list("findMenu")) rows.add(m);
            return ok(rows);
        });
    }
}
