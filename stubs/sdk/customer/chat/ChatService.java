/*
 * Stand-in for the customer-service chat SDK (Qiyu) behind customer.CustomerServiceUtils, not
 * served. No chat service can be reached here: start-up does nothing and no chat is opened, so
 * openChat answers false and the app says the service is unavailable.
 */
package customer.chat;

import android.content.Context;

public final class ChatService {
    private ChatService() {
    }

    public static void init(Context context) {
    }

    /** Opens no chat window: always false, the service being unavailable. */
    public static boolean openChat(Context context, String title) {
        return false;
    }
}
