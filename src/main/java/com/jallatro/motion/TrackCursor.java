/*
 * Moves an index back and forth over one track's keyframes and reads positions and mesh vertices
 * at, before and after it. The forward field holds the direction: advance moves one frame that way
 * and stops at either end, while peekNext looks the same way without moving. A CursorPool sets
 * pool when it hands the cursor out, and recycle resets index and direction before adding it back,
 * so pool must be set before recycle is called.
 */
package com.jallatro.motion;

import com.threed.jpct.SimpleVector;

/**
 * 运动轨迹游标
 */
public final class TrackCursor {
    //关键帧数组
    private Keyframe[] frames = null;

    //当前关键帧索引
    private int index = 0;

    //游标标识
    private int id = 0;

    //游标池引用
    public CursorPool pool = null;

    //当前是否是正向
    private boolean forward = true;

    /**
     * 构造函数
     * @param frames 关键帧
     * @param id 标识
     */
    public TrackCursor(Keyframe[] frames, int id) {
        this.frames = frames;
        this.id = id;
    }

    /**
     * 游标回池
     */
    public final void recycle() {
        CursorPool par = this.pool;
        // The contains check keeps a cursor from being added twice when recycle is called again.
        if (!par.cursors.contains(this)) {
            this.index = 0;
            this.forward = true;
            par.cursors.add(this);
        }
    }

    /**
     * 设置方向
     * @param d 游标是否正向移动
     * */
    public final void setForward(boolean d) {
        this.forward = d;
    }

    /**
     * 选随机位置，跳过索引为0的关键帧
     * @return 当前点
     * */
    public final SimpleVector randomStart() {
        // Retries random array positions until the frame's own getIndex value is nonzero; the
        // array position and the keyframe index are separate numbers.
        int delta = (int) (Math.random() * this.frames.length);
        while (this.frames[delta].getIndex() == 0) {
            delta = (int) (Math.random() * this.frames.length);
        }
        this.index = delta;
        return this.frames[delta].getVector();
    }

    /**
     * 获取当前点
     * @return 当前点
     */
    public final SimpleVector current() {
        return this.frames[this.index].getVector();
    }

    /**
     * 获取当前帧
     * @return 当前帧
     */
    public final Keyframe currentFrame() {
        return this.frames[this.index];
    }

    /**
     * 获取下一个点
     * @return 下一点坐标 or 当前点
     */
    public final SimpleVector peekNext() {
        // Moving forward with 3 frames at index 2, 3 < 3 fails, so the current point is returned.
        if (this.forward && this.index + 1 < this.frames.length) {
            return this.frames[this.index + 1].getVector();
        } else if (!this.forward && this.index - 1 >= 0) {
            return this.frames[this.index - 1].getVector();
        }
        return this.current();
    }

    /**
     * 获取前一个点
     * @return 前一点坐标 or 当前点
     * */
    public final SimpleVector peekPrevious() {
        // This ignores direction and always looks at the lower neighbour.
        if (this.index - 1 < 0) {
            return this.current();
        } else {
            return this.frames[this.index - 1].getVector();
        }
    }

    /**
     * 改变轨迹方向
     */
    public final void toggleDirection() {
        this.forward = !this.forward;
    }

    /**
     * 沿当前方向走一个点，到达两端时停在端点
     */
    public final void advance() {
        if (this.forward) {
            if (this.index + 1 < this.frames.length) {
                this.index++;
            }
        } else {
            if (this.index - 1 < 0) {
                this.index = 0;
            } else {
                this.index--;
            }
        }

    }

    /**
     * 判断是否到达最后一个点
     * @return true/false
     * */
    public final boolean isAtEnd() {
        // With a single frame, index 0 counts as both the end and the start.
        return this.index >= this.frames.length - 1;
    }

    /**
     * 判断是否处于起点
     * @return true/false
     * */
    public final boolean isAtStart() {
        return this.index <= 0;
    }

    /**
     * 获取当前网格顶点
     * @return 当前网格顶点
     */
    public final SimpleVector currentVertex() {
        return this.frames[this.index].vertex;
    }

    /**
     * 获取前一个网格顶点
     * @return 前一个网格顶点
     */
    public final SimpleVector previousVertex() {
        // At the first frame the current vertex stands in for the previous one, and nextVertex
        // does the same at the last frame.
        if (this.index > 0) {
            return this.frames[this.index - 1].vertex;
        } else {
            return this.frames[this.index].vertex;
        }
    }

    /**
     * 获取下一个网格顶点
     * @return 下一个网格顶点
     */
    public final SimpleVector nextVertex() {
        if (this.index < this.frames.length - 1) {
            return this.frames[this.index + 1].vertex;
        } else {
            return this.frames[this.index].vertex;
        }
    }


}
