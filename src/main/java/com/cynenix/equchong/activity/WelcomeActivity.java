package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: with no saved token it opens the login screen, with one the main tabs.
 */
public class WelcomeActivity extends Activity {
    /** The key pair that the app shares with its server: requests are encrypted with the public
     * half, and the values that the server encrypts are read with the private half. */
    public static final String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCFY+nxpksQ1L6EKLJMCQJX5V1cVyqWWRp1a7SRcw9zX2pID/pr70ulISdB8MNweWooMCAQ9STOYtdjHNdNdxEZpi48qNEzS7dNt/3sI0oe0gpzdS6sSxfC8ZcLTRvgjp0mI4Pduv7xCdx7xUSt72SOu8jRs1YQYP5brGrp5QYmlQIDAQAB";
    public static final String privateKeyString = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAIVj6fGmSxDUvoQoskwJAlflXVxXKpZZGnVrtJFzD3NfakgP+mvvS6UhJ0Hww3B5aigwIBD1JM5i12Mc1013ERmmLjyo0TNLt023/ewjSh7SCnN1LqxLF8LxlwtNG+COnSYjg926/vEJ3HvFRK3vZI67yNGzVhBg/lusaunlBiaVAgMBAAECgYATIXWJvBMbhpuNWkXaDFe68fEeH31C42QdT5Vt393pKtfUHoCIruD/PZ5DAYwSK0OroF1U+UeuVvQzqY0Cde9sdDCobn5PIv3ZZ/ZIVfRREo21I3B51r9A5vY6TGWRnxHqIdOCPRhnKIm+2dwFXu/zIWyG4B79j0Xxan0s8XCC2QJBAKR8B1kbTigllye7jOgr5jGxYWaL9jKAW0LFnIOpu5i/qFHoskbxKC1w9IWQPc0Qso1ov3bvR2JUt9KHiUw+TE0CQQDPmw3cxiGRYtCubo39Mvzy0z85dGG5zo+jrMlBYljM/ww8uOquyqyqlJOJTPKful5YsjGioSW9kyiACky7TcdpAkEAk5YGMdniQvuXqTsLr7bUEXqLXqvu+FlbiYouaaT+goxVx0j3zdfMqRlVDhLioQF+dIusYFdKwdwqJGkgtJyhcQJAJNAEzEIhz6rrABNAgEZbTh+hVWnKrmzvUYGhCkQLJQaQv++2RZpQtcq0wqLvXt1oP2gRnxneHFiM1O9+nbP0CQJBAIN6G8t8zmTE9jx6iJNd6MFwVIlQfRAdVqNkjbxQNeh+mky4oXh/3n8J3q7Rkwfspihln0oZIrq8Nd5PMN4cADE=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        Intent intent = new Intent();
        if (token.isEmpty()) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, NewsMenuActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
