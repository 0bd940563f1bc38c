package com.huantansheng.easyphotos.engine;

/**
 * Stand-in for the photo picker library's image engine type. The stand-in picker shows the system
 * picker, which draws its own thumbnails, so it calls nothing on the engine.
 */
public interface ImageEngine {
}
