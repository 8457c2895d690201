// Part of the server stand-in (see AppServer): each user's profile and the "show phone" switch,
// addresses, team (the users that a user invited, User.invitedBy), promoter figures and task
// states.
package server;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProfilePaths {
    /** What the server keeps of one user beyond AppServer.User. */
    public static final class Profile {
        public boolean phoneSwitch = true;
        /** The exchange password; empty until set with an SMS code. */
        public String tradePwd = "";
        /** The addresses, in the order added; at most one is the default. */
        public final List<Address> addresses = new ArrayList<>();
    }

    public static final class Address {
        public int id;
        public String name;
        public String phone;
        public String region;
        public String detail;
        public boolean isDefault;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("contactsName", name);
            o.addProperty("contactsPhone", phone);
            o.addProperty("contactsRegion", region);
            o.addProperty("contactsAddress", detail);
            o.addProperty("defaultAddress", isDefault ? 1 : 0);
            return o;
        }
    }

    private final AppServer s;
    private final Map<String, Profile> profiles = new HashMap<>();
    private int nextAddressId = 1;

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

        s.on("/api/userInfo/sendPasswordCode", args -> sendCode(s, args.get("arg0")));
        s.on("/api/userInfo/sendTradePasswordCode", args -> sendCode(s, args.get("arg0")));

        // Forgotten login password: arg0 phone, arg1 SMS code, arg2 new password.
        s.on("/api/userInfo/resetPassword", args -> {
            AppServer.User user = s.users.get(args.get("arg0"));
            if (user == null) {
                return AppServer.fail("该手机号未注册");
            }
            if (!takeCode(s, user.phone, args.get("arg1"))) {
                return AppServer.fail("验证码错误");
            }
            user.pwd = args.get("arg2");
            return AppServer.ok(null);
        });

        // arg1 old login password, arg2 new one.
        s.on("/api/userInfo/changePassword", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            if (!user.pwd.equals(args.get("arg1"))) {
                return AppServer.fail("原密码错误");
            }
            user.pwd = args.get("arg2");
            return AppServer.ok(null);
        });

        // arg1 new exchange password; arg2 0: arg3 is the old one, 1: arg3 is the SMS code.
        s.on("/api/userInfo/changeTradePassword", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Profile p = paths.of(user.phone);
            if ("1".equals(args.get("arg2"))) {
                if (!takeCode(s, user.phone, args.get("arg3"))) {
                    return AppServer.fail("验证码错误");
                }
            } else if (p.tradePwd.isEmpty()) {
                return AppServer.fail("尚未设置兑换密码，请用验证码设置");
            } else if (!p.tradePwd.equals(args.get("arg3"))) {
                return AppServer.fail("原兑换密码错误");
            }
            p.tradePwd = args.get("arg1");
            return AppServer.ok(null);
        });

        s.on("/api/address/list", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (Address a : paths.of(user.phone).addresses) {
                list.add(a.toJson());
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });

        // arg1 name, arg2 phone, arg3 region, arg4 detail, arg5 default "1"/"0", arg6 the id (update).
        s.on("/api/address/add", args -> paths.saveAddress(args, true));
        s.on("/api/address/update", args -> paths.saveAddress(args, false));

        s.on("/api/address/delete", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Address a = paths.address(paths.of(user.phone), args.get("arg1"));
            if (a == null) {
                return AppServer.reply("0", "地址不存在", null);
            }
            paths.of(user.phone).addresses.remove(a);
            return AppServer.reply("1", "删除成功", null);
        });
        return paths;
    }

    Address address(Profile p, String id) {
        for (Address a : p.addresses) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    JsonObject saveAddress(Map<String, String> args, boolean add) {
        AppServer.User user = s.userOf(args.get("arg0"));
        if (user == null) {
            return AppServer.expired();
        }
        Profile p = of(user.phone);
        String name = args.get("arg1");
        String phone = args.get("arg2");
        if (name == null || name.trim().isEmpty() || !AccountPaths.validPhone(phone)
                || args.get("arg3") == null || args.get("arg3").isEmpty()) {
            return AppServer.reply("0", "地址信息不完整", null);
        }
        Address a;
        if (add) {
            a = new Address();
            a.id = nextAddressId++;
            p.addresses.add(a);
        } else {
            a = address(p, args.get("arg6"));
            if (a == null) {
                return AppServer.reply("0", "地址不存在", null);
            }
        }
        a.name = name;
        a.phone = phone;
        a.region = args.get("arg3");
        a.detail = args.get("arg4");
        // The first address is the default; a new default takes the mark from the others.
        a.isDefault = "1".equals(args.get("arg5")) || p.addresses.size() == 1;
        if (a.isDefault) {
            for (Address other : p.addresses) {
                other.isDefault = other == a;
            }
        }
        return AppServer.reply("1", add ? "添加成功" : "保存成功", null);
    }

    static com.google.gson.JsonObject sendCode(AppServer s, String phone) {
        if (!s.users.containsKey(phone)) {
            return AppServer.fail("该手机号未注册");
        }
        s.newSmsCode(phone);
        return AppServer.ok(null);
    }

    /** Whether code is the one last sent to phone; a right code is used up. */
    static boolean takeCode(AppServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }
}
