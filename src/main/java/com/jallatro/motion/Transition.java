package com.jallatro.motion;

/**
 * Moves between steps that StepSelector.nextAfter reads; Same keeps the previous move.
 */
public enum Transition {
    Next,
    Front,
    Same,
    Current,
    Random
}
