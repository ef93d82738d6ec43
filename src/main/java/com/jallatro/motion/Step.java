/*
 * Describes one route step. Its WaypointType picks both a Gait and a Transition, and the trigger,
 * time value and two points are stored as given. All fields are final, so a step is fixed once
 * built, and StepSelector reads transition to choose the following step. IdleStep and TargetStep
 * extend it and fill from and to in different ways.
 */
package com.jallatro.motion;

import com.threed.jpct.SimpleVector;
import com.jallatro.scene.AiState;
import com.jallatro.scene.WaypointType;

/**
 * 路线步骤
 */
public class Step {
    /**
     移动步态：Run跑、Walk走、Slide滑移、Null无*/
    public final Gait gait;

    /**
     移动方式，参照Transition枚举*/
    public final Transition transition;

    /**
     触发行为，参照AiState枚举*/
    public final AiState trigger;

    /**
     时间值*/
    public final long time;

    /**
     位移点 */
    public final SimpleVector from, to;

    /**
     * 构造函数
     * @param gt 步态
     * @param trigger 行为
     * @param freq 时间值
     * @param from 位移点1
     * @param to 位移点2*/
    public Step(WaypointType gt, AiState trigger, long freq,
                SimpleVector from, SimpleVector to) {

        // Each code maps to a gait and transition pair: for example, W_F gives Walk with Front and
        // R_R gives Run with Random. A null gt throws NullPointerException here.
        switch (gt) {
            case W_S:
            {
                this.gait = Gait.Walk;
                this.transition = Transition.Same;
            }
            break;
            case W_N:
            {
                this.gait = Gait.Walk;
                this.transition = Transition.Next;
            }
            break;
            case W_F:
            {
                this.gait = Gait.Walk;
                this.transition = Transition.Front;
            }
            break;
            // N_C is the only listed code that gives Gait.Null and Transition.Current.
            case N_C:
            {
                this.gait = Gait.Null;
                this.transition = Transition.Current;
            }
            break;
            case S_N:
            {
                this.gait = Gait.Slide;
                this.transition = Transition.Next;
            }
            break;
            case R_S:
            {
                this.gait = Gait.Run;
                this.transition = Transition.Same;
            }
            break;
            case R_N:
            {
                this.gait = Gait.Run;
                this.transition = Transition.Next;
            }
            break;
            case R_F:
            {
                this.gait = Gait.Run;
                this.transition = Transition.Front;
            }
            break;
            case R_R:
            {
                this.gait = Gait.Run;
                this.transition = Transition.Random;
            }
            break;
            // Any other WaypointType falls back to Run with Next, the same as R_N.
            default:
            {
                this.gait = Gait.Run;
                this.transition = Transition.Next;
            }
            break;
        }

        this.trigger = trigger;
        this.time = freq;
        this.from = from;
        this.to = to;
    }


}
