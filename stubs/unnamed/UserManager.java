// Stand-in for the account SDK: keeps the account on the device and answers from what the app gave it;
// a cash-out order is kept and confirmed, never paid.
package unnamed;

import android.content.Context;
import android.util.Patterns;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManager {
    public static final int OK = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int BAD_INPUT = 3;
    public static final int NO_ACCOUNT = 4;
    public static final int NO_ORDER = 5;
    /** Account states: none, open, an order submitted, the order confirmed (awaiting payment). */
    public static final int STATE_NONE = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_SUBMITTED = 2;
    public static final int STATE_CONFIRMED = 3;

    private static final UserManager INSTANCE = new UserManager();
    private final List<UserListener> userListeners = new ArrayList<>();
    private final List<MailListener> mailListeners = new ArrayList<>();
    private String token;
    private String nickname = "";
    private String mail = "";
    private int state = STATE_NONE;
    private int amount;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void addUserListener(UserListener listener) {
        if (!userListeners.contains(listener)) userListeners.add(listener);
    }

    public void removeUserListener(UserListener listener) {
        userListeners.remove(listener);
    }

    public void addMailListener(MailListener listener) {
        if (!mailListeners.contains(listener)) mailListeners.add(listener);
    }

    public void removeMailListener(MailListener listener) {
        mailListeners.remove(listener);
    }

    public boolean isLoggedIn() {
        return token != null;
    }

    /** A user is in an A/B test when the device has experiments for it. */
    public boolean isAbTestUser() {
        return AbTestManager.getInstance().hasExperiments();
    }

    public void loginWithToken(Context context, String token) {
        if (token == null || token.isEmpty()) {
            result(false, BAD_INPUT, "empty token");
            return;
        }
        this.token = token;
        for (UserListener listener : new ArrayList<>(userListeners)) listener.onLoginStateChanged(true);
        result(true, OK, null);
    }

    public void refreshAccount() {
        for (UserListener listener : new ArrayList<>(userListeners)) listener.onLoginStateChanged(isLoggedIn());
    }

    public void setNickname(String nickname) {
        if (!isLoggedIn()) {
            result(false, NOT_LOGGED_IN, "not logged in");
            return;
        }
        this.nickname = nickname;
        result(true, OK, null);
    }

    public void requestUserInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("login", isLoggedIn());
        info.put("nickname", nickname);
        info.put("mail", mail);
        String text = new JSONObject(info).toString();
        for (UserListener listener : new ArrayList<>(userListeners)) listener.onUserInfo(text);
    }

    public String getAccountInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("state", state);
        info.put("amount", amount);
        return new JSONObject(info).toString();
    }

    public int getAccountState() {
        return state;
    }

    public void openAccount() {
        if (!isLoggedIn()) {
            result(false, NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (state == STATE_NONE) state = STATE_OPEN;
        result(true, OK, null);
    }

    public void submitAmount(int amount) {
        if (state == STATE_NONE) {
            result(false, NO_ACCOUNT, "no account");
        } else if (amount <= 0) {
            result(false, BAD_INPUT, "bad amount " + amount);
        } else {
            this.amount = amount;
            state = STATE_SUBMITTED;
            result(true, OK, null);
        }
    }

    public void confirmAmount(int amount) {
        if (state != STATE_SUBMITTED || amount != this.amount) {
            result(false, NO_ORDER, "no order of " + amount);
            return;
        }
        state = STATE_CONFIRMED;
        result(true, OK, null);
    }

    public void submitMail(int clubId, String mail, String customerUrl) {
        if (mail == null || !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            for (MailListener listener : new ArrayList<>(mailListeners)) listener.onFailure(BAD_INPUT, "bad mail address");
            return;
        }
        this.mail = mail;
        for (MailListener listener : new ArrayList<>(mailListeners)) listener.onSuccess();
    }

    private void result(boolean success, int code, String message) {
        for (UserListener listener : new ArrayList<>(userListeners)) listener.onResult(success, code, message);
    }
}
