package com.lordenor.teachparent.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the course player is set up with. It plays through Android's MediaPlayer
 * (JZMediaSystem): the ijkplayer engine its name refers to is not available here.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
