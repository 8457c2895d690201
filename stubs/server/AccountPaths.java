// Part of the server stand-in (see AppServer): accounts, SMS codes and the update check.
package server;

import com.google.gson.JsonObject;

final class AccountPaths {
    private AccountPaths() {
    }

    static void register(final AppServer s) {
        s.on("/api/update/getUpdateInfo", args -> AppServer.ok(s.update));

        s.on("/api/userInfo/sendRegisterCode", args -> {
            String phone = args.get("arg0");
            if (!validPhone(phone)) {
                return AppServer.fail("手机号格式不正确");
            }
            if (s.users.containsKey(phone)) {
                return AppServer.fail("该手机号已注册");
            }
            s.newSmsCode(phone);
            return AppServer.ok(null);
        });

        s.on("/api/userInfo/sendRebindCode", args -> {
            String phone = args.get("arg0");
            if (!s.users.containsKey(phone)) {
                return AppServer.fail("该手机号未注册");
            }
            s.newSmsCode(phone);
            return AppServer.ok(null);
        });

        s.on("/api/userInfo/register", args -> {
            String phone = args.get("arg0");
            String code = args.get("arg2");
            if (!validPhone(phone)) {
                return AppServer.fail("手机号格式不正确");
            }
            if (s.users.containsKey(phone)) {
                return AppServer.fail("该手机号已注册");
            }
            if (code == null || !code.equals(s.smsCodes.get(phone))) {
                return AppServer.fail("验证码错误");
            }
            AppServer.User inviter = null;
            for (AppServer.User u : s.users.values()) {
                if (u.inviteCode.equalsIgnoreCase(args.get("arg3"))) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                return AppServer.fail("邀请码不存在");
            }
            AppServer.User user = new AppServer.User();
            user.phone = phone;
            user.pwd = args.get("arg1");
            // Eight characters: the scan screen builds the wallet address from the first eight.
            user.inviteCode = String.format("EQC%05d", s.users.size() + 1000);
            user.nickName = phone;
            user.device = "";
            user.invitedBy = inviter.phone;
            s.users.put(phone, user);
            s.smsCodes.remove(phone);
            return AppServer.reply("1", "注册成功", null);
        });

        s.on("/api/userInfo/login", args -> {
            AppServer.User user = s.users.get(args.get("arg0"));
            if (user == null || !user.pwd.equals(args.get("arg1"))) {
                return AppServer.fail("手机号或密码错误");
            }
            String device = args.get("arg2");
            if (!user.device.isEmpty() && !device.isEmpty() && !user.device.equals(device)) {
                return AppServer.fail("该账号已绑定其他设备，请先换绑");
            }
            if (user.device.isEmpty()) {
                user.device = device;
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", s.newToken(user));
            data.addProperty("inviteCode", user.inviteCode);
            return AppServer.reply("1", "登录成功", data);
        });

        s.on("/api/userInfo/rebind", args -> {
            String phone = args.get("arg0");
            AppServer.User user = s.users.get(phone);
            if (user == null) {
                return AppServer.fail("该手机号未注册");
            }
            String code = args.get("arg2");
            if (code == null || !code.equals(s.smsCodes.get(phone))) {
                return AppServer.fail("验证码错误");
            }
            user.pwd = args.get("arg1");
            user.device = args.get("arg3");
            s.smsCodes.remove(phone);
            return AppServer.reply("1", "换绑成功", null);
        });
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
