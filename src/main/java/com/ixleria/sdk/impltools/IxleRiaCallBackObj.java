/*
 * Keeps one shared IxleRiaInterface listener in a static field: the setter replaces it, the getter
 * returns it, and it is null until set.
 */
package com.ixleria.sdk.impltools;

public class IxleRiaCallBackObj {
    public static IxleRiaInterface ixleRiaInterface;

    public static IxleRiaInterface getIxleRiaInterface() {
        return ixleRiaInterface;
    }

    public static void setIxleRiaInterface(IxleRiaInterface ixleRiaInterface) {
        IxleRiaCallBackObj.ixleRiaInterface = ixleRiaInterface;
    }

}
