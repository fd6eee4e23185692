package com.telvovia.stbemu.player.playback.engine;

/**
 * Options for SmoothStreaming playback; ExoPlayerWrapper sets none.
 */
public class SmoothStreamOptions {
}
