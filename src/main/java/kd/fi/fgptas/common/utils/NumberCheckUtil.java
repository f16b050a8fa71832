/*
 * Accepts a value starting with an ASCII letter followed only by letters, digits or underscores.
 */
package kd.fi.fgptas.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberCheckUtil {

    public static boolean checkEngLetter(String value){
        // null或空字符串视为通过
        if(null == value || value.isEmpty()) return true;
        // For example, "a1_b" passes and "1ab" fails.
        String eng = "^[a-zA-Z][a-zA-Z0-9_]*$";
        Pattern pattern = Pattern.compile(eng);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }
}
