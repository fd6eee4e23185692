/*
 * Converts a numeric key code from a remote client into a button name string for the emulator's
 * input layer. mapKeyToButton holds the whole table in one switch, and codes with no case come
 * back as their decimal text.
 */
package com.telvovia.stbemu.remote;

import com.telvovia.stbemu.emulator.api.input.RemoteButton;

public class RemoteKeyMapper {

    /**
     * mapKeyToButton has no case for 122 or 123, so passing either value yields the text "122" or
     * "123".
     */
    public final static Integer KEY_HOME = 122;
    public final static Integer KEY_END = 123;

    /**
     * mKey is read only for code 0x1000001: 0 gives channel plus and any other value gives channel
     * minus, so (0x1000001, 1) returns BTN_CHANNEL_MINUS.
     */
    static String mapKeyToButton(int keyCode, int mKey) {
        String button;
        switch (keyCode) {
            case 43: button = RemoteButton.BTN_VOLUME_UP; break;
            case 45: button = RemoteButton.BTN_VOLUME_DOWN; break;

            case 48: button = RemoteButton.BTN_KEYPAD_0; break;
            case 49: button = RemoteButton.BTN_KEYPAD_1; break;
            case 50: button = RemoteButton.BTN_KEYPAD_2; break;
            case 51: button = RemoteButton.BTN_KEYPAD_3; break;
            case 52: button = RemoteButton.BTN_KEYPAD_4; break;
            case 53: button = RemoteButton.BTN_KEYPAD_5; break;
            case 54: button = RemoteButton.BTN_KEYPAD_6; break;
            case 55: button = RemoteButton.BTN_KEYPAD_7; break;
            case 56: button = RemoteButton.BTN_KEYPAD_8; break;
            case 57: button = RemoteButton.BTN_KEYPAD_9; break;

            case 66: button = RemoteButton.BTN_VIDEO_REWIND; break;
            case 70: button = RemoteButton.BTN_VIDEO_FORWARD; break;
            case 82: button = RemoteButton.BTN_VIDEO_PLAY_PAUSE; break;
            case 83: button = RemoteButton.BTN_VIDEO_STOP; break;
            case 89: button = RemoteButton.BTN_INFO; break;
            case 96: button = RemoteButton.BTN_MUTE; break;

            case 0x1000000: button = RemoteButton.BTN_EXIT; break;
            case 0x1000001: button = mKey == 0 ? RemoteButton.BTN_CHANNEL_PLUS : RemoteButton.BTN_CHANNEL_MINUS; break;
            // Two codes map to BTN_BACK here and at 0x1000061, and the next two codes both give
            // BTN_OK.
            case 0x1000003: button = RemoteButton.BTN_BACK; break;
            case 0x1000004: button = RemoteButton.BTN_OK; break;
            case 0x1000005: button = RemoteButton.BTN_OK; break;

            case 0x1000012: button = RemoteButton.BTN_LEFT; break;
            case 0x1000013: button = RemoteButton.BTN_UP; break;
            case 0x1000014: button = RemoteButton.BTN_RIGHT; break;
            case 0x1000015: button = RemoteButton.BTN_DOWN; break;

            case 0x1000016: button = RemoteButton.BTN_PG_UP; break;
            case 0x1000017: button = RemoteButton.BTN_PG_DOWN; break;

            case 0x1000030: button = RemoteButton.BTN_RED; break;
            case 0x1000031: button = RemoteButton.BTN_GREEN; break;
            case 0x1000032: button = RemoteButton.BTN_YELLOW; break;
            case 0x1000033: button = RemoteButton.BTN_BLUE; break;
            case 0x1000034: button = RemoteButton.BTN_REFRESH; break;
            // A plain literal rather than a RemoteButton constant, so the caller receives exactly
            // the text BTN_ASPECT_RATIO.
            case 0x1000035: button = "BTN_ASPECT_RATIO"; break;
            case 0x1000039: button = RemoteButton.BTN_TV; break;
            case 0x100003A: button = RemoteButton.BTN_MENU; break;
            case 0x1000061: button = RemoteButton.BTN_BACK; break;

            // This second run of codes repeats the four colour buttons given by 0x1000030 to
            // 0x1000033.
            case 0x1000114: button = RemoteButton.BTN_RED; break;
            case 0x1000115: button = RemoteButton.BTN_GREEN; break;
            case 0x1000116: button = RemoteButton.BTN_YELLOW; break;
            case 0x1000117: button = RemoteButton.BTN_BLUE; break;
            // Unknown codes become decimal text: 65 gives "65", and 0x1000002 gives "16777218".
            default: button =  Integer.toString(keyCode);
        }

        return button;
    }
}
