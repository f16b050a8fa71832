/*
 * Stand-in for the platform's ResManager: no language resources ship here, so each call returns
 * the default-language text that it is given.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resId, String project) {
        return text;
    }
}
