// Stand-in for the maker's account SDK (account): the passport service. It never reaches a server:
// it keeps its accounts in memory, starting with the demo account of res/raw/passport_demo.properties,
// and checks passwords against them, and the address of each user's uploaded avatar.
package com.xiaomi.accountsdk.account;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.data.RegisterRequest;
import com.xiaomi.accountsdk.account.exception.IllegalPasswordException;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidUserNameException;
import com.xiaomi.accountsdk.account.exception.NeedCaptchaException;
import com.xiaomi.accountsdk.account.exception.NeedVerificationException;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.AccountLog;
import com.xiaomi.passport.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public final class AccountClient {
    private static final List<Properties> accounts = new ArrayList<>();
    /** The pass tokens handed out, by user id. */
    private static final Map<String, String> passTokens = new HashMap<>();
    /** The address of each user's avatar uploaded last, by user id. */
    private static final Map<String, String> avatars = new HashMap<>();

    private AccountClient() {
    }

    private static synchronized List<Properties> accounts() throws IOException {
        if (accounts.isEmpty()) {
            Context context = PassportNavigator.getApplicationContext();
            Properties demo = new Properties();
            try (InputStream in = context.getResources().openRawResource(R.raw.passport_demo)) {
                demo.load(in);
            }
            accounts.add(demo);
        }
        return accounts;
    }

    private static Properties find(String name) throws IOException {
        for (Properties account : accounts()) {
            String phone = account.getProperty("phone");
            if (TextUtils.equals(name, account.getProperty("userId"))
                    || TextUtils.equals(name, account.getProperty("email"))
                    || (phone != null && name != null && name.replaceAll("[^0-9]", "").endsWith(phone))) {
                return account;
            }
        }
        return null;
    }

    /** New tokens for a signed-in user; the pass token is kept for later logins by pass token. */
    private static synchronized AccountInfo signIn(String userId, String serviceId) {
        String passToken = UUID.randomUUID().toString();
        passTokens.put(userId, passToken);
        String serviceToken = UUID.randomUUID().toString();
        return new AccountInfo.Builder().userId(userId).serviceId(serviceId).serviceToken(serviceToken)
                .security(UUID.randomUUID().toString()).passToken(passToken).hasPassword(true)
                .autoLoginUrl("http://127.0.0.1/sts?sid=" + serviceId + "&userId=" + userId).build();
    }

    /** Signs in again with a pass token handed out before; another token gets InvalidCredentialException. */
    public static AccountInfo loginByPassToken(String userId, String passToken, String serviceId)
            throws InvalidCredentialException {
        synchronized (AccountClient.class) {
            if (passToken == null || !passToken.equals(passTokens.get(userId))) {
                throw new InvalidCredentialException("wrong pass token");
            }
        }
        return signIn(userId, serviceId);
    }

    /** Keeps the address of the avatar a user uploaded. */
    public static synchronized void setAvatar(String userId, String address) {
        avatars.put(userId, address);
    }

    /** The address of the avatar the user uploaded last, or null. */
    public static synchronized String getAvatar(String userId) {
        return avatars.get(userId);
    }

    /** Signs in by user id, phone or e-mail; a wrong password gets InvalidCredentialException. */
    public static AccountInfo loginByPassword(PasswordLoginParams params)
            throws IOException, InvalidUserNameException, InvalidCredentialException {
        Properties account = find(params.userId);
        if (account == null) {
            throw new InvalidUserNameException("no such account: " + params.userId);
        }
        if (!TextUtils.equals(params.password, account.getProperty("password"))) {
            throw new InvalidCredentialException("wrong password");
        }
        return signIn(account.getProperty("userId"), params.serviceId);
    }

    /** A new password after the SMS code (ticket) proved the phone; null for a wrong code. */
    public static String setPassword(String userId, String password, String ticket)
            throws IOException, AuthenticationFailureException {
        Properties account = find(userId);
        if (account == null) {
            throw new AuthenticationFailureException("no such account: " + userId);
        }
        if (!TextUtils.equals(ticket, account(0).getProperty("vcode"))) {
            return null;
        }
        account.setProperty("password", password);
        return signIn(userId, "passportapi").getPassToken();
    }

    private static Properties account(int index) throws IOException {
        return accounts().get(index);
    }

    /** "Sends" an SMS code: the stand-in service has one fixed code, from the settings file. */
    public static void sendPhoneTicket(String phone) throws IOException {
        AccountLog.i("AccountClient", "SMS code for " + phone + " is " + accounts().get(0).getProperty("vcode"));
    }

    /** The ticket of a phone number whose SMS code is right, or null for a wrong code. */
    public static String checkPhoneTicket(String phone, String verifyCode) throws IOException {
        return TextUtils.equals(verifyCode, accounts().get(0).getProperty("vcode")) ? "ticket:" + phone : null;
    }

    /** The user id of a phone number, or null. */
    public static String findUserByPhone(String phone) throws IOException {
        Properties account = find(phone);
        return account != null ? account.getProperty("userId") : null;
    }

    /** Signs in by a phone number and its ticket. */
    public static AccountInfo loginByPhoneTicket(String phone, String ticketToken, String serviceId)
            throws IOException, InvalidCredentialException, InvalidUserNameException {
        Properties account = find(phone);
        if (account == null) {
            throw new InvalidUserNameException("no account for " + phone);
        }
        if (!TextUtils.equals(ticketToken, "ticket:" + phone)) {
            throw new InvalidCredentialException("wrong ticket");
        }
        return signIn(account.getProperty("userId"), serviceId);
    }

    /** A new account for a phone number; it can sign in by the phone and the password from now on. */
    public static AccountInfo registerByPhone(String phone, String password, String serviceId) throws IOException {
        Properties account = new Properties();
        account.setProperty("userId", String.valueOf(10001 + accounts().size()));
        account.setProperty("phone", phone.replaceAll("[^0-9]", ""));
        account.setProperty("password", password);
        synchronized (AccountClient.class) {
            accounts.add(account);
        }
        return signIn(account.getProperty("userId"), serviceId);
    }

    /** The captcha addresses of registration. */
    public static final class RegisterType {
        public static final String E = "captcha/email_register";

        private RegisterType() {
        }
    }

    /**
     * A new account for an e-mail; returns its user id. An e-mail that already has an account gets
     * NeedVerificationException, which the e-mail screen shows as a used e-mail.
     */
    public static String register(RegisterRequest request)
            throws IOException, InvalidResponseException, NeedCaptchaException, NeedVerificationException {
        if (find(request.email) != null) {
            throw new NeedVerificationException(null, null);
        }
        Properties account = new Properties();
        account.setProperty("userId", String.valueOf(10001 + accounts().size()));
        account.setProperty("email", request.email);
        account.setProperty("password", request.password);
        synchronized (AccountClient.class) {
            accounts.add(account);
        }
        return account.getProperty("userId");
    }

    /** Six random characters for a generated password. */
    public static String getRandomPassword()
            throws IOException, AccessDeniedException, AuthenticationFailureException, InvalidResponseException {
        String dic = "0123456789abcdefghijklmnopqrstuvwxyz";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(dic.charAt(random.nextInt(dic.length())));
        }
        return sb.toString();
    }

    /**
     * Ignores identityPostHint and identitySlh and accepts any non-empty identityAuthToken as
     * proof, unlike the SDK, which sends them to the passport server to be checked.
     */
    public static void resetPassword(String userId, String newPassword, String identityAuthToken,
                                     String identityPostHint, String identitySlh)
            throws IOException, InvalidResponseException, IllegalPasswordException, AccessDeniedException,
            AuthenticationFailureException {
        Properties account = find(userId);
        if (account == null || TextUtils.isEmpty(identityAuthToken)) {
            throw new AuthenticationFailureException("identity not proven");
        }
        if (newPassword == null || newPassword.length() < 8) {
            throw new IllegalPasswordException("password too short");
        }
        account.setProperty("password", newPassword);
    }
}
