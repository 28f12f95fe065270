// Stand-in for the account SDK's mail listener.
package unnamed;

public interface MailListener {
    void onSuccess();

    void onFailure(int code, String message);
}
