// Stand-in for the maker's passport SDK (ui): sign-in for an account already on the device; here the
// sign-in screen, which finishes at once with such an account.
package com.xiaomi.passport.ui;

public class QuickLoginActivity extends LoginActivity {
}
