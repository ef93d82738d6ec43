/*
 * Steps a float from start toward end in totalSteps equal increments, one per next() call, and
 * replays the run from start while repeats remain. The constructor sets up a single 0-to-1 run
 * over 100 steps.
 */
package com.jallatro.tools;

public final class Interpolator {
    protected long repeats;
    protected long stepsLeft;
    protected float delta;
    protected float current;
    protected long totalSteps;
    protected float end;
    protected float start;
    final MathUtil mathUtil;

    /**
     * Delta is recomputed from start, end and totalSteps on every call. When current is within one
     * delta of end, end is returned and one repeat is used up: with repeats left, current goes
     * back to start, otherwise it stays at end. E.g. 0 to 1 over 100 steps returns 0.01, 0.02, …
     * and then 1 on every later call.
     */
    public final float next() {
        this.delta = (this.end - start) / (float) this.totalSteps;
        float f = this.delta, f2 = this.current;
        float f3 = this.end;
        float f4 = f;
        if (Math.abs(f2 - f3) <= Math.abs(f4)) {
            // a count of -1 repeats forever
            long l = this.stepsLeft;
            if (l == -1L || l == 0L) {
                l = this.stepsLeft;
            } else {
                l = this.stepsLeft;
                l--;
            }
            this.stepsLeft = l;
            long l2 = this.stepsLeft;
            if (l2 == 0L) {
                this.current = this.end;
            } else {
                this.current = this.start;
            }

            return this.end;
        } else {
            f = this.current;
            f2 = this.delta;
            f += f2;
            this.current = f;
            return this.current;
        }
    }

    public Interpolator(MathUtil mathUtil) {
        this.mathUtil = mathUtil;
        this.start = 0.0F;
        this.end = 0.0F;
        this.totalSteps = 0L;
        this.current = 0.0F;
        this.delta = 0.0F;
        this.stepsLeft = 0L;
        this.start = 0.0F;
        this.end = 1.0F;
        this.repeats = 1L;
        this.stepsLeft = this.repeats;
        this.totalSteps = 100L;
        this.current = this.start;
    }
}
