/*
 * Stand-in for the platform's LicenseCheckResult: holds only the answer that getHasLicense() reads.
 */
package kd.bos.license.api;

public class LicenseCheckResult {

    private final boolean hasLicense;

    public LicenseCheckResult(boolean hasLicense) {
        this.hasLicense = hasLicense;
    }

    public boolean getHasLicense() {
        return hasLicense;
    }
}
