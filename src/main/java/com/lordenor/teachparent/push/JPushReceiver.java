package com.lordenor.teachparent.push;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * @Description: 极光推送消息接收
 */
public class JPushReceiver extends JPushMessageReceiver {
}
