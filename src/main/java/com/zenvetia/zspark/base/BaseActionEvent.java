/*
 * Event carrying an action code, such as showing a toast or finishing, plus an optional message
 * text.
 */
package com.zenvetia.zspark.base;

public class BaseActionEvent extends BaseEvent {
    public static final int SHOW_LOADING_DIALOG = 0x01;
    public static final int DISMISS_LOADING_DIALOG = 0x02;
    public static final int SHOW_TOAST = 0x03;
    public static final int FINISH = 0x04;
    public static final int FINISH_WITH_RESULT_OK = 0x05;
    public static final int SHOW_DIALOG = 0x06;
    public static final int SHOW_DIALOGONLY = 0x07;
    /**
     * Stays null unless setMessage is called; the constructor sets only the code.
     */
    private String message;

    public BaseActionEvent(int what) {
        super(what);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
