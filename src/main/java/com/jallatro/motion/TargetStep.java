package com.jallatro.motion;

import com.threed.jpct.SimpleVector;
import com.jallatro.scene.AiState;
import com.jallatro.scene.WaypointType;

/**
 目标步骤*/
public final class TargetStep extends Step {
    /**
     * 构造函数
     * @param gt 步态
     * @param trigger 行为
     * @param freq 时间值
     * @param to 目标位置*/
    public TargetStep(WaypointType gt, AiState trigger, long freq,
                      SimpleVector to) {
        // The target point goes in as from, and to stays null.
        super(gt, trigger, freq, to, null);
    }


}
