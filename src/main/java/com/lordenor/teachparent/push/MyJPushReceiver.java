/*
 * Handles broadcasts from the JPush push SDK: onReceive sorts them by action, only logs
 * registration, custom messages, notifications and connection changes, and acts only when the user
 * opens a notification. For an opened notification the JSON extras pick the target: a "link" key
 * goes to openLink, integer type and id go to openSpecifyPage, and anything else goes to
 * launchApp. Each of these three first asks isProcessExist whether the app already has a task; if
 * so it starts screens directly with HomeActivity beneath them, otherwise it starts the package's
 * launch intent carrying the target in extras.
 */
package com.lordenor.teachparent.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.lordenor.teachparent.utils.UtilsTools;

import java.util.List;
import java.util.Map;

/**
 * @Description: 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    private static final String TAG = MyJPushReceiver.class.getSimpleName();
    /**
     * Compared against running tasks and used to fetch the launch intent; if it differs from the
     * app's real package, every check sees the app as not running.
     */
    private final String packageName = "com.lordenor.teachparent";
    /**
     * Extra key put on the launch intent when the app is not running; its value is LINK or
     * SPECIFY_PAGE, and HOME is never set in this class.
     */
    public static final String J_PUSH_TYPE = "jPush_type";
    public static final int HOME = 0;
    public static final int LINK = 1;
    public static final int SPECIFY_PAGE = 2;
    /**
     * Page type codes read from the notification's "type" field; they share values with the launch
     * modes above (ACTIVITY and LINK are both 1) but travel under different extra keys, so they do
     * not collide.
     */
    public static final int ACTIVITY = 1;
    public static final int ARTICLE = 2;
    public static final int ANSWER = 3;

    /**
     * Actions are matched by exact string, and an unrecognized action only reaches the final log
     * line.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        LogX.d(TAG, "onReceive - " + intent.getAction());

        // The registration id is only logged; nothing here stores it.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogX.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            LogX.d(TAG, "收到了自定义消息\n" +
                    "[标题] " + title + "\n" +
                    "[消息内容] " + message + "\n" +
                    "[附加字段] " + extras + "\n" +
                    "[唯一标识消息的 ID] " + msgId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String path = bundle.getString("cn.jpush.android.HTML_PATH");
            String file = bundle.getString("cn.jpush.android.HTML_RES");
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            String bigText = bundle.getString("cn.jpush.android.BIG_TEXT");
            String picPath = bundle.getString("cn.jpush.android.BIG_PIC_PATH");
            String inbox = bundle.getString("cn.jpush.android.INBOX");
            String priority = bundle.getString("cn.jpush.android.NOTI_PRIORITY");
            String category = bundle.getString("cn.jpush.android.NOTI_CATEGORY");

            LogX.d(TAG, "收到了通知" + " \n" +
                    "[标题] " + title + "\n" +
                    "[通知内容] " + content + "\n" +
                    "[extras 字段] " + extras + "\n" +
                    "[Notification ID] " + notifactionId + "\n" +
                    "[HTML 的文件路径] " + path + "\n" +
                    "[文件名] " + file + "\n" +
                    "[唯一标识通知消息的 ID] " + msgId + "\n" +
                    "[大文本的内容] " + bigText + "\n" +
                    "[网络图片地址] " + picPath + "\n" +
                    "[收件箱的内容] " + inbox + "\n" +
                    "[通知的优先级] " + priority + "\n" +
                    "[通知分类] " + category);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");

            LogX.d(TAG, "用户点击打开了通知\n" +
                    "[标题] " + title + "\n" +
                    "[通知内容] " + content + "\n" +
                    "[附加字段] " + extras + "\n" +
                    "[Notification ID] " + notifactionId + "\n" +
                    "[唯一标识消息的 ID] " + msgId);

            // An absent, empty or "{}" extras string carries no target, so the app is just brought
            // up.
            if (TextUtils.isEmpty(extras) || "{}".equals(extras)) {
                launchApp(context);
            } else {
                // The "link" key is checked first, so extras holding both a link and type/id open
                // the link and ignore the type.
                Map<String, Object> map = UtilsTools.getUtilsTools().jsonToMap(extras);
                // Only extras that carry a "link" key take this branch.
                if (map.containsKey("link")) {
                    String url = (String) map.get("link");

                    openLink(context, url);
                } else {
                    // type and id hold integers. For example, {"type":"2","id":"15"} opens article
                    // 15. Without them there is no target page, so the app is only brought up.
                    try {
                        int type = Integer.valueOf((String) map.get("type"));
                        int id = Integer.valueOf((String) map.get("id"));
                        // The type decides the screen; for example {"type":"3","id":"0"} opens
                        // MyQuestionActivity, and for that type the id is not passed on.
                        openSpecifyPage(context, type, id);
                    } catch (NumberFormatException e) {
                        launchApp(context);
                    }
                }

            }

        } else if ("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA".equals(intent.getAction())) {
            // 不作处理
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // A missing flag defaults to false and is logged as disconnected.
            boolean connected = bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE", false);
            LogX.d(TAG, "服务的连接状态发生变化" + " connected:" + connected);
        } else {
            LogX.d(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * 打开相应页面
     */
    private void openSpecifyPage(Context context, int type, int id) {

        // While the app has a task, the target is started with HomeActivity underneath, so going
        // back from the detail page lands on the home screen rather than leaving the app.
        if (isProcessExist(context, packageName)) {//app进程存在
            LogX.i(TAG, "the app process is alive");

            if (ARTICLE == type) {
                Intent intent1 = new Intent(context, FindDetailActivity.class);
                intent1.putExtra("articleId", id);

                Intent intent2 = new Intent(context, HomeActivity.class);
                // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP
                // removes screens above an existing HomeActivity so the stack becomes home plus
                // the new page.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Array order is stack order: HomeActivity first, the detail page on top of it.
                Intent[] intents = new Intent[]{intent2, intent1};

                context.startActivities(intents);

            } else if (ACTIVITY == type) {
                Intent intent1 = new Intent(context, ActivityDetailActivity.class);
                intent1.putExtra("id", id);

                Intent intent2 = new Intent(context, HomeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent[] intents = new Intent[]{intent2, intent1};

                context.startActivities(intents);
            } else if (ANSWER == type) {

                // No id is passed here; the answer type opens the question screen as it is.
                Intent intent1 = new Intent(context, MyQuestionActivity.class);

                Intent intent2 = new Intent(context, HomeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent[] intents = new Intent[]{intent2, intent1};

                context.startActivities(intents);
            } else {
                // An unknown type code, such as 5, still brings the app to the home screen.
                Intent it = new Intent(context, HomeActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(it);
            }
        } else {//app进程死亡
            LogX.i(TAG, "the app process is dead");
            // With no task to build on, the app's entry activity is launched with the mode, type
            // and id as extras; reading them and opening the page is left to that activity.
            Intent it = context.getPackageManager().getLaunchIntentForPackage(packageName);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            it.putExtra(J_PUSH_TYPE, SPECIFY_PAGE);
            it.putExtra("type", type);
            it.putExtra("id", id);
            context.startActivity(it);
        }
    }

    /**
     * 如果app进程存活，则url链接先启动HomeActivity，再加载链接
     */
    private void openLink(Context context, String url) {

        if (isProcessExist(context, packageName)) {//app进程存在
            LogX.i(TAG, "the app process is alive");

            // WebActivity is told through web_type that it came from a notification and receives
            // the address under "URL".
            Intent intent1 = new Intent(context, WebActivity.class);
            intent1.putExtra("web_type", WebActivity.NOTIFICATION);
            intent1.putExtra("URL", url);

            Intent intent2 = new Intent(context, HomeActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent[] intents = new Intent[]{intent2, intent1};

            context.startActivities(intents);

        } else {//app进程死亡
            LogX.i(TAG, "the app process is dead");
            // The address rides on the launch intent under "link", with J_PUSH_TYPE set to LINK.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra(J_PUSH_TYPE, LINK);
            intent.putExtra("link", url);
            context.startActivity(intent);
        }

    }

    /**
     * Brings the app up with no particular target page, choosing by whether the app has a task and
     * whether it is in front.
     */
    private void launchApp(Context context) {

        if (isProcessExist(context, packageName)) {//app进程存在
            LogX.i(TAG, "the app process is alive");

            // Already in front: nothing is started, so the current screen is left as it is.
            if (isRunningInForeground(context, packageName)) {//app在前台

                // 不作任何处理
            } else { //app在后台

                // In the background: HomeActivity is brought forward, and CLEAR_TOP drops any
                // screens stacked above an existing instance.
                Intent it = new Intent(context, HomeActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(it);
            }
        } else {//app进程死亡
            LogX.i(TAG, "the app process is dead");
            Intent it = context.getPackageManager().getLaunchIntentForPackage(packageName);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(it);
        }
    }

    /**
     * 判断指定包名的进程是否存在
     */
    public static boolean isProcessExist(Context context, String processName) {

        // The app counts as present when any of up to 100 tasks from getRunningTasks has a root
        // activity from the package, compared case-insensitively; the test looks at tasks, not
        // processes, so a process with no task reads as absent.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);

        // An empty list returns false, the same result the loop would give.
        if (taskList.size() <= 0) {
            return false;
        }

        for (ActivityManager.RunningTaskInfo info : taskList) {
            if (info.baseActivity.getPackageName().equalsIgnoreCase(processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断指定包名的进程是否在前台运行
     */
    public static boolean isRunningInForeground(Context context, String processName) {

        // getRunningTasks lists the most recent task first, so fetching one task and checking its
        // top activity tells whether a screen of the package is in front.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);

        if (taskList.size() <= 0) {
            return false;
        }

        ComponentName componentInfo = taskList.get(0).topActivity;
        if (componentInfo.getPackageName().equalsIgnoreCase(processName)) {
            return true;
        }

        return false;
    }
}
