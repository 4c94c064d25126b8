package com.lordenor.teachparent.push;

import cn.jpush.android.service.JCommonService;

/**
 * @Description: 极光推送服务
 */
public class JPushService extends JCommonService {
}
