package com.jallatro.motion;

import com.jallatro.scene.AiState;
import com.jallatro.scene.WaypointType;

/**
 空闲步骤*/
public final class IdleStep extends Step {
    /**
     * 构造函数
     * @param gt 步态
     * @param trigger 行为*/
    public IdleStep(WaypointType gt, AiState trigger) {
        // Time is 0 and both points are null; only gait and trigger carry meaning.
        super(gt, trigger, 0, null, null);
    }


}
