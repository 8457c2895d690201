// Part of the server stand-in (see AppServer): each user's profile and the "show phone" switch,
// addresses, team (the users that a user invited, User.invitedBy), promoter figures and task
// states.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class ProfilePaths {
    /** What the server keeps of one user beyond AppServer.User. */
    public static final class Profile {
        public boolean phoneSwitch = true;
    }

    private final AppServer s;
    private final Map<String, Profile> profiles = new HashMap<>();

    private ProfilePaths(AppServer s) {
        this.s = s;
    }

    /** The profile of the user with that phone, made on first use. */
    public Profile of(String phone) {
        Profile p = profiles.get(phone);
        if (p == null) {
            p = new Profile();
            profiles.put(phone, p);
        }
        return p;
    }

    static ProfilePaths register(final AppServer s, JsonObject seed) {
        final ProfilePaths paths = new ProfilePaths(s);

        s.on("/api/userInfo/getPhoneSwitch", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("phoneSwitch", paths.of(user.phone).phoneSwitch ? "1" : "0");
            return AppServer.ok(data);
        });

        // arg1 "1" shows the phone number, "0" hides it.
        s.on("/api/userInfo/setPhoneSwitch", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            String state = args.get("arg1");
            if (!"1".equals(state) && !"0".equals(state)) {
                return AppServer.fail("参数错误");
            }
            paths.of(user.phone).phoneSwitch = "1".equals(state);
            return AppServer.ok(null);
        });
        return paths;
    }
}
