/*
 * Keeps StepSelectors under an id. takeRandomSelector removes one at random and marks it with this
 * pool, and StepSelector.returnToPool puts it back through addSelector.
 */
package com.jallatro.motion;

import java.util.ArrayList;
import java.util.Random;

/**
 * Selector 池
 */
public final class SelectorPool {
    private ArrayList selectors = new ArrayList();

    public final long id;

    public SelectorPool(long id, StepSelector... selectors) {
        this.id = id;
        int i = 0, l = selectors.length;
        for (; i < l; ++i) {
            this.selectors.add(selectors[i]);
        }

    }

    /**
     * 随机抽取一个selector
     * @return selector
     */
    public final StepSelector takeRandomSelector() {
        // An empty pool yields null, since nextInt(0) would throw.
        if (this.selectors.size() == 0) return null;
        int index = new Random().nextInt(this.selectors.size());
        StepSelector y = (StepSelector) this.selectors.get(index);
        y.setPool(this);
        this.selectors.remove(index);
        return y;
    }

    /**
     * 将selector装回池中
     * @param s     selector
     */
    public final void addSelector(StepSelector s) {
        // There is no duplicate check, so a selector returned twice sits in the pool twice.
        this.selectors.add(s);
    }


}
