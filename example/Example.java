/*
 * Runs the library's three jobs with the given arguments: userId, source and value.
 */
import kd.fi.fgptas.common.utils.LicenseCheckUtil;
import kd.fi.fgptas.common.utils.NumberCheckUtil;

public class Example {

    public static void main(String[] args) {
        long userId = Long.parseLong(args[0]);
        System.out.println("checkFgptasLicense: " + LicenseCheckUtil.checkFgptasLicense(userId, args[1]));
        System.out.println("checkAILicense: " + LicenseCheckUtil.checkAILicense(userId));
        System.out.println("checkEngLetter: " + NumberCheckUtil.checkEngLetter(args[2]));
    }
}
