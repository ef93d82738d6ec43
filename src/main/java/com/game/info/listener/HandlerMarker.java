package com.game.info.listener;

// Listener slot for the all-info response; declares no callbacks.
public interface HandlerMarker {
}
