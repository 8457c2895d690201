package com.cynenix.equchong.activity;

/**
 * The main screen's base. Reply handlers of the main tabs cast their host to it and send the user
 * back to the login screen through reLogin() when the server refuses the token; NewsMenuActivity,
 * the four-tab screen, is the one that the app opens.
 */
public class MenuActivity extends BaseActivity {
}
