/*
 * Holds one TrackCursor per keyframe track and hands cursors out by removing them, so a taken
 * cursor stays out of the pool until TrackCursor.recycle adds it back. Each cursor handed out gets
 * its pool field set to this pool.
 */
package com.jallatro.motion;

import java.util.ArrayList;
import java.util.Random;

/**
 * 运动轨迹游标池
 */
public final class CursorPool {

    //游标数组
    ArrayList cursors = null;

    /**
     * 构造函数
     * @param frames 多条运动轨迹的关键帧
     */
    public CursorPool(Keyframe[][] frames) {
        this.cursors = new ArrayList();
        int cn = 0;
        for (int i = 0, length = frames.length; i < length; ++i) {
            // Ids follow track order (0, 1, 2 ...), the same as each track's position in frames.
            this.cursors.add(new TrackCursor(frames[i], cn));
            cn++;
        }
    }

    /**
     * 取随机游标
     * @return 轨迹游标
     */
    public final TrackCursor takeRandom() {
        // An empty pool yields null, because nextInt(0) would throw.
        if (this.cursors.size() <= 0) {
            return null;
        }
        int index = new Random().nextInt(this.cursors.size());
        TrackCursor c = (TrackCursor) this.cursors.get(index);
        c.pool = this;
        this.cursors.remove(index);
        return c;
    }

    public final TrackCursor takeFirst() {
        TrackCursor t = null;
        if (this.cursors.size() > 0) {
            t = (TrackCursor) this.cursors.get(0);
            this.cursors.remove(0);
            t.pool = this;
        }
        return t;
    }


}
