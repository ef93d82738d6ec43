/*
 * One point of a motion track: a position vector with an index and a kind, plus either a duration
 * or a mesh vertex, depending on the constructor used.
 */
package com.jallatro.motion;

import com.threed.jpct.SimpleVector;

public final class Keyframe {
    private SimpleVector vector = null;

    private int index = 0;

    //关键帧种类
    private int kind = 0;

    //当前网格的顶点数据
    public SimpleVector vertex = null;

    //移动持续时间
    public long duration = 0;

    /**
     * This frame is timed, so vertex stays null and TrackCursor vertex lookups on it return null.
     */
    public Keyframe(int index, int kind, long duration, SimpleVector sv) {
        this.vector = sv;
        this.index = index;
        this.kind = kind;
        this.vertex = null;
        this.duration = duration;
    }

    /**
     * This frame carries a vertex, so duration is fixed at 0.
     */
    public Keyframe(int index, int kind, SimpleVector sv, SimpleVector vertex) {
        this.vector = sv;
        this.index = index;
        this.kind = kind;
        this.vertex = vertex;
        this.duration = 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getKind() {
        return this.kind;
    }

    public final SimpleVector getVector() {
        return this.vector;
    }


}
