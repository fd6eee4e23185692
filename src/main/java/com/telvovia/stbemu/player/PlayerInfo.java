/*
 * Holds a VideoPlayer subclass and a name. The constructor is package-private and there are no
 * setters, so later code only reads them.
 */
package com.telvovia.stbemu.player;

public class PlayerInfo {
    private Class<? extends VideoPlayer> playerClass;
    private String name;

    PlayerInfo(Class<? extends VideoPlayer> playerClass, String name) {
        this.playerClass = playerClass;
        this.name = name;
    }

    public Class<? extends VideoPlayer> getPlayerClass() {
        return this.playerClass;
    }

    public String getName() {
        return this.name;
    }
}
