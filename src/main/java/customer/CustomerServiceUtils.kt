/*
 * Wraps ChatService in two static entry points that Java can call: init with the Application, and
 * open, which shows a toast when openChat returns false.
 */
package customer

import android.app.Activity
import android.app.Application
import android.widget.Toast
import customer.chat.ChatService

/**
 * Online customer service (Mine, "在线客服") through the customer-service chat SDK.
 */
object CustomerServiceUtils {

    @JvmStatic
    fun init(app: Application) {
        ChatService.init(app)
    }

    /** Opens the chat; when the service cannot be reached the user is told so. */
    @JvmStatic
    fun open(activity: Activity) {
        if (!ChatService.openChat(activity, "在线客服")) {
            Toast.makeText(activity, "在线客服暂不可用，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }
}
