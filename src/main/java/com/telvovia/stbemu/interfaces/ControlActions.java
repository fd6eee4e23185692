/*
 * Declares the lifecycle commands that a controllable component implements, each taking no
 * arguments and returning nothing.
 */
package com.telvovia.stbemu.interfaces;

public interface ControlActions {

    void start();
    void resume();
    void pause();
    void quit();
    void reset();

}
