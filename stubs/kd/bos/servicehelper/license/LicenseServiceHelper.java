/*
 * Stand-in for the platform's licence server. It always refuses: every user in every group gets a
 * result without a licence. Mode type 3 and version 8.0 are fixed here, and nothing changes them.
 */
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

public class LicenseServiceHelper {

    public static int getModeType() {
        return 3;
    }

    public static String getProductVersion() {
        return "8.0";
    }

    public static LicenseCheckResult checkUserInGroup(long userId, long groupId) {
        return new LicenseCheckResult(false);
    }
}
