// Part of the server stand-in (see AppServer): the business-circle tab (banner, city switch,
// nearby merchants), the Mine tab (user and merchant top info, points permission) and the update
// package download.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class MinePaths {
    private MinePaths() {
    }

    static void register(final AppServer s, final JsonObject seed) {
        // The update package: a stand-in file named by the update info's address.
        String url = s.update.get("url").getAsString();
        s.files.put(java.net.URI.create(url).getPath(),
                ("EQuChong package, version " + s.update.get("version")).getBytes(StandardCharsets.UTF_8));
    }
}
