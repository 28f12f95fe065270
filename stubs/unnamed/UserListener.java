// Stand-in for the account SDK's user listener.
package unnamed;

public interface UserListener {
    void onUserInfo(String info);

    void onResult(boolean success, int code, String message);

    void onMessage(String message);

    void onLoginStateChanged(boolean loggedIn);
}
