package com.jallatro.motion;

/**
 * 路线指定器
 */
public final class StepSelector {
    private Transition lastTransition = null;
    private SelectorPool pool = null;

    //规划步骤
    final Step[] steps;

    /**
     * 构造函数
     * @param steps 步骤数组
     * */
    public StepSelector(Step... steps) {
        // The varargs array is kept as passed; nextAfter(null) needs at least one step.
        this.steps = steps;
    }

    /**
     * 获取第一个空闲步骤
     * @return 空闲步骤
     */
    public final Step firstIdleStep() {
        int i = 0, l = this.steps.length;
        for (; i < l; ++i) {
            // instanceof matches subclasses, so plain Step entries are skipped.
            if (this.steps[i] instanceof IdleStep) {
                return this.steps[i];
            }
        }
        return null;
    }

    /**
     * 获取第一个目标步骤
     * @return 目标步骤
     */
    @SuppressWarnings("UnusedDeclaration")
    public final Step firstTargetStep() {
        int i = 0, l = this.steps.length;
        for (; i < l; ++i) {
            if (this.steps[i] instanceof TargetStep) {
                return this.steps[i];
            }
        }
        return null;
    }

    /**
     * 获取随机步骤
     * @return 步骤
     */
    @SuppressWarnings("UnusedDeclaration")
    public final Step randomStep() {
        // Fails on an empty steps array.
        return this.steps[(int) (Math.random() * this.steps.length)];
    }

    /**
     * 获取下一个步骤
     * @param last 上一步骤，为null时返回第一个步骤
     * @return 下一步骤
     * */
    public final Step nextAfter(Step last) {
        if (last == null) {
            return this.steps[0]; // first entry
        } else {
            int i = 0, length = this.steps.length;
            for (; i < length; ++i) {
                // equals is not overridden in Step, so this matches by identity only.
                if (this.steps[i].equals(last)) break;
            }
            // 未找到时从头开始
            if (i >= length) i = 0;
            // Same保持上一次的移动方式
            if (last.transition != Transition.Same) {
                // A Same step leaves lastTransition as it was, so the previous movement continues.
                this.lastTransition = last.transition;
            }
            if (last.transition == Transition.Random) {
                // Random picks Next or Front with about even odds each call.
                if (Math.random() > 0.5) this.lastTransition = Transition.Next;
                else this.lastTransition = Transition.Front;
            }
            // lastTransition is null until a non-Same step has been seen; until then the step
            // stays where it is.
            switch (lastTransition == null ? Transition.Same : lastTransition) {
                case Next:
                    // Clamped at the ends: e.g. with 3 steps, Next from index 2 stays at 2.
                    if (i < steps.length - 1) ++i; // "go to the next"
                    break;
                case Front:
                    if (i > 0) --i; // "go to front"
                    break;
                default:
                    break;
            }
            return this.steps[i];
        }
    }

    /**
     * 返回selector池
     * */
    public final void returnToPool() {
        // Only valid after setPool, which takeRandomSelector does.
        this.pool.addSelector(this);
    }

    /**
     * 设置池
     * */
    public final void setPool(SelectorPool pool) {
        this.pool = pool;
    }
}
